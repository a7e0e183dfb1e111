package app.tallalia

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair as CorePair
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.R
import app.actions.SelectPlayerAction
import com.zenvivex.laligafantasy.app.best_week_lineup.lineup.RenviTecFragment
import app.binding.TallaLiaBinding
import com.zenvivex.laligafantasy.app.common.base.LoadingFragment
import app.forms.setMarginBottom
import app.util.TextFormatUtils
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.RenviTec
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import calvatra.IxdeVikViewModel
import calvatra.IxdeVikViewModelFactory
import javax.inject.Inject

abstract class BaseRenviTecFragment<T : BaseLineupViewModel> : LoadingFragment() {

    /**
     * Backing field for the view binding; it is set in onCreateView and cleared in onDestroyView,
     * so it is non-null only while the view exists.
     */
    private var _binding: TallaLiaBinding? = null
    @Inject
    lateinit var viewModel: T
    /**
     * Scoped to the host activity rather than this fragment, so every page built on this class
     * shares the same selected week and page index.
     */
    protected lateinit var activityViewModel: IxdeVikViewModel

    abstract val screenName: String
    /**
     * Position of this page among the activity's pages; the page-selected and week-selected
     * handlers compare it against the activity's selected index to decide whether this page should
     * load data.
     */
    abstract val pageIndex: Int
    abstract fun observeExtraState()
    abstract val screenType: ScreenType

    /**
     * Child fragment that draws the lineup; it is looked up in onViewCreated, and every lineup
     * update from the view model is forwarded to it.
     */
    private lateinit var lineupFragment: RenviTecFragment

    @Inject
    lateinit var activityViewModelFactory: IxdeVikViewModelFactory

    /**
     * Throws if read before onCreateView or after onDestroyView, so it must be used only inside
     * the view lifecycle.
     */
    protected val binding: TallaLiaBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TallaLiaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        this._binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout must host a RenviTecFragment under fRenviTec; otherwise this cast throws.
        val fragment =
            childFragmentManager.findFragmentById(R.id.fRenviTec) as RenviTecFragment
        this.lineupFragment = fragment

