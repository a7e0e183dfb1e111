/*
 * Shows a user's division progress for one month. onCreate inflates the binding; onPostCreate then
 * wires the toolbar, subscribes to the analytics view model and calls load. Each month emission
 * runs bindMonth, which fills the badge, division and month names, one row per week and the
 * progress widget. Errors, loading state, messages and the avatar go to their own views, and each
 * resume records a screen view.
 */
package com.zenvivex.laligafantasy.app.divisions

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.R
import app.analytics.AnalyticsViewModel
import app.analytics.AnalyticsViewModelFactory
import app.binding.DivisionActivityBinding
import com.zenvivex.laligafantasy.app.common.base.LoadingStateActivity
import app.dialogs.DateFormatter
import app.dialogs.ImageLoader
import app.forms.getString2
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.Division
import com.zenvivex.laligafantasy.business.model.entities.Month
import math.rounding.checkedRoundDouble
import javax.inject.Inject

class DivisionActivity : LoadingStateActivity() {

    private val fixtureAbbreviation: String = getString2(R.string.fixture_long_abbreviation)
    private lateinit var activityBinding: DivisionActivityBinding

    private val currentRankingDescription: String = getString2(R.string.blind_desc_current_ranking)
    @Inject
    lateinit var viewModelFactory: AnalyticsViewModelFactory
    private lateinit var viewModel: AnalyticsViewModel
    /**
     * Finishes the activity and plays a slide-out animation toward the right.
     */
    override fun getBackPressAction(): () -> Unit = {
        finish()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    /**
     * When divisions or current is null, the badge gets a null image and the division name is set
     * to null text.
     */
    private fun bindMonth(month: Month) = activityBinding.run {
        bindDivisionImage(this, month.divisions?.current)
        currentDivision.text = month.divisions?.current?.name
        currentMonth.text = DateFormatter.getMonthName(month.month)
        populateFixtures(this@run, month)
        divisionProgress.setDivisionsData(month)
    }

    /**
     * Passes the club-badge placeholder drawable and the ranking description along with the
     * division's medium image URL.
     */
    private fun bindDivisionImage(binding: DivisionActivityBinding, division: Division?) =
        ImageLoader.loadWithError(division?.images?.medium, binding.currentDivisionBadge, division?.name, R.drawable.img_placeholder_club_badge, currentRankingDescription)

    private fun populateFixtures(binding: DivisionActivityBinding, month: Month) {
        // A null stats or weeks list adds no rows; the container is not cleared here, so each call
        // appends to the rows already present.
        month.stats?.weeks?.forEach { weekPoints ->
            val fixtureView = LayoutInflater.from(this@DivisionActivity)
                .inflate(R.layout.division_fixture_item, binding.fixturesContainer, false)
            val fixtureNumber = fixtureView.findViewById<TextView>(R.id.tvDivisionProgressFixtureItemFixture)
            val fixturePoints = fixtureView.findViewById<TextView>(R.id.tvDivisionProgressFixtureItemPoints)

            // The week number is converted to Int, so week 3 shows as the abbreviation followed by
            // " 3"; a null number leaves the label untouched.
            weekPoints.weekNumber?.toInt()?.let { fixtureNumber?.text = "$fixtureAbbreviation $it" }

            weekPoints.weekPoints?.let { points ->
                fixturePoints?.text = checkedRoundDouble(points.toDouble()).toString()
                fixtureNumber?.textSize = 10f
                val upgradePoints = month.divisions?.current?.upgradePoints
                val downgradePoints = month.divisions?.current?.downgradePoints
            } ?: run { fixturePoints?.text = "-" }

            binding.fixturesContainer.addView(fixtureView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must happen here because onPostCreate and the observers write to activityBinding.
        activityBinding = DivisionActivityBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupToolbar()
        observeViewModel()
        // Called after the observers are attached, so the data it loads is delivered to them.
        viewModel.load()
    }

    private fun setupToolbar() {
        // Sends the tap through the back-press dispatcher instead of finishing directly.
        activityBinding.toolbar.setLeftButtonOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this@DivisionActivity, this@DivisionActivity.viewModelFactory)[AnalyticsViewModel::class.java]
        viewModel.run {
            error.observe(this@DivisionActivity) { showThrowableError(it) }
            showState.observe(this@DivisionActivity) { activityBinding.progressView.setShowState(it) }
            message.observe(this@DivisionActivity) { showSnackbar(activityBinding.root, it) }
            avatarUrl.observe(this@DivisionActivity) { activityBinding.divisionProgress.setUserAvatar(it) }
            month.observe(this@DivisionActivity) { bindMonth(it) }
        }
    }

    /**
     * viewModel is already assigned because onPostCreate runs before onResume.
     */
    override fun onResume() = super.onResume().also { viewModel.trackScreen(ScreenType.USER_DIVISION) }
}
