/*
 * Lists for Dagger the activity, fragment and dialog classes that receive field injection through
 * dagger-android. For each abstract method marked @ContributesAndroidInjector, Dagger builds at
 * compile time a subcomponent and a factory for the returned class and puts that factory into a
 * map keyed by the class. AppComponent installs this module, so all of these subcomponents hang
 * directly under the app graph and share its @Singleton objects. At run time, an injection looks
 * up its target's exact class in that map and builds a fresh subcomponent from the factory. The
 * methods themselves are never called.
 */
package com.zenvivex.laligafantasy.injection;

import app.main.injection.MainActivityModule;
import com.zenvivex.laligafantasy.app.main.activity.MainActivity;
import com.zenvivex.laligafantasy.app.splash.SplashActivity;
import com.zenvivex.laligafantasy.app.welcome.activity.WelcomeActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * One injector for each activity, fragment, dialog and service that injects. Each part adds the
 * screens it brings into the build.
 */
@Module
public abstract class ScreenBindings {

    /**
     * SplashModule's bindings exist only inside the splash subcomponent, so no other entry here,
     * fragments included, can inject them. Only three entries name modules: this one,
     * MainActivity's and StoreProductsFragment's.
     */
    @ContributesAndroidInjector(modules = app.splash.di.SplashModule.class)
    abstract SplashActivity splashActivity();

    /**
     * With no module, WelcomeActivity can receive only what the app graph offers: the FantasyApp
     * instance, the Context bound to it, and the bindings of the other app-level modules.
     */
    @ContributesAndroidInjector
    abstract WelcomeActivity welcomeActivity();

    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract MainActivity mainActivity();

    // P02 and P03: start-up, welcome, profile set-up, settings, legal conditions and consents
    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.create_profile.activity.CreateProfileActivity createProfileActivity();

    /**
     * The map key is the class itself, not the method name, so if the class moves or is renamed,
     * only the type on this line has to follow it.
     */
    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.choose_country.activity.ChooseCountryActivity chooseCountryActivity();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.enter_phone.activity.EnterPhoneActivity enterPhoneActivity();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.lorrera.activity.DalteLorActivity dalteLorActivity();

    /**
     * An entry covers exactly one class, because the run-time lookup uses the instance's own
     * class. A subclass of TutorialActivity would need its own line even with this one present.
     */
    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.tutorial.TutorialActivity tutorialActivity();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.blocker_prompt.BlockerPromptActivity blockerPromptActivity();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.configuration.activity.ConfigurationActivity configurationActivity();

    /**
     * Fragments take their injector from this same app-level map. Because they are listed here,
     * their subcomponents sit beside their host activity's subcomponent, not under it.
     */
    @ContributesAndroidInjector
    abstract welcome.WelcomeFragment welcomeFragment();

    @ContributesAndroidInjector
    abstract app.login.LoginFragment loginFragment();

    @ContributesAndroidInjector
    abstract createaccount.CreateAccountFragment createAccountFragment();

    /**
     * Two fragments of one flow still need one entry each; a shared package or host gives them no
     * common injector.
     */
    @ContributesAndroidInjector
    abstract app.welcome.createaccountemail.CreateAccountEmailFragment createAccountEmailFragment();

    @ContributesAndroidInjector
    abstract app.welcome.confirmemail.ConfirmEmailFragment confirmEmailFragment();

    @ContributesAndroidInjector
    abstract app.password.recovery.RestorePasswordFragment restorePasswordFragment();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.create_profile.enter_user_name.EnterUserNameFragment enterUserNameFragment();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.choose_country.choose_country.ChooseCountryFragment chooseCountryFragment();

    /**
     * A dialog class is keyed and looked up by its class just as a fragment is; being a dialog
     * changes nothing in this module.
     */
    @ContributesAndroidInjector
    abstract country.region.ChangeRegionDialog changeRegionDialog();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.enter_phone.enter_phone.EnterPhoneFragment enterPhoneFragment();

    @ContributesAndroidInjector
    abstract app.countrycode.CountryPhoneCodeDialogFragment countryPhoneCodeDialogFragment();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.lorrera.lorrera.DalteLorFragment dalteLorFragment();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.tutorial.TutorialStepFragment tutorialStepFragment();

