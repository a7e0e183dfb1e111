/*
 * Routes each MainViewModel.MainScreen value to one of three kinds of navigation from
 * MainActivity: replacing the fragment in the main container and checking the matching bottom-menu
 * item, showing a dialog fragment, or starting another activity. navigate is the only public entry
 * point, and it reads payloads the view model must already hold (activityNavigationData,
 * dialogNavigationData, navigationParams, news URL and title, shared elements), so the view model
 * has to be filled before navigate is called. Activity launches that carry an
 * ActivityNavigationData usually copy its Intent extras into a new explicit Intent for the target
 * class and pass it to the inherited launchNavigation with the caller's launcher and options.
 * Other launches go through MainActivity's start helpers with fixed request codes.
 */
package com.zenvivex.laligafantasy.app.main.activity

import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.absences.AbsencesActivity
import com.zenvivex.laligafantasy.app.best_week_lineup.activity.TallaLiaActivity
import com.zenvivex.laligafantasy.app.calendar.CalendarActivity
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import com.zenvivex.laligafantasy.app.common.base.BaseActivity
import com.zenvivex.laligafantasy.app.configuration.activity.ConfigurationActivity
import com.zenvivex.laligafantasy.app.belrolio.activity.ConsentsManagementActivity
import com.zenvivex.laligafantasy.app.contact_form.activity.ContactFormActivity
import com.zenvivex.laligafantasy.app.create_league.activity.CreateSelnoRo
import com.zenvivex.laligafantasy.app.fantastic_player_detail.activity.FantasticPlayerDetailActivity
import com.zenvivex.laligafantasy.app.global_ranking.activity.GarleNiaActivity
import com.zenvivex.laligafantasy.app.invite_friends.InviteFriendsActivity
import com.zenvivex.laligafantasy.app.legals.LegalsActivity
import com.zenvivex.laligafantasy.app.main.brirefen_configurations.activity.EditLeagueConfigurationsActivity
import com.zenvivex.laligafantasy.app.main.fantastic.standings.rival_team.activity.FantasticGarnoBexActivity
import com.zenvivex.laligafantasy.app.main.market.player_offers_detail.PlayerOffersDetailActivity
import com.zenvivex.laligafantasy.app.main.market.search_players.activity.SearchPlayersActivity
import com.zenvivex.laligafantasy.app.main.my_team.change_player.ChangePlayerActivity
import com.zenvivex.laligafantasy.app.main.standings.rival_team.activity.GarnoBexActivity
import com.zenvivex.laligafantasy.app.main.braletra.UpgradeToPremiumSuggestActivity
import com.zenvivex.laligafantasy.app.market_stats.activity.CalneVikActivity
import com.zenvivex.laligafantasy.app.matches.activity.MatchesActivity
import com.zenvivex.laligafantasy.app.news.activity.NewsActivity
import com.zenvivex.laligafantasy.app.news_webview.activity.NewsWebViewActivity
import com.zenvivex.laligafantasy.app.player_detail.activity.PlayerDetailActivity
import com.zenvivex.laligafantasy.app.show_legal_conditions.ShowBradeVikActivity
import com.zenvivex.laligafantasy.app.splash.SplashActivity
import com.zenvivex.laligafantasy.app.store.activity.StoreActivity
import com.zenvivex.laligafantasy.app.welcome.activity.WelcomeActivity
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import app.team.AddPlayerToMarketDialogFragment
import app.league.MyTeamFragment
import ideal.eleven.IdealElevenBottomSheet
import app.quadelor.EditABidDialogFragment
import app.fantastic.activity.TorneRoActivityFragment
import app.viewmodels.EditABuyOfferDialogFragment as EditBuyOfferDialog
import app.belvolin.BelvoLinDialogFragment
import app.home.FantasticMarketFragment
import fantastic.lineup.MyTeamFragment as FantasticMyTeamFragment
import app.telnonix.EditALoanOfferDialogFragment as EditLoanOfferDialogFragment
import app.fantasy.di.ReportDialogFragment
import cymelio.IncreasePrivoRaValueDialogFragment
import app.report.resolve.ResolveReportDialogFragment
import market.makebid.MakeABidDialogFragment
import vellanix.VellaNixCreateDialog
import app.market.viewmodel.MakeABuyOfferDialog
import app.leagues.dialog.SecondRoundJoinDialog
import app.belnovio.makealoanoffer.MakeALoanOfferDialogFragment
import app.privora.PayPrivoRaDialogFragment
import app.fantasy.home.StandingsFragment
import app.fantastic.standings.FantasticStandingsFragment
import solnobex.SolnoBexFragment
import selnoro.SelnoRoFragment
import fantastic.event.FantasticEventDialog
import app.market2.MarketFragment
import app.fantastic.prizes.FantasticPrizesDialogFragment
import selvelor.SelveLorDialog
import app.raldaro.preview.RaldaRoPreviewDialog
import app.raldaro.RaldaRoStartConfirmDialog
import javax.inject.Inject
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.ViewArticleActivity

/**
 * Injected with an empty constructor and declares no fields of its own. Every value it uses comes
 * from the MainActivity and MainViewModel passed into each call, so the same instance can serve
 * repeated navigations.
 */
class MainNavigator @Inject constructor() : ActivityNavigator() {

    companion object

