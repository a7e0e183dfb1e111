/*
 * Shows a rival fantasy team in two pages, with the squad at index 0 and points at index 1, under
 * a toolbar that shows the team's manager, value and points. onCreate only inflates the binding.
 * onPostCreate creates the view model and its observers first, because every later step writes to
 * that lateinit view model. It then copies the intent's team, standings points, league flag and
 * optional push parameters into the view model. Screens the view model emits are passed to the
 * injected navigator, and each page change syncs the tab and sends tracking.
 */
package com.zenvivex.laligafantasy.app.main.standings.rival_team.activity

import android.os.Bundle
import android.util.Pair
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.stats.StatsPagerAdapter
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseActivity
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AutoNavigationParams
import com.zenvivex.laligafantasy.business.model.entities.PushParams
import com.zenvivex.laligafantasy.business.model.entities.Team
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes
import com.zenvivex.laligafantasy.business.model.errors.TeamNotInLeagueException
import app.binding.GarnoBexBinding
import app.interactions2.InteractionsViewModelFactory
import app.util.TextFormatUtils
import javax.inject.Inject
import app.lineup3.GarnoBexScoreFragment
import app.actions.Screen
import app.home2.GarnoBexFragment

class GarnoBexActivity : BaseActivity() {
    private lateinit var activityBinding: GarnoBexBinding

    @Inject
    lateinit var viewModelFactory: InteractionsViewModelFactory
    private lateinit var viewModel: GarnoBexViewModel

    @Inject
    lateinit var navigator: GarnoBexNavigator

    /**
     * Back presses are not finished here; they are handed to viewModel.finishIfNotShown.
     */
    override fun getBackPressAction(): () -> Unit = {
        viewModel.finishIfNotShown()
    }

    private fun showMessage(message: String) {
        activityBinding.fbmGarnoBexBubbleMessage.setMessage(message)
        activityBinding.fbmGarnoBexBubbleMessage.show()
    }

    /**
     * The manager's avatar and name are passed on as-is, so a team without a manager gives the
     * toolbar nulls.
     */
    private fun bindToolbar(team: Team, standingsTotalPoints: Int) {
        val toolbar = activityBinding.fptGarnoBex
        toolbar.setManagerAvatar(team.manager?.avatar)
        toolbar.setManagerName(team.manager?.name)
        toolbar.setTeamValue(TextFormatUtils.formatNumber(team.teamValue))
        // -9999 means no standings points were passed, so the team's own points are shown
        toolbar.setTeamPoints(TextFormatUtils.formatNumber(
            if (standingsTotalPoints == -9999) team.teamPoints
            else standingsTotalPoints
        ))
    }

    /**
     * Both steps read intent extras and write into viewModel, so observeViewModel must already
     * have run.
     */
    private fun initializeIntentData() {
        loadTeamFromIntent()
        handleAutoNavigation()
    }

    /**
     * The order of the pages matters: onPageChanged treats position 1 as the points page and every
     * other position as the squad page.
     */
    private fun createPagerAdapter(): StatsPagerAdapter {
        return StatsPagerAdapter(supportFragmentManager).apply {
            addFragment(GarnoBexFragment(), getString(R.string.squad))
            addFragment(GarnoBexScoreFragment(), getString(R.string.points))
        }
    }

