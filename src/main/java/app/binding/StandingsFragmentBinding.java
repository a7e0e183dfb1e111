/*
 * Binds the standings screen, which has the most views of these bindings: sixteen required views
 * found by id under a RelativeLayout root. inflate creates the tree from main_standings_fragment
 * and hands it to bind; bind checks every id in a fixed order and throws on the first absent one.
 * Unlike the other screens here, the progress indicator and toolbar are custom view classes found
 * directly, not included layouts with their own bindings, so no nested bind call can throw.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyBubbleMessage;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyDropdownButton;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;
import com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager.AdManagerAdBanner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field is final and non-null once bind returns, so callers can use them without null
 * checks for the life of the binding.
 */
public final class StandingsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdManagerAdBanner adBanner;

  @NonNull
  public final FantasyButtonV2 createSecondRoundButton;

  @NonNull
  public final FantasyBubbleMessage alertMessage;

  @NonNull
  public final FantasyDropdownButton fixturesDropdown;

  /**
   * The field type is fixed by the cast in bind, so the view at flStandingsInfoContainer must be a
   * RelativeLayout or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout infoContainer;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final ImageView descriptionEdit;

  @NonNull
  public final ImageView sponsorLogo;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final LinearLayout isLiveContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout standingsContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView descriptionText;

  private StandingsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AdManagerAdBanner adBanner, @NonNull FantasyButtonV2 createSecondRoundButton,
      @NonNull FantasyBubbleMessage alertMessage, @NonNull FantasyDropdownButton fixturesDropdown,
      @NonNull RelativeLayout infoContainer, @NonNull FantasyProgressView progressView,
      @NonNull FantasyToolbar toolbar, @NonNull ImageView descriptionEdit,
      @NonNull ImageView sponsorLogo, @NonNull LinearLayout descriptionContainer,
      @NonNull LinearLayout isLiveContainer, @NonNull NestedScrollView scrollView,
      @NonNull RelativeLayout standingsContainer, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.createSecondRoundButton = createSecondRoundButton;
    this.alertMessage = alertMessage;
    this.fixturesDropdown = fixturesDropdown;
    this.infoContainer = infoContainer;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.descriptionEdit = descriptionEdit;
    this.sponsorLogo = sponsorLogo;
    this.descriptionContainer = descriptionContainer;
    this.isLiveContainer = isLiveContainer;
    this.scrollView = scrollView;
    this.standingsContainer = standingsContainer;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Layout parameters for the root come from parent during inflation, but the root is added to
    // parent only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.main_standings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // All sixteen lookups share this one labeled block; breaking out skips the constructor call
    // and leaves id set to the id that was not found, which the lines after the block report.
    missingId: {
      // The ad banner is checked first, so if it is absent the error names it even when later
      // views are missing too.
      id = R.id.dabStandings;
      AdManagerAdBanner adBanner = (AdManagerAdBanner) ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.fbStandingsCreateSecondRound;
      FantasyButtonV2 createSecondRoundButton = (FantasyButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (createSecondRoundButton == null) {
        break missingId;
      }

      id = R.id.fbmStandingsAlertMessageContainer;
      FantasyBubbleMessage alertMessage = (FantasyBubbleMessage) ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.ffdStandingsFixtures;
      FantasyDropdownButton fixturesDropdown = (FantasyDropdownButton) ViewBindings.findChildViewById(rootView, id);
      if (fixturesDropdown == null) {
        break missingId;
      }

      id = R.id.flStandingsInfoContainer;
      RelativeLayout infoContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      // This progress view is found and cast like any plain widget; no binding wraps it, so its
      // children are not checked here.
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = (FantasyProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ftStandings;
      FantasyToolbar toolbar = (FantasyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The description edit image, container and text are separate required views; any one
      // missing fails the whole bind.
      id = R.id.ivDescriptionEdit;
      ImageView descriptionEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = R.id.ivStandingsSponsorLogo;
      ImageView sponsorLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sponsorLogo == null) {
        break missingId;
      }

      id = R.id.llDescriptionContainer;
      LinearLayout descriptionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.llStandingsIsLiveContainer;
      LinearLayout isLiveContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (isLiveContainer == null) {
        break missingId;
      }

      // The scroll view, the standings container and the list are all required, regardless of how
      // they are nested inside the root.
      id = R.id.nsvStandings;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.rlStandingsContainer;
      RelativeLayout standingsContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (standingsContainer == null) {
        break missingId;
      }

      id = R.id.rvStandings;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srlStandings;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only after all lookups pass, so a wrong root type
      // surfaces as ClassCastException, not as a missing-id error.
      return new StandingsFragmentBinding((RelativeLayout) rootView, adBanner,
          createSecondRoundButton, alertMessage, fixturesDropdown, infoContainer, progressView,
          toolbar, descriptionEdit, sponsorLogo, descriptionContainer, isLiveContainer,
          scrollView, standingsContainer, recyclerView, swipeRefresh, descriptionText);
    }
    // Example: with only the swipe refresh layout missing, fourteen lookups succeed, the fifteenth
    // breaks with id set to R.id.srlStandings, and the message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