    /**
     * Does nothing when the view model has no activity navigation data. When the data's input is
     * an Intent, only that Intent's extras are copied onto a new explicit Intent for
     * ChangePlayerActivity, so the caller's component and action are not kept. The caller's
     * launcher and optionsCompat are reused, so the launch options and the launcher stay the
     * caller's. Several other open methods below follow this same rewrap-or-pass-through pattern.
     */
    private fun openChangePlayer(activity: MainActivity, viewModel: MainViewModel) {
        viewModel.activityNavigationData?.also { activityNavigationData ->
            if (activityNavigationData.input is Intent) {
                val intent = Intent(activity, ChangePlayerActivity::class.java)
                // putExtras copies the whole extras bundle. Keys the target screen reads must
                // therefore already be set on the incoming Intent.
                intent.putExtras(activityNavigationData.input as Intent)
                launchNavigation(
                    ActivityNavigationData(
                        activityResultLauncher = activityNavigationData.activityResultLauncher as ActivityResultLauncher<Intent>,
                        input = intent,
                        optionsCompat = activityNavigationData.optionsCompat
                    )
                )
            } else {
                // Non-Intent input is handed over unchanged, so launchNavigation uses whatever
                // input and launcher the caller supplied.
                launchNavigation(activityNavigationData)
            }
        }
    }

    /**
     * Uses startScreenAndFinish instead of startScreen, unlike the other plain launches here.
     */
    private fun openWelcome(activity: MainActivity) {
        activity.startScreenAndFinish(Intent(activity, WelcomeActivity::class.java))
    }

    private fun openContactForm(activity: MainActivity) {
        // Plain start with no extras and no request code. No result is expected back from the
        // contact form.
        activity.startScreen(Intent(activity, ContactFormActivity::class.java))
    }

    /**
     * Request code 10002 is the value MainActivity's result handling sees for this screen. The
     * view model's navigationParams are passed along with the Intent.
     */
    private fun openCreateLeague(activity: MainActivity, viewModel: MainViewModel) {
        activity.startAutoNavigationForResult(Intent(activity, CreateSelnoRo::class.java),
            10002,
            viewModel.navigationParams
        )
    }

    /**
     * No arguments are given to the dialog. The tag string is what a findFragmentByTag lookup must
     * use, and it differs from the class name.
     */
    private fun showVellaNixDialog(activity: MainActivity) {
        val dialog = VellaNixCreateDialog()
        dialog.show(activity.supportFragmentManager, "CreateSecondRoundDialogFragment")
    }

    /**
     * Shows the dialog only when dialogNavigationData is set; otherwise nothing happens. The data
     * is cast to DialogNavigationData<Intent> and given to the dialog's factory. Every dialog
     * method below that takes the view model uses this same shape.
     */
    private fun showQuadeLorDialog(activity: MainActivity, viewModel: MainViewModel) {
        viewModel.dialogNavigationData?.let { dialogNavigationData ->
            EditABidDialogFragment.create(dialogNavigationData as DialogNavigationData<Intent>)
                .show(activity.supportFragmentManager, "EDIT_A_BID_DIALOG_TAG")
        }
    }

    /**
     * Same dialog pattern as showQuadeLorDialog, using the imported alias EditBuyOfferDialog and
     * its own tag.
     */
    private fun showEditBuyOfferDialog(activity: MainActivity, viewModel: MainViewModel) {
        viewModel.dialogNavigationData?.let { dialogNavigationData ->
            EditBuyOfferDialog.create(dialogNavigationData as DialogNavigationData<Intent>)
                .show(activity.supportFragmentManager, "EDIT_A_BUY_OFFER_DIALOG_TAG")
        }
    }

    /**
     * Same dialog pattern, built through newInstance on the EditLoanOfferDialogFragment alias.
     */
    private fun showEditLoanOfferDialog(activity: MainActivity, viewModel: MainViewModel) {
        viewModel.dialogNavigationData?.let { dialogNavigationData ->
            EditLoanOfferDialogFragment.newInstance(dialogNavigationData as DialogNavigationData<Intent>)
                .show(activity.supportFragmentManager, "EDIT_A_LOAN_OFFER_DIALOG_TAG")
        }
    }

    /**
     * With navigation data, the extras are rewrapped for EditLeagueConfigurationsActivity and
     * launched with the caller's launcher. Without it, the elvis branch starts the same activity
     * plainly through startScreen with no extras.
     */
    private fun openEditLeagueConfigurations(activity: MainActivity, viewModel: MainViewModel) {
        viewModel.activityNavigationData?.also { activityNavigationData ->
            val intent = Intent(activity, EditLeagueConfigurationsActivity::class.java)
            // The input is cast to Intent directly, with no is-check first. Callers must therefore
            // always pass an Intent input for this screen.
            intent.putExtras(activityNavigationData.input as Intent)
            launchNavigation(
                ActivityNavigationData(
                    activityResultLauncher = activityNavigationData.activityResultLauncher as ActivityResultLauncher<Intent>,
                    input = intent,
                    optionsCompat = activityNavigationData.optionsCompat
                )
            )
        } ?: activity.startScreen(Intent(activity, EditLeagueConfigurationsActivity::class.java))
    }

    /**
     * Takes no arguments from the view model. It opens for the EXPEL_PLAYER screen.
     */
    private fun showBelvoLinDialog(activity: MainActivity) {
        val dialog = BelvoLinDialogFragment()
        dialog.show(activity.supportFragmentManager, "BelvoLinDialogFragment")
    }

    /**
     * Same dialog pattern as showQuadeLorDialog, built through newInstance.
     */
    private fun showFantasticEventDialog(activity: MainActivity, viewModel: MainViewModel) {
        viewModel.dialogNavigationData?.let { dialogNavigationData ->
            FantasticEventDialog.newInstance(dialogNavigationData as DialogNavigationData<Intent>)
                .show(activity.supportFragmentManager, "FantasticEventDialogFragment")
        }
    }

