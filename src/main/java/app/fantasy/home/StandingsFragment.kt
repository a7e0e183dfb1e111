/*
 * Shows one league's standings and wires them to the rest of the app. onCreate registers two
 * activity-result launchers, and onViewCreated creates HomeViewModel from the injected factory. It
 * then observes that model and the shared activityViewModel, and pushes each emission into the
 * toolbar, the fixtures dropdown, the ad views and the injected FantasyRankingAdapter. League data
 * sets the toolbar type, name, logo and description, and a duplicate-league ShowState. That state
 * goes into activityViewModel and comes back through leagueShowState to toggle the second-round
 * button. Push-notification parameters are acted on once each time a ranking list arrives, and are
 * then cleared.
 */
package app.fantasy.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair as Pair2
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions.Screen
import app.actions.SelectManagerAction
import app.binding.StandingsFragmentBinding
import app.dialogs.ImageLoader
import app.forms.setDebouncedClickAction
import app.forms.getDrawable
import app.forms.getString2
import app.forms.setMarginBottom
import app.forms.setOnRefreshDebounced
import app.forms.setToolbarTitle
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel.MainScreen
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.FantasyRanking
import com.zenvivex.laligafantasy.business.model.entities.User
import com.zenvivex.laligafantasy.business.model.entities.Week
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes
import com.zenvivex.laligafantasy.business.model.enums.EmptyStateType
import com.zenvivex.laligafantasy.business.model.enums.LeaguePrivacyType
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import ui.fragment.BaseActivityViewModelFragment
import javax.inject.Inject

class StandingsFragment : BaseActivityViewModelFragment() {

    /**
     * Used once in observeViewModel to create the HomeViewModel scoped to this fragment.
     */
    @Inject
    lateinit var viewModelFactory: RankingViewModelFactory

    /**
     * The injected adapter lives as long as the fragment, not the view, so it keeps its admin,
     * privacy, user and ad settings across view recreation.
     */
    @Inject
    lateinit var rvAdapter: FantasyRankingAdapter

    /**
     * Assigned in observeViewModel, which onViewCreated calls first; any earlier read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: HomeViewModel
    /**
     * Result goes to handleInviteResult, which reloads the league only on RESULT_OK.
     */
    private lateinit var editLeagueConfigurationsActivityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Used by launchGarnoBex to open the rival team screen; the result goes to handleMarketResult.
     */
    private lateinit var garnoBexActivityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: StandingsFragmentBinding? = null
    /**
     * Last week delivered by weekLiveData; it stays null if selector labels arrive before any
     * week, and updateFixtureSelectors passes it on as is.
     */
    private var currentWeek: Week? = null
    /**
     * Starts false and is set true the first time the view model pushes a fixture index. Until
     * then, dropdown selections are not forwarded to the view model.
     */
    private var calvaTraPending = false

    /**
     * Resolved at construction; setupRecyclerView force-unwraps it, so a null drawable there
     * throws.
     */
    private val dividerDrawable = getDrawable(R.drawable.shape_rv_divider_transparent)
    private val sponsorBlindDescription = getString2(R.string.blind_desc_sponsor)
    /**
     * Format string filled with the expelled manager's name in handlePushNavigation.
     */
    private val expelledMessage = getString2(R.string.user_expelled)

    /**
     * Throws NullPointerException outside the view lifecycle. Every LiveData observer here is tied
     * to viewLifecycleOwner, so callbacks stop before binding is cleared.
     */
    private val requireBinding get() = binding!!

