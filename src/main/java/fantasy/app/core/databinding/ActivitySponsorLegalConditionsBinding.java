/*
 * Binds the activity_sponsor_legal_conditions layout, whose root is a LinearLayout, to typed
 * fields for its toolbar, texts, consent containers, set-all switch and continue button. inflate
 * builds the tree and passes the root to bind, which looks each view up by id in a fixed order.
 * The first missing view aborts with a NullPointerException naming its id, so an existing binding
 * has every field set.
 */
package fantasy.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButton;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

/**
 * Binding for activity_sponsor_legal_conditions.
 */
public final class ActivitySponsorLegalConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final TextView tvLegalSponsor;

  @NonNull
  public final LinearLayout llMandatoryConsents;

  @NonNull
  public final LinearLayout llConsents;

  @NonNull
  public final LinearLayout llSetAllConsents;

  @NonNull
  public final TextView tvSponsorSwitchSetAllLabel;

  @NonNull
  public final SwitchCompat swSponsorSetAll;

  @NonNull
  public final FantasyButton btSponsorLegalContinue;

  private ActivitySponsorLegalConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull FantasyToolbar toolbar, @NonNull TextView tvLegalSponsor,
      @NonNull LinearLayout llMandatoryConsents, @NonNull LinearLayout llConsents,
      @NonNull LinearLayout llSetAllConsents, @NonNull TextView tvSponsorSwitchSetAllLabel,
      @NonNull SwitchCompat swSponsorSetAll, @NonNull FantasyButton btSponsorLegalContinue) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvLegalSponsor = tvLegalSponsor;
    this.llMandatoryConsents = llMandatoryConsents;
    this.llConsents = llConsents;
    this.llSetAllConsents = llSetAllConsents;
    this.tvSponsorSwitchSetAllLabel = tvSponsorSwitchSetAllLabel;
    this.swSponsorSetAll = swSponsorSetAll;
    this.btSponsorLegalContinue = btSponsorLegalContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySponsorLegalConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, so the caller must attach it
    // and supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySponsorLegalConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only builds the root's layout params here, with attachToRoot false; the root is
    // added by hand below. parent must therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sponsor_legal_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySponsorLegalConditionsBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.toolbar;
      // findChildViewById returns the first match among the root's children in child order.
      // Another descendant carrying the same generic toolbar id earlier in the tree would be bound
      // instead.
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLegalSponsor;
      TextView tvLegalSponsor = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalSponsor == null) {
        break missingId;
      }

      id = R.id.llMandatoryConsents;
      LinearLayout llMandatoryConsents = ViewBindings.findChildViewById(rootView, id);
      if (llMandatoryConsents == null) {
        break missingId;
      }

      id = R.id.llConsents;
      LinearLayout llConsents = ViewBindings.findChildViewById(rootView, id);
      if (llConsents == null) {
        break missingId;
      }

      id = R.id.llSetAllConsents;
      LinearLayout llSetAllConsents = ViewBindings.findChildViewById(rootView, id);
      if (llSetAllConsents == null) {
        break missingId;
      }

      id = R.id.tvSponsorSwitchSetAllLabel;
      TextView tvSponsorSwitchSetAllLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorSwitchSetAllLabel == null) {
        break missingId;
      }

      id = R.id.swSponsorSetAll;
      // The result is assigned as SwitchCompat, so a view of another type under this id fails with
      // ClassCastException rather than reaching the null check.
      SwitchCompat swSponsorSetAll = ViewBindings.findChildViewById(rootView, id);
      if (swSponsorSetAll == null) {
        break missingId;
      }

      id = R.id.btSponsorLegalContinue;
      FantasyButton btSponsorLegalContinue = ViewBindings.findChildViewById(rootView, id);
      if (btSponsorLegalContinue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivitySponsorLegalConditionsBinding((LinearLayout) rootView, toolbar,
          tvLegalSponsor, llMandatoryConsents, llConsents, llSetAllConsents,
          tvSponsorSwitchSetAllLabel, swSponsorSetAll, btSponsorLegalContinue);
    }
    // Reached only after a break. For example, if the switch was absent, id still holds
    // R.id.swSponsorSetAll, and its package-qualified name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