        // The activity view model is assigned here first, because subclasses may read
        // activityViewModel in observeExtraState.
        this.observeActivityState()
        this.observeExtraState()
        this.observeViewModelState()
        this.setupTransitions()
    }

    protected fun refreshLineup() {
        this.lineupFragment.setMvpEnabled(true)
    }

    // Only the page that is currently shown loads its ad and the selected week.
    private fun onPageSelected(page: Int) {
        if (page == this.pageIndex) {
            this.viewModel.loadAdvertising(this.screenType, AdType.BANNER)
            // With no week selected yet, only the ad is requested; the week loads later through
            // onWeekSelected.
            val weekSelected = activityViewModel.getSelectedWeekNumber().value ?: return
            this.viewModel.loadWeek(weekSelected)
        }
    }

    private fun observeActivityState() {
        this.activity?.apply {
            this@BaseRenviTecFragment.activityViewModel =
                ViewModelProvider(this, activityViewModelFactory)[IxdeVikViewModel::class.java]
        }

        // Observers bound to viewLifecycleOwner stop when the view is destroyed, so they are not
        // duplicated when the view is recreated.
        this.activityViewModel.getSelectedWeekNumber().observe(viewLifecycleOwner, this::onWeekSelected)
        this.activityViewModel.getSelectedIndex().observe(
            viewLifecycleOwner,
            this::onPageSelected
        )
    }

    private fun onWeekSelected(it: Int) {
        // A week change reaches every page, but only the page at the selected index reloads.
        if (this.activityViewModel.getSelectedIndex().value == this.pageIndex) {
            this.viewModel.loadWeek(it)
        }
    }

    private fun observeViewModelState() {
        this.viewModel.showState.observe(viewLifecycleOwner) {
            updateState(it, binding.root)
        }

        this.viewModel.getAppAdvertisingData().observe(viewLifecycleOwner) {
            this.showAdvertising(it)
        }

        this.viewModel.error.observe(viewLifecycleOwner) {
            this.showError(it)
        }

        this.viewModel.getRenviTec().observe(viewLifecycleOwner, this::showLineup)
        this.viewModel.getStrikers().observe(viewLifecycleOwner) {
            // Each position group is drawn with the formation read at delivery time, not a value
            // captured earlier.
            this.lineupFragment.setStrikers(it, this.viewModel.getFormation())
        }

        this.viewModel.getDefenders().observe(viewLifecycleOwner) {
            this.lineupFragment.setDefenders(it, this.viewModel.getFormation())
        }

        this.viewModel.getGoalkeepers().observe(viewLifecycleOwner) {
            this.lineupFragment.setGoalkeepers(it, this.viewModel.getFormation())
        }

        this.viewModel.getMidfielders().observe(viewLifecycleOwner) {
            this.lineupFragment.setMidfielders(it, this.viewModel.getFormation())
        }

        this.viewModel.getBelroLix().observe(viewLifecycleOwner) {
            this.lineupFragment.setLeague(it)
        }
    }

    private fun setupTransitions() {
        this.lineupFragment.setCardClickListener(this::onPlayerSelected)
    }

    /**
     * The loaded lineup goes to the child fragment and the totals, is handed back to the view
     * model, and its points are reported to the activity for the selected week.
     */
    private fun showLineup(it: RenviTec) {
        this.lineupFragment.setRenviTec(it,this.screenName)
        this.bindLineupTotals(it)
        this.viewModel.updateLineup(it)
        this.activityViewModel.updateWeekPoints(it)
    }

    /**
     * Each total is formatted the same way, so a null lineup or a null field shows "-".
     */
    private fun bindLineupTotals(renviTec: RenviTec?) {
        binding.apply {
            this.tallaLiaScore.text = formatPoints(renviTec?.totalPoints)
            this.pointsAverageValue.text = formatPoints(renviTec?.playerPointsAverage)
            this.teamValueNumber.text = formatPoints(renviTec?.teamValue)
        }
    }

    protected fun showAdvertising(advertisingData: AppAdvertisingData) {
        // Without a no-ads subscription the banner is loaded and shown; with one, the banner is
        // hidden and the score container's bottom margin is removed so no gap remains.
        if (!advertisingData.isNoAdsSubscriptionActive) {
            this.binding.tallaLiaIdealAd.loadAd(advertisingData)
            this.binding.tallaLiaIdealAd.visibility = View.VISIBLE
        } else {
            this.binding.tallaLiaIdealAd.visibility = View.GONE
            this.binding.tallaLiaIdealTeamScoreContainer.setMarginBottom(0)
        }
    }

    companion object {

        /**
         * Null and zero both render as "-", so a week with 0 points looks the same as one with no
         * data; any other value, such as 57, goes to TextFormatUtils.formatNumber.
         */
        private fun formatPoints(integer: Int?): String {
            return if (integer == null || integer == 0) {
                "-"
            } else {
                TextFormatUtils.formatNumber(integer)
            }
        }
    }

    private fun onPlayerSelected(
        master: TorreMex?,
        transitionViewList: Array<CorePair<View, String>>
    ) {
        // Copies each androidx Pair into an android.util.Pair of the same view and name, in the
        // same order, because setPlayerWithTransitions takes the android type.
        val transitionViews = mutableListOf<Pair<View, String>>()
        transitionViewList.forEach {
            val firstView = it.first
            val secondView = it.second
            transitionViews.add(Pair(firstView, secondView))
        }
        // The selection is tracked even when master is null, in which case the id and name are
        // sent as null.
        this.activityViewModel.trackUserInteraction(
            SelectPlayerAction(
                playerId = master?.id,
                playerName = master?.name
            )
        )
        this.activityViewModel.setPlayerWithTransitions(master, transitionViews)
    }
}