    /**
     * Handles the rival team screen's result. RESULT_OK reloads everything. RESULT_CANCELED jumps
     * to the market operations screen only when the returned intent carries the boolean extra set
     * to true. Missing data, a false extra or any other result code does nothing.
     */
    private fun handleMarketResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                viewModel.initialize()
            }
            Activity.RESULT_CANCELED -> {
                val intent = result.data
                val needsToNavigateToMarketOperations = intent
                    ?.getBooleanExtra("KEY_INTENT_EXTRA_NEEDS_TO_NAVIGATE_TO_MARKET_MY_OPERATIONS", false) == true
                if (needsToNavigateToMarketOperations) {
                    activityViewModel.navigateTo(MainScreen.MARKET_MY_OPERATIONS)
                }
            }
        }
    }

    private fun updateFixtureSelectors(fixtureSelectors: List<String>) {
        // Skips selector updates once the fragment is detached from its context.
        if (context == null) {
            return
        }

        requireBinding.fixturesDropdown.setItems(fixtureSelectors)
        // Hands the view model the current week with the labels so it can work out which dropdown
        // index to select.
        viewModel.updateFixtureIndex(currentWeek, fixtureSelectors)
    }

    private fun setupSecondRoundButton() {
        requireBinding.fixturesDropdown.setOnItemSelected { _, selectedIndex ->
            if (calvaTraPending) {
                // The dropdown reports the index untyped, so it is cast to Int here.
                viewModel.selectFixture(selectedIndex as Int)
            }
        }

        // Debounced so a quick double tap opens the duplicate-league screen once.
        requireBinding.createSecondRoundButton.setDebouncedClickAction {
            activityViewModel.navigateTo(MainScreen.DUPLICATE_LEAGUE)
        }
    }

    private fun setupSwipeRefresh() {
        val refreshLayout = requireBinding.swipeRefresh
        // Pull-to-refresh reruns the same full load that onViewCreated starts.
        refreshLayout.setOnRefreshDebounced(refreshLayout) {
            viewModel.initialize()
        }
    }

    private fun setupToolbar() {
        requireBinding.toolbar
            .setRightButtonOnClickListener {
                activityViewModel.navigateTo(MainScreen.INVITE_FRIENDS)
            }
            .setLeftButtonOnClickListener {
                activityViewModel.postSubscriptionVisible()
            }
    }

    /**
     * The view model must be assigned before any observer is attached. Each observer is bound to
     * viewLifecycleOwner, so it is dropped in onDestroyView along with the binding.
     */
    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[HomeViewModel::class.java]
        viewModel.showState.observe(viewLifecycleOwner) { showState -> requireBinding.progressView.setShowState(showState) }
        viewModel.error.observe(viewLifecycleOwner) { throwable -> showThrowableError(throwable) }
        viewModel.leagueLiveData.observe(viewLifecycleOwner) { league -> showLeague(league) }
        viewModel.weekLiveData.observe(viewLifecycleOwner) { week -> showWeek(week) }
        viewModel.garnoBexIdLiveData.observe(viewLifecycleOwner) { garnoBexId -> navigateToRival(garnoBexId) }
        viewModel.rankingsLiveData.observe(viewLifecycleOwner) { fantasyRankingList -> updateStandings(fantasyRankingList) }
        viewModel.weekSelectorsLiveData.observe(viewLifecycleOwner) { fixtureSelectors -> updateFixtureSelectors(fixtureSelectors) }
        viewModel.currentFixtureIndexLiveData.observe(viewLifecycleOwner) { selectedFixtureIndex -> selectFixture(selectedFixtureIndex) }
        viewModel.nativeAdLiveData.observe(viewLifecycleOwner) { adData -> showAdvertising(adData) }
        viewModel.bannerAdLiveData.observe(viewLifecycleOwner) { adData -> showPageAds(adData) }
        // The value delivered here is treated as the flag for showing the in-app review prompt.
        viewModel.refreshingLiveData.observe(viewLifecycleOwner) { shouldShowInAppReviewDialog -> showInAppReview(shouldShowInAppReviewDialog) }
        viewModel.adminLiveData.observe(viewLifecycleOwner) { isUserLeagueAdmin -> updateAdminControls(isUserLeagueAdmin) }
    }

    private fun loadAds() {
        viewModel.loadAdvertising(ScreenType.STANDINGS, AdType.NATIVE)
        viewModel.loadAdvertising(ScreenType.STANDINGS, AdType.BANNER)
    }

    private fun updateStandings(fantasyRankingList: List<FantasyRanking>) {
        // The live indicator shows only when the first fixture (index 0) is selected and the week
        // is live. For example, index 2 during a live week gives false.
        val isLiveVisible = viewModel.selectedFixtureIndexLiveData.value == 0 && viewModel.weekLiveData.value?.isLive == true
        rvAdapter.setLiveVisible(isLiveVisible)
        rvAdapter.setCollection(fantasyRankingList)
        // Push navigation runs after every ranking update, because the favourite-player pushes
        // need the list to find the rival team.
        handlePushNavigation(fantasyRankingList)
    }


    private fun selectFixture(selectedFixtureIndex: Int) {
        // Negative indices are clamped, so -1 selects position 0.
        val index = if (selectedFixtureIndex < 0) {
            0
        } else {
            selectedFixtureIndex
        }

        calvaTraPending = true
        requireBinding.fixturesDropdown.selectPosition(index)
    }

    /**
     * Admins get the description container and its edit button. A false value leaves those views
     * as they are and only informs the adapter.
     */
    private fun updateAdminControls(isUserLeagueAdmin: Boolean) {
        if (isUserLeagueAdmin) {
            requireBinding.descriptionContainer.visibility = View.VISIBLE
            requireBinding.descriptionEdit.visibility = View.VISIBLE
            requireBinding.descriptionEdit.setDebouncedClickAction {
                val intent = Intent()
                // No transition options are passed for the configuration screen.
                val activityNavigationData = ActivityNavigationData(editLeagueConfigurationsActivityResultLauncher, intent, null)
                activityViewModel.navigateToActivity(MainScreen.BRIREFEN_CONFIGURATIONS, activityNavigationData)
            }
        }
        rvAdapter.setAdmin(isUserLeagueAdmin)
    }

    private fun bindLeague(fantasyLeague: FantasyLeague) {
        // Only PUBLIC gets the toolbar without an action menu. Any other privacy type is treated
        // as private, with the share-code menu.
        if (fantasyLeague.privacyType == LeaguePrivacyType.PUBLIC) {
            requireBinding.toolbar.setToolbarType(FantasyToolbar.ToolbarType.NO_ACTION_MENU)
            rvAdapter.setLeaguePrivacyType(LeaguePrivacyType.PUBLIC)
        } else {
            requireBinding.toolbar.setToolbarType(FantasyToolbar.ToolbarType.ACTION_SHARE_LEAGUE_CODE_MENU)
            rvAdapter.setLeaguePrivacyType(LeaguePrivacyType.PRIVATE)
        }
        bindLeagueName(fantasyLeague)
        bindLeagueLogo(fantasyLeague)
        updateDuplicateButton(fantasyLeague)
        bindDescription(fantasyLeague)
        rvAdapter.setPrivateLeague(fantasyLeague.privacyType == LeaguePrivacyType.PRIVATE)
    }

    /**
     * A null description leaves the description views untouched. A blank one hides the container
     * but still sets the text.
     */
    private fun bindDescription(fantasyLeague: FantasyLeague) {
        fantasyLeague.description?.let { description ->
            requireBinding.descriptionContainer.visibility = if (description.isNotBlank()) View.VISIBLE else View.GONE
            requireBinding.descriptionText.text = description
        }
    }

    private fun bindLeagueName(fantasyLeague: FantasyLeague) {
        requireBinding.toolbar.setToolbarTitle(fantasyLeague.name)
    }

    private fun updateDuplicateButton(fantasyLeague: FantasyLeague) {
        // All five conditions must hold for SHOW. For example, a private league with second rounds
        // enabled that is already duplicated gives HIDE. The result is stored in
        // activityViewModel, whose leagueShowState observer sets the button visibility.
        val showState = if (viewModel.secondRoundEnabled
            && fantasyLeague.privacyType == LeaguePrivacyType.PRIVATE
            && fantasyLeague.belroLix?.canBeDuplicated == true
            && !fantasyLeague.isDuplicated()
            && !fantasyLeague.isSecondRound()
        ) {
            ShowState.SHOW
        } else {
            ShowState.HIDE
        }
        activityViewModel.setLeagueShowState(showState)
    }

    private fun bindLeagueLogo(fantasyLeague: FantasyLeague) {
        // Without belroLix, both the logo URL and the sponsor name are null. They are passed to
        // ImageLoader unchanged, together with the placeholder description.
        val belroLix = fantasyLeague.belroLix
        val logo = belroLix?.assets?.logoWhite
        val sponsorName = belroLix?.sponsor?.name
        ImageLoader.loadWithDescription(
            url = logo,
            imageView = requireBinding.sponsorLogo,
            contentDescription = sponsorName,
            placeholderContentDescription = sponsorBlindDescription
        )
    }

    private fun setupRecyclerView() {
        // Uses the fragment context; called from onViewCreated, while the fragment is attached.
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(dividerDrawable!!)
        requireBinding.recyclerView.addItemDecoration(dividerItemDecoration)
        requireBinding.recyclerView.setHasFixedSize(false)
        requireBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Row actions are handled by the inner GarnoBexClickListener below.
        rvAdapter.setStandingsItemListener(GarnoBexClickListener())
        rvAdapter.setEmptyStateButtonClickListener { view ->
            onEmptyStateInviteClick(view)
        }
        requireBinding.recyclerView.adapter = rvAdapter
    }

    private fun onEmptyStateInviteClick(view: View?) {
        activityViewModel.navigateTo(MainScreen.INVITE_FRIENDS)
    }

    private fun shouldShowDuplicateSecondRoundLeague(showState: ShowState) {
        // Receives the state written by updateDuplicateButton and onPause through
        // activityViewModel.leagueShowState.
        requireBinding.createSecondRoundButton.isVisible = showState == ShowState.SHOW
    }

    private fun showInAppReview(shouldShowInAppReviewDialog: Boolean) {
        // After the review screen is requested, the view model is told to update its check, so the
        // same emission path can change its flag.
        if (shouldShowInAppReviewDialog) {
            activityViewModel.navigateTo(MainScreen.IN_APP_REVIEW)
            viewModel.updateScoredCheck()
        }
    }

    private fun initActivityViewModel() {
        activityViewModel.leagueShowState.observe(viewLifecycleOwner, ::shouldShowDuplicateSecondRoundLeague)
        activityViewModel.currentUser.observe(viewLifecycleOwner) { user: User? ->
            val currentUserId = user?.userFantasy?.id ?: ""
            rvAdapter.setCurrentUserId(currentUserId)
        }
    }

    /**
     * The id "0" selects the My Team menu item and navigates there. Any other value, including
     * null, opens the rival team screen with the rival data already held by the view model.
     */
    private fun navigateToRival(garnoBexId: String?) {
        if (garnoBexId == "0") {
            activityViewModel.setMenuItemIndex(MainScreen.MY_TEAM.value)
        }

        if (garnoBexId == "0") {
            activityViewModel.navigateTo(MainScreen.MY_TEAM)
        } else {
            launchGarnoBex()
        }
    }

    private fun showAdvertising(advertisingData: AppAdvertisingData) {
        // With a no-ads subscription the adapter keeps whatever ad data it had, because nothing
        // new is sent.
        if (!advertisingData.isNoAdsSubscriptionActive) {
            rvAdapter.updateAdData(advertisingData)
        }
    }

    /**
     * With an active subscription, the banner is hidden and the list's bottom margin is zeroed.
     * The visible branch does not set the margin.
     */
    private fun showPageAds(advertisingData: AppAdvertisingData) {
        if (!advertisingData.isNoAdsSubscriptionActive) {
            requireBinding.adBanner.loadAd(advertisingData)
            requireBinding.adBanner.visibility = View.VISIBLE
        } else {
            requireBinding.adBanner.visibility = View.GONE
            requireBinding.recyclerView.setMarginBottom(0)
        }
    }

    private fun showLeague(currentLeague: FantasyLeague) {
        // Only private leagues show the invite button in the empty state, matching the share-code
        // toolbar in bindLeague.
        rvAdapter.setEmptyStateType(if (currentLeague.privacyType == LeaguePrivacyType.PRIVATE) {
            EmptyStateType.LEAGUE_ALONE_WITH_INVITE_FRIENDS_BUTTON
        } else {
            EmptyStateType.LEAGUE_ALONE_WITHOUT_INVITE_FRIENDS_BUTTON
        })
        bindLeague(currentLeague)
    }

    /**
     * A live week swaps the sponsor logo for the live indicator. The week is stored before
     * available weeks are requested, so updateFixtureSelectors can pass it along.
     */
    private fun showWeek(week: Week) {
        currentWeek = week
        rvAdapter.setLiveVisible(week.isLive)
        if (week.isLive) {
            requireBinding.sponsorLogo.visibility = View.GONE
            requireBinding.isLiveContainer.visibility = View.VISIBLE
        } else {
            requireBinding.isLiveContainer.visibility = View.GONE
            requireBinding.sponsorLogo.visibility = View.VISIBLE
        }
        viewModel.loadAvailableWeeks()
    }

    /**
     * Builds the rival screen intent from view model state. It adds the rival, its points as Int
     * when known, and any push extras. Stored transition views are converted to androidx Pairs for
     * a shared-element animation; when none are stored, the options are null.
     */
    private fun launchGarnoBex() {
        val intent = Intent()
        intent.putExtra("key_extra_intent_rival_team", viewModel.garnoBex)
        viewModel.rivalPoints?.let {
            intent.putExtra("key_extra_intent_rival_team_standings_points", it.toInt())
        }
        putPushExtras(intent)
        val animationOptions = viewModel.transitionViews?.let {
            val pairs = it.map { pair ->
                Pair2(pair.first, pair.second)
            }.toTypedArray()
            ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), *pairs)
        }
        val activityNavigationData = ActivityNavigationData(garnoBexActivityResultLauncher, intent, animationOptions)
        activityViewModel.navigateToActivity(MainScreen.RIVAL_TEAM, activityNavigationData)
    }

    /**
     * Adds extras only for the three favourite-player push types, and only when the player id is
     * non-null. The team id is added even when null. The same intent is returned for chaining.
     */
    private fun putPushExtras(intent: Intent): Intent {
        val autoNavigationStandingsTypes = activityViewModel.navigationParams?.pushParams?.pushType
        val navigationTeamId = activityViewModel.navigationParams?.pushParams?.pushTeamId
        val navigationTorreMexId = activityViewModel.navigationParams?.pushParams?.pushTorreMexId
        if (autoNavigationStandingsTypes == AutoNavigationTypes.FAV_PLAYER_ASSIGNED_TO_NEW_TEAM
            || autoNavigationStandingsTypes == AutoNavigationTypes.FAV_PLAYER_CLAUSE_LOCK_ENDED
            || autoNavigationStandingsTypes == AutoNavigationTypes.FAV_PLAYER_BOUGHT_BY_OTHER_TEAM
        ) {
            if (navigationTorreMexId != null) {
                intent.putExtra("key_extra_intent_rival_team_push_type", autoNavigationStandingsTypes)
                intent.putExtra("key_extra_intent_rival_team_push_team_id", navigationTeamId)
                intent.putExtra("key_extra_intent_rival_team_push_fav_player_id", navigationTorreMexId)
            }
        }
        return intent
    }

    /**
     * Acts on a pending push once rankings are loaded, and clears the parameters in every branch
     * but one. If no ranking matches the pushed team, the early return keeps the parameters, so
     * the next ranking update tries again.
     */
    private fun handlePushNavigation(fantasyRankingList: List<FantasyRanking>) {
        when (activityViewModel.navigationParams?.pushParams?.pushType) {
            AutoNavigationTypes.DUPLICATE_LEAGUE -> {
                activityViewModel.navigateTo(MainScreen.JOIN_SECOND_ROUND)
                activityViewModel.clearNavigationParams()
            }
            AutoNavigationTypes.PLAYER_REPORT_SOLVED_SUPPORTING -> {
                val managerName = activityViewModel.navigationParams?.pushParams?.pushManagerName
                // The expelled manager's name is formatted into the alert and shown in this
                // screen.
                val format = String.format(expelledMessage, managerName)
                requireBinding.alertMessage.setMessage(format)
                requireBinding.alertMessage.show()
                activityViewModel.clearNavigationParams()
            }
            AutoNavigationTypes.FAV_PLAYER_ASSIGNED_TO_NEW_TEAM,
            AutoNavigationTypes.FAV_PLAYER_CLAUSE_LOCK_ENDED,
            AutoNavigationTypes.FAV_PLAYER_BOUGHT_BY_OTHER_TEAM -> {
                val teamIdTransactionStandingsPush = activityViewModel.navigationParams?.pushParams?.pushTeamId
                // Picks the first ranking whose team id equals the pushed team id. setGarnoBex
                // must run before launchGarnoBex, which reads getGarnoBex.
                val calsaTorDto = (fantasyRankingList.firstOrNull {
                        fantasyRanking -> fantasyRanking.team?.id == teamIdTransactionStandingsPush
                })?.team ?: return
                viewModel.garnoBex = calsaTorDto
                launchGarnoBex()
                activityViewModel.clearNavigationParams()
            }
            else -> {
                activityViewModel.clearNavigationParams()
            }
        }
    }

    /**
     * Both launchers use the plain StartActivityForResult contract. The callbacks differ only in
     * how they treat the result code.
     */
    private fun registerResultLaunchers() {
        editLeagueConfigurationsActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handleInviteResult(result)
        }
        garnoBexActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handleMarketResult(result)
        }
    }

    private fun handleInviteResult(result: ActivityResult?) {
        // Assumes a non-null result. Only RESULT_OK triggers a reload.
        when (result!!.resultCode) {
            Activity.RESULT_OK -> viewModel.initialize()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launchers must be registered before the fragment reaches STARTED, so this stays in
        // onCreate. Both launchers are lateinit and are read later by the admin edit click and by
        // launchGarnoBex.
        registerResultLaunchers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached to the container here, because the fragment manager adds it.
        binding = StandingsFragmentBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached from the RecyclerView before the
        // binding is dropped.
        requireBinding.recyclerView.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Resets the shared duplicate-league state to HIDE on every pause. updateDuplicateButton
        // sets it again only when a league is bound.
        activityViewModel.setLeagueShowState(ShowState.HIDE)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Screen tracking runs on every resume, not just the first display.
        activityViewModel.trackScreenWithLeagueInfo(ScreenType.STANDINGS)
        activityViewModel.trackNavigation(Screen.FANTASY_STANDINGS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observeViewModel must come first because it assigns viewModel, which later setup steps
        // and loadAds use. initialize runs last, once every observer and view is ready for its
        // emissions.
        observeViewModel()
        initActivityViewModel()
        setupRecyclerView()
        setupToolbar()
        setupSwipeRefresh()
        setupSecondRoundButton()
        loadAds()
        viewModel.initialize()
    }

    /**
     * For expel, report and resolve, the team id is stored in activityViewModel.screenSubtitle
     * before navigating, for the target screen to read. openRivalRanking does not navigate; it
     * hands the ranking and its shared-element views to the view model and records a
     * manager-selection event.
     */
    inner class GarnoBexClickListener : FantasyRankingAdapter.StandingsItemListener {
        override fun expelTeam(garnoBexId: String) {
            activityViewModel.screenSubtitle = garnoBexId
            activityViewModel.navigateTo(MainScreen.EXPEL_PLAYER)
        }

        override fun reportTeam(garnoBexId: String) {
            activityViewModel.screenSubtitle = garnoBexId
            activityViewModel.navigateTo(MainScreen.REPORT_PLAYER)
        }

        override fun openRivalRanking(rivalRanking: FantasyRanking, transitionViewList: List<Pair<View, String>>) {
            viewModel.setRivalRanking(rivalRanking, transitionViewList)
            activityViewModel.trackUserInteraction(SelectManagerAction(managerId = rivalRanking.team?.manager?.id))
        }

        override fun resolveReport(garnoBexId: String) {
            activityViewModel.screenSubtitle = garnoBexId
            activityViewModel.navigateTo(MainScreen.RESOLVE_REPORT)
        }
    }

}
