/*
 * Gives typed access to the twenty-five required child views of the
 * custom_player_market_operation_item layout, plus its root. The views are a player row with a
 * photo and club badge, position and status views, several value containers with their text views,
 * two countdown texts, a background view and a primary button. inflate creates the row and hands
 * its root to bind. bind looks up each view by ID in a fixed order, checks each for null, and only
 * then builds the binding through the private constructor. The root is exposed twice, through
 * getRoot and through the rootLayout field, and both return the same LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class PlayerBelnoVioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final FantasyButtonV2 primaryButton;
  /**
   * Typed as FantasyCountDownTextView rather than TextView, so the view at
   * fcdtvPlayerBelnoVioItemTimeLeft must be of that class or its subclass. Otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FantasyCountDownTextView timeLeft;
  @NonNull
  public final FantasyPlayerPositionView positionBadge;
  @NonNull
  public final FantasyPlayerStatusView statusView;
  @NonNull
  public final ImageView clauseStatusBadge;
  @NonNull
  public final ImageView clubBadge;
  @NonNull
  public final ImageView playerPhoto;
  /**
   * This is the same object that rootView and getRoot() return. bind obtains it by casting the
   * root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final LinearLayout clauseContainer;
  @NonNull
  public final LinearLayout marketValueContainer;
  @NonNull
  public final LinearLayout operationValueContainer;
  @NonNull
  public final LinearLayout pointsContainer;
  @NonNull
  public final LinearLayout timeLeftContainer;
  @NonNull
  public final RelativeLayout headerContainer;
  @NonNull
  public final RelativeLayout photoAndClubBadgeContainer;
  /**
   * The expected class is ConstraintLayout, not the RelativeLayout used for the two numbered data
   * containers. Whatever sits at rlPlayerBelnoVioItemPlayerDataContainer must be a
   * ConstraintLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout playerDataContainer;
  @NonNull
  public final RelativeLayout playerDataContainerOne;
  @NonNull
  public final RelativeLayout playerDataContainerTwo;
  @NonNull
  public final TextView fantasyMarketValue;
  @NonNull
  public final TextView operationsCount;
  /**
   * Typed as FantasyCountDownTextView, unlike the other text fields, so the view at
   * tvPlayerBelnoVioItemPlayerClauseValue must be of that class.
   */
  @NonNull
  public final FantasyCountDownTextView clauseValue;
  @NonNull
  public final TextView playerName;
  @NonNull
  public final TextView operationValueText;
  @NonNull
  public final TextView operationValueTitle;
  @NonNull
  public final TextView totalFantasyPoints;
  /**
   * Held only as View, so any view class at vPlayerBelnoVioItemBackground is accepted.
   */
  @NonNull
  public final View background;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check. The
   * arguments are stored with no further checks.
   */
  private PlayerBelnoVioItemBinding(@NonNull LinearLayout rootView,
      @NonNull FantasyButtonV2 primaryButton, @NonNull FantasyCountDownTextView timeLeft,
      @NonNull FantasyPlayerPositionView positionBadge, @NonNull FantasyPlayerStatusView statusView,
      @NonNull ImageView clauseStatusBadge, @NonNull ImageView clubBadge,
      @NonNull ImageView playerPhoto, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout clauseContainer, @NonNull LinearLayout marketValueContainer,
      @NonNull LinearLayout operationValueContainer, @NonNull LinearLayout pointsContainer,
      @NonNull LinearLayout timeLeftContainer, @NonNull RelativeLayout headerContainer,
      @NonNull RelativeLayout photoAndClubBadgeContainer,
      @NonNull ConstraintLayout playerDataContainer,
      @NonNull RelativeLayout playerDataContainerOne,
      @NonNull RelativeLayout playerDataContainerTwo, @NonNull TextView fantasyMarketValue,
      @NonNull TextView operationsCount, @NonNull FantasyCountDownTextView clauseValue,
      @NonNull TextView playerName, @NonNull TextView operationValueText,
      @NonNull TextView operationValueTitle, @NonNull TextView totalFantasyPoints,
      @NonNull View background) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.timeLeft = timeLeft;
    this.positionBadge = positionBadge;
    this.statusView = statusView;
    this.clauseStatusBadge = clauseStatusBadge;
    this.clubBadge = clubBadge;
    this.playerPhoto = playerPhoto;
    this.rootLayout = rootLayout;
    this.clauseContainer = clauseContainer;
    this.marketValueContainer = marketValueContainer;
    this.operationValueContainer = operationValueContainer;
    this.pointsContainer = pointsContainer;
    this.timeLeftContainer = timeLeftContainer;
    this.headerContainer = headerContainer;
    this.photoAndClubBadgeContainer = photoAndClubBadgeContainer;
    this.playerDataContainer = playerDataContainer;
    this.playerDataContainerOne = playerDataContainerOne;
    this.playerDataContainerTwo = playerDataContainerTwo;
    this.fantasyMarketValue = fantasyMarketValue;
    this.operationsCount = operationsCount;
    this.clauseValue = clauseValue;
    this.playerName = playerName;
    this.operationValueText = operationValueText;
    this.operationValueTitle = operationValueTitle;
    this.totalFantasyPoints = totalFantasyPoints;
    this.background = background;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBelnoVioItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The row is added to it only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.custom_player_market_operation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBelnoVioItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, searches beneath rootView for it, and breaks to the error path on null.
    // Every lookup walks the subtree again, so a full bind performs twenty-five separate searches.
    missingId: {
      id = R.id.fbPlayerBelnoVioItemPrimary;
      FantasyButtonV2 primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.fcdtvPlayerBelnoVioItemTimeLeft;
      FantasyCountDownTextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      id = R.id.fppvPlayerBelnoVioItemBadgePlayerPosition;
      FantasyPlayerPositionView positionBadge = ViewBindings.findChildViewById(rootView, id);
      if (positionBadge == null) {
        break missingId;
      }

      id = R.id.fpsvPlayerBelnoVioItemPlayerStatus;
      FantasyPlayerStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.ivPlayerBelnoVioItemPlayerClauseStatusBadge;
      ImageView clauseStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (clauseStatusBadge == null) {
        break missingId;
      }

      id = R.id.ivPlayerBelnoVioItemPlayerClubBadge;
      ImageView clubBadge = ViewBindings.findChildViewById(rootView, id);
      if (clubBadge == null) {
        break missingId;
      }

      id = R.id.ivPlayerBelnoVioItemPlayerPhoto;
      ImageView playerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (playerPhoto == null) {
        break missingId;
      }

      // rootLayout is the root itself, so it gets no ID lookup. This cast runs before the
      // remaining lookups, so a root that is not a LinearLayout throws ClassCastException here
      // before the clause container is ever searched.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.llPlayerBelnoVioItemPlayerClauseContainer;
      LinearLayout clauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (clauseContainer == null) {
        break missingId;
      }

      id = R.id.llPlayerBelnoVioItemPlayerMarketValueContainer;
      LinearLayout marketValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketValueContainer == null) {
        break missingId;
      }

      id = R.id.llPlayerBelnoVioItemPlayerOperationValueContainer;
      LinearLayout operationValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (operationValueContainer == null) {
        break missingId;
      }

      id = R.id.llPlayerBelnoVioItemPlayerPointsContainer;
      LinearLayout pointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsContainer == null) {
        break missingId;
      }

      id = R.id.llPlayerBelnoVioItemTimeLeftContainer;
      LinearLayout timeLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftContainer == null) {
        break missingId;
      }

      id = R.id.rlPlayerBelnoVioItemHeaderContainer;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.rlPlayerBelnoVioItemPhotoAndClubBadgeContainer;
      RelativeLayout photoAndClubBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoAndClubBadgeContainer == null) {
        break missingId;
      }

      id = R.id.rlPlayerBelnoVioItemPlayerDataContainer;
      ConstraintLayout playerDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerDataContainer == null) {
        break missingId;
      }

      id = R.id.rlPlayerBelnoVioItemPlayerDataContainer1;
      RelativeLayout playerDataContainerOne = ViewBindings.findChildViewById(rootView, id);
      if (playerDataContainerOne == null) {
        break missingId;
      }

      id = R.id.rlPlayerBelnoVioItemPlayerDataContainer2;
      RelativeLayout playerDataContainerTwo = ViewBindings.findChildViewById(rootView, id);
      if (playerDataContainerTwo == null) {
        break missingId;
      }

      id = R.id.tvPlayerBelnoVioItemFantasyPlayerMarketValue;
      TextView fantasyMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (fantasyMarketValue == null) {
        break missingId;
      }

      id = R.id.tvPlayerBelnoVioItemOperationsCount;
      TextView operationsCount = ViewBindings.findChildViewById(rootView, id);
      if (operationsCount == null) {
        break missingId;
      }

      id = R.id.tvPlayerBelnoVioItemPlayerClauseValue;
      FantasyCountDownTextView clauseValue = ViewBindings.findChildViewById(rootView, id);
      if (clauseValue == null) {
        break missingId;
      }

      id = R.id.tvPlayerBelnoVioItemPlayerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.tvPlayerBelnoVioItemPlayerOperationValueText;
      TextView operationValueText = ViewBindings.findChildViewById(rootView, id);
      if (operationValueText == null) {
        break missingId;
      }

      id = R.id.tvPlayerBelnoVioItemPlayerOperationValueTitle;
      TextView operationValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (operationValueTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayerBelnoVioItemPlayerTotalFantasyPoints;
      TextView totalFantasyPoints = ViewBindings.findChildViewById(rootView, id);
      if (totalFantasyPoints == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all twenty-five child views were
      // found with their expected classes.
      id = R.id.vPlayerBelnoVioItemBackground;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // rootView is cast again here. The same cast already succeeded for rootLayout, so it cannot
      // fail at this point.
      return new PlayerBelnoVioItemBinding((LinearLayout) rootView, primaryButton, timeLeft,
          positionBadge, statusView, clauseStatusBadge, clubBadge, playerPhoto, rootLayout,
          clauseContainer, marketValueContainer, operationValueContainer, pointsContainer,
          timeLeftContainer, headerContainer, photoAndClubBadgeContainer, playerDataContainer,
          playerDataContainerOne, playerDataContainerTwo, fantasyMarketValue, operationsCount,
          clauseValue, playerName, operationValueText, operationValueTitle, totalFantasyPoints,
          background);
    }
    // Worked case: if only fppvPlayerBelnoVioItemBadgePlayerPosition is absent, the first two
    // lookups succeed and id holds that ID at the break. The thrown message then ends with
    // <package>:id/fppvPlayerBelnoVioItemBadgePlayerPosition, and the lookups after it, including
    // the root cast, never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
