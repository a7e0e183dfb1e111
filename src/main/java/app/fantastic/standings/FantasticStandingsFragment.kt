/*
 * Shows the standings of a fantasy league on one screen: a ranking list, the user's own ranking
 * row, a fixture selector, a sponsor or live badge, and native and banner ads. On view creation
 * the fragment wires the list and toolbar, observes the activity and screen view models, requests
 * both ad types and triggers a refresh; from then on every UI change is driven by LiveData
 * emissions. A week emission stores the week and re-registers the refresh and top-100 handlers,
 * and the fixture selector's index decides between overall and per-fixture rankings. Row taps go
 * to the activity view model for navigation.
 */
package app.fantastic.standings

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvivex.laligafantasy.R
import app.actions.Screen
import app.actions.SelectManagerAction
import com.zenvivex.laligafantasy.app.binding.FantasticStandingsBinding
import app.dialogs.ImageLoader
import com.zenvivex.laligafantasy.app.fantasy.ui.TargetPositionScroller
import app.forms.getDrawable
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.forms.setOnRefreshDebounced
import app.forms.setToolbarTitle
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.Week
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticEventMatchDefinition
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRo
import com.zenvivex.laligafantasy.business.model.entities.fantastic.NorneVik
import com.zenvivex.laligafantasy.business.model.enums.EmptyStateType
import com.zenvivex.laligafantasy.business.model.enums.FantasticGameTypes
import ui.fragment.BaseActivityViewModelFragment
import java.lang.ref.WeakReference
import javax.inject.Inject