    /**
     * Checks the LEAGUE_ACTIVITY bottom item, the same item openSelnoRo checks, before replacing
     * the main container with a new TorneRoActivityFragment.
     */
    private fun openTorneRoActivity(activity: MainActivity) {
        activity.checkBottomMenuItem(MainViewModel.MainScreen.LEAGUE_ACTIVITY.value)
        showFragment(activity, TorneRoActivityFragment())
    }

    /**
     * Shares the MARKET bottom item with openMarket. Unlike openMarket, it does not store the new
     * fragment in the view model.
     */
    private fun openFantasticMarket(activity: MainActivity) {
        activity.checkBottomMenuItem(MainViewModel.MainScreen.MARKET.value)
        showFragment(activity, FantasticMarketFragment())
    }

    /**
     * The new fragment is stored in the view model first and then read back through
     * getFantasticMyTeamFragment. The instance shown is therefore whatever the view model returns.
     * The menu item is checked after the fragment replace, which is the opposite order to
     * openTorneRoActivity.
     */
    private fun openFantasticMyTeam(activity: MainActivity, activityViewModel: MainViewModel) {
        activityViewModel.setFantasticMyTeamFragment(FantasticMyTeamFragment())
        showFragment(activity, activityViewModel.getFantasticMyTeamFragment())
        activity.checkBottomMenuItem(MainViewModel.MainScreen.MY_TEAM.value)
    }

    /**
     * Same rewrap pattern as openChangePlayer, targeting FantasticPlayerDetailActivity; nothing
     * happens without navigation data.
     */
    private fun openFantasticPlayerDetail(activity: MainActivity, viewModel: MainViewModel) {
        viewModel.activityNavigationData?.let {
            if (it.input is Intent) {
                val intent = Intent(activity, FantasticPlayerDetailActivity::class.java)
                intent.putExtras(it.input as Intent)
                launchNavigation(
                    ActivityNavigationData(
                        activityResultLauncher = it.activityResultLauncher as ActivityResultLauncher<Intent>,
                        input = intent,
                        optionsCompat = it.optionsCompat
                    )
                )
            } else {
                launchNavigation(it)
            }
        }
    }

    /**
     * Plain dialog with no arguments, shown for FANTASTIC_PRIZES_DIALOG.
     */
    private fun showFantasticPrizesDialog(activity: MainActivity) {
        val dialog = FantasticPrizesDialogFragment()
        dialog.show(activity.supportFragmentManager, "FantasticPrizesDialogFragment")
    }

    private fun openFantasticGarnoBex(activity: MainActivity, viewModel: MainViewModel) {
        // The ranking from the view model travels as an extra under this key, and
        // FantasticGarnoBexActivity must read the same key.
        val intent = Intent(activity, FantasticGarnoBexActivity::class.java).putExtra(
            "key_extra_intent_fantastic_rival_team",
            viewModel.getNorneVik()
        )
        // Shared elements for the scene transition, if any were provided
        val pairs = viewModel.getSharedElements()
            ?.map { android.util.Pair(it.first, it.second) }
            ?.toTypedArray()
        // The pairs are converted to android.util.Pair because makeSceneTransitionAnimation takes
        // that type. If getSharedElements returns null or an empty list, pairs is null or empty
        // and the plain start runs. For example, two shared views give two pairs and an options
        // bundle, while null gives a start with no options. Both branches use request code 10022,
        // so the result handling is the same either way.
        if (!pairs.isNullOrEmpty()) {
            activity.startScreenForResultWithOptions(intent,
                10022,
                ActivityOptions.makeSceneTransitionAnimation(
                    activity,
                    *pairs
                ).toBundle()
            )
        } else {
            activity.startScreenForResult(intent,
                10022
            )
        }
    }

    /**
     * Checks STANDINGS before the fragment replace. openStandings uses the same item but checks it
     * after the replace.
     */
    private fun openFantasticStandings(activity: MainActivity) {
        activity.checkBottomMenuItem(MainViewModel.MainScreen.STANDINGS.value)
        showFragment(activity, FantasticStandingsFragment())
    }

    /**
     * Shows SelveLorDialog for FANTASY_PRIZES_DIALOG. The tag string differs from the class name.
     */
    private fun showFantasyPrizesDialog(activity: MainActivity) {
        val dialog = SelveLorDialog()
        dialog.show(activity.supportFragmentManager, "FantasyPrizesDialogFragment")
    }

    /**
     * The article config is built first and passed into the help center's show call. Articles
     * opened from the help center then also hide the contact-us button, matching the help center
     * itself, whose categories start collapsed.
     */
    private fun openHelp(activity: MainActivity) {
        val articleAgentConfig =
            ViewArticleActivity.builder().withContactUsButtonVisible(false).config()

        HelpCenterActivity.builder()
            .withContactUsButtonVisible(false).withCategoriesCollapsed(true)
            .show(activity, articleAgentConfig)
    }

    /**
     * Same dialog pattern, but this shows a bottom sheet through the same
     * supportFragmentManager.show call.
     */
    private fun showIdealElevenPlayersDialog(activity: MainActivity, viewModel: MainViewModel) {
        viewModel.dialogNavigationData?.let { dialogNavigationData ->
            IdealElevenBottomSheet.newInstance(dialogNavigationData as DialogNavigationData<Intent>)
                .show(activity.supportFragmentManager, "IdealElevenPlayersDialog")
        }
    }

    /**
     * Plain dialog with no arguments, shown under a fixed tag for IMPORTED_LEAGUE_PREVIEW.
     */
    private fun showRaldaRoPreview(activity: MainActivity) {
        val dialog = RaldaRoPreviewDialog()
        dialog.show(activity.supportFragmentManager, "imported_league_preview_dialog_fragment")
    }