    @ContributesAndroidInjector
    abstract app.configuration.ConfigurationFragment configurationFragment();

    @ContributesAndroidInjector
    abstract alias.ChangeAliasFragment changeAliasFragment();

    /**
     * LegalsActivity and the LegalsFragment below are separate entries; listing an activity does
     * not make the fragments it shows injectable.
     */
    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.legals.LegalsActivity legalsActivity();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.show_legal_conditions.ShowBradeVikActivity showBradeVikActivity();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.belrolio.activity.ConsentsManagementActivity consentsManagementActivity();

    /**
     * SponsorLegalsActivity and SponsorLegalsFragment live in different packages, and each class
     * is keyed on its own wherever it lives.
     */
    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.create_league.rallerix.SponsorLegalsActivity sponsorLegalsActivity();

    @ContributesAndroidInjector
    abstract app.consents.LegalsFragment legalsFragment();

    @ContributesAndroidInjector
    abstract valnovel.BradeVikFragment bradeVikFragment();

    @ContributesAndroidInjector
    abstract app.consents.management.ConsentsManagementFragment consentsManagementFragment();

    @ContributesAndroidInjector
    abstract app.accountdeletion.AccountDeletionFragment accountDeletionFragment();

    @ContributesAndroidInjector
    abstract app.create_league.rallerix2.SponsorLegalsFragment sponsorLegalsFragment();

    @ContributesAndroidInjector
    abstract app.sponsor.consents.SponsorConsentsFragment sponsorConsentsFragment();

    // P07
    @ContributesAndroidInjector
    abstract app.league.MyTeamFragment myTeamFragment();

    /**
     * LineupFragment's subcomponent is a child of the app graph, not of MainActivity's. Bindings
     * that come only from MainActivityModule are therefore out of its reach, even when
     * MainActivity hosts it.
     */
    @ContributesAndroidInjector
    abstract app.lineup.LineupFragment lineupFragment();

    /**
     * Two classes are named SquadFragment: this one and fantasy.squad. Each is its own map key,
     * and their methods carry different names because a class cannot declare two methods with the
     * same name and no parameters.
     */
    @ContributesAndroidInjector
    abstract app.squad.SquadFragment squadFragment();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.main.my_team.my_team_score.ObleZoFragment obleZoFragment();

    /**
     * Each fragment with a ForObleZo-style suffix is its own class and so its own key, even if it
     * shares a base class with a listed one.
     */
    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.main.activity.TeamScoreLineupFragmentForObleZo teamScoreLineupFragmentForObleZo();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.main.my_team.change_player.ChangePlayerActivity changePlayerActivity();

    // P08
    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.player_detail.activity.PlayerDetailActivity playerDetailActivity();

    /**
     * One fragment class has one entry whichever activity hosts it; its injector does not depend
     * on the host.
     */
    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.common.fragments.search_players.SearchPlayersFragment searchPlayersFragment();

    @ContributesAndroidInjector
    abstract app.playervalue.PlayerValueDialog playerValueDialog();

    // P06
    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.main.market.player_offers_detail.PlayerOffersDetailActivity playerOffersDetailActivity();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.market_stats.activity.CalneVikActivity calneVikActivity();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.main.market.search_players.activity.SearchPlayersActivity searchPlayersActivity();

    /**
     * Two classes are named MarketFragment: app.market2 here and app.home.viewmodel below.
     * marketTabsFragment and marketListFragment differ only as method names, and Dagger names each
     * generated subcomponent after its method, so two entries cannot reuse one name.
     */
    @ContributesAndroidInjector
    abstract app.market2.MarketFragment marketTabsFragment();

    @ContributesAndroidInjector
    abstract app.home.viewmodel.MarketFragment marketListFragment();

    @ContributesAndroidInjector
    abstract app.fantasy.transfers.TransfersTabsFragment transfersTabsFragment();

    @ContributesAndroidInjector
    abstract app.market3.OffersMadeFragment offersMadeFragment();

