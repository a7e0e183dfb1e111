/*
 * Binds one custom_player_market_item layout, rooted at a ConstraintLayout, to typed fields.
 * inflate creates the tree and hands its root to bind. bind resolves every other required
 * descendant by id in a fixed order, reuses the root itself as itemLayout, and passes them all
 * positionally to the private constructor. Instances exist only when all lookups succeed: the
 * first lookup that returns null stops bind with a NullPointerException naming that view's
 * resource, and a root that is not a ConstraintLayout fails its cast. Two fields,
 * playerPriceContainer and timeLeftContainer, take views whose ids differ from the field names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyCountDownTextView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerPositionView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerStatusView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProfilePicture;

/**
 * All fields are final and assigned once in the private constructor. Because bind is the only code
 * that calls that constructor and it returns only after every lookup succeeded, no instance holds
 * a null view reference.
 */
public final class PlayerMarketItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it with the cast root rather than with a descendant found by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFavoriteContainer;

  /**
   * Holds the same object as rootView, so getRoot() and itemLayout can be used interchangeably,
   * and state set through one is visible through the other.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ConstraintLayout clPlayerMarketItemPhotoAndClubBadgeContainer;

  @NonNull
  public final ConstraintLayout clPlayerMarketItemPlayerClubPointsContainer;

  /**
   * Bound from R.id.clPlayerMarketItemPlayerPriceContainer, not from an id named after this
   * field. Renaming either side means editing bind.
   */
  @NonNull
  public final ConstraintLayout playerPriceContainer;

  @NonNull
  public final ConstraintLayout clPlayerMarketItemPlayerValueContainer;

  /**
   * Bound from R.id.clPlayerMarketItemTimeLeftContainer; the field name and the layout id
   * differ.
   */
  @NonNull
  public final ConstraintLayout timeLeftContainer;

  @NonNull
  public final ConstraintLayout clPlayerMarketItemUserOwnerContainer;

  @NonNull
  public final ConstraintLayout clPlayerMarketPremiumPlayerContainer;

  @NonNull
  public final ConstraintLayout clPlayerMarketPremiumStatusPlayerContainer;

  @NonNull
  public final ConstraintLayout clPlayerMarketTitleContainer;

  @NonNull
  public final ConstraintLayout clSecondRowContainer;

  @NonNull
  public final FantasyButtonV2 fbPlayerMarketItemPrimary;

  @NonNull
  public final FrameLayout flPlayerMarketItemMakeAnOfferButtonAndNoOffersTextContainer;

  @NonNull
  public final FantasyProfilePicture fppPlayerMarketItemUserOwnerAvatar;

  @NonNull
  public final FantasyPlayerPositionView fppvPlayerMarketPlayerPosition;

  @NonNull
  public final FantasyPlayerStatusView fpsvPlayerMarketStatus;

  @NonNull
  public final ImageView ivClockIcon;

  @NonNull
  public final ImageView ivPlayerMarketItemFavoritePlayerStatus;

  @NonNull
  public final ImageView ivPlayerMarketItemPlayerClubBadge;

  @NonNull
  public final ImageView ivPlayerMarketItemPlayerPhoto;

  @NonNull
  public final ImageView ivPremiumIcon;

  @NonNull
  public final TextView tvFSYPTitle;

  @NonNull
  public final TextView tvPlayerMarketItemBidsNumber;

  @NonNull
  public final TextView tvPlayerMarketItemFantasyPlayerValue;

  @NonNull
  public final TextView tvPlayerMarketItemPlayerName;

  @NonNull
  public final TextView tvPlayerMarketItemPlayerPrice;

  @NonNull
  public final TextView tvPlayerMarketItemPlayerTotalFantasyPoints;

  @NonNull
  public final TextView tvPlayerMarketItemThereArentOffers;

  /**
   * Typed as FantasyCountDownTextView even though its name starts like the plain TextView fields.
   * The view with this id in the layout must be of that class, or the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final FantasyCountDownTextView tvPlayerMarketItemTimeLeft;

  @NonNull
  public final TextView tvPlayerMarketItemUserOwnerName;

  @NonNull
  public final TextView tvPriceTitle;

  /**
   * Arguments are positional, and the first thirteen parameters are all ConstraintLayout. Swapping
   * two of them, for example playerPriceContainer and timeLeftContainer, still compiles but
   * silently binds each field to the other view. Any new view must be added at the same position
   * here, in the field assignments and in the call in bind.
   */
  private PlayerMarketItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFavoriteContainer, @NonNull ConstraintLayout itemLayout,
      @NonNull ConstraintLayout clPlayerMarketItemPhotoAndClubBadgeContainer,
      @NonNull ConstraintLayout clPlayerMarketItemPlayerClubPointsContainer,
      @NonNull ConstraintLayout playerPriceContainer,
      @NonNull ConstraintLayout clPlayerMarketItemPlayerValueContainer,
      @NonNull ConstraintLayout timeLeftContainer,
      @NonNull ConstraintLayout clPlayerMarketItemUserOwnerContainer,
      @NonNull ConstraintLayout clPlayerMarketPremiumPlayerContainer,
      @NonNull ConstraintLayout clPlayerMarketPremiumStatusPlayerContainer,
      @NonNull ConstraintLayout clPlayerMarketTitleContainer,
      @NonNull ConstraintLayout clSecondRowContainer,
      @NonNull FantasyButtonV2 fbPlayerMarketItemPrimary,
      @NonNull FrameLayout flPlayerMarketItemMakeAnOfferButtonAndNoOffersTextContainer,
      @NonNull FantasyProfilePicture fppPlayerMarketItemUserOwnerAvatar,
      @NonNull FantasyPlayerPositionView fppvPlayerMarketPlayerPosition,
      @NonNull FantasyPlayerStatusView fpsvPlayerMarketStatus, @NonNull ImageView ivClockIcon,
      @NonNull ImageView ivPlayerMarketItemFavoritePlayerStatus,
      @NonNull ImageView ivPlayerMarketItemPlayerClubBadge,
      @NonNull ImageView ivPlayerMarketItemPlayerPhoto, @NonNull ImageView ivPremiumIcon,
      @NonNull TextView tvFSYPTitle, @NonNull TextView tvPlayerMarketItemBidsNumber,
      @NonNull TextView tvPlayerMarketItemFantasyPlayerValue,
      @NonNull TextView tvPlayerMarketItemPlayerName,
      @NonNull TextView tvPlayerMarketItemPlayerPrice,
      @NonNull TextView tvPlayerMarketItemPlayerTotalFantasyPoints,
      @NonNull TextView tvPlayerMarketItemThereArentOffers,
      @NonNull FantasyCountDownTextView tvPlayerMarketItemTimeLeft,
      @NonNull TextView tvPlayerMarketItemUserOwnerName, @NonNull TextView tvPriceTitle) {
    this.rootView = rootView;
    this.clFavoriteContainer = clFavoriteContainer;
    this.itemLayout = itemLayout;
    this.clPlayerMarketItemPhotoAndClubBadgeContainer = clPlayerMarketItemPhotoAndClubBadgeContainer;
    this.clPlayerMarketItemPlayerClubPointsContainer = clPlayerMarketItemPlayerClubPointsContainer;
    this.playerPriceContainer = playerPriceContainer;
    this.clPlayerMarketItemPlayerValueContainer = clPlayerMarketItemPlayerValueContainer;
    this.timeLeftContainer = timeLeftContainer;
    this.clPlayerMarketItemUserOwnerContainer = clPlayerMarketItemUserOwnerContainer;
    this.clPlayerMarketPremiumPlayerContainer = clPlayerMarketPremiumPlayerContainer;
    this.clPlayerMarketPremiumStatusPlayerContainer = clPlayerMarketPremiumStatusPlayerContainer;
    this.clPlayerMarketTitleContainer = clPlayerMarketTitleContainer;
    this.clSecondRowContainer = clSecondRowContainer;
    this.fbPlayerMarketItemPrimary = fbPlayerMarketItemPrimary;
    this.flPlayerMarketItemMakeAnOfferButtonAndNoOffersTextContainer = flPlayerMarketItemMakeAnOfferButtonAndNoOffersTextContainer;
    this.fppPlayerMarketItemUserOwnerAvatar = fppPlayerMarketItemUserOwnerAvatar;
    this.fppvPlayerMarketPlayerPosition = fppvPlayerMarketPlayerPosition;
    this.fpsvPlayerMarketStatus = fpsvPlayerMarketStatus;
    this.ivClockIcon = ivClockIcon;
    this.ivPlayerMarketItemFavoritePlayerStatus = ivPlayerMarketItemFavoritePlayerStatus;
    this.ivPlayerMarketItemPlayerClubBadge = ivPlayerMarketItemPlayerClubBadge;
    this.ivPlayerMarketItemPlayerPhoto = ivPlayerMarketItemPlayerPhoto;
    this.ivPremiumIcon = ivPremiumIcon;
    this.tvFSYPTitle = tvFSYPTitle;
    this.tvPlayerMarketItemBidsNumber = tvPlayerMarketItemBidsNumber;
    this.tvPlayerMarketItemFantasyPlayerValue = tvPlayerMarketItemFantasyPlayerValue;
    this.tvPlayerMarketItemPlayerName = tvPlayerMarketItemPlayerName;
    this.tvPlayerMarketItemPlayerPrice = tvPlayerMarketItemPlayerPrice;
    this.tvPlayerMarketItemPlayerTotalFantasyPoints = tvPlayerMarketItemPlayerTotalFantasyPoints;
    this.tvPlayerMarketItemThereArentOffers = tvPlayerMarketItemThereArentOffers;
    this.tvPlayerMarketItemTimeLeft = tvPlayerMarketItemTimeLeft;
    this.tvPlayerMarketItemUserOwnerName = tvPlayerMarketItemUserOwnerName;
    this.tvPriceTitle = tvPriceTitle;
  }

  /**
   * The covariant return type lets callers use ConstraintLayout methods on the root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists in this class, so callers that want a detached view pass
   * null and false explicitly. With attachToParent false, the addView branch never runs and a null
   * parent is accepted.
   */
  @NonNull
  public static PlayerMarketItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the inflated root that parent's layout params even though the
    // inflater does not attach it. When attachToParent is true, the explicit addView needs that
    // parent to be non-null.
    View root = inflater.inflate(R.layout.custom_player_market_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs as one flat sequence inside the labelled block. Each step stores an id, looks the view up
   * below rootView, and breaks out on null, so the exception after the block always reports the
   * first id that failed in this order.
   */
  @NonNull
  public static PlayerMarketItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clFavoriteContainer is checked before the root cast to itemLayout. A root that lacks it
      // therefore fails with the missing-view exception even when the root is not a
      // ConstraintLayout.
      id = R.id.clFavoriteContainer;
      ConstraintLayout clFavoriteContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFavoriteContainer == null) {
        break missingId;
      }

      // The root layout is also exposed as its own field.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      // Past the itemLayout cast, a root of another type has already thrown ClassCastException, so
      // the remaining lookups run only on a ConstraintLayout root.
      id = R.id.clPlayerMarketItemPhotoAndClubBadgeContainer;
      ConstraintLayout clPlayerMarketItemPhotoAndClubBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerMarketItemPhotoAndClubBadgeContainer == null) {
        break missingId;
      }

      id = R.id.clPlayerMarketItemPlayerClubPointsContainer;
      ConstraintLayout clPlayerMarketItemPlayerClubPointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerMarketItemPlayerClubPointsContainer == null) {
        break missingId;
      }

      // The local variable carries the field's name, while id carries the layout's name. A missing
      // price container is therefore reported as clPlayerMarketItemPlayerPriceContainer, not as
      // playerPriceContainer.
      id = R.id.clPlayerMarketItemPlayerPriceContainer;
      ConstraintLayout playerPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerPriceContainer == null) {
        break missingId;
      }

      id = R.id.clPlayerMarketItemPlayerValueContainer;
      ConstraintLayout clPlayerMarketItemPlayerValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerMarketItemPlayerValueContainer == null) {
        break missingId;
      }

      // As with the price container, a missing view here is reported under
      // clPlayerMarketItemTimeLeftContainer, the layout id, and not under the field name
      // timeLeftContainer.
      id = R.id.clPlayerMarketItemTimeLeftContainer;
      ConstraintLayout timeLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftContainer == null) {
        break missingId;
      }

      id = R.id.clPlayerMarketItemUserOwnerContainer;
      ConstraintLayout clPlayerMarketItemUserOwnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerMarketItemUserOwnerContainer == null) {
        break missingId;
      }

      id = R.id.clPlayerMarketPremiumPlayerContainer;
      ConstraintLayout clPlayerMarketPremiumPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerMarketPremiumPlayerContainer == null) {
        break missingId;
      }

      id = R.id.clPlayerMarketPremiumStatusPlayerContainer;
      ConstraintLayout clPlayerMarketPremiumStatusPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerMarketPremiumStatusPlayerContainer == null) {
        break missingId;
      }

      id = R.id.clPlayerMarketTitleContainer;
      ConstraintLayout clPlayerMarketTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerMarketTitleContainer == null) {
        break missingId;
      }

      id = R.id.clSecondRowContainer;
      ConstraintLayout clSecondRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSecondRowContainer == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared type of the local decides the cast. A view
      // with this id of another class throws ClassCastException at this assignment instead of
      // returning null, and that bypasses the missing-view message.
      id = R.id.fbPlayerMarketItemPrimary;
      FantasyButtonV2 fbPlayerMarketItemPrimary = ViewBindings.findChildViewById(rootView, id);
      if (fbPlayerMarketItemPrimary == null) {
        break missingId;
      }

      id = R.id.flPlayerMarketItemMakeAnOfferButtonAndNoOffersTextContainer;
      FrameLayout flPlayerMarketItemMakeAnOfferButtonAndNoOffersTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerMarketItemMakeAnOfferButtonAndNoOffersTextContainer == null) {
        break missingId;
      }

      id = R.id.fppPlayerMarketItemUserOwnerAvatar;
      FantasyProfilePicture fppPlayerMarketItemUserOwnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (fppPlayerMarketItemUserOwnerAvatar == null) {
        break missingId;
      }

      id = R.id.fppvPlayerMarketPlayerPosition;
      FantasyPlayerPositionView fppvPlayerMarketPlayerPosition = ViewBindings.findChildViewById(rootView, id);
      if (fppvPlayerMarketPlayerPosition == null) {
        break missingId;
      }

      id = R.id.fpsvPlayerMarketStatus;
      FantasyPlayerStatusView fpsvPlayerMarketStatus = ViewBindings.findChildViewById(rootView, id);
      if (fpsvPlayerMarketStatus == null) {
        break missingId;
      }

      id = R.id.ivClockIcon;
      // The implicit cast only checks assignability, so any ImageView subclass with this id
      // passes. The same holds for the TextView lookups further down.
      ImageView ivClockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivClockIcon == null) {
        break missingId;
      }

      id = R.id.ivPlayerMarketItemFavoritePlayerStatus;
      ImageView ivPlayerMarketItemFavoritePlayerStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerMarketItemFavoritePlayerStatus == null) {
        break missingId;
      }

      id = R.id.ivPlayerMarketItemPlayerClubBadge;
      ImageView ivPlayerMarketItemPlayerClubBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerMarketItemPlayerClubBadge == null) {
        break missingId;
      }

      id = R.id.ivPlayerMarketItemPlayerPhoto;
      ImageView ivPlayerMarketItemPlayerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerMarketItemPlayerPhoto == null) {
        break missingId;
      }

      id = R.id.ivPremiumIcon;
      ImageView ivPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumIcon == null) {
        break missingId;
      }

      id = R.id.tvFSYPTitle;
      TextView tvFSYPTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFSYPTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayerMarketItemBidsNumber;
      TextView tvPlayerMarketItemBidsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerMarketItemBidsNumber == null) {
        break missingId;
      }

      id = R.id.tvPlayerMarketItemFantasyPlayerValue;
      TextView tvPlayerMarketItemFantasyPlayerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerMarketItemFantasyPlayerValue == null) {
        break missingId;
      }

      id = R.id.tvPlayerMarketItemPlayerName;
      TextView tvPlayerMarketItemPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerMarketItemPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlayerMarketItemPlayerPrice;
      TextView tvPlayerMarketItemPlayerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerMarketItemPlayerPrice == null) {
        break missingId;
      }

      id = R.id.tvPlayerMarketItemPlayerTotalFantasyPoints;
      TextView tvPlayerMarketItemPlayerTotalFantasyPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerMarketItemPlayerTotalFantasyPoints == null) {
        break missingId;
      }

      id = R.id.tvPlayerMarketItemThereArentOffers;
      TextView tvPlayerMarketItemThereArentOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerMarketItemThereArentOffers == null) {
        break missingId;
      }

      // This lookup is the one that enforces the FantasyCountDownTextView type noted on its field.
      // A plain TextView under this id passes the null check but fails the cast.
      id = R.id.tvPlayerMarketItemTimeLeft;
      FantasyCountDownTextView tvPlayerMarketItemTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerMarketItemTimeLeft == null) {
        break missingId;
      }

      id = R.id.tvPlayerMarketItemUserOwnerName;
      TextView tvPlayerMarketItemUserOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerMarketItemUserOwnerName == null) {
        break missingId;
      }

      // tvPriceTitle is the last check, so its absence is reported only when every other required
      // child exists. If both ivPremiumIcon and tvPriceTitle are missing, the message names
      // ivPremiumIcon.
      id = R.id.tvPriceTitle;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      // The argument list must follow the constructor's parameter order exactly. itemLayout goes
      // third, after clFavoriteContainer, even though it comes from rootView rather than from a
      // lookup, and rootView itself is passed again through its own cast.
      return new PlayerMarketItemBinding((ConstraintLayout) rootView, clFavoriteContainer, itemLayout,
          clPlayerMarketItemPhotoAndClubBadgeContainer, clPlayerMarketItemPlayerClubPointsContainer,
          playerPriceContainer, clPlayerMarketItemPlayerValueContainer, timeLeftContainer,
          clPlayerMarketItemUserOwnerContainer, clPlayerMarketPremiumPlayerContainer,
          clPlayerMarketPremiumStatusPlayerContainer, clPlayerMarketTitleContainer,
          clSecondRowContainer, fbPlayerMarketItemPrimary,
          flPlayerMarketItemMakeAnOfferButtonAndNoOffersTextContainer, fppPlayerMarketItemUserOwnerAvatar,
          fppvPlayerMarketPlayerPosition, fpsvPlayerMarketStatus, ivClockIcon,
          ivPlayerMarketItemFavoritePlayerStatus, ivPlayerMarketItemPlayerClubBadge,
          ivPlayerMarketItemPlayerPhoto, ivPremiumIcon, tvFSYPTitle, tvPlayerMarketItemBidsNumber,
          tvPlayerMarketItemFantasyPlayerValue, tvPlayerMarketItemPlayerName,
          tvPlayerMarketItemPlayerPrice, tvPlayerMarketItemPlayerTotalFantasyPoints,
          tvPlayerMarketItemThereArentOffers, tvPlayerMarketItemTimeLeft,
          tvPlayerMarketItemUserOwnerName, tvPriceTitle);
    }
    // Reached only through a break. At that point id holds the value assigned just before the
    // failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to handle
    // it. Unless caught, an incomplete layout surfaces as a crash at the call site.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