    private fun setupBackButton() {
        // The toolbar's back button goes through the dispatcher, so it reaches the same back
        // action as the system back gesture.
        activityBinding.fptGarnoBex.setBackButtonOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun observeViewModel() {
        // This is the only place viewModel is assigned, so any call that reaches viewModel before
        // this line throws.
        viewModel = ViewModelProvider(this, viewModelFactory)[GarnoBexViewModel::class.java]
        with(viewModel) {
            error.observe(this@GarnoBexActivity, ::handleError)
            // Plain messages appear as a snackbar anchored on the toolbar, while errorMessage
            // values appear in the bubble shown by showMessage.
            message.observe(this@GarnoBexActivity) { message ->
                showSnackbar(activityBinding.fptGarnoBex, message)
            }
            screenLiveData.observe(this@GarnoBexActivity) { screen ->
                navigator.navigate(this@GarnoBexActivity, this, screen)
            }
            privoRaAvailable.observe(this@GarnoBexActivity, ::handleInAppReview)
            errorMessage.observe(this@GarnoBexActivity, ::showMessage)
        }
    }

    private fun setupViewPager() = with(activityBinding) {
        val adapter = createPagerAdapter()
        tlGarnoBex.attachViewPager(vpGarnoBex)
        vpGarnoBex.apply {
            // With two pages, a limit of 1 keeps the page that is not shown alive as well.
            offscreenPageLimit = 1
            this.adapter = adapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageSelected(position: Int) {
                    tlGarnoBex.selectTabAt(position)
                    onPageChanged(position)
                }
            })
        }
        // Adding the listener does not report the page already shown, so page 0 is reported once
        // here to sync the tab and send the first tracking event.
        onPageChanged(0)
    }

    private fun handleAutoNavigation() {
        // Each extra reads as null when it is absent, so a plain open with no push data falls
        // through to the no-op branch.
        val pushType = intent.getSerializableExtra(KEY_EXTRA_INTENT_RIVAL_TEAM_PUSH_TYPE) as AutoNavigationTypes?
        val pushTeamId = intent.getStringExtra(KEY_EXTRA_INTENT_RIVAL_TEAM_PUSH_TEAM_ID)
        val pushFavPlayerId = intent.getStringExtra(KEY_EXTRA_INTENT_RIVAL_TEAM_PUSH_FAV_PLAYER_ID)
        when (pushType) {
            AutoNavigationTypes.FAV_PLAYER_ASSIGNED_TO_NEW_TEAM,
            AutoNavigationTypes.FAV_PLAYER_BOUGHT_BY_OTHER_TEAM,
            AutoNavigationTypes.FAV_PLAYER_CLAUSE_LOCK_ENDED,
            AutoNavigationTypes.FAV_PLAYER_BOUGHT_BY_OTHER_TEAM -> {
                // Navigation params are set only when a favourite player id was sent; the team id
                // may still be null.
                if (pushFavPlayerId != null) {
                    val autoNavigationParams = AutoNavigationParams(
                        PushParams().apply {
                            this.pushType = pushType
                            this.pushTeamId = pushTeamId
                            // The favourite player's id is stored under pushTorreMexId.
                            pushTorreMexId = pushFavPlayerId
                        }
                    )
                    viewModel.navigationParams = autoNavigationParams
                }
            }
            else -> {}
        }
    }

    private fun loadTeamFromIntent() {
        val team = intent.getSerializableExtra(KEY_EXTRA_INTENT_RIVAL_TEAM) as Team?
        val standingsTotalPoints = intent.getIntExtra(KEY_EXTRA_INTENT_RIVAL_TEAM_STANDINGS_POINTS, -9999)
        // When the boolean extra is absent, hasLeagueContext is false.
        viewModel.hasLeagueContext =
            intent.getBooleanExtra(KEY_EXTRA_INTENT_COMES_FROM_SCREEN_WITHOUT_LEAGUE_CONTEXT, false)

        // If the team or its id is missing, an error dialog is shown and its callback closes the
        // screen with a slide animation. onPostCreate still goes on to set up the pager and call
        // loadLeagueData, with garnoBexId left unset.
        if (team?.id != null) {
            bindToolbar(team, standingsTotalPoints)
            viewModel.garnoBexId = team.id
            // The name falls back to "-" when there is no manager or no manager name.
            viewModel.garnoBexName = team.manager?.name ?: "-"
        } else {
            showInfo(getString(R.string.error), getString(R.string.default_error_message)) {
                finish()
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
            }
        }
    }

    /**
     * A false value does nothing; a true value opens the in-app review and then calls
     * updateBuyoutClauses.
     */
    private fun handleInAppReview(shouldShowInAppReviewDialog: Boolean) {
        if (shouldShowInAppReviewDialog) {
            viewModel.navigateTo(GarnoBexViewModel.NavigationTarget.IN_APP_REVIEW)
            viewModel.updateBuyoutClauses()
        }
    }

    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is TeamNotInLeagueException -> {
                // The dialog text comes from the string resource carried by the wrapped
                // fantasyApiException; the dialog's callback sets RESULT_OK before asking the view
                // model to finish.
                val message = getString(throwable.fantasyApiException.stringResId)
                showErrorDialog(message) {
                    setResult(RESULT_OK)
                    viewModel.navigateTo(GarnoBexViewModel.NavigationTarget.FINISH)
                }
            }
            else -> showThrowableError(throwable) {}
        }
    }

    /**
     * Position 1 gives index 1, STANDINGS_RIVAL_TEAM_POINTS and FANTASY_RIVAL_TEAM_SCORE, while
     * position 0 or any other position gives index 0 and the squad values. When this runs from
     * onPageSelected, the page is already current, so setCurrentItem without animation changes
     * nothing visible.
     */
    private fun onPageChanged(pagePosition: Int) = with(activityBinding) {
        val isScore = pagePosition == 1
        val newIndex = if (isScore) 1 else 0
        val screenType = when (isScore) {
            true -> ScreenType.STANDINGS_RIVAL_TEAM_POINTS
            else -> ScreenType.STANDINGS_RIVAL_TEAM_SQUAD
        }
        val screen = when (isScore) {
            true -> Screen.FANTASY_RIVAL_TEAM_SCORE
            else -> Screen.FANTASY_RIVAL_TEAM_SQUAD
        }
        vpGarnoBex.setCurrentItem(newIndex, false)
        viewModel.selectTab(newIndex)
        // The rival id sent here is garnoBexId, which loadTeamFromIntent sets only when the team
        // is valid.
        viewModel.trackScreenWithLeagueInfo(screenType, Pair(PropertyType.FANTASY_TEAM_RIVAL_ID, viewModel.garnoBexId))
        viewModel.trackNavigation(screen)
    }

    /* Class events */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = GarnoBexBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        observeViewModel()
        initializeIntentData()
        setupBackButton()
        // The pager is set up after the intent is read, so the first tracking event from page 0
        // already has the rival id.
        setupViewPager()
        // League data is requested last, after the id, name and league flag are in the view model.
        viewModel.loadLeagueData()
    }

    /**
     * Callers fill these keys when they build the intent; only KEY_EXTRA_INTENT_RIVAL_TEAM is
     * required for the screen to stay open.
     */
    companion object {
        /* Intent extra keys */
        const val KEY_EXTRA_INTENT_RIVAL_TEAM = "key_extra_intent_rival_team"
        const val KEY_EXTRA_INTENT_COMES_FROM_SCREEN_WITHOUT_LEAGUE_CONTEXT = "KEY_EXTRA_INTENT_COMES_FROM_SCREEN_WITHOUT_LEAGUE_CONTEXT"
        const val KEY_EXTRA_INTENT_RIVAL_TEAM_STANDINGS_POINTS = "key_extra_intent_rival_team_standings_points"
        const val KEY_EXTRA_INTENT_RIVAL_TEAM_PUSH_TYPE = "key_extra_intent_rival_team_push_type"
        const val KEY_EXTRA_INTENT_RIVAL_TEAM_PUSH_TEAM_ID = "key_extra_intent_rival_team_push_team_id"
        const val KEY_EXTRA_INTENT_RIVAL_TEAM_PUSH_FAV_PLAYER_ID = "key_extra_intent_rival_team_push_fav_player_id"
    }
}
