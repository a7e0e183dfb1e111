/*
 * Binds the views of a RelativeLayout-rooted score layout to typed fields: a reward box, an ad
 * banner, a button, two frame containers, a progress view, a linear container and a scroll view.
 * inflate builds the view tree from the layout resource, attaches it to a parent only on request,
 * and hands the root to bind. bind resolves all eight children by ID before constructing, so a
 * returned binding is always complete. Otherwise it throws with the name of the first ID that
 * fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager.AdManagerAdBanner;
import com.zenvivex.laligafantasy.app.main.my_team.my_team_score.ClaimRewardBox;

public final class TeamScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClaimRewardBox claimRewardBox;

  @NonNull
  public final AdManagerAdBanner teamScoreAd;

  @NonNull
  public final FantasyButtonV2 showIdealElevenButton;

  /**
   * This and lineupFragmentContainer are both FrameLayouts bound under different IDs, so each
   * field refers to a distinct child.
   */
  @NonNull
  public final FrameLayout fixtureFragmentContainer;

  @NonNull
  public final FrameLayout lineupFragmentContainer;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final LinearLayout idealElevenContainer;

  @NonNull
  public final ScrollView infoScrollView;

  private TeamScoreBinding(@NonNull RelativeLayout rootView, @NonNull ClaimRewardBox claimRewardBox,
      @NonNull AdManagerAdBanner teamScoreAd, @NonNull FantasyButtonV2 showIdealElevenButton,
      @NonNull FrameLayout fixtureFragmentContainer, @NonNull FrameLayout lineupFragmentContainer,
      @NonNull FantasyProgressView progressView, @NonNull LinearLayout idealElevenContainer,
      @NonNull ScrollView infoScrollView) {
    this.rootView = rootView;
    this.claimRewardBox = claimRewardBox;
    this.teamScoreAd = teamScoreAd;
    this.showIdealElevenButton = showIdealElevenButton;
    this.fixtureFragmentContainer = fixtureFragmentContainer;
    this.lineupFragmentContainer = lineupFragmentContainer;
    this.progressView = progressView;
    this.idealElevenContainer = idealElevenContainer;
    this.infoScrollView = infoScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The parent only supplies layout parameters during inflation; the root is added to it
   * afterwards when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static TeamScoreBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_my_team_score_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The eight lookups run in a fixed order, and id is reassigned before each one, so the exception
   * always names the lookup that failed rather than an earlier one.
   */
  @NonNull
  public static TeamScoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.claimRewardBox;
      // The generic lookup is cast to ClaimRewardBox at this assignment, so a view with this ID
      // but of another class throws ClassCastException, not the missing-ID exception.
      ClaimRewardBox claimRewardBox = ViewBindings.findChildViewById(rootView, id);
      if (claimRewardBox == null) {
        break missingId;
      }

      id = R.id.dabTeamScore;
      AdManagerAdBanner teamScoreAd = ViewBindings.findChildViewById(rootView, id);
      if (teamScoreAd == null) {
        break missingId;
      }

      id = R.id.fbTeamScoreShowIdealEleven;
      FantasyButtonV2 showIdealElevenButton = ViewBindings.findChildViewById(rootView, id);
      if (showIdealElevenButton == null) {
        break missingId;
      }

      id = R.id.flTeamScoreFixtureFragmentContainer;
      FrameLayout fixtureFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fixtureFragmentContainer == null) {
        break missingId;
      }

      id = R.id.flTeamScoreLineupFragmentContainer;
      FrameLayout lineupFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineupFragmentContainer == null) {
        break missingId;
      }

      // Because the search starts at this rootView, only a view with this ID inside this tree is
      // found, even though other bindings look up the same ID.
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.llTeamScoreShowIdealElevenContainer;
      LinearLayout idealElevenContainer = ViewBindings.findChildViewById(rootView, id);
      if (idealElevenContainer == null) {
        break missingId;
      }

      id = R.id.svTeamScoreInfoContainer;
      ScrollView infoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (infoScrollView == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a root that is not a
      // RelativeLayout throws ClassCastException even when all children exist.
      return new TeamScoreBinding((RelativeLayout) rootView, claimRewardBox, teamScoreAd,
          showIdealElevenButton, fixtureFragmentContainer, lineupFragmentContainer, progressView,
          idealElevenContainer, infoScrollView);
    }
    // For example, if only the scroll view is missing, the seven earlier lookups pass, id is
    // R.id.svTeamScoreInfoContainer here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
