/*
 * Shows a dialog that charts a player's market value history. When the view is created, it gets
 * the activity-scoped player detail view model, whose player data starts loading that player's
 * values into a fragment-scoped history view model. That model's LiveData then drive the progress
 * view, the error display, the chart and a percent-change label. Three range buttons switch the
 * view model's period and restyle themselves, and each new value list reruns the visibility rules,
 * the chart build and screen tracking. The dates list is shared between chart rendering and the
 * x-axis label formatter, so axis labels come from the last rendered series.
 */
package fantastic.historicalvalue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.dialogs.DateFormatter
import app.dialogs.ImageLoader
import app.binding.PlayerHistoricalValueDialogBinding
import app.forms.getColor
import app.forms.getDrawable
import app.forms.getFont
import app.forms.setDebouncedClickAction
import app.playervalue.TorreMexViewModel.HistoryRange
import app.util.TextFormatUtils
import app.viewmodel.fantasticdetail.FantasticPlayerDetailViewModelFactory
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseDialogFragment
import com.zenvivex.laligafantasy.app.fantastic_player_detail.activity.FantasticPlayerDetailViewModel
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticPlayerFixtureMarketValues
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition
import java.util.Locale
import javax.inject.Inject
import v7.b_2
import y7.i_2
import y7.j_2
import y7.k_2
import z7.e_2

/**
 * Dialog fragment whose views exist only between onCreateView and onDestroyView; all binding
 * access must happen inside that window.
 */
class PlayerHistoricalValueFragment : BaseDialogFragment() {

    @Inject
    lateinit var activityViewModelFactory: FantasticPlayerDetailViewModelFactory
    @Inject
    lateinit var viewModelFactory: PlayerHistoryViewModelFactory

    private lateinit var activityViewModel: FantasticPlayerDetailViewModel
    private lateinit var viewModel: PlayerHistoryViewModel
    /**
     * Nullable backing field, so the inflated views can be released in onDestroyView while the
     * fragment object lives on.
     */
    private var _binding: PlayerHistoricalValueDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val primaryColor = getColor(R.color.primary_0)
    private val secondaryColor = getColor(R.color.secondary_0)
    private val textLightColor = getColor(R.color.text_light_400)
    private val transparentColor = getColor(android.R.color.transparent)
    private val selectedStroke = getDrawable(R.drawable.shape_stroke_selected)
    private val unselectedStroke = getDrawable(R.drawable.shape_stroke_unselected)
    private val typeface = getFont(R.font.laligatext_regular)
    /**
     * Day-month labels, one per chart point, indexed by the point's x value; the list is replaced
     * as a whole on each render.
     */
    private var dates = arrayListOf<String>()

