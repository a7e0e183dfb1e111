/*
 * Binds one manager row of the imported league layout: three circular images, position, name,
 * pending and share-invitation texts, an avatar container and the row itself. inflate creates the
 * tree, and bind walks eight child ids in a fixed order, stopping at the first absent one. It then
 * builds a binding whose ten fields all point into that tree. The row container is the root cast,
 * not a searched child, so it and getRoot() are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RaldaRoManagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView adminImage;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final CircleImageView pendingImage;

  /**
   * Typed TextView; the view under this id must be a TextView or a subclass, otherwise the
   * assignment in bind throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final TextView positionText;

  @NonNull
  public final RelativeLayout avatarContainer;

  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView pendingText;

  @NonNull
  public final TextView shareInvitationText;

  private RaldaRoManagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView adminImage, @NonNull CircleImageView avatarImage,
      @NonNull CircleImageView pendingImage, @NonNull TextView positionText,
      @NonNull RelativeLayout avatarContainer, @NonNull RelativeLayout itemContainer,
      @NonNull TextView nameText, @NonNull TextView pendingText,
      @NonNull TextView shareInvitationText) {
    this.rootView = rootView;
    this.adminImage = adminImage;
    this.avatarImage = avatarImage;
    this.pendingImage = pendingImage;
    this.positionText = positionText;
    this.avatarContainer = avatarContainer;
    this.itemContainer = itemContainer;
    this.nameText = nameText;
    this.pendingText = pendingText;
    this.shareInvitationText = shareInvitationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaldaRoManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.imported_league_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaldaRoManagerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.civRaldaRoPreviewItemAdmin;
      CircleImageView adminImage = ViewBindings.findChildViewById(rootView, id);
      if (adminImage == null) {
        break missingId;
      }

      id = R.id.civRaldaRoPreviewItemAvatar;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.civRaldaRoPreviewItemPending;
      CircleImageView pendingImage = ViewBindings.findChildViewById(rootView, id);
      if (pendingImage == null) {
        break missingId;
      }

      id = R.id.ivRaldaRoPreviewItemPosition;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.rlRaldaRoPreviewItemAvatar;
      RelativeLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      // Cast midway through the lookups without a search; if the root is not a RelativeLayout,
      // this throws ClassCastException even though the earlier lookups succeeded, and the later
      // ids are never checked.
      RelativeLayout itemContainer = (RelativeLayout) rootView;

      id = R.id.tvRaldaRoPreviewItemName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The pending text has its own id, separate from the pending image, so the two are resolved
      // independently and either one being absent aborts the bind.
      id = R.id.tvRaldaRoPreviewItemPendingText;
      TextView pendingText = ViewBindings.findChildViewById(rootView, id);
      if (pendingText == null) {
        break missingId;
      }

      id = R.id.tvRaldaRoPreviewItemShareInvitation;
      TextView shareInvitationText = ViewBindings.findChildViewById(rootView, id);
      if (shareInvitationText == null) {
        break missingId;
      }

      return new RaldaRoManagerItemBinding((RelativeLayout) rootView, adminImage, avatarImage,
          pendingImage, positionText, avatarContainer, itemContainer, nameText, pendingText,
          shareInvitationText);
    }
    // Example: if all images and the position text exist but rlRaldaRoPreviewItemAvatar does not,
    // id holds that id and the message names it; the row cast and later ids are not reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
