/*
 * Holds typed references to the views of activity_show_brade_vik: a LinearLayout root with a
 * FantasyToolbar, a TextView and a FantasyProgressView. inflate builds the tree and passes its
 * root to bind. bind looks up the three children in a fixed order and returns the binding only
 * when all of them are present; otherwise it throws and names the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

/**
 * Binding for activity_show_brade_vik.
 */
public final class ActivityShowBradeVikBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final TextView tvLegal;

  @NonNull
  public final FantasyProgressView progressView;

  private ActivityShowBradeVikBinding(@NonNull LinearLayout rootView,
      @NonNull FantasyToolbar toolbar, @NonNull TextView tvLegal,
      @NonNull FantasyProgressView progressView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvLegal = tvLegal;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowBradeVikBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout_ attributes on the root element are not applied, because the
    // inflater has nothing to make layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowBradeVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root itself, which bind needs.
    // Attaching with true would return the parent instead, so the addView below does the attaching
    // when asked.
    View root = inflater.inflate(R.layout.activity_show_brade_vik, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowBradeVikBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      // The lookups run toolbar, then tvLegal, then progressView. If both tvLegal and progressView
      // are missing, only tvLegal is reported, because the block is left at the first failure.
      id = R.id.toolbar;
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLegal;
      TextView tvLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvLegal == null) {
        break missingId;
      }

      id = R.id.progressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded, and the cast needs a LinearLayout root.
      return new ActivityShowBradeVikBinding((LinearLayout) rootView, toolbar, tvLegal,
          progressView);
    }
    // getResourceName turns the int id back into its package:type/name form, so the message ends
    // in, for example, id/tvLegal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
