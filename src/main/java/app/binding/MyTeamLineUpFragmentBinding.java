/*
 * Binds the lineup screen layout to typed fields: a save button, a formation spinner, captain
 * selection views, an ad banner, a lineup field view, progress indicators, and the scroll and
 * refresh containers around them. inflate creates the tree from
 * R.layout.main_my_team_line_up_fragment and delegates to bind. bind looks up twenty child ids in
 * order and either returns a complete binding or throws at the first absent one. The included
 * progress layout is not stored as a plain view: bind wraps it in a
 * CustomProgressbarIndeterminateBinding, so its children are reached through progressInclude.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.LineupField;
import com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager.AdManagerAdBanner;

public final class MyTeamLineUpFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout captainFeatureLayout;

  @NonNull
  public final ConstraintLayout lineupOperationsContainer;

  @NonNull
  public final AdManagerAdBanner lineupAdBanner;

  @NonNull
  public final FantasyButtonV2 chooseCaptainButton;

  @NonNull
  public final FantasyButtonV2 saveLineupButton;

  @NonNull
  public final LineupField lineupField;

  @NonNull
  public final FantasyProgressView progressView;

  /**
   * This is a nested binding rather than a View, built by calling that binding's own bind on the
   * included layout.
   */
  @NonNull
  public final CustomProgressbarIndeterminateBinding progressInclude;

  @NonNull
  public final LinearLayout lineUpScrollContainer;

  @NonNull
  public final LinearLayout captainSelectorOverlay;

  @NonNull
  public final NestedScrollView lineUpScrollView;

  @NonNull
  public final RelativeLayout premiumCaptainButtonsContainer;

  @NonNull
  public final RelativeLayout premiumCaptainContainer;

  @NonNull
  public final RelativeLayout tacticalFormationsContainer;

  @NonNull
  public final Spinner tacticalFormationsSpinner;

  @NonNull
  public final SwipeRefreshLayout lineUpRefreshLayout;

  @NonNull
  public final TextView chooseCaptainText;

  @NonNull
  public final TextView premiumCaptainDescription;

  @NonNull
  public final TextView premiumCaptainDismiss;

  @NonNull
  public final TextView savedTacticalFormationText;

  /**
   * Only bind calls this, after confirming each view is non-null. The parameter order must match
   * the argument list at the end of bind, because several parameters share a type and a mismatch
   * would swap views without any error.
   */
  private MyTeamLineUpFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout captainFeatureLayout,
      @NonNull ConstraintLayout lineupOperationsContainer, @NonNull AdManagerAdBanner lineupAdBanner,
      @NonNull FantasyButtonV2 chooseCaptainButton, @NonNull FantasyButtonV2 saveLineupButton,
      @NonNull LineupField lineupField, @NonNull FantasyProgressView progressView,
      @NonNull CustomProgressbarIndeterminateBinding progressInclude,
      @NonNull LinearLayout lineUpScrollContainer, @NonNull LinearLayout captainSelectorOverlay,
      @NonNull NestedScrollView lineUpScrollView,
      @NonNull RelativeLayout premiumCaptainButtonsContainer,
      @NonNull RelativeLayout premiumCaptainContainer,
      @NonNull RelativeLayout tacticalFormationsContainer, @NonNull Spinner tacticalFormationsSpinner,
      @NonNull SwipeRefreshLayout lineUpRefreshLayout, @NonNull TextView chooseCaptainText,
      @NonNull TextView premiumCaptainDescription, @NonNull TextView premiumCaptainDismiss,
      @NonNull TextView savedTacticalFormationText) {
    this.rootView = rootView;
    this.captainFeatureLayout = captainFeatureLayout;
    this.lineupOperationsContainer = lineupOperationsContainer;
    this.lineupAdBanner = lineupAdBanner;
    this.chooseCaptainButton = chooseCaptainButton;
    this.saveLineupButton = saveLineupButton;
    this.lineupField = lineupField;
    this.progressView = progressView;
    this.progressInclude = progressInclude;
    this.lineUpScrollContainer = lineUpScrollContainer;
    this.captainSelectorOverlay = captainSelectorOverlay;
    this.lineUpScrollView = lineUpScrollView;
    this.premiumCaptainButtonsContainer = premiumCaptainButtonsContainer;
    this.premiumCaptainContainer = premiumCaptainContainer;
    this.tacticalFormationsContainer = tacticalFormationsContainer;
    this.tacticalFormationsSpinner = tacticalFormationsSpinner;
    this.lineUpRefreshLayout = lineUpRefreshLayout;
    this.chooseCaptainText = chooseCaptainText;
    this.premiumCaptainDescription = premiumCaptainDescription;
    this.premiumCaptainDismiss = premiumCaptainDismiss;
    this.savedTacticalFormationText = savedTacticalFormationText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTeamLineUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false; if attachToParent is true, a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.main_my_team_line_up_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTeamLineUpFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clCaptainFeature;
      ConstraintLayout captainFeatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (captainFeatureLayout == null) {
        break missingId;
      }

      id = R.id.clMyTeamLineupOperationsContainer;
      ConstraintLayout lineupOperationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineupOperationsContainer == null) {
        break missingId;
      }

      id = R.id.dabMyTeamLineup;
      AdManagerAdBanner lineupAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (lineupAdBanner == null) {
        break missingId;
      }

      id = R.id.fbMyTeamLineupPremiumCaptainCTAChooseCaptain;
      FantasyButtonV2 chooseCaptainButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseCaptainButton == null) {
        break missingId;
      }

      id = R.id.fbMyTeamLineupSave;
      FantasyButtonV2 saveLineupButton = ViewBindings.findChildViewById(rootView, id);
      if (saveLineupButton == null) {
        break missingId;
      }

      id = R.id.flMyTeamLineupFieldWithAdsBg;
      LineupField lineupField = ViewBindings.findChildViewById(rootView, id);
      if (lineupField == null) {
        break missingId;
      }

      // The legals layout uses the same id, but the lookup is scoped to rootView, so only the view
      // inside this tree is returned.
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The include is first looked up as a generic View, so a missing include is reported under
      // iProgress like any other missing view.
      id = R.id.iProgress;
      View progressInclude = ViewBindings.findChildViewById(rootView, id);
      if (progressInclude == null) {
        break missingId;
      }
      // The included view is wrapped straight away, before the later lookups run. A later failed
      // lookup therefore still discards this nested binding along with everything else.
      CustomProgressbarIndeterminateBinding binding_progressInclude = CustomProgressbarIndeterminateBinding.bind(progressInclude);

      id = R.id.llMyTeamLineUpNestedScrollViewContainer;
      LinearLayout lineUpScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineUpScrollContainer == null) {
        break missingId;
      }

      id = R.id.llMyTeamLineupOperationsCaptainSelectorOverlay;
      LinearLayout captainSelectorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (captainSelectorOverlay == null) {
        break missingId;
      }

      id = R.id.nsvMyTeamLineUp;
      NestedScrollView lineUpScrollView = ViewBindings.findChildViewById(rootView, id);
      if (lineUpScrollView == null) {
        break missingId;
      }

      id = R.id.rlMyTeamLineupPremiumCaptainCTAButtonsContainer;
      RelativeLayout premiumCaptainButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumCaptainButtonsContainer == null) {
        break missingId;
      }

      id = R.id.rlMyTeamLineupPremiumCaptainCTAContainer;
      RelativeLayout premiumCaptainContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumCaptainContainer == null) {
        break missingId;
      }

      id = R.id.rlMyTeamLineupTacticalFormationsContainer;
      RelativeLayout tacticalFormationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tacticalFormationsContainer == null) {
        break missingId;
      }

      id = R.id.sMyTeamLineupTacticalFormations;
      Spinner tacticalFormationsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tacticalFormationsSpinner == null) {
        break missingId;
      }

      id = R.id.srlMyTeamLineup;
      SwipeRefreshLayout lineUpRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineUpRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvMyTeamLineupChooseCaptain;
      TextView chooseCaptainText = ViewBindings.findChildViewById(rootView, id);
      if (chooseCaptainText == null) {
        break missingId;
      }

      id = R.id.tvMyTeamLineupPremiumCaptainCTADescription;
      TextView premiumCaptainDescription = ViewBindings.findChildViewById(rootView, id);
      if (premiumCaptainDescription == null) {
        break missingId;
      }

      id = R.id.tvMyTeamLineupPremiumCaptainCTADismiss;
      TextView premiumCaptainDismiss = ViewBindings.findChildViewById(rootView, id);
      if (premiumCaptainDismiss == null) {
        break missingId;
      }

      id = R.id.tvMyTeamLineupSavedTacticalFormation;
      TextView savedTacticalFormationText = ViewBindings.findChildViewById(rootView, id);
      if (savedTacticalFormationText == null) {
        break missingId;
      }

      // All twenty views were found at this point. The cast to FrameLayout is the last point of
      // failure, and binding_progressInclude takes the place of the raw included view.
      return new MyTeamLineUpFragmentBinding((FrameLayout) rootView, captainFeatureLayout,
          lineupOperationsContainer, lineupAdBanner, chooseCaptainButton, saveLineupButton,
          lineupField, progressView, binding_progressInclude, lineUpScrollContainer,
          captainSelectorOverlay, lineUpScrollView, premiumCaptainButtonsContainer,
          premiumCaptainContainer, tacticalFormationsContainer, tacticalFormationsSpinner,
          lineUpRefreshLayout, chooseCaptainText, premiumCaptainDescription, premiumCaptainDismiss,
          savedTacticalFormationText);
    }
    // id still holds the failed lookup, so the message names exactly one missing view, even if
    // others are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