    // Lifecycle Methods ------------------------------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PlayerHistoricalValueDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the reference lets the destroyed view hierarchy be collected instead of being
        // held by the fragment.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Tracking here as well means that returning to the dialog logs a view even when no new
        // data arrives.
        trackScreenView()
    }

    override fun onStart() {
        super.onStart()
        // setLayout returns Unit, so the error branch runs only when there is no dialog or no
        // window; otherwise the dialog is stretched to full width with its height fitted to its
        // content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            ?: activity?.let { showError(onClickListener = { dismiss() }) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity observer registered first calls viewModel, which observeViewModel assigns
        // next. This works because LiveData delivers to a new observer only once the view
        // lifecycle is at least started, which is after this method returns.
        setupActivityViewModel()
        observeViewModel()
        setupChart()
        setupButtons()
    }

    // Setup Methods ------------------------------------------------------------------

    private fun setupActivityViewModel() {
        activity?.let {
            // Scoped to the host activity, so the dialog shares the player detail screen's model
            // instance; with no activity the dialog dismisses itself.
            activityViewModel = ViewModelProvider(it, activityViewModelFactory)[FantasticPlayerDetailViewModel::class.java]
            // Each player emission restarts loading of that player's history; a null id is sent as
            // an empty string.
            activityViewModel.getBelnoVioLiveData().observe(viewLifecycleOwner) { (player) ->
                viewModel.loadPlayerHistoricalValues(player.id.orEmpty())
                viewModel.setSelectedLabel(player.nickname)
                bindPlayerCard(player)
            }
        } ?: dismiss()
    }

    private fun setupButtons() {
        binding.apply {
            closeButton.setDebouncedClickAction { dismiss() }
            // Selection state is read from the text colour, where the light colour marks an
            // unselected button, so tapping the already selected season button does nothing.
            seasonText.setDebouncedClickAction {
                if (seasonText.currentTextColor == textLightColor) {
                    viewModel.selectSeason()
                    applySelectedStyle(seasonText)
                    applyUnselectedStyle(last10DaysText)
                    applyUnselectedStyle(last5DaysText)
                }
            }

            // The period is switched on every tap, while the restyling happens only when this
            // button was showing as unselected.
            last10DaysText.setDebouncedClickAction {
                viewModel.selectTenDays()
                if (last10DaysText.currentTextColor == textLightColor) {
                    applySelectedStyle(last10DaysText)
                    applyUnselectedStyle(seasonText)
                    applyUnselectedStyle(last5DaysText)
                }
            }

            last5DaysText.setDebouncedClickAction {
                viewModel.selectFiveDays()
                if (last5DaysText.currentTextColor == textLightColor) {
                    applySelectedStyle(last5DaysText)
                    applyUnselectedStyle(seasonText)
                    applyUnselectedStyle(last10DaysText)
                }
            }
        }
    }

    private fun observeViewModel() {
        // Scoped to this fragment rather than to the activity, so the range selection belongs to
        // this dialog.
        viewModel = ViewModelProvider(this, viewModelFactory)[PlayerHistoryViewModel::class.java]

        viewModel.showState.observe(viewLifecycleOwner) { showState ->
            binding.progressView.setShowState(showState)
        }

        viewModel.error.observe(viewLifecycleOwner) { error ->
            showError(error)
        }

        // Each emitted list, including a null or empty one, reruns tracking, the visibility rules
        // and the chart.
        viewModel.getValuesLiveData().observe(viewLifecycleOwner) { historicalValues ->
            updateHistoricalValues(historicalValues)
        }

        viewModel.getPercentChange().observe(viewLifecycleOwner) { diff ->
            showDiffText(diff)
        }
    }

    /**
     * The text colour doubles as the state flag that the button handlers test, so textLightColor
     * must be used only for unselected buttons.
     */
    private fun applySelectedStyle(textView: TextView) {
        textView.setTextColor(secondaryColor)
        textView.background = selectedStroke
    }

    private fun applyUnselectedStyle(textView: TextView) {
        textView.setTextColor(textLightColor)
        textView.background = unselectedStroke
    }

    /**
     * Tracking here reports the period in effect when the data arrived, so each range switch that
     * yields a new list is logged.
     */
    private fun updateHistoricalValues(historicalValues: List<FantasticPlayerFixtureMarketValues>?) {
        trackScreenView()
        updateVisibility(historicalValues)
        renderChart(historicalValues)
    }

    // Data Binding Methods ------------------------------------------------------------------

    private fun bindPlayerCard(torreMex: TorreMex) {
        binding.apply {
            ImageLoader.loadWithPlaceholder(torreMex.playerImages?.transparent?.image256x256, playerPhoto, R.drawable.img_placeholder_player)
            playerNameText.text = torreMex.nickname
            badgePosition.setPlayerPosition(PlayerPosition.getType(torreMex.positionId))
            // Shows the player's current market value from the player entity, not the last point
            // of the chart.
            playerValueText.text = TextFormatUtils.formatMoney(torreMex.marketValue)
        }
    }

    private fun setupChart() {
        binding.historicalValueChart.apply {
            setBackgroundColor(transparentColor)
            description = null
            setNoDataText(getString(R.string.loading))
            setTouchEnabled(false)
            isScaleXEnabled = false
            isScaleYEnabled = false
            extraLeftOffset = 20f
            extraRightOffset = 10f
            legend?.g(false)
        }

        setupXAxis()
        setupRightAxis()
    }

    /**
     * Total animation time is the per-point duration times the point count: 3 points give 40 × 3 =
     * 120, 8 points give 20 × 8 = 160, and 30 points give 4 × 30 = 120, so long series do not
     * animate for long.
     */
    private fun animateChart(numPointsToAnimate: Int) {
        // Per-point duration shrinks as the series gets longer
        val minimumDuration = when {
            numPointsToAnimate <= 5 -> 40
            numPointsToAnimate <= 10 -> 20
            else -> 4
        }
        binding.historicalValueChart.f(minimumDuration * numPointsToAnimate, b_2.d)
    }

    private fun updateVisibility(historicalValues: List<FantasticPlayerFixtureMarketValues>?) {
        binding.apply {
            // A null or empty list hides the chart and the range buttons and shows the empty-state
            // text instead.
            if (historicalValues.isNullOrEmpty()) {
                historicalValueChart.visibility = View.GONE
                emptyChartText.visibility = View.VISIBLE
                timeLapseContainer.visibility = View.GONE
            } else {
                historicalValueChart.visibility = View.VISIBLE
                timeLapseContainer.visibility = View.VISIBLE
                emptyChartText.visibility = View.GONE
                // The count comes from the view model, not from this list; with 7 values the
                // ten-day button is hidden and the five-day button is shown.
                last10DaysText.visibility = if (viewModel.getHistoricalValuesCount() < 10) View.GONE else View.VISIBLE
                last5DaysText.visibility = if (viewModel.getHistoricalValuesCount() < 5) View.GONE else View.VISIBLE
            }
        }
    }

    private fun showDiffText(diff: Float) {
        binding.apply {
            // Negative changes use the primary colour and style, while zero and positive changes
            // use the secondary ones; for example, -3.456 is shown as (-3.46 %).
            diffLastWeekValueText.setTextColor(if (diff < 0) primaryColor else secondaryColor)
            diffLastWeekValueText.setTextAppearance(requireContext(), if (diff < 0) R.style.Body_M_primary_0 else R.style.Body_M_secondary_0)
            diffLastWeekValueText.text = "(" + "%.2f".format(diff) + " %)"
        }
    }

    private fun renderChart(historicalValues: List<FantasticPlayerFixtureMarketValues>?) {
        if (!historicalValues.isNullOrEmpty()) {
            val entriesValues = mutableListOf<i_2>()
            // A fresh list, so labels from an earlier, longer series cannot appear under the new
            // points.
            dates = arrayListOf()

            for (index in historicalValues.indices) {
                val date = DateFormatter.formatDayMonth(historicalValues[index].createdAt)
                dates.add(date)
                // Each point uses its list index as x, so x values 0 to n-1 match positions in
                // dates; marketValue must be non-null here, because !! throws otherwise.
                val entryValue = historicalValues[index].marketValue!!.toFloat()
                entriesValues.add(i_2(index.toFloat(), entryValue))
            }

            val dataSet = k_2(entriesValues, getString(R.string.player_value))
            dataSet.o0(x7.i_2.a_2.RIGHT)
            dataSet.z0(false)
            dataSet.A0(false)
            dataSet.w0(true)
            dataSet.x0(200)
            dataSet.y0(primaryColor)
            dataSet.p0(primaryColor)

            val data = j_2(dataSet)
            data.t(typeface)
            data.s(transparentColor)

            // The animation length follows the number of points plotted.
            animateChart(historicalValues.size)

            binding.historicalValueChart.apply {
                setData(data)
                invalidate()
            }
        }

    }

    private fun setupXAxis() {
        binding.historicalValueChart.getXAxis()?.apply {
            g(true)
            h(textLightColor)
            i(10f)
            j(typeface)
            I(false)
            H(true)
            G(textLightColor)
            l(5f, 40f, 0f)
            J(true)

            M(object : e_2() {
                override fun d(value: Float): String {
                    // Maps an axis position back to its date label by truncating, so 2.6 shows
                    // dates[2]; negative positions or positions past the list, such as 7.0 with
                    // five dates, get an empty label.
                    return if (value >= 0 && dates.size > value.toInt()) {
                        dates[value.toInt()] ?: ""
                    } else {
                        ""
                    }
                }
            })
        }
    }

    private fun setupRightAxis() {
        val leftAxis = binding.historicalValueChart.axisLeft
        val rightAxis = binding.historicalValueChart.axisRight

        leftAxis.g(false)
        rightAxis.apply {
            g(true)
            h(textLightColor)
            i(10f)
            j(typeface)
            H(false)
            I(true)
            c0(false)
            d0(20f)

            M(object : e_2() {
                override fun d(value: Float): String {
                    // The millions text is always built first, and with() keeps it only for values
                    // of at least 1,000,000; for example, 2,500,000 gives 2.50 followed by the
                    // millions abbreviation and €.
                    return with(String.format(Locale.getDefault(), "%,.2f%s \u20AC", value / 1000000, getString(R.string.millions_abbreviation))) {
                        // Below a million, the value is shown in whole thousands by integer
                        // division, so 750,499 gives 750 followed by the thousands abbreviation
                        // and €.
                        if (value >= 1000000) this else String.format(Locale.getDefault(), "%d%s \u20AC", value.toInt() / 1000, getString(R.string.thousands_abbreviation))
                    }
                }
            })
        }
    }

    private fun trackScreenView() {
        // Maps the current period to the screen type whose title is sent as the time period
        // property.
        val timePeriod = when (viewModel.getTimeLapse()) {
            HistoryRange.SEASON -> ScreenType.HISTORICAL_VALUE_SEASON
            HistoryRange.FIVE_DAYS -> ScreenType.HISTORICAL_VALUE_FIVE_DAYS
            HistoryRange.TEN_DAYS -> ScreenType.HISTORICAL_VALUE_TEN_DAYS
        }

        // Only these origin screens are tracked; any other origin returns without logging
        // anything.
        val screen = when (activityViewModel.getOriginScreen()) {
            OriginScreen.MARKET, OriginScreen.SEARCH_PLAYERS -> ScreenType.HISTORICAL_VALUE_PLAYER_DETAIL_MARKET
            OriginScreen.MY_SCORE -> ScreenType.HISTORICAL_VALUE_PLAYER_DETAIL_MY_TEAM_SCORE
            OriginScreen.MY_SQUAD -> ScreenType.HISTORICAL_VALUE_PLAYER_DETAIL_MY_TEAM_SQUAD
            OriginScreen.RIVAL_TEAM -> ScreenType.HISTORICAL_VALUE_PLAYER_DETAIL_STANDINGS_RIVAL_TEAM_SQUAD
            else -> return
        }
        // The player id is read from the activity view model at send time and may be null.
        activityViewModel.trackScreenWithLeagueInfo(screen,
            android.util.Pair(PropertyType.TIME_PERIOD, timePeriod.title),
            android.util.Pair(PropertyType.FANTASY_PLAYER_ID, activityViewModel.getSelectedPlayer()?.id)
        )
    }

    companion object
}