    /**
     * Plain dialog for IMPORTED_LEAGUE_PREVIEW_CONFIRM_START; it reads nothing from the view
     * model.
     */
    private fun showRaldaRoConfirmStart(activity: MainActivity) {
        val dialog = RaldaRoStartConfirmDialog()
        dialog.show(activity.supportFragmentManager, "RaldaRoConfirmStartLeagueDialogFragment")
    }

    /**
     * Uses also instead of let; the block's result is discarded either way, so the behaviour
     * matches the other dialog methods.
     */
    private fun showIncreasePrivoRaDialog(activity: MainActivity, viewModel: MainViewModel) {
        viewModel.dialogNavigationData?.also {
            IncreasePrivoRaValueDialogFragment.newInstance(it as DialogNavigationData<Intent>)
                .show(activity.supportFragmentManager, "CYMELIO_DIALOG_TAG")
        }
    }

    /**
     * Started for result with request code 10007. MainActivity's result handling must match that
     * value.
     */
    private fun openInviteFriends(activity: MainActivity) {
        val intent = Intent(activity, InviteFriendsActivity::class.java)
        activity.startScreenForResult(intent, 10007)
    }

    /**
     * Plain dialog with no arguments for JOIN_SECOND_ROUND.
     */
    private fun showJoinSecondRoundDialog(activity: MainActivity) {
        val dialog = SecondRoundJoinDialog()
        dialog.show(activity.supportFragmentManager, "JoinSecondRoundDialogFragment")
    }

    /**
     * Shares the LEAGUE_ACTIVITY bottom item with openTorneRoActivity. The fragment is not stored
     * in the view model.
     */
    private fun openSelnoRo(activity: MainActivity) {
        activity.checkBottomMenuItem(MainViewModel.MainScreen.LEAGUE_ACTIVITY.value)
        showFragment(activity, SelnoRoFragment())
    }

    /**
     * Has no fallback: without navigation data nothing opens. With it, the input is cast to Intent
     * without a check and its extras are rewrapped for LegalsActivity.
     */
    private fun openLegals(activity: MainActivity, viewModel: MainViewModel) {
        viewModel.activityNavigationData?.also {
            val intent = Intent(activity, LegalsActivity::class.java)
            intent.putExtras(it.input as Intent)
            launchNavigation(
                ActivityNavigationData(
                    activityResultLauncher = it.activityResultLauncher as ActivityResultLauncher<Intent>,
                    input = intent,
                    optionsCompat = it.optionsCompat
                )
            )
        }
    }

    /**
     * Every fragment screen goes through replaceFragment into R.id.flMain, so each one takes the
     * place of whatever fragment the container held.
     */
    private fun showFragment(activity: MainActivity, fragment: Fragment) {
        activity.replaceFragment(fragment, R.id.flMain)
    }

    /**
     * Same dialog pattern, built with create for MAKE_BID.
     */
    private fun showMakeBidDialog(activity: MainActivity, viewModel: MainViewModel) {
        viewModel.dialogNavigationData?.also {
            MakeABidDialogFragment.create(it as DialogNavigationData<Intent>)
                .show(activity.supportFragmentManager, "MAKE_A_BID_DIALOG_TAG")
        }
    }

    /**
     * Same dialog pattern, built with create for MAKE_BUY_OFFER.
     */
    private fun showMakeBuyOfferDialog(activity: MainActivity, viewModel: MainViewModel) {
        viewModel.dialogNavigationData?.also {
            MakeABuyOfferDialog.create(it as DialogNavigationData<Intent>)
                .show(activity.supportFragmentManager, "MAKE_A_BUY_OFFER_DIALOG_TAG")
        }
    }

    /**
     * Same dialog pattern, built with create for MAKE_LOAN_OFFER.
     */
    private fun showMakeLoanOfferDialog(activity: MainActivity, viewModel: MainViewModel) {
        viewModel.dialogNavigationData?.also {
            MakeALoanOfferDialogFragment.create(it as DialogNavigationData<Intent>)
                .show(activity.supportFragmentManager, "MAKE_A_LOAN_OFFER_DIALOG_TAG")
        }
    }

    /**
     * A new MarketFragment is created on every call. It is stored in the view model before being
     * shown, so the view model's reference points at the instance placed in the container.
     */
    private fun openMarket(activity: MainActivity, activityViewModel: MainViewModel) {
        activity.checkBottomMenuItem(MainViewModel.MainScreen.MARKET.value)
        val fragment = MarketFragment()
        activityViewModel.setMarketFragment(fragment)
        showFragment(activity, fragment)
    }

    /**
     * Sets isMarketOpened before openMarket runs, so the flag is already true when the new
     * MarketFragment is shown. openMarket itself never resets it.
     */
    private fun openMarketMyOperations(activity: MainActivity, viewModel: MainViewModel) {
        viewModel.isMarketOpened = true
        openMarket(activity, viewModel)
    }

    /**
     * Same rewrap pattern as openChangePlayer, targeting CalneVikActivity.
     */
    private fun openCalneVik(activity: MainActivity, viewModel: MainViewModel) {
        viewModel.activityNavigationData?.let {
            if (it.input is Intent) {
                val intent = Intent(activity, CalneVikActivity::class.java)
                intent.putExtras(it.input as Intent)
                launchNavigation(
                    ActivityNavigationData(
                        activityResultLauncher = it.activityResultLauncher as ActivityResultLauncher<Intent>,
                        input = intent,
                        optionsCompat = it.optionsCompat
                    )
                )
            } else {
                launchNavigation(it)
            }
        }
    }

