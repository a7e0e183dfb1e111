/*
 * Wraps the view tree inflated from the player_item layout and holds a typed reference to each of
 * its 31 named child views. Callers either inflate the layout through one of the inflate overloads
 * or hand an existing tree to bind, and both paths end in bind. bind looks up every id in a fixed
 * order and constructs the object only when all of them are found. On the first absent id it
 * throws instead, so an instance never holds a null view. The root FrameLayout stays private and
 * is reached through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyCountDownTextView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerPositionView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerStatusView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerSummaryLastStats;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for player_item.
 */
public final class PlayerItemBinding implements ViewBinding {
  /**
   * The inflated root itself. bind casts the view it is given to FrameLayout, so this is the same
   * object the caller passed in or the inflater returned.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout found below the root by id, separate from the root FrameLayout that getRoot
   * returns; it is the first of the 31 lookups bind requires.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View cardStrokeView;

  @NonNull
  public final RelativeLayout photoAndClubBadgeContainer;

  @NonNull
  public final ImageView playerPhoto;

  @NonNull
  public final ImageView playerClubBadge;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final ImageView favoritePlayerStatus;

  /**
   * The binding only stores these custom-view references and configures none of them; any setup is
   * left to the code that holds the binding.
   */
  @NonNull
  public final FantasyPlayerPositionView badgePosition;

  @NonNull
  public final ConstraintLayout playerPointsContainer;

  @NonNull
  public final TextView playerFantasyPoints;

  @NonNull
  public final FantasyPlayerStatusView playerStatus;

  @NonNull
  public final ConstraintLayout pointsAverageContainer;

  @NonNull
  public final TextView fantasyPointsAveragePoints;

  @NonNull
  public final FantasyPlayerSummaryLastStats playerSummaryStats;

  /**
   * Both buttons share the FantasyButtonV2 type and are told apart only by the id bind found each
   * under.
   */
  @NonNull
  public final FantasyButtonV2 primaryButton;

  @NonNull
  public final FantasyButtonV2 secondaryButton;

  @NonNull
  public final ImageView playerLinedUpIcon;

  @NonNull
  public final ImageView captainBadge;

  @NonNull
  public final ImageView benchPlayerBadge;

  /**
   * This row container and thirdRowLoanDataContainer are both required by bind, which does not
   * pick between them; any choice of which one is visible is left to callers.
   */
  @NonNull
  public final ConstraintLayout thirdRowMarketAndClauseContainer;

  @NonNull
  public final ImageView marketAndClauseFirstColumn;

  @NonNull
  public final TextView marketAndClauseFirstColumnText;

  @NonNull
  public final ImageView marketAndClauseSecondColumn;

  @NonNull
  public final TextView marketValue;

  /**
   * Typed as FantasyCountDownTextView rather than a plain TextView, unlike marketValue beside it;
   * bind's lookup returns it already as that type.
   */
  @NonNull
  public final FantasyCountDownTextView privoRaValue;

  @NonNull
  public final ConstraintLayout thirdRowLoanDataContainer;

  @NonNull
  public final ImageView loanDataFirstColumn;

  @NonNull
  public final TextView loanDataFirstColumnText;

  /**
   * The only CircleImageView in this layout, so binding it needs that library class at runtime
   * along with the app's own views.
   */
  @NonNull
  public final CircleImageView loanDataSecondColumn;

  @NonNull
  public final TextView loanDataSecondColumnText;

