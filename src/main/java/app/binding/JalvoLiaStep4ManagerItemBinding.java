/*
 * Binds the renrora_step_4_manager_item layout to seven view fields: two CircleImageViews, three
 * TextViews, an avatar container and itemView. inflate inflates the layout and passes it to bind.
 * bind resolves six ids in order and takes itemView straight from the root instead of searching
 * for it. A missing id stops binding with a NullPointerException naming that resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvivex.laligafantasy.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to the views of the renrora_step_4_manager_item layout. The root is a
 * RelativeLayout.
 */
public final class JalvoLiaStep4ManagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CircleImageView sanctionedAvatar;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final RelativeLayout avatarContainer;

  /**
   * Same object as getRoot(): bind assigns it from the root view itself, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView teamValueText;

  private JalvoLiaStep4ManagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatar, @NonNull CircleImageView sanctionedAvatar,
      @NonNull TextView positionText, @NonNull RelativeLayout avatarContainer,
      @NonNull RelativeLayout itemView, @NonNull TextView nameText,
      @NonNull TextView teamValueText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.sanctionedAvatar = sanctionedAvatar;
    this.positionText = positionText;
    this.avatarContainer = avatarContainer;
    this.itemView = itemView;
    this.nameText = nameText;
    this.teamValueText = teamValueText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JalvoLiaStep4ManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params from that parent
    // without adding it; true also calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.renrora_step_4_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JalvoLiaStep4ManagerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civJalvoLiaStep4ItemAvatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.civJalvoLiaStep4Sanctioned;
      CircleImageView sanctionedAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sanctionedAvatar == null) {
        break missingId;
      }

      id = R.id.ivJalvoLiaStep4ItemPosition;
      // The view under this id must be a TextView; a view of another type fails with
      // ClassCastException at this assignment.
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.rlJalvoLiaStep4ItemAvatar;
      RelativeLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      // The cast happens before nameText and teamValueText are looked up, so a root that is not a
      // RelativeLayout throws ClassCastException even when those ids are missing.
      RelativeLayout itemView = (RelativeLayout) rootView;

      id = R.id.tvJalvoLiaStep4ItemName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvJalvoLiaStep4ItemTeamValue;
      TextView teamValueText = ViewBindings.findChildViewById(rootView, id);
      if (teamValueText == null) {
        break missingId;
      }

      // The same RelativeLayout is passed twice, once as the private root and once as itemView.
      return new JalvoLiaStep4ManagerItemBinding((RelativeLayout) rootView, avatar,
          sanctionedAvatar, positionText, avatarContainer, itemView, nameText, teamValueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
