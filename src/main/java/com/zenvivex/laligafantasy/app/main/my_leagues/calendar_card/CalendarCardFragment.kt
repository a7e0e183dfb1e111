/*
 * Shows a card with the matches of the current fixture week, and hides the whole card when that
 * week has none. onViewCreated wires the all-matches button and the list, then creates and
 * observes the view model before asking it for the current week. Each current week that arrives
 * sets the title and starts loading that week's calendar, whose items then fill the injected
 * adapter. The binding exists only between onCreateView and onDestroyView, and a result launcher
 * registered in onCreate handles results from a launched activity.
 */
package com.zenvivex.laligafantasy.app.main.my_leagues.calendar_card

import calendar2.CalendarRvAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar.CalendarViewModel
import app.calendar.CalendarViewModelFactory
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel
import com.zenvivex.laligafantasy.business.model.entities.CalendarItem
import com.zenvivex.laligafantasy.business.model.entities.Week
import app.binding.CalendarCardBinding
import app.forms.getColor
import app.forms.getDrawable
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.util.TextFormatUtils
import java.util.Locale
import javax.inject.Inject
import ui.fragment.BaseActivityViewModelFragment

class CalendarCardFragment : BaseActivityViewModelFragment() {
    private var binding: CalendarCardBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, so it must
     * only be read while the view exists.
     */
    private val requireBinding get() = binding!!
    /**
     * These four values are resolved once, when the fragment instance is constructed, not each
     * time the view is recreated.
     */
    private val textLight400Color: Int = getColor(R.color.text_light_400)
    private val textLight1000Color: Int = getColor(R.color.text_light_1000)
    private val matchesText: String = getString2(R.string.matches)
    private val fixtureText: String = getString2(R.string.fixture)

    @Inject
    lateinit var rvAdapter: CalendarRvAdapter

    @Inject
    lateinit var viewModelFactory: CalendarViewModelFactory
    private lateinit var viewModel: CalendarViewModel

    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    /**
     * ============================================================================================
     * Overrides
     * ============================================================================================
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity result callers must be registered before the fragment is started, so doing it
        // in onCreate keeps registration inside that window.
        registerMarketResultLauncher()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CalendarCardBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here keeps the fragment from holding a destroyed view hierarchy
        // between view lifetimes.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAllMatchesButton()
        setupRecyclerView()
        // observeViewModel also assigns the lateinit viewModel, so it must run before
        // loadCurrentWeek or that call throws.
        observeViewModel()
        viewModel.loadCurrentWeek()
    }

    /**
     * ============================================================================================
     * Setup Methods
     * ============================================================================================
     */

    private fun setupAllMatchesButton() {
        requireBinding.allMatchesButton.setDebouncedClickAction {
            activityViewModel.navigateTo(MainViewModel.MainScreen.CALENDAR)
        }
    }

    /**
     * View model
     */

    private fun observeViewModel() {
        // Scoped to this fragment, so the same instance is returned when the view is recreated
        // while the fragment stays alive.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CalendarViewModel::class.java)

        // Observing with viewLifecycleOwner stops delivery at onDestroyView, so these callbacks
        // never touch a null binding.
        viewModel.showState.observe(viewLifecycleOwner) { showState ->
            requireBinding.progressView.setShowState(showState)
        }

        viewModel.error.observe(viewLifecycleOwner) {
            showError(it)
        }

        viewModel.calendarItems.observe(viewLifecycleOwner) { calendarItems ->
            showCalendarItems(calendarItems)
        }

        // Starts the chain: current week, then title and calendar load, then calendar items.
        viewModel.currentWeek.observe(viewLifecycleOwner) { currentWeek ->
            showCurrentWeek(currentWeek)
        }
    }

    /**
     * Recycler View
     */

    private fun setupRecyclerView() {
        val rv = requireBinding.recyclerView
        val divider = DividerItemDecoration(
            rv.context, DividerItemDecoration.VERTICAL
        )
        // If the drawable cannot be resolved, no divider is added at all rather than the default
        // one.
        getDrawable(R.drawable.shape_rv_divider_neutrals_200)?.let {
            divider.setDrawable(it)
            rv.addItemDecoration(divider)
        }
        rv.setHasFixedSize(false)
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.isNestedScrollingEnabled = false
        rv.adapter = rvAdapter
    }

    /**
     * ============================================================================================
     * View manipulation
     * ============================================================================================
     */

    private fun showCalendarItems(calendarItems: List<CalendarItem>) {
        // An empty list hides the fragment's whole root view and leaves the adapter's previous
        // items in place; a later non-empty list shows it again.
        if (calendarItems.isEmpty()) {
            view?.visibility = View.GONE
        } else {
            rvAdapter.setCollection(calendarItems)
            view?.visibility = View.VISIBLE
        }
    }

    private fun showCurrentWeek(currentWeek: Week) {
        showWeekTitle(currentWeek.weekNumber)
        // Every emitted week triggers a fresh calendar load, so a change of week reloads the list.
        viewModel.loadCalendar(currentWeek)
    }

    /**
     * For week 12 the second string is the fixture text followed by " 12", formatted with the
     * default locale, and both strings are passed to colorWords with the two text colours.
     */
    fun showWeekTitle(currentWeekNumber: Int) {
        requireBinding.cardTitle.text = TextFormatUtils.colorWords(
            matchesText,
            String.format(Locale.getDefault(), "%s %d", fixtureText, currentWeekNumber),
            textLight1000Color,
            textLight400Color
        )
    }

    /**
     * ============================================================================================
     * Market launcher
     * ============================================================================================
     */

    private fun registerMarketResultLauncher() {
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            onMarketResult(result)
        }
    }

    // A cancelled result may still ask, through its extras, to open the market operations screen
    private fun onMarketResult(result: ActivityResult) {
        // Only cancelled results are acted on; a result with no data or without the extra yields
        // null or false and causes no navigation.
        if (result.resultCode == Activity.RESULT_CANCELED) {
            val needsToNavigateToMarketMyOperations =
                result.data?.getBooleanExtra(
                    "KEY_INTENT_EXTRA_NEEDS_TO_NAVIGATE_TO_MARKET_MY_OPERATIONS", false
                )
            if (needsToNavigateToMarketMyOperations == true) {
                activityViewModel.navigateTo(MainViewModel.MainScreen.MARKET_MY_OPERATIONS)
            }
        }
    }

    companion object
}
