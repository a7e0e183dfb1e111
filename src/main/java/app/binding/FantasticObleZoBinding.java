/*
 * Binds the fantastic_my_team_score_fragment layout into a holder for its RelativeLayout root, an
 * AdManagerAdBanner, a FantasyProgressView and a ScrollView. inflate builds the tree and delegates
 * to bind, which checks the three ids in turn and stops at the first one absent. Only a complete
 * set produces an instance, so every public field is non-null once construction succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager.AdManagerAdBanner;

public final class FantasticObleZoBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdManagerAdBanner teamScoreAd;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final ScrollView teamScoreScroll;

  private FantasticObleZoBinding(@NonNull RelativeLayout rootView,
      @NonNull AdManagerAdBanner teamScoreAd, @NonNull FantasyProgressView progressView,
      @NonNull ScrollView teamScoreScroll) {
    this.rootView = rootView;
    this.teamScoreAd = teamScoreAd;
    this.progressView = progressView;
    this.teamScoreScroll = teamScoreScroll;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FantasticObleZoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fantastic_my_team_score_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FantasticObleZoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dabFantasticObleZo;
      // Each lookup both finds and casts, so a view with this id but of another class throws
      // ClassCastException rather than the NullPointerException used for an absent view.
      AdManagerAdBanner teamScoreAd = (AdManagerAdBanner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (teamScoreAd == null) {
        break missingId;
      }

      // This is the same fpvProgressView constant used by RestorePasswordBinding and
      // TallaLiaBinding in their own layouts.
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = (FantasyProgressView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.svFantasticObleZoContainer;
      ScrollView teamScoreScroll = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (teamScoreScroll == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, so bind must be given the root of a layout
      // whose top element is a RelativeLayout or this cast fails.
      return new FantasticObleZoBinding((RelativeLayout) rootView, teamScoreAd, progressView,
          teamScoreScroll);
    }
    // id holds whichever constant was last assigned before the break, e.g.
    // svFantasticObleZoContainer when only the scroll view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
