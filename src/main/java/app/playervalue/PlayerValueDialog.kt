/*
 * Shows one player's name, photo, position and market value, a chart of past values and the last
 * percent change. newInstance copies the player id from the navigation intent into the arguments.
 * onViewCreated reads that id back and, when present, asks TorreMexViewModel to load the player
 * and the value history; observers turn the results into views. updateHistoricalValues refills
 * dates while building chart entries, and the x-axis label override reads dates by entry index, so
 * both must keep the same order. The season, 10-day and 5-day tabs tell the view model which range
 * to use and recolor themselves.
 */
package app.playervalue

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.binding.PlayerHistoricalValueDialogBinding
import app.dialogs.DateFormatter
import app.dialogs.ImageLoader
import app.forms.getColor
import app.forms.setDebouncedClickAction
import app.util.TextFormatUtils
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseDialogFragment
import com.zenvivex.laligafantasy.business.model.entities.PlayerHistoricalValue
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import java.util.Locale
import javax.inject.Inject
import v7.b_2
import y7.i_2
import y7.j_2
import y7.k_2
import z7.e_2

/**
 * The market value history of one player (id under "KEY_EXTRA_PLAYER_MASTER_ID"), opened from the
 * player detail.
 */
class PlayerValueDialog : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: TorreMexViewModelFactory

    private lateinit var viewModel: TorreMexViewModel
    private var _binding: PlayerHistoricalValueDialogBinding? = null
    private val binding get() = _binding!!
    /**
     * Resolved once, when the dialog object is constructed, since Kotlin property initializers run
     * then.
     */
    private val primaryColor = getColor(R.color.primary_0)
    private val secondaryColor = getColor(R.color.secondary_0)
    private val textLightColor = getColor(R.color.text_light_400)
    /**
     * Axis label for each chart entry, by the entry's index; replaced, not appended to, on every
     * history update.
     */
    private var dates = arrayListOf<String>()

    companion object {
        fun newInstance(dialogNavigationData: DialogNavigationData<Intent>): PlayerValueDialog {
            val intent = dialogNavigationData.input
            return PlayerValueDialog().apply {
                arguments = Bundle().apply {
                    // A missing extra stores null, which makes onViewCreated dismiss the dialog.
                    putString("KEY_EXTRA_PLAYER_MASTER_ID", intent.getStringExtra("KEY_EXTRA_PLAYER_MASTER_ID"))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PlayerHistoricalValueDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog's window exists by then. The dialog spans the screen
        // width and is as tall as its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[TorreMexViewModel::class.java]
        observeViewModel()
        setupChart()
        setupButtons()
        val playerId = arguments?.getString("KEY_EXTRA_PLAYER_MASTER_ID")
        // Observers, chart and buttons are set up before this check. The loads come after the
        // observers so their results reach the views.
        if (playerId == null) {
            dismiss()
            return
        }
        viewModel.loadTorreMex(playerId)
        viewModel.loadHistoricalValues(playerId)
    }

    private fun observeViewModel() {
        viewModel.showState.observe(viewLifecycleOwner) { binding.progressView.setShowState(it) }
        viewModel.error.observe(viewLifecycleOwner) { showError(it) }
        viewModel.torreMexData.observe(viewLifecycleOwner) { torreMex ->
            ImageLoader.loadWithPlaceholder(torreMex.playerImages?.transparent?.image256x256, binding.playerPhoto, R.drawable.img_placeholder_player)
            binding.playerNameText.text = torreMex.nickname
            binding.badgePosition.setPlayerPosition(PlayerPosition.getType(torreMex.positionId))
            binding.playerValueText.text = TextFormatUtils.formatMoney(torreMex.marketValue)
        }
        viewModel.historicalValuesData.observe(viewLifecycleOwner) { updateHistoricalValues(it) }
        viewModel.percentChangeData.observe(viewLifecycleOwner) { diff ->
            binding.diffLastWeekValueText.setTextColor(if (diff < 0) primaryColor else secondaryColor)
            // Two decimals with the default locale's format. For example, -3.456 becomes (-3.46 %)
            // in primaryColor, while 0 is treated like a positive change and gets secondaryColor.
            binding.diffLastWeekValueText.text = "(" + "%.2f".format(diff) + " %)"
        }
    }

    private fun setupButtons() {
        binding.apply {
            closeButton.setDebouncedClickAction { dismiss() }
            seasonText.setDebouncedClickAction { viewModel.selectSeason(); selectTab(seasonText) }
            last10DaysText.setDebouncedClickAction { viewModel.selectTenDays(); selectTab(last10DaysText) }
            last5DaysText.setDebouncedClickAction { viewModel.selectFiveDays(); selectTab(last5DaysText) }
        }
    }

    private fun selectTab(selected: TextView) {
        for (tab in listOf(binding.seasonText, binding.last10DaysText, binding.last5DaysText)) {
            // Only the selected tab takes secondaryColor; the other two go back to textLightColor.
            tab.setTextColor(if (tab == selected) secondaryColor else textLightColor)
        }
    }

    private fun setupChart() {
        binding.historicalValueChart.apply {
            description = null
            setNoDataText(getString(R.string.loading))
            setTouchEnabled(false)
            isScaleXEnabled = false
            isScaleYEnabled = false
            legend?.g(false)
        }
        binding.historicalValueChart.getXAxis().apply {
            h(textLightColor)
            M(object : e_2() {
                // Turns an x value into the date of that entry. 1.7 truncates to index 1, and a
                // negative value or one past the last date gives an empty label.
                override fun d(value: Float): String =
                    if (value >= 0 && dates.size > value.toInt()) dates[value.toInt()] else ""
            })
        }
        binding.historicalValueChart.axisLeft.g(false)
        binding.historicalValueChart.axisRight.apply {
            h(textLightColor)
            M(object : e_2() {
                // From 1,000,000 up, the label shows millions with two decimals and grouping:
                // 1,250,000 gives 1.25 plus the millions abbreviation. Below that it shows whole
                // thousands, truncated: 750,500 gives 750 and 999 gives 0.
                override fun d(value: Float): String =
                    if (value >= 1000000) String.format(Locale.getDefault(), "%,.2f%s \u20AC", value / 1000000, getString(R.string.millions_abbreviation))
                    else String.format(Locale.getDefault(), "%d%s \u20AC", value.toInt() / 1000, getString(R.string.thousands_abbreviation))
            })
        }
    }

    private fun updateHistoricalValues(historicalValues: List<PlayerHistoricalValue>?) {
        // Null or empty hides the chart and the range tabs and shows the empty text instead.
        if (historicalValues.isNullOrEmpty()) {
            binding.historicalValueChart.visibility = View.GONE
            binding.emptyChartText.visibility = View.VISIBLE
            binding.timeLapseContainer.visibility = View.GONE
            return
        }
        binding.apply {
            historicalValueChart.visibility = View.VISIBLE
            emptyChartText.visibility = View.GONE
            timeLapseContainer.visibility = View.VISIBLE
            // Tab visibility follows the view model's historicalValuesCount, not the size of the
            // list passed in.
            last10DaysText.visibility = if (viewModel.historicalValuesCount < 10) View.GONE else View.VISIBLE
            last5DaysText.visibility = if (viewModel.historicalValuesCount < 5) View.GONE else View.VISIBLE
        }
        dates = arrayListOf()
        val entries = historicalValues.mapIndexed { index, value ->
            dates.add(DateFormatter.formatDayMonth(value.date))
            // x is the position in the list, matching the index into dates; a null market value is
            // plotted as 0.
            i_2(index.toFloat(), (value.marketValue ?: 0).toFloat())
        }
        val dataSet = k_2(entries, getString(R.string.player_value))
        dataSet.y0(primaryColor)
        dataSet.p0(primaryColor)
        binding.historicalValueChart.f(4 * entries.size, b_2.d)
        binding.historicalValueChart.setData(j_2(dataSet))
        binding.historicalValueChart.invalidate()
    }
}