  /**
   * Private, so bind is the only path to an instance and every argument has already been checked
   * non-null there.
   */
  private PlayerItemBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull View backgroundView, @NonNull View cardStrokeView,
      @NonNull RelativeLayout photoAndClubBadgeContainer, @NonNull ImageView playerPhoto,
      @NonNull ImageView playerClubBadge, @NonNull TextView playerName,
      @NonNull ImageView favoritePlayerStatus, @NonNull FantasyPlayerPositionView badgePosition,
      @NonNull ConstraintLayout playerPointsContainer, @NonNull TextView playerFantasyPoints,
      @NonNull FantasyPlayerStatusView playerStatus,
      @NonNull ConstraintLayout pointsAverageContainer,
      @NonNull TextView fantasyPointsAveragePoints,
      @NonNull FantasyPlayerSummaryLastStats playerSummaryStats,
      @NonNull FantasyButtonV2 primaryButton, @NonNull FantasyButtonV2 secondaryButton,
      @NonNull ImageView playerLinedUpIcon, @NonNull ImageView captainBadge,
      @NonNull ImageView benchPlayerBadge,
      @NonNull ConstraintLayout thirdRowMarketAndClauseContainer,
      @NonNull ImageView marketAndClauseFirstColumn,
      @NonNull TextView marketAndClauseFirstColumnText,
      @NonNull ImageView marketAndClauseSecondColumn, @NonNull TextView marketValue,
      @NonNull FantasyCountDownTextView privoRaValue,
      @NonNull ConstraintLayout thirdRowLoanDataContainer, @NonNull ImageView loanDataFirstColumn,
      @NonNull TextView loanDataFirstColumnText, @NonNull CircleImageView loanDataSecondColumn,
      @NonNull TextView loanDataSecondColumnText) {
    // Plain assignments with no copying or checks; the views remain part of the inflated tree, and
    // the binding only keeps references to them.
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.backgroundView = backgroundView;
    this.cardStrokeView = cardStrokeView;
    this.photoAndClubBadgeContainer = photoAndClubBadgeContainer;
    this.playerPhoto = playerPhoto;
    this.playerClubBadge = playerClubBadge;
    this.playerName = playerName;
    this.favoritePlayerStatus = favoritePlayerStatus;
    this.badgePosition = badgePosition;
    this.playerPointsContainer = playerPointsContainer;
    this.playerFantasyPoints = playerFantasyPoints;
    this.playerStatus = playerStatus;
    this.pointsAverageContainer = pointsAverageContainer;
    this.fantasyPointsAveragePoints = fantasyPointsAveragePoints;
    this.playerSummaryStats = playerSummaryStats;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.playerLinedUpIcon = playerLinedUpIcon;
    this.captainBadge = captainBadge;
    this.benchPlayerBadge = benchPlayerBadge;
    this.thirdRowMarketAndClauseContainer = thirdRowMarketAndClauseContainer;
    this.marketAndClauseFirstColumn = marketAndClauseFirstColumn;
    this.marketAndClauseFirstColumnText = marketAndClauseFirstColumnText;
    this.marketAndClauseSecondColumn = marketAndClauseSecondColumn;
    this.marketValue = marketValue;
    this.privoRaValue = privoRaValue;
    this.thirdRowLoanDataContainer = thirdRowLoanDataContainer;
    this.loanDataFirstColumn = loanDataFirstColumn;
    this.loanDataFirstColumnText = loanDataFirstColumnText;
    this.loanDataSecondColumn = loanDataSecondColumn;
    this.loanDataSecondColumnText = loanDataSecondColumnText;
  }

  /**
   * Narrows ViewBinding.getRoot to return FrameLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the layout's root-level layout_ attributes are not
   * turned into LayoutParams; the caller must attach the returned root itself.
   */
  @NonNull
  public static PlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, since addView is then called on
   * it. With parent null and attachToParent false this behaves exactly like the one-argument
   * overload.
   */
  @NonNull
  public static PlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so it returns the inflated root rather
    // than the parent while still building LayoutParams from parent. With true it would return the
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.player_item, parent, false);
    // Attaching happens here, before bind, so if an id is absent the root is already added to
    // parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. It throws NullPointerException if a
   * required id is absent, and ClassCastException if the view is not a FrameLayout; the cast is
   * tried only after all lookups succeed.
   */
  @NonNull
  public static PlayerItemBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    // Leaving this block by break is the only way to reach the throw below; a complete set of
    // lookups returns from inside it.
    missingId: {
      id = R.id.rootLayout;
      // findChildViewById searches only the children of rootView, not rootView itself, so an id
      // set on the root counts as absent; a root that is not a ViewGroup makes every lookup null,
      // and the error names rootLayout. The return type is inferred from the variable, so a view
      // of another class under this id fails with ClassCastException at this assignment.
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.cardStrokeView;
      View cardStrokeView = ViewBindings.findChildViewById(rootView, id);
      if (cardStrokeView == null) {
        break missingId;
      }

      id = R.id.photoAndClubBadgeContainer;
      RelativeLayout photoAndClubBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoAndClubBadgeContainer == null) {
        break missingId;
      }

      // If both playerPhoto and playerName are absent, only playerPhoto is reported, because
      // lookups run top to bottom and stop at the first null.
      id = R.id.playerPhoto;
      ImageView playerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (playerPhoto == null) {
        break missingId;
      }

      id = R.id.playerClubBadge;
      ImageView playerClubBadge = ViewBindings.findChildViewById(rootView, id);
      if (playerClubBadge == null) {
        break missingId;
      }

      id = R.id.playerName;
      // Worked case: if the tree lacks playerName but has all eleven-earlier-checked views...
      // rather, all six views checked before it, id equals R.id.playerName when the break runs,
      // and the message ends with that id's resource name in package:id/playerName form.
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.favoritePlayerStatus;
      ImageView favoritePlayerStatus = ViewBindings.findChildViewById(rootView, id);
      if (favoritePlayerStatus == null) {
        break missingId;
      }

      id = R.id.badgePosition;
      FantasyPlayerPositionView badgePosition = ViewBindings.findChildViewById(rootView, id);
      if (badgePosition == null) {
        break missingId;
      }

      id = R.id.playerPointsContainer;
      ConstraintLayout playerPointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerPointsContainer == null) {
        break missingId;
      }

      id = R.id.playerFantasyPoints;
      TextView playerFantasyPoints = ViewBindings.findChildViewById(rootView, id);
      if (playerFantasyPoints == null) {
        break missingId;
      }

      id = R.id.playerStatus;
      FantasyPlayerStatusView playerStatus = ViewBindings.findChildViewById(rootView, id);
      if (playerStatus == null) {
        break missingId;
      }

      id = R.id.pointsAverageContainer;
      ConstraintLayout pointsAverageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsAverageContainer == null) {
        break missingId;
      }

      id = R.id.fantasyPointsAveragePoints;
      TextView fantasyPointsAveragePoints = ViewBindings.findChildViewById(rootView, id);
      if (fantasyPointsAveragePoints == null) {
        break missingId;
      }

      id = R.id.playerSummaryStats;
      FantasyPlayerSummaryLastStats playerSummaryStats = ViewBindings.findChildViewById(rootView, id);
      if (playerSummaryStats == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      FantasyButtonV2 primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      FantasyButtonV2 secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.playerLinedUpIcon;
      ImageView playerLinedUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (playerLinedUpIcon == null) {
        break missingId;
      }

      id = R.id.captainBadge;
      ImageView captainBadge = ViewBindings.findChildViewById(rootView, id);
      if (captainBadge == null) {
        break missingId;
      }

      id = R.id.benchPlayerBadge;
      ImageView benchPlayerBadge = ViewBindings.findChildViewById(rootView, id);
      if (benchPlayerBadge == null) {
        break missingId;
      }

      id = R.id.thirdRowMarketAndClauseContainer;
      ConstraintLayout thirdRowMarketAndClauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdRowMarketAndClauseContainer == null) {
        break missingId;
      }

      id = R.id.marketAndClauseFirstColumn;
      ImageView marketAndClauseFirstColumn = ViewBindings.findChildViewById(rootView, id);
      if (marketAndClauseFirstColumn == null) {
        break missingId;
      }

      id = R.id.marketAndClauseFirstColumnText;
      TextView marketAndClauseFirstColumnText = ViewBindings.findChildViewById(rootView, id);
      if (marketAndClauseFirstColumnText == null) {
        break missingId;
      }

      id = R.id.marketAndClauseSecondColumn;
      ImageView marketAndClauseSecondColumn = ViewBindings.findChildViewById(rootView, id);
      if (marketAndClauseSecondColumn == null) {
        break missingId;
      }

      id = R.id.marketValue;
      TextView marketValue = ViewBindings.findChildViewById(rootView, id);
      if (marketValue == null) {
        break missingId;
      }

      id = R.id.privoRaValue;
      FantasyCountDownTextView privoRaValue = ViewBindings.findChildViewById(rootView, id);
      if (privoRaValue == null) {
        break missingId;
      }

      id = R.id.thirdRowLoanDataContainer;
      ConstraintLayout thirdRowLoanDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdRowLoanDataContainer == null) {
        break missingId;
      }

      id = R.id.loanDataFirstColumn;
      ImageView loanDataFirstColumn = ViewBindings.findChildViewById(rootView, id);
      if (loanDataFirstColumn == null) {
        break missingId;
      }

      id = R.id.loanDataFirstColumnText;
      TextView loanDataFirstColumnText = ViewBindings.findChildViewById(rootView, id);
      if (loanDataFirstColumnText == null) {
        break missingId;
      }

      id = R.id.loanDataSecondColumn;
      CircleImageView loanDataSecondColumn = ViewBindings.findChildViewById(rootView, id);
      if (loanDataSecondColumn == null) {
        break missingId;
      }

      id = R.id.loanDataSecondColumnText;
      TextView loanDataSecondColumnText = ViewBindings.findChildViewById(rootView, id);
      if (loanDataSecondColumnText == null) {
        break missingId;
      }

      // Reached only after all 31 lookups succeed. Argument order must match the constructor's
      // parameters; many share a type (ImageView, TextView, ConstraintLayout), so a swapped pair
      // would still compile and bind the wrong view.
      return new PlayerItemBinding((FrameLayout) rootView, rootLayout, backgroundView,
          cardStrokeView, photoAndClubBadgeContainer, playerPhoto, playerClubBadge, playerName,
          favoritePlayerStatus, badgePosition, playerPointsContainer, playerFantasyPoints,
          playerStatus, pointsAverageContainer, fantasyPointsAveragePoints, playerSummaryStats,
          primaryButton, secondaryButton, playerLinedUpIcon, captainBadge, benchPlayerBadge,
          thirdRowMarketAndClauseContainer, marketAndClauseFirstColumn,
          marketAndClauseFirstColumnText, marketAndClauseSecondColumn, marketValue, privoRaValue,
          thirdRowLoanDataContainer, loanDataFirstColumn, loanDataFirstColumnText,
          loanDataSecondColumn, loanDataSecondColumnText);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the view rather than a number; it throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with a descriptive message rather than returning null, which keeps the @NonNull
    // contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