    @ContributesAndroidInjector
    abstract app.market.fragment.PlayerMarketFragment playerMarketFragment();

    @ContributesAndroidInjector
    abstract app.zalmenia.ui.ZalmeNiaFragment zalmeNiaFragment();

    @ContributesAndroidInjector
    abstract selvelin.SelveLinFragment selveLinFragment();

    @ContributesAndroidInjector
    abstract market.drop.MarketDropFragment marketDropFragment();

    /**
     * Each of the offer and bid dialogs from here on is listed separately; a dialog left out fails
     * when it asks for injection, even if the screen that opens it is listed.
     */
    @ContributesAndroidInjector
    abstract market.makebid.MakeABidDialogFragment makeABidDialogFragment();

    @ContributesAndroidInjector
    abstract app.quadelor.EditABidDialogFragment editABidDialogFragment();

    @ContributesAndroidInjector
    abstract app.market.viewmodel.MakeABuyOfferDialog makeABuyOfferDialog();

    @ContributesAndroidInjector
    abstract app.viewmodels.EditABuyOfferDialogFragment editABuyOfferDialogFragment();

    @ContributesAndroidInjector
    abstract app.selsanor.MakeDirectOfferDialogFragment makeDirectOfferDialogFragment();

    @ContributesAndroidInjector
    abstract app.barter.BarterPlayerDialog barterPlayerDialog();

    @ContributesAndroidInjector
    abstract app.belnovio.makealoanoffer.MakeALoanOfferDialogFragment makeALoanOfferDialogFragment();

    @ContributesAndroidInjector
    abstract app.telnonix.EditALoanOfferDialogFragment editALoanOfferDialogFragment();

    @ContributesAndroidInjector
    abstract app.team.AddPlayerToMarketDialogFragment addPlayerToMarketDialogFragment();

    @ContributesAndroidInjector
    abstract app.privora.PayPrivoRaDialogFragment payPrivoRaDialogFragment();

    @ContributesAndroidInjector
    abstract cymelio.IncreasePrivoRaValueDialogFragment increasePrivoRaValueDialogFragment();

    // P04
    @ContributesAndroidInjector
    abstract app.create_league.choose_type.ChooseBelroLixFragment chooseBelroLixFragment();

    @ContributesAndroidInjector
    abstract app.create_league.info.CreateLeagueFantasticInfoFragment createLeagueFantasticInfoFragment();

    @ContributesAndroidInjector
    abstract app.create_league.info2.CreateLeagueInfoFragment createLeagueInfoFragment();

    @ContributesAndroidInjector
    abstract app.create_league.league_types.ChooseSponsorFragment chooseSponsorFragment();

    @ContributesAndroidInjector
    abstract app.create_league.sponsor_detail.SponsorDetailFragment sponsorDetailFragment();

    @ContributesAndroidInjector
    abstract app.createleague.phone.PhoneRequirementFragment phoneRequirementFragment();

    @ContributesAndroidInjector
    abstract app.cylerix.JoinLeagueByCodeFragment joinLeagueByCodeFragment();

    @ContributesAndroidInjector
    abstract app.cytatro.EnterLeagueNameFragment enterLeagueNameFragment();

    @ContributesAndroidInjector
    abstract app.league.configurations.PremiumLeagueConfigsFragment premiumLeagueConfigsFragment();

    /**
     * This ChooseSponsorFragment and the one in app.create_league.league_types are different
     * classes with one simple name; fully qualified types keep their entries apart.
     */
    @ContributesAndroidInjector
    abstract app.league.sponsor.ChooseSponsorFragment chooseFantasticSponsorFragment();

    @ContributesAndroidInjector
    abstract app.league3.ChooseSponsorDetailFragment chooseSponsorDetailFragment();

    @ContributesAndroidInjector
    abstract app.leagues.CreateLeagueChooseGameModeFragment createLeagueChooseGameModeFragment();

    @ContributesAndroidInjector
    abstract app.leagues.dialog.SecondRoundJoinDialog secondRoundJoinDialog();

    @ContributesAndroidInjector
    abstract app.myteam.di.TeamPresentationFragment teamPresentationFragment();