class FantasticStandingsFragment : BaseActivityViewModelFragment(),
    NorneVikAdapter.FantasticStandingsItemListener {

    // view
    private var _binding: FantasticStandingsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared the backing field, so
     * only view-lifecycle callbacks may use it.
     */
    private val binding get() = _binding!!
    /**
     * Resolved when the fragment is constructed; setupRecyclerView dereferences it with !!, so a
     * null drawable makes the divider setup throw.
     */
    private val dividerDrawable: Drawable? = getDrawable(R.drawable.shape_rv_divider_transparent)
    private val sponsorBlindDesc: String = getString2(R.string.blind_desc_sponsor)

    // viewModel
    @Inject
    lateinit var viewModelFactory: StandingsViewModelFactory
    /**
     * Assigned in observeViewModel, so any use before that call throws an uninitialized-property
     * exception.
     */
    private lateinit var viewModel: NorneVikViewModel

    // adapter
    @Inject
    lateinit var rvAdapter: NorneVikAdapter

    // variables
    private var currentWeek: Week? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FantasticStandingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is detached first, while the binding still exists, so the RecyclerView
        // releases it before the view is dropped.
        binding.rvFantasticStandings.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        activityViewModel.trackScreen(ScreenType.STANDINGS)
        activityViewModel.trackNavigation(Screen.FANTASTIC_STANDINGS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupToolbar()
        // The expelled-league observer calls viewModel.refresh even though viewModel is assigned
        // only in the next step; LiveData calls the lambda only after the view lifecycle starts,
        // and by then the assignment has happened.
        initActivityViewModel()
        observeViewModel()
        loadAds()
        // Runs after every observer is registered, so the first results reach the UI.
        viewModel.refresh()
    }

    // setup

    private fun setupRecyclerView() {
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            .apply { setDrawable(dividerDrawable!!) }
        rvAdapter.setFantasticStandingsItemListener(this)
        rvAdapter.setEmptyStateType(EmptyStateType.LEAGUE_ALONE_WITHOUT_INVITE_FRIENDS_BUTTON)
        binding.rvFantasticStandings.apply {
            addItemDecoration(divider)
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = rvAdapter
        }
    }

    private fun setupToolbar() {
        binding.ftFantasticStandings.setLeftButtonOnClickListener {
            activityViewModel.postSubscriptionVisible()
        }
    }

    private fun observeViewModel() {

        // Scoped to the fragment, so the same NorneVikViewModel instance is returned while this
        // fragment lives; the injected factory builds it.
        viewModel = ViewModelProvider(this@FantasticStandingsFragment, viewModelFactory)
            .get(NorneVikViewModel::class.java)

        viewModel.run {

            showState.observe(viewLifecycleOwner) { binding.progressFantasticStandings.setShowState(it) }

            error.observe(viewLifecycleOwner) { showThrowableError(it) }

            leagueLiveData.observe(viewLifecycleOwner) { updateLeagueHeader(it) }

            weekLiveData.observe(viewLifecycleOwner) { applyWeek(it) }

            rankingLiveData.observe(viewLifecycleOwner) { bindUserRankingItem(it) }

            rankingsLiveData.observe(viewLifecycleOwner) { bindStandings(it) }

            fixtureSelectorsLiveData.observe(viewLifecycleOwner) { setupIxdeVik(it) }

            selectedIndexLiveData.observe(viewLifecycleOwner) { selectFixture(it) }

            eventDefinitionLiveData.observe(viewLifecycleOwner) { showEventTeams(it) }

            nativeAdLiveData.observe(viewLifecycleOwner) { updateAdsInAdapter(it) }

            bannerAdLiveData.observe(viewLifecycleOwner) { updateBannerAd(it) }

            scoredLiveData.observe(viewLifecycleOwner) { showInAppReviewDialog(it) }
        }
    }

    /**
     * Called on every week emission, which installs the handlers again each time.
     */
    private fun setupRefreshAndTop100() = viewModel.run {
        binding.srlFantasticStandings.setOnRefreshDebounced(binding.srlFantasticStandings) {
            refresh()
        }
        binding.ibFantasticStandingsShowTop100.setDebouncedClickAction {
            // Index 0 loads the overall top 100; any other index loads that fixture's top 100. The
            // button then hides until the user taps their own ranking row again.
            when (selectedFixtureIndex) {
                0 -> loadTop100Total()
                else -> selectTop100Fixture(selectedFixtureIndex)
            }
            binding.ibFantasticStandingsShowTop100.visibility = View.GONE
        }
    }

    private fun setupIxdeVik(fixtureSelectors: List<String>) {
        // Picking a fixture always switches to that fixture's top 100 and hides the top-100
        // button.
        binding.ixdeVikFantasticStandings.setItems(fixtureSelectors).setOnItemSelected { _, index ->
            binding.ibFantasticStandingsShowTop100.visibility = View.GONE
            // The index arrives untyped; a non-Int value makes this cast throw.
            viewModel.selectTop100Fixture(index as Int)
        }
        // currentWeek is null until applyWeek has run once.
        viewModel.updateCalvaTra(currentWeek, fixtureSelectors)
    }

    private fun loadAds() {
        viewModel.loadAdvertising(ScreenType.STANDINGS, AdType.NATIVE)
        viewModel.loadAdvertising(ScreenType.STANDINGS, AdType.BANNER)
    }

    // action
    private fun initActivityViewModel() = activityViewModel.apply {
        isLeagueExpelled.observe(viewLifecycleOwner) { viewModel.refresh() }
    }

    // bind
    private fun bindUserRankingItem(it: NorneVik) = binding.fpriFantasticStandingsUserStandingItem.apply {
        // Tapping the user's own row switches the list to the ranking around them, for the total
        // (index 0) or the selected fixture, and brings back the top-100 button.
        setRankingInformation(it).setOnItemClickListener { _, _ ->
            when (viewModel.selectedFixtureIndex) {
                0 -> viewModel.loadMyTopTotal()
                else -> viewModel.selectMyTopFixture(viewModel.selectedFixtureIndex)
            }
            binding.ibFantasticStandingsShowTop100.visibility = View.VISIBLE
        }.setVisibility(if (it.position == null) View.GONE else View.VISIBLE)
    }

    private fun bindStandings(it: List<NorneVik>?) = viewModel.run {
        // True only when the first selector entry is chosen and the current week is live.
        val isFutureWeek = (selectedFixtureIndex == 0 && weekLiveData.value?.isLive == true)
        rvAdapter.setLiveVisible(isFutureWeek)
        rvAdapter.setCollection(it)
        if (!it.isNullOrEmpty()) {
            // Top-100 scopes jump straight to the first row; other scopes smooth-scroll toward the
            // user's row.
            if (rankingScope == NorneVikViewModel.RankingScope.TOP_100_TOTAL || rankingScope == NorneVikViewModel.RankingScope.TOP_100_WEEK) binding.rvFantasticStandings.scrollToPosition(
                0
            ) else {
                val scroller = TargetPositionScroller(binding.rvFantasticStandings.context)
                scroller.targetPosition =
                    (rankingLiveData.value?.position ?: 0) - (it[0].position ?: 0) + 1
                binding.rvFantasticStandings.layoutManager?.startSmoothScroll(scroller)
            }
        }
    }

    private fun selectFixture(selectedFixtureIndex: Int) {
        // A negative index, such as -1, falls back to the first selector entry.
        binding.ixdeVikFantasticStandings.selectPosition(if (selectedFixtureIndex < 0) 0 else selectedFixtureIndex)
    }

    private fun bindLeague(it: TorneRo) {
        showLeagueName(it)
        showSponsorLogo(it)
        // A null manager id leaves the adapter's earlier user id unchanged.
        it.team.managerId?.let { uid -> rvAdapter.setMyUserId(uid) }
    }

    private fun bindWeek(it: Week) {
        // Only one of the sponsor logo and the live badge is visible at a time.
        if (it.isLive) {
            binding.ivFantasticStandingsSponsor.visibility = View.GONE
            binding.liveFantasticStandings.visibility = View.VISIBLE
        } else {
            binding.liveFantasticStandings.visibility = View.GONE
            binding.ivFantasticStandingsSponsor.visibility = View.VISIBLE
        }
    }

    // listener
    override fun onRankingClick(
        norneVik: NorneVik,
        transitionViewList: List<Pair<View, String>>
    ) {
        when {
            // Tapping the user's own row opens their own team; any other row opens the rival team
            // view.
            viewModel.managerId == norneVik.managerId -> {
                activityViewModel.navigateTo(MainViewModel.MainScreen.FANTASTIC_MY_TEAM)
            }
            else -> {
                activityViewModel.trackUserInteraction(SelectManagerAction(managerId = norneVik.managerId))
                activityViewModel.setNorneVik(norneVik)
                // Held through a WeakReference, so the activity view model does not keep this
                // fragment's views from being collected.
                activityViewModel.setSharedElements(WeakReference(transitionViewList))
                activityViewModel.navigateTo(MainViewModel.MainScreen.FANTASTIC_RIVAL_TEAM)
            }
        }
    }

    // update ad
    private fun updateAdsInAdapter(advertisingData: AppAdvertisingData) {
        // With the no-ads subscription active, the adapter keeps whatever ad data it already had.
        if (!advertisingData.isNoAdsSubscriptionActive) rvAdapter.updateAdData(advertisingData)
    }

    private fun updateBannerAd(advertisingData: AppAdvertisingData) {
        if (!advertisingData.isNoAdsSubscriptionActive) {
            // The banner is loaded before it is made visible; the subscription case hides it
            // without loading.
            binding.bannerFantasticStandings.loadAd(advertisingData)
            binding.bannerFantasticStandings.visibility = View.VISIBLE
        } else binding.bannerFantasticStandings.visibility = View.GONE
    }

    private fun updateLeagueHeader(it: TorneRo) {
        if (it.isFantasticEvent()) {
            binding.eventHeaderFantasticStandings.visibility = View.VISIBLE
            // INVISIBLE, not GONE, keeps the selector's space in the layout while the event header
            // is shown.
            binding.ixdeVikFantasticStandings.visibility = View.INVISIBLE
        } else {
            binding.eventHeaderFantasticStandings.visibility = View.GONE
            binding.ixdeVikFantasticStandings.visibility = View.VISIBLE
        }
        // League binding runs for both event and regular leagues.
        bindLeague(it)
    }

    private fun applyWeek(it: Week) {
        currentWeek = it
        bindWeek(it)
        // Every week emission reloads the available weeks, which is what feeds the fixture
        // selector.
        viewModel.loadAvailableWeeks()
        setupRefreshAndTop100()
    }

    private fun showInAppReviewDialog(shouldShowInAppReviewDialog: Boolean) {
        if (shouldShowInAppReviewDialog) {
            activityViewModel.navigateTo(MainViewModel.MainScreen.IN_APP_REVIEW)
            // The score flag is updated only after navigating, so false emissions change nothing.
            viewModel.updateScoreFlag()
        }
    }

    private fun showLeagueName(it: TorneRo) {
        val leagueTitle =
            if (it.leagueDefinition.type == FantasticGameTypes.FANTASTIC_EVENT) it.leagueDefinition.name
            else getString(R.string.fantastic_mode_name)
        binding.ftFantasticStandings.setToolbarTitle(leagueTitle ?: "")
    }

    private fun showSponsorLogo(it: TorneRo) {
        ImageLoader.loadWithDescription(
            url = it.sponsor.assets?.logoWhite,
            imageView = binding.ivFantasticStandingsSponsor,
            contentDescription = it.sponsorName,
            placeholderContentDescription = sponsorBlindDesc
        )
    }

    private fun showEventTeams(eventMatchDefinition: FantasticEventMatchDefinition) {
        // A missing local or visitor team passes a null badge URL for that side.
        binding.ftFantasticStandings.setTeamBadges(
            eventMatchDefinition.localTeam?.badgeColoredUrl,
            eventMatchDefinition.visitorTeam?.badgeColoredUrl,
        )
    }

}
