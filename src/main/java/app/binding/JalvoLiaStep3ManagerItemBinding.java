/*
 * Binds a list-item layout rooted in a RelativeLayout, exposing its image, text and container
 * views as final fields. inflate builds the view without attaching it unless asked, then calls
 * bind. bind resolves nine children by id in declaration order and stops at the first missing one
 * with a NullPointerException that names it. The root is exposed twice, as the private rootView
 * and the public itemRoot, so both always refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvivex.laligafantasy.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JalvoLiaStep3ManagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final CircleImageView sanctionedImage;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final RelativeLayout avatarContainer;

  /**
   * Same object as rootView; bind assigns it from the root itself rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final ConstraintLayout pointsBarContainer;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView teamValueText;

  private JalvoLiaStep3ManagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull CircleImageView sanctionedImage,
      @NonNull TextView positionText, @NonNull RelativeLayout avatarContainer,
      @NonNull RelativeLayout itemRoot, @NonNull ConstraintLayout pointsBarContainer,
      @NonNull TextView moneyText, @NonNull TextView nameText, @NonNull TextView pointsText,
      @NonNull TextView teamValueText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.sanctionedImage = sanctionedImage;
    this.positionText = positionText;
    this.avatarContainer = avatarContainer;
    this.itemRoot = itemRoot;
    this.pointsBarContainer = pointsBarContainer;
    this.moneyText = moneyText;
    this.nameText = nameText;
    this.pointsText = pointsText;
    this.teamValueText = teamValueText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JalvoLiaStep3ManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Only the three-argument form exists. Passing the parent with false yields layout params
    // sized for that parent while leaving attachment to the flag below, which needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.renrora_step_3_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JalvoLiaStep3ManagerItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.civJalvoLiaStep3ItemAvatar;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.civJalvoLiaStep3Sanctioned;
      CircleImageView sanctionedImage = ViewBindings.findChildViewById(rootView, id);
      if (sanctionedImage == null) {
        break missingId;
      }

      id = R.id.ivJalvoLiaStep3ItemPosition;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.rlJalvoLiaStep3ItemAvatar;
      RelativeLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      // The root is taken directly because ViewBindings.findChildViewById searches only beneath
      // the root and would not return the root for its own id. No id is assigned at this step, so
      // it cannot raise the missing-view exception, but a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      id = R.id.rlJalvoLiaStep3ItemPBContainer;
      ConstraintLayout pointsBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsBarContainer == null) {
        break missingId;
      }

      id = R.id.tvJalvoLiaStep3ItemMoney;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.tvJalvoLiaStep3ItemName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvJalvoLiaStep3ItemPoints;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.tvJalvoLiaStep3ItemTeamValue;
      TextView teamValueText = ViewBindings.findChildViewById(rootView, id);
      if (teamValueText == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups succeeded, so every field is non-null.
      return new JalvoLiaStep3ManagerItemBinding((RelativeLayout) rootView, avatarImage,
          sanctionedImage, positionText, avatarContainer, itemRoot, pointsBarContainer, moneyText,
          nameText, pointsText, teamValueText);
    }
    // If, say, the name text is absent, id still equals R.id.tvJalvoLiaStep3ItemName and the
    // message reports that resource name. Views found before it are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