    @ContributesAndroidInjector
    abstract app.premium.PremiumFeatureFragment premiumFeatureFragment();

    @ContributesAndroidInjector
    abstract app.premium.PremiumLeagueUpgradeFragment premiumLeagueUpgradeFragment();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.create_league.activity.CreateSelnoRo createSelnoRo();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.create_league.league_requirements.activity.SponsorRequirementsActivity sponsorRequirementsActivity();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.invite_friends.InviteFriendsActivity inviteFriendsActivity();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.main.braletra.UpgradeToPremiumSuggestActivity upgradeToPremiumSuggestActivity();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.main.brirefen_configurations.activity.EditLeagueConfigurationsActivity editLeagueConfigurationsActivity();

    /**
     * The cards of the leagues screen each have their own entry; a card class missing here fails
     * at injection even when the fragment that holds it is listed.
     */
    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.main.my_leagues.calendar_card.CalendarCardFragment calendarCardFragment();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.main.my_leagues.cards_carousel.CardsCarouselFragment cardsCarouselFragment();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.main.my_leagues.imported_leagues.SolnoBexImportedLeaguesFragment solnoBexImportedLeaguesFragment();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.main.my_leagues.last_season_leagues.SolleRioFragment solleRioFragment();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.main.my_leagues.news_card.NewsCardFragment newsCardFragment();

    @ContributesAndroidInjector
    abstract selvelor.SelveLorDialog selveLorDialog();

    @ContributesAndroidInjector
    abstract solnobex.SolnoBexFragment solnoBexFragment();

    @ContributesAndroidInjector
    abstract vellanix.VellaNixCreateDialog vellaNixCreateDialog();

    // P05
    @ContributesAndroidInjector
    abstract app.addmanager.AddManagerDialogFragment addManagerDialogFragment();

    /**
     * The importer steps are separate classes, each with its own entry; listing one step does
     * nothing for the others.
     */
    @ContributesAndroidInjector
    abstract app.mitavio.ImporterStep4Fragment importerStep4Fragment();

    @ContributesAndroidInjector
    abstract app.normevia.ImporterStep2Fragment importerStep2Fragment();

    @ContributesAndroidInjector
    abstract app.raldaro.RaldaRoStartConfirmDialog raldaRoStartConfirmDialog();

    @ContributesAndroidInjector
    abstract app.raldaro.preview.RaldaRoPreviewDialog raldaRoPreviewDialog();

    @ContributesAndroidInjector
    abstract app.renrora.add_players.JalvoLiaAddPlayersFragment jalvoLiaAddPlayersFragment();

    @ContributesAndroidInjector
    abstract app.talvovel.JalvoLiaStep3Fragment jalvoLiaStep3Fragment();

    @ContributesAndroidInjector
    abstract app.zalvelin.JalvoLiaQuitDialog jalvoLiaQuitDialog();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.create_league.renrora.activity.JalvoLiaActivity jalvoLiaActivity();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.create_league.renrora.step2.add_players.activity.JalvoLiaStep2AddPlayersActivity jalvoLiaStep2AddPlayersActivity();

    @ContributesAndroidInjector
    abstract cytatro.JalvoLiaStep3Dialog jalvoLiaStep3Dialog();

    @ContributesAndroidInjector
    abstract league.importer.step1.LeagueImporterStep1Fragment leagueImporterStep1Fragment();

    @ContributesAndroidInjector
    abstract league.importer.step5.JalvoLiaStep5Fragment jalvoLiaStep5Fragment();

    @ContributesAndroidInjector
    abstract lineup.preview.LineupPreviewFragment lineupPreviewFragment();

    @ContributesAndroidInjector
    abstract ud.AddPlayersFragment addPlayersFragment();

    // P10
    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.fantastic_player_detail.activity.FantasticPlayerDetailActivity fantasticPlayerDetailActivity();

    @ContributesAndroidInjector
    abstract fantastic.historicalvalue.PlayerHistoricalValueFragment playerHistoricalValueFragment();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.main.fantastic.standings.rival_team.activity.FantasticGarnoBexActivity fantasticGarnoBexActivity();

