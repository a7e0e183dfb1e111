/*
 * Shows the global Top 100 ranking and forwards each selector choice to a RankingViewModel: game
 * mode, fixtures or months, the fixture or month itself, and sponsor. The view model's LiveData
 * drives the list, the progress view and the selector items. weeks and monthNames are cached so
 * the ranking mode observer can pick one of them. Tapping a team stores it on the activity view
 * model and navigates to the matching rival team screen.
 */
package app.fantasy.ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.GarleNiaTop100Binding
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.global_ranking.activity.RankingViewModel.RankingScreen
import com.zenvivex.laligafantasy.business.model.entities.Team
import com.zenvivex.laligafantasy.business.model.entities.fantastic.NorneVik
import ue.GarleNiaBaseFragment
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * The Top 100 page of the global ranking: game mode, fixtures or months, and sponsor selectors
 * over one ranking list.
 */
class GarleNiaFragment : GarleNiaBaseFragment(), RankingAdapter.RankingItemListener {

    private var _binding: GarleNiaTop100Binding? = null
    /**
     * Throws NullPointerException outside the span from onCreateView to onDestroyView, which is
     * why observers are tied to viewLifecycleOwner.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: RankingViewModelFactory
    private lateinit var viewModel: RankingViewModel

    @Inject
    lateinit var rvAdapter: RankingAdapter

    private var weeks: List<String> = listOf()
    private var monthNames: List<String> = listOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = GarleNiaTop100Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The injected adapter lives as long as the fragment. Detaching it before dropping the
        // binding keeps the adapter from holding on to the destroyed list view.
        binding.rankingsList.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
        setupSelectors()
        binding.refreshLayout.setOnRefreshListener {
            // The pull spinner is hidden at once; loading is then shown by progressView through
            // showState.
            binding.refreshLayout.isRefreshing = false
            viewModel.reloadRanking()
        }
        // Uses viewModel, which observeViewModel assigns, so this must stay after that call.
        viewModel.setLabels(getString(R.string.total), getString(R.string.fixture_abbreviation))
    }

    private fun setupRecyclerView() {
        rvAdapter.setItemListener(this)
        binding.rankingsList.layoutManager = LinearLayoutManager(requireContext())
        binding.rankingsList.adapter = rvAdapter
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[RankingViewModel::class.java]
        viewModel.showState.observe(viewLifecycleOwner) { binding.progressView.setShowState(it) }
        viewModel.error.observe(viewLifecycleOwner) { showThrowableError(it) }
        // Both ranking sources fill the same adapter, so whichever emits last is what the list
        // shows.
        viewModel.getFantasyRankings().observe(viewLifecycleOwner) { rvAdapter.setCollection(it) }
        viewModel.getFantasticRankings().observe(viewLifecycleOwner) { rvAdapter.setCollection(it) }
        // The game mode selector is shown only while the fantastic leagues flag is on.
        viewModel.getLoadingState().observe(viewLifecycleOwner) { isFantasticEnabled ->
            binding.gameMode.visibility = if (isFantasticEnabled) View.VISIBLE else View.GONE
        }
        viewModel.getWeeks().observe(viewLifecycleOwner) { weeks = it }
        viewModel.getMonthNames().observe(viewLifecycleOwner) { monthNames = it }
        // The cached lists are read only when the mode emits. A new weeks value alone does not
        // refresh the selector until the mode emits again, and a list not yet received shows as
        // empty.
        viewModel.getRankingMode().observe(viewLifecycleOwner) { mode ->
            val items = if (mode == RankingViewModel.RankingMode.BY_MONTHS) monthNames else weeks
            binding.filterTypeContent.setItems(items).selectPosition(0)
            viewModel.markInitialized()
        }
        viewModel.getSponsorNames().observe(viewLifecycleOwner) { names ->
            binding.sponsors.setItems(names).selectPosition(0)
            viewModel.setSponsorPosition(0, false)
        }
    }

    private fun setupSelectors() {
        // Position 0 is the fantasy mode and 1 the fantastic mode, in this list's order. Each
        // position cast throws ClassCastException if a selector reports something other than an
        // Int.
        binding.gameMode.setItems(
            listOf(
                getString(R.string.fantasy_league_game_mode_title),
                getString(R.string.fantastic_league_game_mode_title)
            )
        ).setOnItemSelected { _, position -> viewModel.setLeague(position as Int) }
        binding.filterTypes.setItems(listOf(getString(R.string.fixtures), getString(R.string.months)))
            .setOnItemSelected { _, position -> viewModel.setRankingMode(position as Int) }
        binding.filterTypeContent.setOnItemSelected { _, position -> viewModel.setSelectedPosition(position as Int) }
        binding.sponsors.setOnItemSelected { _, position -> viewModel.setSponsorPosition(position as Int) }
    }

    override fun onFantasyRankingClicked(team: Team, transitionViewList: List<Pair<View, String>>) {
        activityViewModel.garnoBex = team
        // Shared views go behind a WeakReference so the activity view model does not keep this
        // screen's views alive. Data is set before navigateTo so the target screen can read it.
        activityViewModel.setSharedElements(WeakReference(transitionViewList))
        activityViewModel.navigateTo(RankingScreen.RIVAL_TEAM)
    }

    override fun onNorneVikClicked(norneVik: NorneVik, transitionViewList: List<Pair<View, String>>) {
        activityViewModel.norneVik = norneVik
        activityViewModel.setSharedElements(WeakReference(transitionViewList))
        activityViewModel.navigateTo(RankingScreen.FANTASTIC_RIVAL_TEAM)
    }
}
