/*
 * Binds the tutorial screen: a view pager with tab indicators, a title, a next button, a dismiss
 * text and two groups of final-step buttons, one for starting a league and one for subscriptions.
 * Either inflate overload leads to bind. bind checks eleven children by id in order and throws on
 * the first one absent. Unlike the other bindings here, it offers a one-argument inflate for use
 * without a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TutorialActivityBinding implements ViewBinding {
  /**
   * The root RelativeLayout is reached only through getRoot, since none of the eleven children is
   * the root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FantasyButtonV2 dismissSubscriptionsButton;

  @NonNull
  public final FantasyButtonV2 goToSubscriptionsButton;

  @NonNull
  public final FantasyButtonV2 startLeagueButton;

  @NonNull
  public final FantasyButtonV2 nextButton;

  /**
   * Located by id as a child, and distinct from the root even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout tabBarContainer;

  @NonNull
  public final RelativeLayout startLeagueButtonsContainer;

  @NonNull
  public final RelativeLayout subscriptionsButtonsContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView dismissText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so that only bind, after checking every view, can build an instance.
   */
  private TutorialActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FantasyButtonV2 dismissSubscriptionsButton,
      @NonNull FantasyButtonV2 goToSubscriptionsButton, @NonNull FantasyButtonV2 startLeagueButton,
      @NonNull FantasyButtonV2 nextButton, @NonNull RelativeLayout tabBarContainer,
      @NonNull RelativeLayout startLeagueButtonsContainer,
      @NonNull RelativeLayout subscriptionsButtonsContainer, @NonNull TabLayout tabLayout,
      @NonNull TextView dismissText, @NonNull TextView titleText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.dismissSubscriptionsButton = dismissSubscriptionsButton;
    this.goToSubscriptionsButton = goToSubscriptionsButton;
    this.startLeagueButton = startLeagueButton;
    this.nextButton = nextButton;
    this.tabBarContainer = tabBarContainer;
    this.startLeagueButtonsContainer = startLeagueButtonsContainer;
    this.subscriptionsButtonsContainer = subscriptionsButtonsContainer;
    this.tabLayout = tabLayout;
    this.dismissText = dismissText;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes with no parent to build parameters from.
    // Passing false keeps parent.addView from being reached with null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only; the root is attached in the next
    // step when requested.
    View root = inflater.inflate(R.layout.tutorial_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The four button lookups run before the containers. If both a button and its container are
    // missing, the button's id is the one reported.
    missingId: {
      id = R.id.bTutorialDismissSubscriptions;
      FantasyButtonV2 dismissSubscriptionsButton = (FantasyButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (dismissSubscriptionsButton == null) {
        break missingId;
      }

      id = R.id.bTutorialGoToSubscriptions;
      FantasyButtonV2 goToSubscriptionsButton = (FantasyButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (goToSubscriptionsButton == null) {
        break missingId;
      }

      // This id uses a different prefix from the other buttons. The name must match the layout
      // exactly, and a name absent from R fails to compile rather than at run time.
      id = R.id.btTutorialStartLeague;
      FantasyButtonV2 startLeagueButton = (FantasyButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (startLeagueButton == null) {
        break missingId;
      }

      id = R.id.fbTutorialNext;
      FantasyButtonV2 nextButton = (FantasyButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.rlTabBarContainer;
      RelativeLayout tabBarContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabBarContainer == null) {
        break missingId;
      }

      id = R.id.rlTutorialStartLeagueFinalButtonsContainer;
      RelativeLayout startLeagueButtonsContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (startLeagueButtonsContainer == null) {
        break missingId;
      }

      id = R.id.rlTutorialSubscriptionsFinalButtonsContainer;
      RelativeLayout subscriptionsButtonsContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsButtonsContainer == null) {
        break missingId;
      }

      id = R.id.tlTutorial;
      // TabLayout comes from the Material components library. bind only finds it and does not link
      // it to the pager, which is left to the caller.
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvTutorialDismiss;
      TextView dismissText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dismissText == null) {
        break missingId;
      }

      id = R.id.tvTutorialTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vpTutorial;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, after all lookups, so a root of another type is
      // only detected once every child was found.
      return new TutorialActivityBinding((RelativeLayout) rootView, dismissSubscriptionsButton,
          goToSubscriptionsButton, startLeagueButton, nextButton, tabBarContainer,
          startLeagueButtonsContainer, subscriptionsButtonsContainer, tabLayout, dismissText,
          titleText, viewPager);
    }
    // Reached only through a break, with id naming the failed lookup. For example, a layout
    // without tvTutorialTitle yields a message ending in id/tvTutorialTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
