/*
 * Shows the SelnoRo log of the current league as a list, with the league name as toolbar title,
 * swipe-to-refresh, an empty state and loading of further pages while scrolling down.
 * onViewCreated sets up the toolbar, list and refresh gesture, then observeViewModel assigns
 * viewModel and registers observers, and only then is refresh requested. The scroll listener and
 * showActivityLogs share the loadingMore flag, so at most one next-page request is pending until a
 * new non-empty list arrives. The binding exists only between onCreateView and onDestroyView.
 */
package selnoro

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.Screen
import app.binding.SelnoRoBinding
import app.forms.getDrawable
import app.forms.getString2
import app.forms.setOnRefreshDebounced
import app.forms.setRelativeCompoundDrawablesIntrinsic
import app.forms.setToolbarTitle
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.SelnoRoLog
import com.zenvivex.laligafantasy.business.model.enums.EmptyStateType
import javax.inject.Inject
import ui.fragment.BaseActivityViewModelFragment

class SelnoRoFragment : BaseActivityViewModelFragment() {

    /* Viewbinding */
    private var binding: SelnoRoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared binding.
     */
    private val requireBinding get() = binding!!

    /* ViewModel */
    @Inject
    lateinit var viewModelFactory: SelnoRoViewModelFactory
    private lateinit var viewModel: SelnoRoViewModel

    /* Adapter */
    @Inject
    lateinit var rvAdapter: SelnoRoAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Set by the scroll listener when it requests a page, cleared when a non-empty list is shown.
     */
    private var loadingMore = false

    /**
     * Force-unwrapped in setupRecyclerView, so a null drawable here throws there.
     */
    private val lineDivider: Drawable? = getDrawable(R.drawable.shape_line_transparent)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelnoRoBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // The injected adapter outlives the view, so it is detached from the RecyclerView before
        // the binding is dropped.
        requireBinding.rvSelnoRo.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        activityViewModel.trackScreenWithLeagueInfo(ScreenType.MY_LEAGUES_LEAGUE_ACTIVITY)
        activityViewModel.trackNavigation(Screen.FANTASY_LEAGUE_ACTIVITY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupRecyclerView()
        setupSwipeRefresh()
        observeViewModel()

        activityViewModel.clearNavigationParams()

        // Must run after observeViewModel, which assigns the lateinit viewModel; calling it
        // earlier would throw.
        viewModel.refresh()
    }

    private fun observeViewModel() {
        // Scoped to this fragment, not to the activity, so it is not shared with
        // activityViewModel.
        viewModel = ViewModelProvider(this, viewModelFactory)[SelnoRoViewModel::class.java]
        viewModel.showState.observe(viewLifecycleOwner) { state ->
            requireBinding.fpvProgressView.setShowState(state)
        }
        viewModel.error.observe(viewLifecycleOwner) { e ->
            showThrowableError(e)
        }
        viewModel.getCurrentLeague().observe(viewLifecycleOwner) { league ->
            showLeagueTitle(league)
        }
        viewModel.getSelnoRoLog().observe(viewLifecycleOwner) { selnoRoLog ->
            showActivityLogs(selnoRoLog)
        }
    }

    private fun showActivityLogs(selnoRoLog: List<SelnoRoLog>) {
        requireBinding.apply {
            // An empty list shows the empty state and hides the swipe layout; this branch does not
            // change isRefreshing or loadingMore.
            if (selnoRoLog.isEmpty()) {
                iEmptyState.emptyStateText.apply {
                    text = getString2(R.string.no_activity)
                    setRelativeCompoundDrawablesIntrinsic(
                        top = getDrawable(
                            R.drawable.ic_emptystate_default
                        )
                    )
                }
                iEmptyState.root.visibility = View.VISIBLE
                srlSelnoRo.visibility = View.GONE
            } else {
                iEmptyState.root.visibility = View.GONE
                srlSelnoRo.visibility = View.VISIBLE
                rvAdapter.setCollection(selnoRoLog)
                srlSelnoRo.isRefreshing = false
                // A new list emission is what reopens paging after loadNextSelnoRo() was
                // requested.
                loadingMore = false
            }
        }
    }

    private fun showLeagueTitle(fantasyLeague: FantasyLeague) {
        requireBinding.ftLegueActivity.setToolbarTitle(title = fantasyLeague.name)
    }

    private fun setupToolbar() {
        requireBinding.ftLegueActivity.setLeftButtonOnClickListener {
            activityViewModel.postSubscriptionVisible()
        }
    }

    private fun setupRecyclerView() {
        context?.let {
            val dividerItemDecoration = DividerItemDecoration(it, DividerItemDecoration.VERTICAL)
            // The divider is only added when the fragment has a context.
            dividerItemDecoration.setDrawable(lineDivider!!)
            requireBinding.rvSelnoRo.addItemDecoration(dividerItemDecoration)
        }
        requireBinding.rvSelnoRo.setHasFixedSize(false)
        layoutManager = LinearLayoutManager(context)
        requireBinding.rvSelnoRo.layoutManager = layoutManager
        rvAdapter.setEmptyStateType(EmptyStateType.LEAGUE_ACTIVITY)
        requireBinding.rvSelnoRo.adapter = rvAdapter
        requireBinding.rvSelnoRo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger paging, and not while the view model reports
                // no items or a request is pending.
                if (dy <= 0) return
                if (viewModel.isListEmpty()) return
                if (loadingMore) return

                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val lastPosition = layoutManager.findLastVisibleItemPosition()
                // lastPosition is an index, so the sum reaches the total before the end: with 5
                // visible rows and 20 items, 5 + 15 = 20 triggers once row 15 is the last visible,
                // four rows before the last index 19.
                if ((visibleItemCount + lastPosition) >= totalItemCount) {
                    viewModel.loadNextSelnoRo()
                    // Stays true until showActivityLogs receives a non-empty list, which blocks
                    // further requests from repeated scroll events.
                    loadingMore = true
                }
            }
        })
    }

    private fun setupSwipeRefresh() {
        // A swipe reloads the first page; the spinner is cleared in showActivityLogs once a
        // non-empty list arrives.
        requireBinding.srlSelnoRo.setOnRefreshDebounced(requireBinding.srlSelnoRo) {
            viewModel.loadFirstSelnoRo()
        }
    }
}
