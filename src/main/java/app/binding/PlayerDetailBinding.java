/*
 * Binds the views of a RelativeLayout-rooted detail layout to typed fields: an ad banner, a bubble
 * message, a progress view, a toolbar, one included sub-layout, and a set of containers, lists and
 * text views. inflate builds the tree from the layout resource and passes the root to bind. bind
 * finds nineteen children by ID, in a fixed order, and hands the included sub-layout to
 * PlayerItemBinding.bind so it gets its own typed binding. The root appears twice, as the private
 * rootView returned by getRoot and as the public rootLayout. Any failure throws before a
 * PlayerDetailBinding is constructed, so a caller never sees a partial instance.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyBubbleMessage;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbarFavoritePlayer;
import com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager.AdManagerAdBanner;

/**
 * Twenty public fields are set once and never changed: nineteen views plus one nested binding. All
 * are non-null whenever construction succeeds.
 */
public final class PlayerDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdManagerAdBanner playerDetailAd;

  @NonNull
  public final FantasyBubbleMessage bubbleMessage;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final FantasyToolbarFavoritePlayer favoritePlayerToolbar;

  /**
   * This holds a nested binding rather than a view. Its root is the child found under
   * R.id.iPlayerDetailPlayerSummaryItem, and its own children are reached through it.
   */
  @NonNull
  public final PlayerItemBinding playerSummaryItem;

  @NonNull
  public final ImageView infoAlertImage;

  @NonNull
  public final LinearLayout infoExtraPointContainer;

  @NonNull
  public final LinearLayout logoProviderContainer;

  @NonNull
  public final LinearLayout emptyStateContainer;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final LinearLayout totalScoreContainer;

  @NonNull
  public final NestedScrollView weeksScrollView;

  /**
   * This is the same object as rootView, filled by a cast in bind rather than by a lookup, so it
   * is also what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout statsContainer;

  @NonNull
  public final RecyclerView weeksRecyclerView;

  @NonNull
  public final RecyclerView weeksStatsRecyclerView;

  @NonNull
  public final TextView extraPointsText;

  @NonNull
  public final TextView totalPointsText;

  @NonNull
  public final TextView totalPointsTitleText;

  @NonNull
  public final TextView weekNumberText;

  private PlayerDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AdManagerAdBanner playerDetailAd, @NonNull FantasyBubbleMessage bubbleMessage,
      @NonNull FantasyProgressView progressView,
      @NonNull FantasyToolbarFavoritePlayer favoritePlayerToolbar,
      @NonNull PlayerItemBinding playerSummaryItem, @NonNull ImageView infoAlertImage,
      @NonNull LinearLayout infoExtraPointContainer, @NonNull LinearLayout logoProviderContainer,
      @NonNull LinearLayout emptyStateContainer, @NonNull LinearLayout statsLayout,
      @NonNull LinearLayout totalScoreContainer, @NonNull NestedScrollView weeksScrollView,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout statsContainer,
      @NonNull RecyclerView weeksRecyclerView, @NonNull RecyclerView weeksStatsRecyclerView,
      @NonNull TextView extraPointsText, @NonNull TextView totalPointsText,
      @NonNull TextView totalPointsTitleText, @NonNull TextView weekNumberText) {
    this.rootView = rootView;
    this.playerDetailAd = playerDetailAd;
    this.bubbleMessage = bubbleMessage;
    this.progressView = progressView;
    this.favoritePlayerToolbar = favoritePlayerToolbar;
    this.playerSummaryItem = playerSummaryItem;
    this.infoAlertImage = infoAlertImage;
    this.infoExtraPointContainer = infoExtraPointContainer;
    this.logoProviderContainer = logoProviderContainer;
    this.emptyStateContainer = emptyStateContainer;
    this.statsLayout = statsLayout;
    this.totalScoreContainer = totalScoreContainer;
    this.weeksScrollView = weeksScrollView;
    this.rootLayout = rootLayout;
    this.statsContainer = statsContainer;
    this.weeksRecyclerView = weeksRecyclerView;
    this.weeksStatsRecyclerView = weeksStatsRecyclerView;
    this.extraPointsText = extraPointsText;
    this.totalPointsText = totalPointsText;
    this.totalPointsTitleText = totalPointsTitleText;
    this.weekNumberText = weekNumberText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a container, the inflater has nothing to
   * build layout parameters for the root from.
   */
  @NonNull
  public static PlayerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added to the parent below
    // instead, which fails with a null parent.
    View root = inflater.inflate(R.layout.player_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nineteen child lookups plus one nested bind must all succeed before the constructor runs. When
   * one fails, id still holds the ID being sought at that moment.
   */
  @NonNull
  public static PlayerDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.dabPlayerDetail;
      // findChildViewById searches only beneath rootView. Because its result is generic, a view
      // with this ID but of another type throws ClassCastException at this assignment.
      AdManagerAdBanner playerDetailAd = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailAd == null) {
        break missingId;
      }

      id = R.id.fbmPlayerDetailBubbleMessage;
      FantasyBubbleMessage bubbleMessage = ViewBindings.findChildViewById(rootView, id);
      if (bubbleMessage == null) {
        break missingId;
      }

      id = R.id.fpvProgressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ftfpPlayerDetailFavoritePlayerToolbar;
      FantasyToolbarFavoritePlayer favoritePlayerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (favoritePlayerToolbar == null) {
        break missingId;
      }

      id = R.id.iPlayerDetailPlayerSummaryItem;
      // This is typed as a plain View because only its children are bound here; the included
      // view's own class is not checked.
      View playerSummaryItem = ViewBindings.findChildViewById(rootView, id);
      if (playerSummaryItem == null) {
        break missingId;
      }
      // Any exception from PlayerItemBinding.bind propagates as it is, without this method's
      // missing-ID message. It happens before the twelve later lookups run, so a fault inside the
      // included layout hides any view missing further down this list.
      PlayerItemBinding binding_playerSummaryItem = PlayerItemBinding.bind(playerSummaryItem);

      id = R.id.imgInfoAlert;
      ImageView infoAlertImage = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertImage == null) {
        break missingId;
      }

      id = R.id.llInfoExtraPoint;
      LinearLayout infoExtraPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoExtraPointContainer == null) {
        break missingId;
      }

      id = R.id.llLogoProvider;
      LinearLayout logoProviderContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoProviderContainer == null) {
        break missingId;
      }

      id = R.id.llPlayerDetailEmptyState;
      LinearLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.llPlayerDetailStats;
      LinearLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = R.id.llPlayerDetailTotalScoreContainer;
      LinearLayout totalScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreContainer == null) {
        break missingId;
      }

      id = R.id.nsvPlayerDetailWeeks;
      NestedScrollView weeksScrollView = ViewBindings.findChildViewById(rootView, id);
      if (weeksScrollView == null) {
        break missingId;
      }

      // findChildViewById does not match the root, so the root is cast directly. A root that is
      // not a RelativeLayout throws ClassCastException here, after eleven lookups have passed.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rlPlayerDetailStatsContainer;
      RelativeLayout statsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsContainer == null) {
        break missingId;
      }

      id = R.id.rvPlayerDetailWeeks;
      RecyclerView weeksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (weeksRecyclerView == null) {
        break missingId;
      }

      id = R.id.rvPlayerDetailWeeksStats;
      RecyclerView weeksStatsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (weeksStatsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvPlayerDetailWeeksStatsPointsExtraPoints;
      TextView extraPointsText = ViewBindings.findChildViewById(rootView, id);
      if (extraPointsText == null) {
        break missingId;
      }

      id = R.id.tvPlayerDetailWeeksStatsTotalPoints;
      TextView totalPointsText = ViewBindings.findChildViewById(rootView, id);
      if (totalPointsText == null) {
        break missingId;
      }

      id = R.id.tvPlayerDetailWeeksStatsTotalPointsTitle;
      TextView totalPointsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (totalPointsTitleText == null) {
        break missingId;
      }

      id = R.id.tvPlayerDetailWeeksTitleWeekNumber;
      TextView weekNumberText = ViewBindings.findChildViewById(rootView, id);
      if (weekNumberText == null) {
        break missingId;
      }

      // rootView is cast again here, but the earlier cast for rootLayout has already guaranteed it
      // is a RelativeLayout.
      return new PlayerDetailBinding((RelativeLayout) rootView, playerDetailAd, bubbleMessage,
          progressView, favoritePlayerToolbar, binding_playerSummaryItem, infoAlertImage,
          infoExtraPointContainer, logoProviderContainer, emptyStateContainer, statsLayout,
          totalScoreContainer, weeksScrollView, rootLayout, statsContainer, weeksRecyclerView,
          weeksStatsRecyclerView, extraPointsText, totalPointsText, totalPointsTitleText,
          weekNumberText);
    }
    // For example, if the week-number text view is absent while every other view exists, id is
    // R.id.tvPlayerDetailWeeksTitleWeekNumber at this point, and the message carries that entry's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
