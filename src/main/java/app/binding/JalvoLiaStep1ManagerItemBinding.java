/*
 * Binds a list item layout with eight public view fields, one of which is the RelativeLayout root
 * itself. bind finds seven children by id in declaration order, casts the root part-way through,
 * and passes the root twice to the private constructor, once as rootView and once as itemLayout.
 * inflate detaches the tree, adds it to a parent only on request, and calls bind, so both paths
 * end in the same checks and the same NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class JalvoLiaStep1ManagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView adminBadgeImage;

  @NonNull
  public final CircleImageView itemAvatarImage;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final RelativeLayout avatarContainer;

  /**
   * The same object as rootView, so changes made through itemLayout and through getRoot affect one
   * view.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView teamValueText;

  private JalvoLiaStep1ManagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView adminBadgeImage, @NonNull CircleImageView itemAvatarImage,
      @NonNull TextView positionText, @NonNull RelativeLayout avatarContainer,
      @NonNull RelativeLayout itemLayout, @NonNull ImageView deleteImage,
      @NonNull TextView nameText, @NonNull TextView teamValueText) {
    this.rootView = rootView;
    this.adminBadgeImage = adminBadgeImage;
    this.itemAvatarImage = itemAvatarImage;
    this.positionText = positionText;
    this.avatarContainer = avatarContainer;
    this.itemLayout = itemLayout;
    this.deleteImage = deleteImage;
    this.nameText = nameText;
    this.teamValueText = teamValueText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JalvoLiaStep1ManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.renrora_step_1_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JalvoLiaStep1ManagerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civJalvoLiaStep1AdminBadge;
      CircleImageView adminBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (adminBadgeImage == null) {
        break missingId;
      }

      id = R.id.civJalvoLiaStep1ItemAvatar;
      CircleImageView itemAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarImage == null) {
        break missingId;
      }

      // The view under this id must be a TextView. The generic lookup casts at this assignment, so
      // a view of another type fails with ClassCastException.
      id = R.id.ivJalvoLiaStep1ItemPosition;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.rlJalvoLiaStep1ItemAvatar;
      RelativeLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      // The root is cast here, after four lookups. A root that is not a RelativeLayout therefore
      // surfaces as ClassCastException only when the first four ids exist; otherwise the
      // missing-id error comes first.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.rlJalvoLiaStep1ItemDelete;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.tvJalvoLiaStep1ItemName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvJalvoLiaStep1ItemTeamValue;
      TextView teamValueText = ViewBindings.findChildViewById(rootView, id);
      if (teamValueText == null) {
        break missingId;
      }

      // itemLayout is passed for both rootView and itemLayout, so the two fields always refer to
      // the same view.
      return new JalvoLiaStep1ManagerItemBinding(itemLayout, adminBadgeImage,
          itemAvatarImage, positionText, avatarContainer, itemLayout, deleteImage, nameText,
          teamValueText);
    }
    // Example: if rlJalvoLiaStep1ItemDelete is absent, four lookups and the root cast have passed,
    // id holds that id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
