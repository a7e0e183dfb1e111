/*
 * Wraps the lineup screen's inflated layout in a typed holder for its FrameLayout root and
 * twenty-three named child views, so callers reach each view through a field instead of repeated
 * id lookups. Control runs one way: inflate builds the tree from the layout resource, optionally
 * attaches it to a parent, then hands the root to bind, and bind can also be called directly on a
 * tree inflated elsewhere. bind resolves every id in a fixed order and either returns a fully
 * populated instance or throws. No instance therefore ever exists with a missing view, and the
 * holder keeps no state beyond these final references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyBubbleMessage;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyDropdownButton;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.LineupField;
import com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager.AdManagerAdBanner;

/**
 * Instances come only from bind, because the constructor is private, and getRoot hands back the
 * same FrameLayout that bind received.
 */
public final class FantasyMyTeamLineupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type from View
   * to FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdManagerAdBanner adBanner;

  @NonNull
  public final FantasyButtonV2 repeatSavedLineupButton;

  @NonNull
  public final FantasyBubbleMessage bubbleMessage;

  @NonNull
  public final FantasyDropdownButton lineupTypesDropdown;

  @NonNull
  public final LineupField lineupField;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final LinearLayout isLiveContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout lineupContainer;

  @NonNull
  public final RelativeLayout isLiveOrNextWeekDateDataContainer;

  @NonNull
  public final RelativeLayout lineupInfoContainer;

  @NonNull
  public final RelativeLayout playerStatusContainer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView isLiveWeekNumberText;

  @NonNull
  public final TextView nextWeekDateText;

  @NonNull
  public final TextView nextWeekHourText;

  @NonNull
  public final TextView nextWeekNumberText;

  @NonNull
  public final TextView playersNumberText;

  @NonNull
  public final TextView playersNumberTitleText;

  @NonNull
  public final TextView seasonEndedText;

  @NonNull
  public final TextView userBalanceTitleText;

  @NonNull
  public final TextView userBalanceValueText;

  /**
   * Declared as plain View, so only View methods are available on it without a cast by the caller.
   */
  @NonNull
  public final View nextWeekView;

  private FantasyMyTeamLineupBinding(@NonNull FrameLayout rootView,
      @NonNull AdManagerAdBanner adBanner, @NonNull FantasyButtonV2 repeatSavedLineupButton,
      @NonNull FantasyBubbleMessage bubbleMessage,
      @NonNull FantasyDropdownButton lineupTypesDropdown, @NonNull LineupField lineupField,
      @NonNull FantasyProgressView progressView, @NonNull LinearLayout isLiveContainer,
      @NonNull NestedScrollView scrollView, @NonNull RelativeLayout lineupContainer,
      @NonNull RelativeLayout isLiveOrNextWeekDateDataContainer,
      @NonNull RelativeLayout lineupInfoContainer, @NonNull RelativeLayout playerStatusContainer,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView isLiveWeekNumberText,
      @NonNull TextView nextWeekDateText, @NonNull TextView nextWeekHourText,
      @NonNull TextView nextWeekNumberText, @NonNull TextView playersNumberText,
      @NonNull TextView playersNumberTitleText, @NonNull TextView seasonEndedText,
      @NonNull TextView userBalanceTitleText, @NonNull TextView userBalanceValueText,
      @NonNull View nextWeekView) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.repeatSavedLineupButton = repeatSavedLineupButton;
    this.bubbleMessage = bubbleMessage;
    this.lineupTypesDropdown = lineupTypesDropdown;
    this.lineupField = lineupField;
    this.progressView = progressView;
    this.isLiveContainer = isLiveContainer;
    this.scrollView = scrollView;
    this.lineupContainer = lineupContainer;
    this.isLiveOrNextWeekDateDataContainer = isLiveOrNextWeekDateDataContainer;
    this.lineupInfoContainer = lineupInfoContainer;
    this.playerStatusContainer = playerStatusContainer;
    this.refreshLayout = refreshLayout;
    this.isLiveWeekNumberText = isLiveWeekNumberText;
    this.nextWeekDateText = nextWeekDateText;
    this.nextWeekHourText = nextWeekHourText;
    this.nextWeekNumberText = nextWeekNumberText;
    this.playersNumberText = playersNumberText;
    this.playersNumberTitleText = playersNumberTitleText;
    this.seasonEndedText = seasonEndedText;
    this.userBalanceTitleText = userBalanceTitleText;
    this.userBalanceValueText = userBalanceValueText;
    this.nextWeekView = nextWeekView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is passed to the inflater even when not attaching so the new root gets layout
   * parameters generated from it, while the false flag stops the inflater from adding it; the
   * explicit addView below then attaches only when asked. parent may be null only when
   * attachToParent is false, otherwise addView throws a NullPointerException.
   */
  @NonNull
  public static FantasyMyTeamLineupBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fantastic_my_team_line_up_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a layout missing a required id throws with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a FrameLayout containing all twenty-three ids;
   * ViewBindings.findChildViewById searches the descendants of rootView and skips rootView itself,
   * so an id placed on the root would not be found.
   */
  @NonNull
  public static FantasyMyTeamLineupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A labeled block: each failed check breaks out of it, skipping the constructor and landing on
    // the error path with id still holding the id that failed. For example, if the dropdown
    // lookup, the fourth step, returns null, id equals R.id.fdbFantasticMyTeamLineupLineupTypes,
    // the three views already found are dropped, and the remaining nineteen ids are never
    // searched.
    missingId: {
      id = R.id.dabFantasticMyTeamLineup;
      AdManagerAdBanner adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.fbFantasticMyTeamLineupRepeatSavedLineup;
      FantasyButtonV2 repeatSavedLineupButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatSavedLineupButton == null) {
        break missingId;
      }

      id = R.id.fbmFantasticMyTeamBubbleMessage;
      FantasyBubbleMessage bubbleMessage = ViewBindings.findChildViewById(rootView, id);
      if (bubbleMessage == null) {
        break missingId;
      }

      id = R.id.fdbFantasticMyTeamLineupLineupTypes;
      FantasyDropdownButton lineupTypesDropdown = ViewBindings.findChildViewById(rootView, id);
      if (lineupTypesDropdown == null) {
        break missingId;
      }

      id = R.id.flFantasticMyTeamLineupFieldWithAdsBg;
      LineupField lineupField = ViewBindings.findChildViewById(rootView, id);
      if (lineupField == null) {
        break missingId;
      }

      // The same id is looked up by MatchesBinding; each binding searches only below its own root,
      // so the shared id picks the progress view of whichever layout is being bound.
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.llFantasticMyTeamLineupIsLiveContainer;
      LinearLayout isLiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (isLiveContainer == null) {
        break missingId;
      }

      id = R.id.nsvFantasticMyTeamLineup;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.rlFantasticMyTeamLineupContainer;
      RelativeLayout lineupContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineupContainer == null) {
        break missingId;
      }

      id = R.id.rlFantasticMyTeamLineupIsLiveOrNextWeekDateDataContainer;
      RelativeLayout isLiveOrNextWeekDateDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (isLiveOrNextWeekDateDataContainer == null) {
        break missingId;
      }

      id = R.id.rlFantasticMyTeamLineupLineupInfoContainer;
      RelativeLayout lineupInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineupInfoContainer == null) {
        break missingId;
      }

      id = R.id.rlFantasticMyTeamLineupPlayerStatus;
      RelativeLayout playerStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerStatusContainer == null) {
        break missingId;
      }

      id = R.id.srlFantasticMyTeamLineup;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvFantasticMyTeamLineupIsLiveWeekNumber;
      TextView isLiveWeekNumberText = ViewBindings.findChildViewById(rootView, id);
      if (isLiveWeekNumberText == null) {
        break missingId;
      }

      id = R.id.tvFantasticMyTeamLineupNextWeekDate;
      TextView nextWeekDateText = ViewBindings.findChildViewById(rootView, id);
      if (nextWeekDateText == null) {
        break missingId;
      }

      id = R.id.tvFantasticMyTeamLineupNextWeekHour;
      TextView nextWeekHourText = ViewBindings.findChildViewById(rootView, id);
      if (nextWeekHourText == null) {
        break missingId;
      }

      id = R.id.tvFantasticMyTeamLineupNextWeekNumber;
      TextView nextWeekNumberText = ViewBindings.findChildViewById(rootView, id);
      if (nextWeekNumberText == null) {
        break missingId;
      }

      id = R.id.tvFantasticMyTeamLineupPlayersNumber;
      TextView playersNumberText = ViewBindings.findChildViewById(rootView, id);
      if (playersNumberText == null) {
        break missingId;
      }

      id = R.id.tvFantasticMyTeamLineupPlayersNumberTitle;
      TextView playersNumberTitleText = ViewBindings.findChildViewById(rootView, id);
      if (playersNumberTitleText == null) {
        break missingId;
      }

      id = R.id.tvFantasticMyTeamLineupSeasonEnded;
      TextView seasonEndedText = ViewBindings.findChildViewById(rootView, id);
      if (seasonEndedText == null) {
        break missingId;
      }

      id = R.id.tvFantasticMyTeamLineupUserBalanceTitle;
      TextView userBalanceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (userBalanceTitleText == null) {
        break missingId;
      }

      id = R.id.tvFantasticMyTeamLineupUserBalanceValue;
      TextView userBalanceValueText = ViewBindings.findChildViewById(rootView, id);
      if (userBalanceValueText == null) {
        break missingId;
      }

      // Last lookup; once this passes, every constructor argument is known to be non-null.
      id = R.id.vFantasticMyTeamLineupNextWeek;
      View nextWeekView = ViewBindings.findChildViewById(rootView, id);
      if (nextWeekView == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast still throws ClassCastException if the
      // root is not a FrameLayout, even though every child was found.
      return new FantasyMyTeamLineupBinding((FrameLayout) rootView, adBanner,
          repeatSavedLineupButton, bubbleMessage, lineupTypesDropdown, lineupField, progressView,
          isLiveContainer, scrollView, lineupContainer, isLiveOrNextWeekDateDataContainer,
          lineupInfoContainer, playerStatusContainer, refreshLayout, isLiveWeekNumberText,
          nextWeekDateText, nextWeekHourText, nextWeekNumberText, playersNumberText,
          playersNumberTitleText, seasonEndedText, userBalanceTitleText, userBalanceValueText,
          nextWeekView);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message names
    // the missing view instead of a bare integer. Throwing instead of returning null means a
    // caller can never receive a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