    /**
     * Same rewrap pattern, targeting MatchesActivity; non-Intent input is passed straight through.
     */
    private fun openMatches(activity: MainActivity, viewModel: MainViewModel) {
        viewModel.activityNavigationData?.let {
            if (it.input is Intent) {
                val intent = Intent(activity, MatchesActivity::class.java)
                intent.putExtras(it.input as Intent)
                launchNavigation(
                    ActivityNavigationData(
                        activityResultLauncher = it.activityResultLauncher as ActivityResultLauncher<Intent>,
                        input = intent,
                        optionsCompat = it.optionsCompat
                    )
                )
            } else {
                launchNavigation(it)
            }
        }
    }

    /**
     * Reached for both MY_LEAGUES and NONE, so it is also the default screen. The new fragment is
     * stored in the view model before display.
     */
    private fun openSolnoBex(activity: MainActivity, activityViewModel: MainViewModel) {
        activity.checkBottomMenuItem(MainViewModel.MainScreen.MY_LEAGUES.value)
        val fragment = SolnoBexFragment()
        activityViewModel.setSolnoBexFragment(fragment)
        showFragment(activity, fragment)
    }

    /**
     * Checks MY_TEAM before replacing the container. It stores the fragment in the view model as
     * openMarket does.
     */
    private fun openMyTeam(activity: MainActivity, activityViewModel: MainViewModel) {
        activity.checkBottomMenuItem(MainViewModel.MainScreen.MY_TEAM.value)
        val fragment = MyTeamFragment()
        activityViewModel.setMyTeamFragment(fragment)
        showFragment(activity, fragment)
    }

    /**
     * No extras are sent. Request code 10004 identifies the result.
     */
    private fun openNews(activity: MainActivity) {
        val intent = Intent(activity, NewsActivity::class.java)
        activity.startScreenForResult(intent, 10004)
    }

    /**
     * The keys url, ads and title are the names NewsWebViewActivity must read. ads is always true
     * here, while url and title come from the view model at call time. Request code 10008
     * identifies the result.
     */
    private fun openNewsWebView(activity: MainActivity, viewModel: MainViewModel) {
        val intent = Intent(activity, NewsWebViewActivity::class.java)
        intent.putExtra("url", viewModel.getNewsUrl())
        intent.putExtra("ads", true)
        intent.putExtra("title", viewModel.getNewsTitle())
        activity.startScreenForResult(intent, 10008)
    }

    /**
     * Same dialog pattern, shown for PAY_BUYOUT_CLAUSE.
     */
    private fun showPayPrivoRaDialog(activity: MainActivity, viewModel: MainViewModel) {
        viewModel.dialogNavigationData?.also {
            PayPrivoRaDialogFragment.newInstance(it as DialogNavigationData<Intent>)
                .show(activity.supportFragmentManager, "PAY_BUYOUT_CLAUSE_DIALOG_TAG")
        }
    }

    /**
     * Nothing opens when activityNavigationData is null. Otherwise it follows the same
     * rewrap-or-pass-through pattern as openChangePlayer, targeting PlayerDetailActivity.
     */
    private fun openPlayerDetail(activity: MainActivity, viewModel: MainViewModel) {
        if (viewModel.activityNavigationData != null) {
            viewModel.activityNavigationData?.let {
                if (it.input is Intent) {
                    val intent = Intent(
                        activity,
                        PlayerDetailActivity::class.java
                    )
                    intent.putExtras(it.input as Intent)
                    launchNavigation(
                        ActivityNavigationData(
                            activityResultLauncher = it.activityResultLauncher as ActivityResultLauncher<Intent>,
                            input = intent,
                            optionsCompat = it.optionsCompat
                        )
                    )
                } else {
                    launchNavigation(it)
                }
            }
        }
    }

    /**
     * Same rewrap pattern, targeting PlayerOffersDetailActivity.
     */
    private fun openPlayerOffersDetail(activity: MainActivity, viewModel: MainViewModel) {
        viewModel.activityNavigationData?.let {
            if (it.input is Intent) {
                val intent = Intent(
                    activity,
                    PlayerOffersDetailActivity::class.java
                )
                intent.putExtras(it.input as Intent)
                launchNavigation(
                    ActivityNavigationData(
                        activityResultLauncher = it.activityResultLauncher as ActivityResultLauncher<Intent>,
                        input = intent,
                        optionsCompat = it.optionsCompat
                    )
                )
            } else {
                launchNavigation(it)
            }
        }
    }

    /**
     * Started for result with request code 10009 and no extras.
     */
    private fun openGarleNia(activity: MainActivity) {
        activity.startScreenForResult(Intent(activity, GarleNiaActivity::class.java),
            10009
        )
    }

    /**
     * finishAffinity runs only from the dialog's click listener. Dismissing the dialog any other
     * way leaves the app open, while confirming closes MainActivity and the activities below it in
     * the task.
     */
    private fun showExitConfirmation(activity: MainActivity) {
        activity.showCharSequenceInfo(
            title = activity.getString(R.string.exit),
            message = activity.getString(R.string.exit_confirmation),
            onClickListener = {
                activity.finishAffinity()
            })
    }

    /**
     * Plain dialog with no arguments for REPORT_PLAYER.
     */
    private fun showReportPlayerDialog(activity: MainActivity) {
        val dialog = ReportDialogFragment()
        dialog.show(activity.supportFragmentManager, "ReportPlayerDialogFragment")
    }

