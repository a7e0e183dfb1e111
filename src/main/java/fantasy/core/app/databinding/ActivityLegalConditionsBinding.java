/*
 * Binds the activity_legal_conditions layout, a LinearLayout root, to typed fields. bind looks
 * views up by id in a fixed order, and the included toolbar gets its own nested binding instead of
 * a plain view. inflate builds the tree and passes the root to bind. The first missing view aborts
 * with a NullPointerException naming its id.
 */
package fantasy.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.ToolbarCloseIncludeBinding;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButton;

/**
 * Binding for activity_legal_conditions.
 */
public final class ActivityLegalConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarCloseIncludeBinding iLeaguesTypesInfoToolbar;

  @NonNull
  public final TextView tvLegalFirstStart;

  @NonNull
  public final LinearLayout llChecks;

  @NonNull
  public final View vConsentsDivider;

  @NonNull
  public final LinearLayout llConsents;

  @NonNull
  public final FantasyButton btLegalContinue;

  private ActivityLegalConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarCloseIncludeBinding iLeaguesTypesInfoToolbar,
      @NonNull TextView tvLegalFirstStart, @NonNull LinearLayout llChecks,
      @NonNull View vConsentsDivider, @NonNull LinearLayout llConsents,
      @NonNull FantasyButton btLegalContinue) {
    this.rootView = rootView;
    this.iLeaguesTypesInfoToolbar = iLeaguesTypesInfoToolbar;
    this.tvLegalFirstStart = tvLegalFirstStart;
    this.llChecks = llChecks;
    this.vConsentsDivider = vConsentsDivider;
    this.llConsents = llConsents;
    this.btLegalContinue = btLegalContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegalConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; the root is added below,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_legal_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLegalConditionsBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.iLeaguesTypesInfoToolbar;
      // The include's root is found as a plain View and then passed to
      // ToolbarCloseIncludeBinding.bind. The field keeps that nested binding, so the toolbar's
      // views are reached through it rather than through this class.
      View iLeaguesTypesInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (iLeaguesTypesInfoToolbar == null) {
        break missingId;
      }
      ToolbarCloseIncludeBinding binding_iLeaguesTypesInfoToolbar = ToolbarCloseIncludeBinding.bind(iLeaguesTypesInfoToolbar);

      id = R.id.tvLegalFirstStart;
      TextView tvLegalFirstStart = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalFirstStart == null) {
        break missingId;
      }

      id = R.id.llChecks;
      LinearLayout llChecks = ViewBindings.findChildViewById(rootView, id);
      if (llChecks == null) {
        break missingId;
      }

      id = R.id.vConsentsDivider;
      // Kept only as a View, so any view type under this id satisfies the lookup.
      View vConsentsDivider = ViewBindings.findChildViewById(rootView, id);
      if (vConsentsDivider == null) {
        break missingId;
      }

      id = R.id.llConsents;
      LinearLayout llConsents = ViewBindings.findChildViewById(rootView, id);
      if (llConsents == null) {
        break missingId;
      }

      id = R.id.btLegalContinue;
      FantasyButton btLegalContinue = ViewBindings.findChildViewById(rootView, id);
      if (btLegalContinue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityLegalConditionsBinding((LinearLayout) rootView,
          binding_iLeaguesTypesInfoToolbar, tvLegalFirstStart, llChecks, vConsentsDivider,
          llConsents, btLegalContinue);
    }
    // Reached only after a break, with id holding the first lookup that failed, whose
    // package-qualified name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
