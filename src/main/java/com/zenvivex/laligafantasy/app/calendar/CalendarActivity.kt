/*
 * Shows one week of fixtures as a list. onCreate inflates the layout, and onPostCreate then wires
 * the toolbar, the list and the observers. viewModel is first assigned in onPostCreate, so code
 * that uses it must run after that. Each week number the view model emits starts a loadWeek call,
 * and the resulting items are passed to the adapter. Back presses become FINISH events, which the
 * navigator turns into finishScreen.
 */
package com.zenvivex.laligafantasy.app.calendar

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions.Screen
import app.binding.CalendarActivityBinding
import calendar2.CalendarRvAdapter
import calendar2.CalendarViewModelFactory
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.LoadingStateActivity
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import javax.inject.Inject

class CalendarActivity : LoadingStateActivity() {

    private lateinit var viewModel: CalendarViewModel

    @Inject
    lateinit var viewModelFactory: CalendarViewModelFactory

    @Inject
    lateinit var calendarRvAdapter: CalendarRvAdapter

    @Inject
    lateinit var navigator: CalendarNavigator

    /**
     * Evaluated when the activity object is constructed. setupRecyclerView applies !! to it, so a
     * null drawable throws there.
     */
    private val dividerDrawable: Drawable? = app.forms.getDrawable(R.drawable.shape_rv_divider_neutrals_200)

    lateinit var activityBinding: CalendarActivityBinding

    /**
     * Closing goes through the view model instead of finishing here, so every back press ends in
     * the same FINISH screen event.
     */
    override fun getBackPressAction(): () -> Unit = { viewModel.onCloseRequested() }

    private fun observeViewModel() {
        // Assigned here rather than in onCreate. onResume and the back-press action both read
        // viewModel, so they depend on onPostCreate having already run.
        viewModel = ViewModelProvider(this, viewModelFactory)[CalendarViewModel::class.java]
        viewModel.showState.observe(this) {
            activityBinding.progressView.setShowState(it!!)
        }
        viewModel.error.observe(this) {
            showThrowableError(it!!)
        }
        viewModel.screenEvents.observe(this) {
            navigator.handleScreen(this, it!!)
        }
        // Every emitted week number triggers a fresh fetch. Each loadWeek call adds its own
        // subscription.
        viewModel.selectedWeekNumber.observe(this) {
            viewModel.loadWeek(it!!)
        }
        viewModel.calendarItems.observe(this) {
            calendarRvAdapter.setCollection(it!!)
        }
    }

    private fun setupRecyclerView() {
        val dividerItemDecoration =
            DividerItemDecoration(applicationContext, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(dividerDrawable!!)
        activityBinding.calendarList.addItemDecoration(dividerItemDecoration)
        activityBinding.calendarList.setHasFixedSize(false)
        activityBinding.calendarList.layoutManager = LinearLayoutManager(applicationContext)
        activityBinding.calendarList.adapter = calendarRvAdapter
    }

    private fun setupToolbar() {
        // The toolbar button goes through the same back-press dispatcher as the system back key.
        activityBinding.toolbar.setLeftButtonOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = CalendarActivityBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
    }

    /**
     * The setup order lets the adapter be attached before calendarItems starts delivering values.
     * Android calls onPostCreate before onResume, so viewModel exists by the time it is tracked.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupToolbar()
        setupRecyclerView()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreen(ScreenType.CALENDAR)
        viewModel.trackNavigation(Screen.CALENDAR)
    }
}