    @ContributesAndroidInjector
    abstract app.calsator.rival.RivalSquadFragment rivalSquadFragment();

    @ContributesAndroidInjector
    abstract app.fantastic.garnobex.FantasticGarnoBexScoreFragment fantasticGarnoBexScoreFragment();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.main.fantastic.standings.rival_team.activity.FantasticTeamScoreLineupFragmentForFantasticGarnoBex fantasticTeamScoreLineupFragmentForFantasticGarnoBex();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.main.fantastic.standings.rival_team.activity.FantasticTeamScoreFixturesFragmentForFantasticGarnoBex fantasticTeamScoreFixturesFragmentForFantasticGarnoBex();

    @ContributesAndroidInjector
    abstract app.home.FantasticMarketFragment fantasticMarketFragment();

    /**
     * This MyTeamFragment and app.league.MyTeamFragment are two classes with one simple name, and
     * each needs its own entry and method name.
     */
    @ContributesAndroidInjector
    abstract fantastic.lineup.MyTeamFragment fantasticMyTeamFragment();

    @ContributesAndroidInjector
    abstract app.fantastic.lineup2.FantasticLineupFragment fantasticLineupFragment();

    @ContributesAndroidInjector
    abstract fantasy.squad.SquadFragment fantasticSquadFragment();

    @ContributesAndroidInjector
    abstract app.fantastic.viewmodel.FantasticObleZoFragment fantasticObleZoFragment();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.main.activity.FantasticScoreLineupFragmentForFantasticMyTeam fantasticScoreLineupFragmentForFantasticMyTeam();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.main.activity.FantasticScoreFixturesFragmentForFantasticObleZo fantasticScoreFixturesFragmentForFantasticObleZo();

    @ContributesAndroidInjector
    abstract app.fantastic.standings.FantasticStandingsFragment fantasticStandingsFragment();

    @ContributesAndroidInjector
    abstract app.fantastic.activity.TorneRoActivityFragment torneRoActivityFragment();

    @ContributesAndroidInjector
    abstract fantastic.event.FantasticEventDialog fantasticEventDialog();

    @ContributesAndroidInjector
    abstract app.fantastic.prizes.FantasticPrizesDialogFragment fantasticPrizesDialogFragment();

    @ContributesAndroidInjector
    abstract app.create_league.fantastic_type.ChooseTorneRoFragment chooseTorneRoFragment();

    // P09
    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.main.standings.rival_team.activity.GarnoBexActivity garnoBexActivity();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.global_ranking.activity.GarleNiaActivity garleNiaActivity();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.calendar.CalendarActivity calendarActivity();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.matches.activity.MatchesActivity matchesActivity();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.absences.AbsencesActivity absencesActivity();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.best_week_lineup.activity.TallaLiaActivity tallaLiaActivity();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.news.activity.NewsActivity newsActivity();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.news_webview.activity.NewsWebViewActivity newsWebViewActivity();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.divisions.DivisionActivity divisionActivity();

    /**
     * StandingsFragment and FantasticStandingsFragment are unrelated entries; a fantastic
     * counterpart of a screen is a separate class with a separate injector.
     */
    @ContributesAndroidInjector
    abstract app.fantasy.home.StandingsFragment standingsFragment();

    @ContributesAndroidInjector
    abstract selnoro.SelnoRoFragment selnoRoFragment();

    @ContributesAndroidInjector
    abstract app.fantasy.di.ReportDialogFragment reportDialogFragment();

    @ContributesAndroidInjector
    abstract app.report.resolve.ResolveReportDialogFragment resolveReportDialogFragment();

    @ContributesAndroidInjector
    abstract app.belvolin.BelvoLinDialogFragment belvoLinDialogFragment();

    /**
     * A bottom sheet is keyed like any fragment or dialog here.
     */
    @ContributesAndroidInjector
    abstract ideal.eleven.IdealElevenBottomSheet idealElevenBottomSheet();

    @ContributesAndroidInjector
    abstract app.home2.GarnoBexFragment garnoBexFragment();

