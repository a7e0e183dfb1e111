/*
 * Binds the main_market_player_offers_detail_item layout to references for two buttons, a profile
 * picture and three text views. inflate builds the row from that layout, optionally adds it to a
 * parent, and calls bind. bind looks up the six ids in a fixed order and casts each one to its
 * widget type. It returns a binding only when all six are found, and otherwise throws a
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProfilePicture;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind or inflate.
 */
public final class MainMarketPlayerOffersDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FantasyButtonV2 acceptButton;

  @NonNull
  public final FantasyButtonV2 rejectButton;

  @NonNull
  public final FantasyProfilePicture avatar;

  @NonNull
  public final TextView timeLeftText;

  @NonNull
  public final TextView offerValueText;

  @NonNull
  public final TextView userNameText;

  private MainMarketPlayerOffersDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull FantasyButtonV2 acceptButton, @NonNull FantasyButtonV2 rejectButton,
      @NonNull FantasyProfilePicture avatar, @NonNull TextView timeLeftText,
      @NonNull TextView offerValueText, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.rejectButton = rejectButton;
    this.avatar = avatar;
    this.timeLeftText = timeLeftText;
    this.offerValueText = offerValueText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMarketPlayerOffersDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row's own root, which bind casts to
    // LinearLayout; a parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.main_market_player_offers_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMarketPlayerOffersDetailItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // id is kept outside the labeled block so the throw after it can name the last id tried; the
    // block's return means the throw is reached only through a break.
    missingId: {
      id = R.id.btPlayerOfferDetailItemAccept;
      FantasyButtonV2 acceptButton = (FantasyButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.btPlayerOfferDetailItemReject;
      FantasyButtonV2 rejectButton = (FantasyButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.fppPlayerOfferDetailItemUserAvatar;
      // The cast throws a ClassCastException if the view under this id is not a
      // FantasyProfilePicture.
      FantasyProfilePicture avatar = (FantasyProfilePicture) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tvPlayerOfferDetailItemOfferTimeLeft;
      TextView timeLeftText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeLeftText == null) {
        break missingId;
      }

      id = R.id.tvPlayerOfferDetailItemOfferValue;
      TextView offerValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offerValueText == null) {
        break missingId;
      }

      id = R.id.tvPlayerOfferDetailItemUserName;
      TextView userNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has succeeded.
      return new MainMarketPlayerOffersDetailItemBinding((LinearLayout) rootView, acceptButton,
          rejectButton, avatar, timeLeftText, offerValueText, userNameText);
    }
    // Trace: if btPlayerOfferDetailItemReject is not found, the message names that id, and the
    // avatar and three text lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
