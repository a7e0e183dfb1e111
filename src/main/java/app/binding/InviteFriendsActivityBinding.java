/*
 * Holds typed references to the views of the invite_friends_activity layout. Either inflate
 * overload builds the view tree and passes the root to bind. bind finds each required child by id
 * inside that root and constructs the binding only after all of them are present. A missing one
 * ends in a NullPointerException naming its resource. The root RelativeLayout is exposed both
 * through getRoot and through the rootContainer field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

public final class InviteFriendsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FantasyButtonV2 inviteContinueButton;

  @NonNull
  public final FantasyButtonV2 copyButton;

  @NonNull
  public final FantasyButtonV2 shareButton;

  /**
   * Same object as rootView: it is the root itself, not a child found by id.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final TextView accessCodeText;

  @NonNull
  public final TextView accessCodeTitle;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private InviteFriendsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FantasyButtonV2 inviteContinueButton, @NonNull FantasyButtonV2 copyButton,
      @NonNull FantasyButtonV2 shareButton, @NonNull RelativeLayout rootContainer,
      @NonNull FantasyProgressView progressView, @NonNull FantasyToolbar toolbar,
      @NonNull LinearLayout optionsContainer, @NonNull TextView accessCodeText,
      @NonNull TextView accessCodeTitle, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.inviteContinueButton = inviteContinueButton;
    this.copyButton = copyButton;
    this.shareButton = shareButton;
    this.rootContainer = rootContainer;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.optionsContainer = optionsContainer;
    this.accessCodeText = accessCodeText;
    this.accessCodeTitle = accessCodeTitle;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches, so the root gets no layout params derived from a
   * container; the three-argument overload takes a parent for that.
   */
  @NonNull
  public static InviteFriendsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFriendsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only supplies layout params.
    // addView below attaches the view when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.invite_friends_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteFriendsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the absent
    // view. The only normal exit from this block is the return, so falling out of it always means
    // failure. When several views are missing, the first in this order is the one reported.
    missingId: {
      id = R.id.fbInviteFriendsContinue;
      // findChildViewById is generic and its result is cast to the declared variable type on
      // assignment, so a view of another class under this id throws ClassCastException rather than
      // being reported as missing.
      FantasyButtonV2 inviteContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteContinueButton == null) {
        break missingId;
      }

      id = R.id.fbInviteFriendsCopy;
      FantasyButtonV2 copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.fbInviteFriendsShare;
      FantasyButtonV2 shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // No lookup and no change to id here. A root that is not a RelativeLayout throws
      // ClassCastException at this cast, before the remaining lookups run.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      // This id name also appears in the league configurations layout. The search is limited to
      // this rootView's subtree, so the shared name does not mix up the two layouts.
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ftInviteFriendsToolbar;
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.llInviteFriendsOptionsContainer;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.tvInviteFriendsAccessCode;
      TextView accessCodeText = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeText == null) {
        break missingId;
      }

      id = R.id.tvInviteFriendsAccessCodeTitle;
      TextView accessCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvInviteFriendsSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvInviteFriendsTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new InviteFriendsActivityBinding((RelativeLayout) rootView, inviteContinueButton,
          copyButton, shareButton, rootContainer, progressView, toolbar, optionsContainer,
          accessCodeText, accessCodeTitle, subtitleText, titleText);
    }
    // Reached only after a break, with id holding the failing view's id; for example, a missing
    // share button gives a message ending in id/fbInviteFriendsShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
