/*
 * Gives typed access to the views of the custom_player_summary_item layout: the root
 * ConstraintLayout plus forty descendants, each held in a final public field of its declared type.
 * The single inflate method inflates the layout and passes the root to bind; bind can also be
 * called on a view inflated elsewhere. bind checks the descendants one by one in a fixed order,
 * casting each to its field type, and only when every one is present does it call the private
 * constructor. The root is reachable twice, through getRoot and through clPlayerSummaryItemRoot,
 * because bind uses the root itself for that field instead of looking it up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyCountDownTextView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerPositionView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerStatusView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerSummaryLastStats;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomPlayerSummaryItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object here and to clPlayerSummaryItemRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first ID bind checks, so when it is absent the error names it even if later children are
   * missing as well.
   */
  @NonNull
  public final ConstraintLayout clFavoriteContainer;

  /**
   * Not found by ID: bind assigns the root view itself, so this field and getRoot refer to one
   * view object.
   */
  @NonNull
  public final ConstraintLayout clPlayerSummaryItemRoot;

  /**
   * Bound from the descendant with this ID; bind casts it to ConstraintLayout, so the layout must
   * use that class or a subclass for it.
   */
  @NonNull
  public final ConstraintLayout clPlayerName;

  @NonNull
  public final ConstraintLayout clPlayerSummaryItemFirstRowContainer;

  /**
   * Found by ID and cast to ConstraintLayout, checked after the first-row container and before
   * clPlayerSummaryItemPlayerPointsContainer.
   */
  @NonNull
  public final ConstraintLayout clPlayerSummaryItemPlayerFantasyPointsAverageContainer;

  /**
   * Checked right after clPlayerSummaryItemPlayerFantasyPointsAverageContainer and before the
   * second-row container.
   */
  @NonNull
  public final ConstraintLayout clPlayerSummaryItemPlayerPointsContainer;

  @NonNull
  public final ConstraintLayout clPlayerSummaryItemSecondRowContainer;

  /**
   * Checked before both third-row sub-containers, which bind looks up immediately after it.
   */
  @NonNull
  public final ConstraintLayout clPlayerSummaryItemThirdRowContainer;

  /**
   * Checked immediately after clPlayerSummaryItemThirdRowContainer and before
   * clPlayerSummaryItemThirdRowMarketAndClauseContainer in bind's sequence.
   */
  @NonNull
  public final ConstraintLayout clPlayerSummaryItemThirdRowLoanDataContainer;

  @NonNull
  public final ConstraintLayout clPlayerSummaryItemThirdRowMarketAndClauseContainer;

  /**
   * Primary and secondary buttons share the type FantasyButtonV2, so only their position in the
   * constructor call decides which view each field gets.
   */
  @NonNull
  public final FantasyButtonV2 fbPlayerSummaryItemPrimary;

  @NonNull
  public final FantasyButtonV2 fbPlayerSummaryItemSecondary;

  /**
   * Cast to FantasyCountDownTextView; a plain TextView at this ID would make bind throw
   * ClassCastException rather than report a missing view.
   */
  @NonNull
  public final FantasyCountDownTextView fctPlayerSummaryThirdRowPrivoRaValue;

  /**
   * One of four custom view fields bound right after the two buttons, each cast to its own class
   * from the custom_views package.
   */
  @NonNull
  public final FantasyPlayerSummaryLastStats fplsPlayerSummaryItem;

  @NonNull
  public final FantasyPlayerPositionView fppvPlayerSummaryItemBadgePosition;

  /**
   * Cast to FantasyPlayerStatusView; the last of the four custom view types bind checks before the
   * image views.
   */
  @NonNull
  public final FantasyPlayerStatusView fpsvPlayerSummaryItemPlayerStatus;

  /**
   * First of ten image fields; all but ivPlayerSummaryThirdRowLoanDataSecondColumn are typed as
   * plain ImageView.
   */
  @NonNull
  public final ImageView ivPlayerSummaryItemBenchPlayerBadge;

  @NonNull
  public final ImageView ivPlayerSummaryItemCaptainBadge;

  @NonNull
  public final ImageView ivPlayerSummaryItemFavoritePlayerStatus;

  @NonNull
  public final ImageView ivPlayerSummaryItemPlayerClubBadge;

  @NonNull
  public final ImageView ivPlayerSummaryItemPlayerIsLinedUp;

  @NonNull
  public final ImageView ivPlayerSummaryItemPlayerPhoto;

  @NonNull
  public final ImageView ivPlayerSummaryThirdRowLoanDataFirstColumn;

  /**
   * Typed as CircleImageView, so the layout must declare that class at this ID; a plain ImageView
   * there makes bind's cast fail.
   */
  @NonNull
  public final CircleImageView ivPlayerSummaryThirdRowLoanDataSecondColumn;

  @NonNull
  public final ImageView ivPlayerSummaryThirdRowMarketAndClauseFirstColumn;

  /**
   * The last image field bound, just before the RelativeLayout containers.
   */
  @NonNull
  public final ImageView ivPlayerSummaryThirdRowMarketAndClauseSecondColumn;

  /**
   * One of three RelativeLayout containers, checked after all ten image fields and before the text
   * views.
   */
  @NonNull
  public final RelativeLayout rlPlayerSummaryItemFourRowContainer;

  @NonNull
  public final RelativeLayout rlPlayerSummaryItemPhotoAndClubBadgeContainer;

  /**
   * Third RelativeLayout container; its lookup is the last before the ten text views.
   */
  @NonNull
  public final RelativeLayout rlPlayerSummaryThirdRowMarketOrPrivoRaValueContainer;

  /**
   * First of ten TextView fields; bind checks them in declaration order, tvAverageText through
   * tvPlayerSummaryThirdRowMarketValue.
   */
  @NonNull
  public final TextView tvAverageText;

  @NonNull
  public final TextView tvFSPYText;

  @NonNull
  public final TextView tvPlayerSummaryItemAuxForFavoriteBadge;

  @NonNull
  public final TextView tvPlayerSummaryItemFantasyPointsAveragePoints;

  @NonNull
  public final TextView tvPlayerSummaryItemPlayerFantasyPoints;

  @NonNull
  public final TextView tvPlayerSummaryItemPlayerName;

  @NonNull
  public final TextView tvPlayerSummaryThirdRowLoanDataFirstColumn;

  @NonNull
  public final TextView tvPlayerSummaryThirdRowLoanDataSecondColumn;

  @NonNull
  public final TextView tvPlayerSummaryThirdRowMarketAndClauseFirstColumn;

  /**
   * The last TextView bound, right before the two plain View fields.
   */
  @NonNull
  public final TextView tvPlayerSummaryThirdRowMarketValue;

  /**
   * Typed as plain View, so bind applies no cast and accepts any view class that carries this ID.
   */
  @NonNull
  public final View vPlayerSummaryItemBackground;

  /**
   * The last ID bind checks; if only this one is absent, every earlier lookup has already run
   * before the error is raised.
   */
  @NonNull
  public final View vPlayerSummaryItemCardStroke;

  /**
   * Private; only bind calls it, after all forty lookups succeed, so no field is null. Parameter
   * types repeat (ten ConstraintLayouts after rootView, nine ImageViews, ten TextViews), so bind's
   * argument order alone pairs each view with its field.
   */
  private CustomPlayerSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFavoriteContainer,
      @NonNull ConstraintLayout clPlayerSummaryItemRoot, @NonNull ConstraintLayout clPlayerName,
      @NonNull ConstraintLayout clPlayerSummaryItemFirstRowContainer,
      @NonNull ConstraintLayout clPlayerSummaryItemPlayerFantasyPointsAverageContainer,
      @NonNull ConstraintLayout clPlayerSummaryItemPlayerPointsContainer,
      @NonNull ConstraintLayout clPlayerSummaryItemSecondRowContainer,
      @NonNull ConstraintLayout clPlayerSummaryItemThirdRowContainer,
      @NonNull ConstraintLayout clPlayerSummaryItemThirdRowLoanDataContainer,
      @NonNull ConstraintLayout clPlayerSummaryItemThirdRowMarketAndClauseContainer,
      @NonNull FantasyButtonV2 fbPlayerSummaryItemPrimary,
      @NonNull FantasyButtonV2 fbPlayerSummaryItemSecondary,
      @NonNull FantasyCountDownTextView fctPlayerSummaryThirdRowPrivoRaValue,
      @NonNull FantasyPlayerSummaryLastStats fplsPlayerSummaryItem,
      @NonNull FantasyPlayerPositionView fppvPlayerSummaryItemBadgePosition,
      @NonNull FantasyPlayerStatusView fpsvPlayerSummaryItemPlayerStatus,
      @NonNull ImageView ivPlayerSummaryItemBenchPlayerBadge,
      @NonNull ImageView ivPlayerSummaryItemCaptainBadge,
      @NonNull ImageView ivPlayerSummaryItemFavoritePlayerStatus,
      @NonNull ImageView ivPlayerSummaryItemPlayerClubBadge,
      @NonNull ImageView ivPlayerSummaryItemPlayerIsLinedUp,
      @NonNull ImageView ivPlayerSummaryItemPlayerPhoto,
      @NonNull ImageView ivPlayerSummaryThirdRowLoanDataFirstColumn,
      @NonNull CircleImageView ivPlayerSummaryThirdRowLoanDataSecondColumn,
      @NonNull ImageView ivPlayerSummaryThirdRowMarketAndClauseFirstColumn,
      @NonNull ImageView ivPlayerSummaryThirdRowMarketAndClauseSecondColumn,
      @NonNull RelativeLayout rlPlayerSummaryItemFourRowContainer,
      @NonNull RelativeLayout rlPlayerSummaryItemPhotoAndClubBadgeContainer,
      @NonNull RelativeLayout rlPlayerSummaryThirdRowMarketOrPrivoRaValueContainer,
      @NonNull TextView tvAverageText, @NonNull TextView tvFSPYText,
      @NonNull TextView tvPlayerSummaryItemAuxForFavoriteBadge,
      @NonNull TextView tvPlayerSummaryItemFantasyPointsAveragePoints,
      @NonNull TextView tvPlayerSummaryItemPlayerFantasyPoints,
      @NonNull TextView tvPlayerSummaryItemPlayerName,
      @NonNull TextView tvPlayerSummaryThirdRowLoanDataFirstColumn,
      @NonNull TextView tvPlayerSummaryThirdRowLoanDataSecondColumn,
      @NonNull TextView tvPlayerSummaryThirdRowMarketAndClauseFirstColumn,
      @NonNull TextView tvPlayerSummaryThirdRowMarketValue,
      @NonNull View vPlayerSummaryItemBackground, @NonNull View vPlayerSummaryItemCardStroke) {
    // Each assignment just stores the reference; the constructor performs no checks of its own.
    this.rootView = rootView;
    this.clFavoriteContainer = clFavoriteContainer;
    this.clPlayerSummaryItemRoot = clPlayerSummaryItemRoot;
    this.clPlayerName = clPlayerName;
    this.clPlayerSummaryItemFirstRowContainer = clPlayerSummaryItemFirstRowContainer;
    this.clPlayerSummaryItemPlayerFantasyPointsAverageContainer = clPlayerSummaryItemPlayerFantasyPointsAverageContainer;
    this.clPlayerSummaryItemPlayerPointsContainer = clPlayerSummaryItemPlayerPointsContainer;
    this.clPlayerSummaryItemSecondRowContainer = clPlayerSummaryItemSecondRowContainer;
    this.clPlayerSummaryItemThirdRowContainer = clPlayerSummaryItemThirdRowContainer;
    this.clPlayerSummaryItemThirdRowLoanDataContainer = clPlayerSummaryItemThirdRowLoanDataContainer;
    this.clPlayerSummaryItemThirdRowMarketAndClauseContainer = clPlayerSummaryItemThirdRowMarketAndClauseContainer;
    this.fbPlayerSummaryItemPrimary = fbPlayerSummaryItemPrimary;
    this.fbPlayerSummaryItemSecondary = fbPlayerSummaryItemSecondary;
    this.fctPlayerSummaryThirdRowPrivoRaValue = fctPlayerSummaryThirdRowPrivoRaValue;
    this.fplsPlayerSummaryItem = fplsPlayerSummaryItem;
    this.fppvPlayerSummaryItemBadgePosition = fppvPlayerSummaryItemBadgePosition;
    this.fpsvPlayerSummaryItemPlayerStatus = fpsvPlayerSummaryItemPlayerStatus;
    this.ivPlayerSummaryItemBenchPlayerBadge = ivPlayerSummaryItemBenchPlayerBadge;
    this.ivPlayerSummaryItemCaptainBadge = ivPlayerSummaryItemCaptainBadge;
    this.ivPlayerSummaryItemFavoritePlayerStatus = ivPlayerSummaryItemFavoritePlayerStatus;
    this.ivPlayerSummaryItemPlayerClubBadge = ivPlayerSummaryItemPlayerClubBadge;
    this.ivPlayerSummaryItemPlayerIsLinedUp = ivPlayerSummaryItemPlayerIsLinedUp;
    this.ivPlayerSummaryItemPlayerPhoto = ivPlayerSummaryItemPlayerPhoto;
    this.ivPlayerSummaryThirdRowLoanDataFirstColumn = ivPlayerSummaryThirdRowLoanDataFirstColumn;
    this.ivPlayerSummaryThirdRowLoanDataSecondColumn = ivPlayerSummaryThirdRowLoanDataSecondColumn;
    this.ivPlayerSummaryThirdRowMarketAndClauseFirstColumn = ivPlayerSummaryThirdRowMarketAndClauseFirstColumn;
    this.ivPlayerSummaryThirdRowMarketAndClauseSecondColumn = ivPlayerSummaryThirdRowMarketAndClauseSecondColumn;
    this.rlPlayerSummaryItemFourRowContainer = rlPlayerSummaryItemFourRowContainer;
    this.rlPlayerSummaryItemPhotoAndClubBadgeContainer = rlPlayerSummaryItemPhotoAndClubBadgeContainer;
    this.rlPlayerSummaryThirdRowMarketOrPrivoRaValueContainer = rlPlayerSummaryThirdRowMarketOrPrivoRaValueContainer;
    this.tvAverageText = tvAverageText;
    this.tvFSPYText = tvFSPYText;
    this.tvPlayerSummaryItemAuxForFavoriteBadge = tvPlayerSummaryItemAuxForFavoriteBadge;
    this.tvPlayerSummaryItemFantasyPointsAveragePoints = tvPlayerSummaryItemFantasyPointsAveragePoints;
    this.tvPlayerSummaryItemPlayerFantasyPoints = tvPlayerSummaryItemPlayerFantasyPoints;
    this.tvPlayerSummaryItemPlayerName = tvPlayerSummaryItemPlayerName;
    this.tvPlayerSummaryThirdRowLoanDataFirstColumn = tvPlayerSummaryThirdRowLoanDataFirstColumn;
    this.tvPlayerSummaryThirdRowLoanDataSecondColumn = tvPlayerSummaryThirdRowLoanDataSecondColumn;
    this.tvPlayerSummaryThirdRowMarketAndClauseFirstColumn = tvPlayerSummaryThirdRowMarketAndClauseFirstColumn;
    this.tvPlayerSummaryThirdRowMarketValue = tvPlayerSummaryThirdRowMarketValue;
    this.vPlayerSummaryItemBackground = vPlayerSummaryItemBackground;
    this.vPlayerSummaryItemCardStroke = vPlayerSummaryItemCardStroke;
  }

  /**
   * Overrides ViewBinding's View return type with ConstraintLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload here; attachToParent true requires a non-null parent, while false
   * with a null parent inflates without any parent layout params.
   */
  @NonNull
  public static CustomPlayerSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params, but attachToRoot stays false because with true inflate
    // returns parent instead of the new root that bind needs.
    View root = inflater.inflate(R.layout.custom_player_summary_item, parent, false);
    // Attaching here appends the root as parent's last child via addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both entry points end in bind, so a missing child also fails inflation with the same
    // NullPointerException.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry all forty IDs below; otherwise
   * bind throws.
   */
  @NonNull
  public static CustomPlayerSummaryItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Checks run in field declaration order; for example, if both tvAverageText and
    // vPlayerSummaryItemBackground are absent, the error names tvAverageText because it is checked
    // first.
    missingId: {
      id = R.id.clFavoriteContainer;
      // findChildViewById searches the root's descendants; the cast is checked at run time, so a
      // view of another class at this ID throws ClassCastException, not the missing-ID error.
      ConstraintLayout clFavoriteContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFavoriteContainer == null) {
        break missingId;
      }

      // This cast runs after the clFavoriteContainer check, so a root that is not a
      // ConstraintLayout and also lacks that child reports the missing ID; otherwise it throws
      // ClassCastException here.
      ConstraintLayout clPlayerSummaryItemRoot = (ConstraintLayout) rootView;

      id = R.id.clPlayerName;
      ConstraintLayout clPlayerName = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPlayerName == null) {
        break missingId;
      }

      // The three row containers are checked in order first, second, third, with the two points
      // containers between the first and second.
      id = R.id.clPlayerSummaryItemFirstRowContainer;
      ConstraintLayout clPlayerSummaryItemFirstRowContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPlayerSummaryItemFirstRowContainer == null) {
        break missingId;
      }

      id = R.id.clPlayerSummaryItemPlayerFantasyPointsAverageContainer;
      ConstraintLayout clPlayerSummaryItemPlayerFantasyPointsAverageContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPlayerSummaryItemPlayerFantasyPointsAverageContainer == null) {
        break missingId;
      }

      id = R.id.clPlayerSummaryItemPlayerPointsContainer;
      ConstraintLayout clPlayerSummaryItemPlayerPointsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPlayerSummaryItemPlayerPointsContainer == null) {
        break missingId;
      }

      id = R.id.clPlayerSummaryItemSecondRowContainer;
      ConstraintLayout clPlayerSummaryItemSecondRowContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPlayerSummaryItemSecondRowContainer == null) {
        break missingId;
      }

      id = R.id.clPlayerSummaryItemThirdRowContainer;
      ConstraintLayout clPlayerSummaryItemThirdRowContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPlayerSummaryItemThirdRowContainer == null) {
        break missingId;
      }

      // The two third-row sub-containers follow clPlayerSummaryItemThirdRowContainer; loan data is
      // checked before market and clause.
      id = R.id.clPlayerSummaryItemThirdRowLoanDataContainer;
      ConstraintLayout clPlayerSummaryItemThirdRowLoanDataContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPlayerSummaryItemThirdRowLoanDataContainer == null) {
        break missingId;
      }

      id = R.id.clPlayerSummaryItemThirdRowMarketAndClauseContainer;
      ConstraintLayout clPlayerSummaryItemThirdRowMarketAndClauseContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPlayerSummaryItemThirdRowMarketAndClauseContainer == null) {
        break missingId;
      }

      // Buttons come after all ConstraintLayout checks, so a layout missing a container never
      // reaches these lookups.
      id = R.id.fbPlayerSummaryItemPrimary;
      FantasyButtonV2 fbPlayerSummaryItemPrimary = (FantasyButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (fbPlayerSummaryItemPrimary == null) {
        break missingId;
      }

      id = R.id.fbPlayerSummaryItemSecondary;
      FantasyButtonV2 fbPlayerSummaryItemSecondary = (FantasyButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (fbPlayerSummaryItemSecondary == null) {
        break missingId;
      }

      // The four custom view types are checked next, in the order FantasyCountDownTextView,
      // FantasyPlayerSummaryLastStats, FantasyPlayerPositionView, FantasyPlayerStatusView.
      id = R.id.fctPlayerSummaryThirdRowPrivoRaValue;
      FantasyCountDownTextView fctPlayerSummaryThirdRowPrivoRaValue = (FantasyCountDownTextView) ViewBindings.findChildViewById(rootView, id);
      if (fctPlayerSummaryThirdRowPrivoRaValue == null) {
        break missingId;
      }

      id = R.id.fplsPlayerSummaryItem;
      FantasyPlayerSummaryLastStats fplsPlayerSummaryItem = (FantasyPlayerSummaryLastStats) ViewBindings.findChildViewById(rootView, id);
      if (fplsPlayerSummaryItem == null) {
        break missingId;
      }

      id = R.id.fppvPlayerSummaryItemBadgePosition;
      FantasyPlayerPositionView fppvPlayerSummaryItemBadgePosition = (FantasyPlayerPositionView) ViewBindings.findChildViewById(rootView, id);
      if (fppvPlayerSummaryItemBadgePosition == null) {
        break missingId;
      }

      id = R.id.fpsvPlayerSummaryItemPlayerStatus;
      FantasyPlayerStatusView fpsvPlayerSummaryItemPlayerStatus = (FantasyPlayerStatusView) ViewBindings.findChildViewById(rootView, id);
      if (fpsvPlayerSummaryItemPlayerStatus == null) {
        break missingId;
      }

      // Ten image lookups follow, each cast to ImageView except
      // ivPlayerSummaryThirdRowLoanDataSecondColumn.
      id = R.id.ivPlayerSummaryItemBenchPlayerBadge;
      ImageView ivPlayerSummaryItemBenchPlayerBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerSummaryItemBenchPlayerBadge == null) {
        break missingId;
      }

      id = R.id.ivPlayerSummaryItemCaptainBadge;
      ImageView ivPlayerSummaryItemCaptainBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerSummaryItemCaptainBadge == null) {
        break missingId;
      }

      id = R.id.ivPlayerSummaryItemFavoritePlayerStatus;
      ImageView ivPlayerSummaryItemFavoritePlayerStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerSummaryItemFavoritePlayerStatus == null) {
        break missingId;
      }

      id = R.id.ivPlayerSummaryItemPlayerClubBadge;
      ImageView ivPlayerSummaryItemPlayerClubBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerSummaryItemPlayerClubBadge == null) {
        break missingId;
      }

      id = R.id.ivPlayerSummaryItemPlayerIsLinedUp;
      ImageView ivPlayerSummaryItemPlayerIsLinedUp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerSummaryItemPlayerIsLinedUp == null) {
        break missingId;
      }

      id = R.id.ivPlayerSummaryItemPlayerPhoto;
      ImageView ivPlayerSummaryItemPlayerPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerSummaryItemPlayerPhoto == null) {
        break missingId;
      }

      id = R.id.ivPlayerSummaryThirdRowLoanDataFirstColumn;
      ImageView ivPlayerSummaryThirdRowLoanDataFirstColumn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerSummaryThirdRowLoanDataFirstColumn == null) {
        break missingId;
      }

      id = R.id.ivPlayerSummaryThirdRowLoanDataSecondColumn;
      CircleImageView ivPlayerSummaryThirdRowLoanDataSecondColumn = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerSummaryThirdRowLoanDataSecondColumn == null) {
        break missingId;
      }

      id = R.id.ivPlayerSummaryThirdRowMarketAndClauseFirstColumn;
      ImageView ivPlayerSummaryThirdRowMarketAndClauseFirstColumn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerSummaryThirdRowMarketAndClauseFirstColumn == null) {
        break missingId;
      }

      id = R.id.ivPlayerSummaryThirdRowMarketAndClauseSecondColumn;
      ImageView ivPlayerSummaryThirdRowMarketAndClauseSecondColumn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerSummaryThirdRowMarketAndClauseSecondColumn == null) {
        break missingId;
      }

      id = R.id.rlPlayerSummaryItemFourRowContainer;
      RelativeLayout rlPlayerSummaryItemFourRowContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPlayerSummaryItemFourRowContainer == null) {
        break missingId;
      }

      id = R.id.rlPlayerSummaryItemPhotoAndClubBadgeContainer;
      RelativeLayout rlPlayerSummaryItemPhotoAndClubBadgeContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPlayerSummaryItemPhotoAndClubBadgeContainer == null) {
        break missingId;
      }

      id = R.id.rlPlayerSummaryThirdRowMarketOrPrivoRaValueContainer;
      RelativeLayout rlPlayerSummaryThirdRowMarketOrPrivoRaValueContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPlayerSummaryThirdRowMarketOrPrivoRaValueContainer == null) {
        break missingId;
      }

      // Ten TextView lookups follow; a view of a TextView subclass at any of these IDs also passes
      // the cast.
      id = R.id.tvAverageText;
      TextView tvAverageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAverageText == null) {
        break missingId;
      }

      id = R.id.tvFSPYText;
      TextView tvFSPYText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFSPYText == null) {
        break missingId;
      }

      id = R.id.tvPlayerSummaryItemAuxForFavoriteBadge;
      TextView tvPlayerSummaryItemAuxForFavoriteBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerSummaryItemAuxForFavoriteBadge == null) {
        break missingId;
      }

      id = R.id.tvPlayerSummaryItemFantasyPointsAveragePoints;
      TextView tvPlayerSummaryItemFantasyPointsAveragePoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerSummaryItemFantasyPointsAveragePoints == null) {
        break missingId;
      }

      id = R.id.tvPlayerSummaryItemPlayerFantasyPoints;
      TextView tvPlayerSummaryItemPlayerFantasyPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerSummaryItemPlayerFantasyPoints == null) {
        break missingId;
      }

      id = R.id.tvPlayerSummaryItemPlayerName;
      TextView tvPlayerSummaryItemPlayerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerSummaryItemPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlayerSummaryThirdRowLoanDataFirstColumn;
      TextView tvPlayerSummaryThirdRowLoanDataFirstColumn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerSummaryThirdRowLoanDataFirstColumn == null) {
        break missingId;
      }

      id = R.id.tvPlayerSummaryThirdRowLoanDataSecondColumn;
      TextView tvPlayerSummaryThirdRowLoanDataSecondColumn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerSummaryThirdRowLoanDataSecondColumn == null) {
        break missingId;
      }

      id = R.id.tvPlayerSummaryThirdRowMarketAndClauseFirstColumn;
      TextView tvPlayerSummaryThirdRowMarketAndClauseFirstColumn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerSummaryThirdRowMarketAndClauseFirstColumn == null) {
        break missingId;
      }

      id = R.id.tvPlayerSummaryThirdRowMarketValue;
      TextView tvPlayerSummaryThirdRowMarketValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerSummaryThirdRowMarketValue == null) {
        break missingId;
      }

      id = R.id.vPlayerSummaryItemBackground;
      // No cast here or for vPlayerSummaryItemCardStroke, so only the presence of each ID is
      // checked.
      View vPlayerSummaryItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (vPlayerSummaryItemBackground == null) {
        break missingId;
      }

      id = R.id.vPlayerSummaryItemCardStroke;
      View vPlayerSummaryItemCardStroke = ViewBindings.findChildViewById(rootView, id);
      if (vPlayerSummaryItemCardStroke == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout a second time here; it already passed that cast at
      // clPlayerSummaryItemRoot, so this cast cannot fail.
      return new CustomPlayerSummaryItemBinding((ConstraintLayout) rootView, clFavoriteContainer,
          clPlayerSummaryItemRoot, clPlayerName, clPlayerSummaryItemFirstRowContainer,
          clPlayerSummaryItemPlayerFantasyPointsAverageContainer,
          clPlayerSummaryItemPlayerPointsContainer, clPlayerSummaryItemSecondRowContainer,
          clPlayerSummaryItemThirdRowContainer, clPlayerSummaryItemThirdRowLoanDataContainer,
          clPlayerSummaryItemThirdRowMarketAndClauseContainer, fbPlayerSummaryItemPrimary,
          fbPlayerSummaryItemSecondary, fctPlayerSummaryThirdRowPrivoRaValue,
          fplsPlayerSummaryItem, fppvPlayerSummaryItemBadgePosition, fpsvPlayerSummaryItemPlayerStatus,
          ivPlayerSummaryItemBenchPlayerBadge, ivPlayerSummaryItemCaptainBadge,
          ivPlayerSummaryItemFavoritePlayerStatus, ivPlayerSummaryItemPlayerClubBadge,
          ivPlayerSummaryItemPlayerIsLinedUp, ivPlayerSummaryItemPlayerPhoto,
          ivPlayerSummaryThirdRowLoanDataFirstColumn, ivPlayerSummaryThirdRowLoanDataSecondColumn,
          ivPlayerSummaryThirdRowMarketAndClauseFirstColumn,
          ivPlayerSummaryThirdRowMarketAndClauseSecondColumn, rlPlayerSummaryItemFourRowContainer,
          rlPlayerSummaryItemPhotoAndClubBadgeContainer,
          rlPlayerSummaryThirdRowMarketOrPrivoRaValueContainer, tvAverageText, tvFSPYText,
          tvPlayerSummaryItemAuxForFavoriteBadge, tvPlayerSummaryItemFantasyPointsAveragePoints,
          tvPlayerSummaryItemPlayerFantasyPoints, tvPlayerSummaryItemPlayerName,
          tvPlayerSummaryThirdRowLoanDataFirstColumn, tvPlayerSummaryThirdRowLoanDataSecondColumn,
          tvPlayerSummaryThirdRowMarketAndClauseFirstColumn, tvPlayerSummaryThirdRowMarketValue,
          vPlayerSummaryItemBackground, vPlayerSummaryItemCardStroke);
    }
    // Reached only through a break, with id holding the first absent ID; getResourceName turns it
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches the exception, so it reaches whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