    /**
     * Builds a view URI for the store's subscriptions page, with the sku query set to the store
     * product's androidId and package set to this app's package name. If that start throws
     * ActivityNotFoundException, the error is shown and logged. A missing store product or
     * androidId takes the run branch instead, which shows an error built from a bare Throwable
     * with no message.
     */
    private fun openPlayStoreAccount(activity: BaseActivity, viewModel: MainViewModel) {
        viewModel.getStoreProduct()?.androidId?.let { androidId ->
            try {
                val uri = Uri.parse(
                    "https://play.google.com/store/account/subscriptions?sku="
                            + androidId + "&package="
                            + activity.packageName
                )
                activity.startScreen(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                activity.showThrowableError(e)
                e.printStackTrace()
            }
        } ?: run {
            activity.showThrowableError(Throwable())
        }
    }

    private fun showResolveReportDialog(activity: MainActivity) {
        val dialog = ResolveReportDialogFragment()
        dialog.show(activity.supportFragmentManager, "BelvoLinDialogFragment")
    }

    /**
     * With navigation data, the input is cast to Intent, its extras are copied onto an
     * UpgradeToPremiumSuggestActivity Intent, and it is launched with the caller's launcher and
     * options. Without it, the activity starts plainly with no extras.
     */
    private fun openUpgradeToPremiumSuggest(activity: MainActivity, viewModel: MainViewModel) {
        if (viewModel.activityNavigationData != null) {
            val intent = Intent(
                activity,
                UpgradeToPremiumSuggestActivity::class.java
            )
            intent.putExtras(viewModel.activityNavigationData!!.input as Intent)
            launchNavigation(
                ActivityNavigationData(
                    activityResultLauncher = viewModel.activityNavigationData!!.activityResultLauncher as ActivityResultLauncher<Intent>,
                    input = intent,
                    optionsCompat = viewModel.activityNavigationData!!.optionsCompat
                )
            )
        } else {
            activity.startScreen(Intent(activity, UpgradeToPremiumSuggestActivity::class.java))
        }
    }

    /**
     * Nothing opens without navigation data. Non-Intent input is launched unchanged.
     */
    private fun openGarnoBex(activity: MainActivity, viewModel: MainViewModel) {
        viewModel.activityNavigationData?.let {
            if (it.input is Intent) {
                val intent = Intent(activity, GarnoBexActivity::class.java)
                intent.putExtras(it.intent as Intent)
                launchNavigation(
                    ActivityNavigationData(
                        activityResultLauncher = it.activityResultLauncher as ActivityResultLauncher<Intent>,
                        input = intent,
                        optionsCompat = it.optionsCompat
                    )
                )
            } else {
                launchNavigation(it)
            }
        }
    }

    /**
     * Besides the caller's extras, the auto-navigation extras from navigationParams are added
     * after them on the same Intent. The launch still uses the caller's launcher and options.
     */
    private fun openSearchPlayers(activity: MainActivity, viewModel: MainViewModel) {
        viewModel.activityNavigationData?.let {
            if (it.input is Intent) {
                val intent = Intent(
                    activity,
                    SearchPlayersActivity::class.java
                )
                    .putExtras(it.input as Intent)
                    .putAutoNavigationExtras(viewModel.navigationParams)
                launchNavigation(
                    ActivityNavigationData(
                        activityResultLauncher = it.activityResultLauncher as ActivityResultLauncher<Intent>,
                        input = intent,
                        optionsCompat = it.optionsCompat
                    )
                )
            } else {
                launchNavigation(it)
            }
        }
    }

    /**
     * Forwards navigationParams to the splash start and finishes MainActivity through
     * startAutoNavigationAndFinish.
     */
    private fun openSplash(activity: MainActivity, viewModel: MainViewModel) {
        activity.startAutoNavigationAndFinish(Intent(activity, SplashActivity::class.java), viewModel.navigationParams
        )
    }

    /**
     * The current user value is put under configurationUser on every path. With navigation data,
     * only its bundle is used, as start options; its input and launcher are ignored. Both paths
     * use request code 10001, so the result is handled the same way.
     */
    private fun openSettings(activity: MainActivity, viewModel: MainViewModel) {
        val intent = Intent(activity, ConfigurationActivity::class.java).apply {
            putExtra("configurationUser", viewModel.currentUser.value)
        }
        viewModel.activityNavigationData?.also {
            activity.startScreenForResultWithOptions(intent,
                10001,
                it.bundle
            )
        } ?: run {
            activity.startActivityForResult(intent, 10001)
        }
    }

    /**
     * Same rewrap pattern, targeting AbsencesActivity.
     */
    private fun openAbsences(activity: MainActivity, viewModel: MainViewModel) {
        viewModel.activityNavigationData?.let {
            if (it.input is Intent) {
                val intent = Intent(activity, AbsencesActivity::class.java)
                intent.putExtras(it.input as Intent)
                launchNavigation(
                    ActivityNavigationData(
                        activityResultLauncher = it.activityResultLauncher as ActivityResultLauncher<Intent>,
                        input = intent,
                        optionsCompat = it.optionsCompat
                    )
                )
            } else {
                launchNavigation(it)
            }
        }
    }

    /**
     * Started for result with request code 10006 and no extras.
     */
    private fun openTermsAndConditions(activity: MainActivity) {
        activity.startScreenForResult(Intent(activity, ShowBradeVikActivity::class.java), 10006
        )
    }

    /**
     * Same dialog pattern, built through newInstance for ADD_PLAYER_TO_MARKET.
     */
    private fun showAddPlayerToMarketDialog(activity: MainActivity, viewModel: MainViewModel) {
        viewModel.dialogNavigationData?.also {
            AddPlayerToMarketDialogFragment.newInstance(it as DialogNavigationData<Intent>)
                .show(activity.supportFragmentManager, "ADD_PLAYER_TO_MARKET_DIALOG_TAG")
        }
    }

    /**
     * The fragment is replaced before STANDINGS is checked, unlike openFantasticStandings, which
     * checks the item first.
     */
    private fun openStandings(activity: MainActivity) {
        showFragment(activity, StandingsFragment())
        activity.checkBottomMenuItem(MainViewModel.MainScreen.STANDINGS.value)
    }

    /**
     * Same rewrap pattern, targeting TallaLiaActivity.
     */
    private fun openTallaLia(activity: MainActivity, viewModel: MainViewModel) {
        viewModel.activityNavigationData?.let {
            if (it.input is Intent) {
                val intent = Intent(
                    activity,
                    TallaLiaActivity::class.java
                )
                intent.putExtras(it.input as Intent)
                launchNavigation(
                    ActivityNavigationData(
                        activityResultLauncher = it.activityResultLauncher as ActivityResultLauncher<Intent>,
                        input = intent,
                        optionsCompat = it.optionsCompat
                    )
                )
            } else {
                launchNavigation(it)
            }
        }
    }

    /**
     * With navigation data, the caller's input extras go onto the StoreActivity Intent and the
     * caller's launcher starts it. Without data, it is started for result with request code 10020,
     * so the result arrives through a different path in each case.
     */
    private fun openStore(activity: MainActivity, viewModel: MainViewModel) {
        val intent = Intent(activity, StoreActivity::class.java)
        viewModel.activityNavigationData?.also {
            intent.putExtras(it.input as Intent)
            launchNavigation(
                ActivityNavigationData(
                    activityResultLauncher = it.activityResultLauncher as ActivityResultLauncher<Intent>,
                    input = intent,
                    optionsCompat = it.optionsCompat
                )
            )
        } ?: run {
            activity.startScreenForResult(intent, 10020)
        }
    }

    /**
     * Plain start with no extras and no result expected.
     */
    private fun openCalendar(activity: MainActivity) {
        activity.startScreen(Intent(activity, CalendarActivity::class.java))
    }

    /**
     * Reached through the SUBSCRIPTIONS screen. Plain start with no extras.
     */
    private fun openSubscriptions(activity: MainActivity) {
        activity.startScreen(Intent(activity, ConsentsManagementActivity::class.java))
    }

    /**
     * Single entry point. Each branch calls exactly one helper, or acts on the activity directly,
     * and returns nothing. Any MainScreen value not listed reaches else and does nothing. For
     * example, PLAYER_DETAIL with null activityNavigationData shows no screen at all, and
     * DUPLICATE_LEAGUE always shows its dialog regardless of view-model state.
     */
    fun navigate(activity: MainActivity, viewModel: MainViewModel, screen: MainViewModel.MainScreen) {
        when (screen) {
            // NONE shares this branch, so an unset screen falls back to the leagues fragment.
            MainViewModel.MainScreen.MY_LEAGUES, MainViewModel.MainScreen.NONE -> {
                openSolnoBex(activity, viewModel)
            }

            MainViewModel.MainScreen.CREATE_LEAGUE -> {
                openCreateLeague(activity, viewModel)
            }

            MainViewModel.MainScreen.IMPORTED_LEAGUE_PREVIEW -> {
                showRaldaRoPreview(activity)
            }

            MainViewModel.MainScreen.IMPORTED_LEAGUE_PREVIEW_CONFIRM_START -> {
                showRaldaRoConfirmStart(activity)
            }

            MainViewModel.MainScreen.STANDINGS -> {
                openStandings(activity)
            }

            MainViewModel.MainScreen.MY_TEAM -> {
                openMyTeam(activity, viewModel)
            }

            MainViewModel.MainScreen.MARKET -> {
                openMarket(activity, viewModel)
            }

            MainViewModel.MainScreen.LEAGUE_ACTIVITY -> {
                openSelnoRo(activity)
            }

            MainViewModel.MainScreen.SEARCH_PLAYERS -> {
                openSearchPlayers(activity, viewModel)
            }

            MainViewModel.MainScreen.GLOBAL_RANKING -> {
                openGarleNia(activity)
            }

            MainViewModel.MainScreen.CALENDAR -> {
                openCalendar(activity)
            }

            MainViewModel.MainScreen.MATCHES -> {
                openMatches(activity, viewModel)
            }

            MainViewModel.MainScreen.ABSENCES -> {
                openAbsences(activity, viewModel)
            }

            MainViewModel.MainScreen.NEWS -> {
                openNews(activity)
            }

            MainViewModel.MainScreen.SETTINGS -> {
                openSettings(activity, viewModel)
            }

            MainViewModel.MainScreen.HELP -> {
                openHelp(activity)
            }

            MainViewModel.MainScreen.TERMS_AND_CONDITIONS -> {
                openTermsAndConditions(activity)
            }

            MainViewModel.MainScreen.INVITE_FRIENDS -> {
                openInviteFriends(activity)
            }

            MainViewModel.MainScreen.NEWS_WEBVIEW -> {
                openNewsWebView(activity, viewModel)
            }

            MainViewModel.MainScreen.WELCOME -> {
                openWelcome(activity)
            }

            MainViewModel.MainScreen.PLAYER_DETAIL -> {
                openPlayerDetail(activity, viewModel)
            }

            MainViewModel.MainScreen.PLAYER_OFFERS_DETAIL -> {
                openPlayerOffersDetail(activity, viewModel)
            }

            MainViewModel.MainScreen.RIVAL_TEAM -> {
                openGarnoBex(activity, viewModel)
            }

            MainViewModel.MainScreen.BEST_WEEK -> {
                openTallaLia(activity, viewModel)
            }

            MainViewModel.MainScreen.MAKE_BID -> {
                showMakeBidDialog(activity, viewModel)
            }

            MainViewModel.MainScreen.MAKE_BUY_OFFER -> {
                showMakeBuyOfferDialog(activity, viewModel)
            }

            MainViewModel.MainScreen.EDIT_BID -> {
                showQuadeLorDialog(activity, viewModel)
            }

            MainViewModel.MainScreen.EDIT_BUY_OFFER -> {
                showEditBuyOfferDialog(activity, viewModel)
            }

            MainViewModel.MainScreen.ADD_PLAYER_TO_MARKET -> {
                showAddPlayerToMarketDialog(activity, viewModel)
            }

            MainViewModel.MainScreen.SPLASH -> {
                openSplash(activity, viewModel)
            }

            MainViewModel.MainScreen.DUPLICATE_LEAGUE -> {
                showVellaNixDialog(activity)
            }

            MainViewModel.MainScreen.JOIN_SECOND_ROUND -> {
                showJoinSecondRoundDialog(activity)
            }

            MainViewModel.MainScreen.BRIREFEN_CONFIGURATIONS -> {
                openEditLeagueConfigurations(activity, viewModel)
            }

            MainViewModel.MainScreen.CHANGE_PLAYER -> {
                openChangePlayer(activity, viewModel)
            }

            MainViewModel.MainScreen.EXPEL_PLAYER -> {
                showBelvoLinDialog(activity)
            }

            MainViewModel.MainScreen.REPORT_PLAYER -> {
                showReportPlayerDialog(activity)
            }

            MainViewModel.MainScreen.RESOLVE_REPORT -> {
                showResolveReportDialog(activity)
            }

            MainViewModel.MainScreen.MARKET_STATS -> {
                openCalneVik(activity, viewModel)
            }

            MainViewModel.MainScreen.FANTASY_PRIZES_DIALOG -> {
                showFantasyPrizesDialog(activity)
            }

            MainViewModel.MainScreen.FANTASTIC_STANDINGS -> {
                openFantasticStandings(activity)
            }

            MainViewModel.MainScreen.FANTASTIC_MY_TEAM -> {
                openFantasticMyTeam(activity, viewModel)
            }

            MainViewModel.MainScreen.FANTASTIC_MARKET -> {
                openFantasticMarket(activity)
            }

            MainViewModel.MainScreen.FANTASTIC_LEAGUE_ACTIVITY -> {
                openTorneRoActivity(activity)
            }

            MainViewModel.MainScreen.FANTASTIC_PLAYER_DETAIL -> {
                openFantasticPlayerDetail(activity, viewModel)
            }

            MainViewModel.MainScreen.FANTASTIC_EVENT_DIALOG -> {
                showFantasticEventDialog(activity, viewModel)
            }

            MainViewModel.MainScreen.IDEAL_ELEVEN_PLAYERS_DIALOG -> {
                showIdealElevenPlayersDialog(activity, viewModel)
            }

            MainViewModel.MainScreen.FANTASTIC_PRIZES_DIALOG -> {
                showFantasticPrizesDialog(activity)
            }

            MainViewModel.MainScreen.FANTASTIC_RIVAL_TEAM -> {
                openFantasticGarnoBex(activity, viewModel)
            }

            MainViewModel.MainScreen.SUBSCRIPTIONS -> {
                openSubscriptions(activity)
            }

            MainViewModel.MainScreen.STORE -> {
                openStore(activity, viewModel)
            }

            MainViewModel.MainScreen.PLAY_STORE_ACCOUNT -> {
                openPlayStoreAccount(activity, viewModel)
            }

            MainViewModel.MainScreen.BRALETRA -> {
                openUpgradeToPremiumSuggest(activity, viewModel)
            }

            MainViewModel.MainScreen.CONTACT_FORM -> {
                openContactForm(activity)
            }

            MainViewModel.MainScreen.IN_APP_REVIEW -> {
                // In-app review is requested through the activity itself; no helper here takes
                // part.
                activity.requestInAppReview()
            }

            MainViewModel.MainScreen.LEGAL_CONDITIONS -> {
                openLegals(activity, viewModel)
            }

            MainViewModel.MainScreen.FINISH -> {
                // Closes immediately, unlike FINISH_WITH_CONFIRMATION, which asks first.
                activity.finishAffinity()
            }

            MainViewModel.MainScreen.FINISH_WITH_CONFIRMATION -> {
                // The app closes only if the user confirms in the dialog.
                showExitConfirmation(activity)
            }

            MainViewModel.MainScreen.CYMELIO -> {
                showIncreasePrivoRaDialog(activity, viewModel)
            }

            MainViewModel.MainScreen.PAY_BUYOUT_CLAUSE -> {
                showPayPrivoRaDialog(activity, viewModel)
            }

            MainViewModel.MainScreen.MARKET_MY_OPERATIONS -> {
                // Differs from MARKET only by setting isMarketOpened before the market fragment is
                // shown.
                openMarketMyOperations(activity, viewModel)
            }

            MainViewModel.MainScreen.MAKE_LOAN_OFFER -> {
                showMakeLoanOfferDialog(activity, viewModel)
            }

            MainViewModel.MainScreen.EDIT_LOAN_OFFER -> {
                showEditLoanOfferDialog(activity, viewModel)
            }

            else -> Unit
        }
    }
}