    @ContributesAndroidInjector
    abstract app.lineup3.GarnoBexScoreFragment garnoBexScoreFragment();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.main.standings.rival_team.activity.TeamScoreLineupFragmentForGarnoBex teamScoreLineupFragmentForGarnoBex();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.main.standings.rival_team.activity.TeamScoreFixturesFragmentForGarnoBexSelector teamScoreFixturesFragmentForGarnoBexSelector();

    @ContributesAndroidInjector
    abstract app.fantasy.ranking.GarleNiaFragment garleNiaFragment();

    /**
     * Each selector fragment with a For-suffix is its own class and key, even if it shares a base
     * class with the others.
     */
    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.calendar.IxdeVikSelectorFragmentForCalendar ixdeVikSelectorFragmentForCalendar();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.matches.fragment.MatchesFragment matchesFragment();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.matches.activity.TeamScoreIxdeVikFragmentForMatches teamScoreIxdeVikFragmentForMatches();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.absences.ClubSelectorFragmentForAbsences clubSelectorFragmentForAbsences();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.best_week_lineup.fixture_selector.TallaLiaIxdeVikFragment tallaLiaIxdeVikFragment();

    @ContributesAndroidInjector
    abstract app.ellelio.ElleLioFragment elleLioFragment();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.best_week_lineup.lineup.RenviTecFragment renviTecFragment();

    @ContributesAndroidInjector
    abstract app.lineup.bestprofitable.BestProfitableFragment bestProfitableFragment();

    @ContributesAndroidInjector
    abstract app.news.NewsListFragment newsListFragment();

    /**
     * NewsWebviewFragment and NewsWebViewActivity differ in case and in kind; each is keyed by its
     * own class.
     */
    @ContributesAndroidInjector
    abstract newswebview2.NewsWebviewFragment newsWebviewFragment();

    // P11 and P01: store, support, notification preferences
    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.store.activity.StoreActivity storeActivity();

    @ContributesAndroidInjector
    abstract app.store.ui.StoreFragment storeFragment();

    /**
     * StoreProductsModule's bindings reach StoreProductsFragment alone. StoreActivity and
     * StoreFragment, listed without modules, cannot inject them, because all three subcomponents
     * are siblings under the app graph.
     */
    @ContributesAndroidInjector(modules = app.store.presentation.StoreProductsModule.class)
    abstract app.store.presentation.StoreProductsFragment storeProductsFragment();

    @ContributesAndroidInjector
    abstract purchases.history.PurchasesHistoricalFragment purchasesHistoricalFragment();

    @ContributesAndroidInjector
    abstract app.welritix.WelriTixFragment welriTixFragment();

    @ContributesAndroidInjector
    abstract subscriptiondetail.SubscriptionProductDetailFragment subscriptionProductDetailFragment();

    /**
     * Two classes in one package still need one entry each; a package holds no shared injector.
     */
    @ContributesAndroidInjector
    abstract store.purchase.StorePurchaseSuccessFragment storePurchaseSuccessFragment();

    @ContributesAndroidInjector
    abstract store.purchase.StorePurchaseFailureFragment storePurchaseFailureFragment();

    @ContributesAndroidInjector
    abstract app.store.manage_subscriptions.ManageSubscriptionsFragment manageSubscriptionsFragment();

    @ContributesAndroidInjector
    abstract app.store.refund.RequestRefundFragment requestRefundFragment();

    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.contact_form.activity.ContactFormActivity contactFormActivity();

    @ContributesAndroidInjector
    abstract contactform.ContactFormFragment contactFormFragment();

    /**
     * This ContactFormFragment and contactform.ContactFormFragment are different classes with one
     * simple name; contactFormSuccessFragment is only the method name that keeps the entries
     * apart.
     */
    @ContributesAndroidInjector
    abstract app.contactform.ContactFormFragment contactFormSuccessFragment();

    /**
     * To make a new screen injectable, add an entry like this one. A class that asks for injection
     * without an entry fails at run time with an IllegalArgumentException saying no injector
     * factory is bound for its class.
     */
    @ContributesAndroidInjector
    abstract com.zenvivex.laligafantasy.app.notification_center.activity.NotificationCenterActivity notificationCenterActivity();
}
