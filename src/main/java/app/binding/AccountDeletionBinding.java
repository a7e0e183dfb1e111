/*
 * Holds typed references to the views of the account deletion layout. inflate builds the view tree
 * without attaching it, adds it to a parent only on request, and then hands it to bind. bind
 * resolves thirteen child views by id in a fixed order and passes them, with the cast root, to the
 * private constructor. A binding therefore exists only once every required view has been found;
 * otherwise bind throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

public final class AccountDeletionBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FantasyButtonV2 closeButton;

  @NonNull
  public final FantasyButtonV2 deleteAccountButton;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final ImageView infoBullet0Image;

  @NonNull
  public final ImageView infoBullet1Image;

  @NonNull
  public final ImageView infoBullet2Image;

  @NonNull
  public final NestedScrollView informationContainer;

  @NonNull
  public final TextView infoText0;

  @NonNull
  public final TextView infoText1;

  @NonNull
  public final TextView infoText2;

  @NonNull
  public final TextView descriptionSaveText;

  @NonNull
  public final TextView upgradeSubtitleText;

  private AccountDeletionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FantasyButtonV2 closeButton, @NonNull FantasyButtonV2 deleteAccountButton,
      @NonNull FantasyProgressView progressView, @NonNull FantasyToolbar toolbar,
      @NonNull ImageView infoBullet0Image, @NonNull ImageView infoBullet1Image,
      @NonNull ImageView infoBullet2Image, @NonNull NestedScrollView informationContainer,
      @NonNull TextView infoText0, @NonNull TextView infoText1, @NonNull TextView infoText2,
      @NonNull TextView descriptionSaveText, @NonNull TextView upgradeSubtitleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.deleteAccountButton = deleteAccountButton;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.infoBullet0Image = infoBullet0Image;
    this.infoBullet1Image = infoBullet1Image;
    this.infoBullet2Image = infoBullet2Image;
    this.informationContainer = informationContainer;
    this.infoText0 = infoText0;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.descriptionSaveText = descriptionSaveText;
    this.upgradeSubtitleText = upgradeSubtitleText;
  }

  /**
   * Returns the same object bind received, that is, the top of the inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDeletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so that the root's
    // layout params are generated from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.account_deletion_fragment, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDeletionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block. The code after the block runs only
    // through such a break, because the block's last statement returns.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one in this
      // sequence is reported.
      id = R.id.fbAccountDeletionClose;
      FantasyButtonV2 closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fbAccountDeletionDeleteAccount;
      FantasyButtonV2 deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.fpvProgressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ftAccountDeletionToolbar;
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ivAccountDeletionInfoImageBullet0;
      ImageView infoBullet0Image = ViewBindings.findChildViewById(rootView, id);
      if (infoBullet0Image == null) {
        break missingId;
      }

      id = R.id.ivAccountDeletionInfoImageBullet1;
      ImageView infoBullet1Image = ViewBindings.findChildViewById(rootView, id);
      if (infoBullet1Image == null) {
        break missingId;
      }

      id = R.id.ivAccountDeletionInfoImageBullet2;
      ImageView infoBullet2Image = ViewBindings.findChildViewById(rootView, id);
      if (infoBullet2Image == null) {
        break missingId;
      }

      id = R.id.svAccountDeletionInformationContainer;
      NestedScrollView informationContainer = ViewBindings.findChildViewById(rootView, id);
      if (informationContainer == null) {
        break missingId;
      }

      id = R.id.tvAccountDeletionInfoText0;
      TextView infoText0 = ViewBindings.findChildViewById(rootView, id);
      if (infoText0 == null) {
        break missingId;
      }

      id = R.id.tvAccountDeletionInfoText1;
      TextView infoText1 = ViewBindings.findChildViewById(rootView, id);
      if (infoText1 == null) {
        break missingId;
      }

      id = R.id.tvAccountDeletionInfoText2;
      TextView infoText2 = ViewBindings.findChildViewById(rootView, id);
      if (infoText2 == null) {
        break missingId;
      }

      id = R.id.tvDescriptionSaveData;
      TextView descriptionSaveText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSaveText == null) {
        break missingId;
      }

      id = R.id.tvUpgradeToPremiumSuggestSubtitle;
      TextView upgradeSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeSubtitleText == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. A root of any other type passes every lookup and
      // then fails here with ClassCastException.
      return new AccountDeletionBinding((ConstraintLayout) rootView, closeButton,
          deleteAccountButton, progressView, toolbar, infoBullet0Image, infoBullet1Image,
          infoBullet2Image, informationContainer, infoText0, infoText1, infoText2,
          descriptionSaveText, upgradeSubtitleText);
    }
    // Example: if the toolbar is absent, the first three lookups succeed and id is left at
    // ftAccountDeletionToolbar. getResourceName then turns it into the full resource name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
