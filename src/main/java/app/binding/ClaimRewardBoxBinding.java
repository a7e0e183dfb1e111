/*
 * Turns the custom_view_ideal_eleven_claim_reward_box layout into a holder of typed view
 * references. inflate builds the view tree and hands its root to bind, which looks up each
 * required child by id and passes them to the private constructor. The references are final and
 * set once, so a ClaimRewardBoxBinding exists only when every child was found; otherwise bind
 * throws instead of returning a partial object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;

public final class ClaimRewardBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FantasyButtonV2 fbClaimRewards;

  @NonNull
  public final FantasyButtonV2 fbSeeIdealEleven;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvClaimRewardMessage;

  private ClaimRewardBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull FantasyButtonV2 fbClaimRewards, @NonNull FantasyButtonV2 fbSeeIdealEleven,
      @NonNull ImageView ivClose, @NonNull TextView tvClaimRewardMessage) {
    this.rootView = rootView;
    this.fbClaimRewards = fbClaimRewards;
    this.fbSeeIdealEleven = fbSeeIdealEleven;
    this.ivClose = ivClose;
    this.tvClaimRewardMessage = tvClaimRewardMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimRewardBoxBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a non-null parent lets the inflater give root layout
    // params from that parent, and attaching is then done by hand. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.custom_view_ideal_eleven_claim_reward_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimRewardBoxBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the failing view. With ivClose
    // and tvClaimRewardMessage both absent, the message names ivClose, the earlier check.
    missingId: {
      id = R.id.fbClaimRewards;
      FantasyButtonV2 fbClaimRewards = ViewBindings.findChildViewById(rootView, id);
      if (fbClaimRewards == null) {
        break missingId;
      }

      id = R.id.fbSeeIdealEleven;
      FantasyButtonV2 fbSeeIdealEleven = ViewBindings.findChildViewById(rootView, id);
      if (fbSeeIdealEleven == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvClaimRewardMessage;
      TextView tvClaimRewardMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimRewardMessage == null) {
        break missingId;
      }

      return new ClaimRewardBoxBinding((ConstraintLayout) rootView, fbClaimRewards,
          fbSeeIdealEleven, ivClose, tvClaimRewardMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
