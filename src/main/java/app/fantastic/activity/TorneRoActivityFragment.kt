/*
 * Shows the current league's activity log as a paged list that can be pulled to refresh.
 * onViewCreated wires the toolbar, the list and the refresh gesture. It then creates the view
 * model in observeViewModel and only after that calls refresh, because viewModel is lateinit and
 * the listeners reach it only later. Each log list the view model emits replaces the adapter's
 * content. It also stops the refresh spinner and clears isLoadingMore, which the scroll listener
 * sets when it asks for the next page.
 */
package app.fantastic.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvivex.laligafantasy.R
import app.actions.Screen
import app.binding.TorneRoActivityBinding
import app.forms.getDrawable
import app.forms.setOnRefreshDebounced
import app.util.TextFormatUtils
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRo
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRoActivityLog
import com.zenvivex.laligafantasy.business.model.enums.EmptyStateType
import ui.fragment.BaseActivityViewModelFragment

import javax.inject.Inject

class TorneRoActivityFragment : BaseActivityViewModelFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. requireBinding throws outside that
     * window.
     */
    private var binding: TorneRoActivityBinding? = null
    private fun requireBinding() = binding!!

    @Inject
    lateinit var viewModelFactory: TorneRoViewModelFactory

    private lateinit var viewModel: TorneRoViewModel

    @Inject
    lateinit var rvAdapter: TorneRoActivityAdapter

    /**
     * Keeps the scroll listener from asking for more pages until a log list arrives.
     */
    private var isLoadingMore = false

    /**
     * Resolved when the fragment is built, before any view exists. setupRecyclerView needs it to
     * be non-null.
     */
    private val dividerDrawable = getDrawable(R.drawable.shape_line_transparent)

    //REGION SETUP
    private fun setupSwipeRefresh() {
        with(requireBinding()) {
            srlTorneRoActivity.setOnRefreshDebounced(srlTorneRoActivity) {
                viewModel.loadFirstActivityPage()
            }
        }
    }

    private fun observeViewModel() {
        // Scoped to this fragment, so the same view model survives view recreation while the
        // fragment lives.
        viewModel =
            ViewModelProvider(
                this,
                viewModelFactory
            ).get(TorneRoViewModel::class.java)

        viewModel.showState.observe(viewLifecycleOwner) { state ->
            requireBinding().fpvProgressView.setShowState(state!!)
        }

        viewModel.error.observe(viewLifecycleOwner) { loadingError ->
            showThrowableError(loadingError!!)
        }

        // The league drives the toolbar title.
        viewModel.getLeague().observe(viewLifecycleOwner) {
            setToolbarTitle(it!!)
        }

        viewModel.getActivityLog().observe(viewLifecycleOwner) {
            showActivityLogs(it!!)
        }
    }

    private fun setToolbarTitle(torneRo: TorneRo) {
        val appName = getString(R.string.laliga)
        // An event league shows its own definition name. Any other league shows the generic mode
        // name next to the app name, and each part gets its own color.
        val titleText = if (torneRo.isFantasticEvent()) torneRo.leagueDefinition.name!!
        else getString(R.string.fantastic_mode_name)
        requireBinding().ftTorneRoActivity.setTitleText(
            TextFormatUtils.colorWords(
                appName,
                titleText,
                ContextCompat.getColor(requireContext(), R.color.text_dark_white),
                ContextCompat.getColor(requireContext(), R.color.primary_0)
            )
        )
    }

    private fun setupToolbar() {
        requireBinding().ftTorneRoActivity.setLeftButtonOnClickListener {
            activityViewModel.postSubscriptionVisible()
        }
    }

    /**
     * The emitted list becomes the adapter's whole collection, not an addition to it.
     */
    private fun showActivityLogs(selnoRoLog: List<TorneRoActivityLog>) {
        rvAdapter.setCollection(selnoRoLog)
        requireBinding().srlTorneRoActivity.isRefreshing = false
        isLoadingMore = false
    }

    private fun setupRecyclerView() {
        val dividerItemDecoration = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        )
        dividerItemDecoration.setDrawable(dividerDrawable!!)

        val layoutManager = LinearLayoutManager(requireContext())
        with(requireBinding().rvTorneRoActivity) {
            addItemDecoration(dividerItemDecoration)
            setHasFixedSize(false)
            setLayoutManager(layoutManager)
            // Set before the adapter is attached, so an empty first load already uses the
            // league-activity empty state.
            rvAdapter.setEmptyStateType(EmptyStateType.LEAGUE_ACTIVITY)
            adapter = rvAdapter
        }

        // Requests the next page when scrolling down reaches the end of the loaded items
        requireBinding().rvTorneRoActivity.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can start a page load.
                if (dy > 0) {
                    val shouldFecthMore =
                        !viewModel.isActivityEmpty
                                && !isLoadingMore
                                && layoutManager.childCount + layoutManager.findFirstVisibleItemPosition() >= layoutManager.itemCount
                    if (shouldFecthMore) {
                        viewModel.loadNextActivityPage()
                        isLoadingMore = true
                    }
                }
            }
        })
    }
    //ENDREGION

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TorneRoActivityBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Detaches the adapter, which outlives the view, before the binding is dropped.
        requireBinding().rvTorneRoActivity.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Tracking runs on every resume, not only on first display.
        activityViewModel.trackScreenWithLeagueInfo(ScreenType.MY_LEAGUES_LEAGUE_ACTIVITY)
        activityViewModel.trackNavigation(Screen.FANTASTIC_LEAGUE_ACTIVITY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView()
        setupSwipeRefresh()
        observeViewModel()

        // Navigation parameters are cleared before the first load.
        activityViewModel.clearNavigationParams()
        viewModel.refresh()
    }
}
