/*
 * Binds the views of the create_league_league_configurations_fragment layout to final typed
 * fields: 22 child views plus the root. inflate creates the tree and passes the root to bind. bind
 * finds every child by id within that root in a fixed order and calls the private constructor only
 * when all 22 are found. Any absent view stops the search and ends in a NullPointerException that
 * names the first missing id, so a binding object never carries a null field. Callers read the
 * views straight from the public fields and reach the top-level view through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyBubbleMessage;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyFormField;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

/**
 * Instances come only from bind through the private constructor, and no field is reassigned
 * afterwards.
 */
public final class LeagueConfigurationsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ConstraintLayout found under the clPremiumLeagueConfigurationsPremiumConfigsContainer id.
   * A separate RelativeLayout, premiumConfigsPanel, is found under the similarly named
   * rlPremiumLeagueConfigurationsPremiumConfigsContainer id.
   */
  @NonNull
  public final ConstraintLayout premiumConfigsContainer;

  @NonNull
  public final FantasyButtonV2 saveOrContinueButton;

  @NonNull
  public final FantasyButtonV2 upgradeToPremiumButton;

  @NonNull
  public final FantasyBubbleMessage bubbleMessage;

  @NonNull
  public final FantasyFormField leagueDescriptionField;

  @NonNull
  public final FantasyFormField leagueNameField;

  @NonNull
  public final FrameLayout premiumConfigsPaywall;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final LinearLayout premiumConfigsTitleContainer;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final RelativeLayout premiumAccessTokenContainer;

  @NonNull
  public final RelativeLayout premiumConfigsPanel;

  @NonNull
  public final RelativeLayout standardConfigsContainer;

  /**
   * The two lists are plain RecyclerView references; the binding sets no adapter or layout manager
   * on them.
   */
  @NonNull
  public final RecyclerView premiumConfigsList;

  @NonNull
  public final RecyclerView standardConfigsList;

  @NonNull
  public final ScrollView configsScrollView;

  @NonNull
  public final TextView premiumAccessTokenText;

  @NonNull
  public final TextView premiumAccessTokenTitle;

  @NonNull
  public final TextView premiumConfigsDisabledExplanation;

  @NonNull
  public final TextView premiumConfigsTitle;

  /**
   * Declared as a plain View, so the lookup accepts any view class under its id.
   */
  @NonNull
  public final View accessTokenIdSeparator;

  /**
   * The parameter order must match the argument order in bind's return exactly. Several
   * neighbouring parameters share a type (two buttons, two form fields, three RelativeLayouts, two
   * lists, four TextViews), so swapping two of them would still compile but would bind the wrong
   * views.
   */
  private LeagueConfigurationsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout premiumConfigsContainer,
      @NonNull FantasyButtonV2 saveOrContinueButton, @NonNull FantasyButtonV2 upgradeToPremiumButton,
      @NonNull FantasyBubbleMessage bubbleMessage, @NonNull FantasyFormField leagueDescriptionField,
      @NonNull FantasyFormField leagueNameField, @NonNull FrameLayout premiumConfigsPaywall,
      @NonNull FantasyProgressView progressView, @NonNull FantasyToolbar toolbar,
      @NonNull LinearLayout premiumConfigsTitleContainer, @NonNull LinearLayout buttonsContainer,
      @NonNull RelativeLayout premiumAccessTokenContainer, @NonNull RelativeLayout premiumConfigsPanel,
      @NonNull RelativeLayout standardConfigsContainer, @NonNull RecyclerView premiumConfigsList,
      @NonNull RecyclerView standardConfigsList, @NonNull ScrollView configsScrollView,
      @NonNull TextView premiumAccessTokenText, @NonNull TextView premiumAccessTokenTitle,
      @NonNull TextView premiumConfigsDisabledExplanation, @NonNull TextView premiumConfigsTitle,
      @NonNull View accessTokenIdSeparator) {
    this.rootView = rootView;
    this.premiumConfigsContainer = premiumConfigsContainer;
    this.saveOrContinueButton = saveOrContinueButton;
    this.upgradeToPremiumButton = upgradeToPremiumButton;
    this.bubbleMessage = bubbleMessage;
    this.leagueDescriptionField = leagueDescriptionField;
    this.leagueNameField = leagueNameField;
    this.premiumConfigsPaywall = premiumConfigsPaywall;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.premiumConfigsTitleContainer = premiumConfigsTitleContainer;
    this.buttonsContainer = buttonsContainer;
    this.premiumAccessTokenContainer = premiumAccessTokenContainer;
    this.premiumConfigsPanel = premiumConfigsPanel;
    this.standardConfigsContainer = standardConfigsContainer;
    this.premiumConfigsList = premiumConfigsList;
    this.standardConfigsList = standardConfigsList;
    this.configsScrollView = configsScrollView;
    this.premiumAccessTokenText = premiumAccessTokenText;
    this.premiumAccessTokenTitle = premiumAccessTokenTitle;
    this.premiumConfigsDisabledExplanation = premiumConfigsDisabledExplanation;
    this.premiumConfigsTitle = premiumConfigsTitle;
    this.accessTokenIdSeparator = accessTokenIdSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same top-level view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static LeagueConfigurationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params. Attaching happens
    // below and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.create_league_league_configurations_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root already inflated from this layout and creates no views, only looks them up, so it
   * can also bind a view tree that was inflated elsewhere.
   */
  @NonNull
  public static LeagueConfigurationsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so after a break id still names the absent view. The
    // block can end normally only through its return, which makes the code after it reachable only
    // on failure. Lookups follow id-name order, so if both the toolbar and a list were missing,
    // the toolbar's id is the one reported.
    missingId: {
      id = R.id.clPremiumLeagueConfigurationsPremiumConfigsContainer;
      // The generic result is cast to the declared type on assignment, so a view of a different
      // class under this id throws ClassCastException instead of being reported as missing.
      ConstraintLayout premiumConfigsContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumConfigsContainer == null) {
        break missingId;
      }

      id = R.id.fbPremiumLeagueConfigurationsSaveOrContinue;
      FantasyButtonV2 saveOrContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (saveOrContinueButton == null) {
        break missingId;
      }

      id = R.id.fbPremiumLeagueConfigurationsUpgradeToPremium;
      FantasyButtonV2 upgradeToPremiumButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToPremiumButton == null) {
        break missingId;
      }

      id = R.id.fbmPremiumFeatureActivatedBubbleMessage;
      FantasyBubbleMessage bubbleMessage = ViewBindings.findChildViewById(rootView, id);
      if (bubbleMessage == null) {
        break missingId;
      }

      id = R.id.fffPremiumLeagueConfigurationsLeagueDescription;
      FantasyFormField leagueDescriptionField = ViewBindings.findChildViewById(rootView, id);
      if (leagueDescriptionField == null) {
        break missingId;
      }

      id = R.id.fffPremiumLeagueConfigurationsLeagueName;
      FantasyFormField leagueNameField = ViewBindings.findChildViewById(rootView, id);
      if (leagueNameField == null) {
        break missingId;
      }

      id = R.id.flPremiumLeagueConfigurationsPremiumConfigsPaywall;
      FrameLayout premiumConfigsPaywall = ViewBindings.findChildViewById(rootView, id);
      if (premiumConfigsPaywall == null) {
        break missingId;
      }

      // Same id name as in the invite friends layout. The search covers only this rootView's
      // subtree, so the two layouts do not conflict.
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ftPremiumLeagueConfigurationsToolbar;
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.llPremiumLeagueConfigurationsPremiumConfigsTitleContainer;
      LinearLayout premiumConfigsTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumConfigsTitleContainer == null) {
        break missingId;
      }

      id = R.id.rlPremiumLeagueConfigurationsButtonsContainer;
      // The declared type LinearLayout decides the cast here; the prefix in the id's name plays no
      // part in it.
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.rlPremiumLeagueConfigurationsPremiumAccessTokenContainer;
      RelativeLayout premiumAccessTokenContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumAccessTokenContainer == null) {
        break missingId;
      }

      id = R.id.rlPremiumLeagueConfigurationsPremiumConfigsContainer;
      RelativeLayout premiumConfigsPanel = ViewBindings.findChildViewById(rootView, id);
      if (premiumConfigsPanel == null) {
        break missingId;
      }

      id = R.id.rlPremiumLeagueConfigurationsStandardConfigsContainer;
      RelativeLayout standardConfigsContainer = ViewBindings.findChildViewById(rootView, id);
      if (standardConfigsContainer == null) {
        break missingId;
      }

      id = R.id.rvPremiumLeagueConfigurationsPremiumConfigs;
      RecyclerView premiumConfigsList = ViewBindings.findChildViewById(rootView, id);
      if (premiumConfigsList == null) {
        break missingId;
      }

      id = R.id.rvPremiumLeagueConfigurationsStandardConfigs;
      RecyclerView standardConfigsList = ViewBindings.findChildViewById(rootView, id);
      if (standardConfigsList == null) {
        break missingId;
      }

      id = R.id.scPremiumLeagueConfigurationsConfigsContainer;
      ScrollView configsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (configsScrollView == null) {
        break missingId;
      }

      id = R.id.tvPremiumLeagueConfigurationsPremiumAccessTokenText;
      TextView premiumAccessTokenText = ViewBindings.findChildViewById(rootView, id);
      if (premiumAccessTokenText == null) {
        break missingId;
      }

      id = R.id.tvPremiumLeagueConfigurationsPremiumAccessTokenTitle;
      TextView premiumAccessTokenTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumAccessTokenTitle == null) {
        break missingId;
      }

      id = R.id.tvPremiumLeagueConfigurationsPremiumConfigsDisabledExplanation;
      TextView premiumConfigsDisabledExplanation = ViewBindings.findChildViewById(rootView, id);
      if (premiumConfigsDisabledExplanation == null) {
        break missingId;
      }

      id = R.id.tvPremiumLeagueConfigurationsPremiumConfigsTitle;
      TextView premiumConfigsTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumConfigsTitle == null) {
        break missingId;
      }

      id = R.id.vConfigureLeagueItemAccessTokenIdSeparator;
      View accessTokenIdSeparator = ViewBindings.findChildViewById(rootView, id);
      if (accessTokenIdSeparator == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, and the argument list mirrors the
      // constructor's parameter order one for one.
      return new LeagueConfigurationsFragmentBinding((RelativeLayout) rootView, premiumConfigsContainer,
          saveOrContinueButton, upgradeToPremiumButton, bubbleMessage, leagueDescriptionField,
          leagueNameField, premiumConfigsPaywall, progressView, toolbar, premiumConfigsTitleContainer,
          buttonsContainer, premiumAccessTokenContainer, premiumConfigsPanel,
          standardConfigsContainer, premiumConfigsList, standardConfigsList, configsScrollView,
          premiumAccessTokenText, premiumAccessTokenTitle, premiumConfigsDisabledExplanation,
          premiumConfigsTitle, accessTokenIdSeparator);
    }
    // Runs only after a break. For instance, if the separator were absent, id would still hold
    // R.id.vConfigureLeagueItemAccessTokenIdSeparator and the message would end in
    // id/vConfigureLeagueItemAccessTokenIdSeparator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
