/*
 * Shows a list of players loaded through AbsencesViewModel and opens a player's detail screen when
 * a row is tapped. onCreate inflates the binding. onPostCreate then sets up the views, creates the
 * view model, wires the observers and starts the first loads, and the observers need the binding
 * to exist. Data flows in a fixed order: loading clubs triggers publishPlayers, and the published
 * players fill the adapter. An ad banner is shown unless a no-ads subscription is active. A
 * navigate-to-market flag returned by the detail screen is passed back to this screen's caller.
 */
package com.zenvivex.laligafantasy.app.absences

import app.actions.Screen
import app.actions.SelectPlayerAction
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AbsencesActivityBinding
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.LoadingStateActivity
import com.zenvivex.laligafantasy.app.player_detail.activity.PlayerDetailActivity
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.enums.EmptyStateType
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import app.forms.getDrawable as getDrawableResource
import app.forms.setOnRefreshDebounced
import javax.inject.Inject
import app.absences.AbsencesViewModel
import app.absences.LineupViewModelFactory

class AbsencesActivity :
    LoadingStateActivity(),
    AbsencesAdapter.ItemClickListener {

    companion object {}

    private lateinit var activityBinding: AbsencesActivityBinding
    @Inject
    lateinit var viewModelFactory: LineupViewModelFactory
    @Inject
    lateinit var rvAdapter: AbsencesAdapter
    private lateinit var viewModel: AbsencesViewModel
    /**
     * This is resolved when the activity is constructed and may be null. setupRecyclerView
     * dereferences it with !!, so a null value throws when the list is set up.
     */
    private val dividerDrawable = getDrawableResource(R.drawable.shape_rv_divider_transparent)

    /**
     * Back finishes with the same slide-out animation used when a market-navigation result is
     * passed back in onActivityResult.
     */
    override fun getBackPressAction(): () -> Unit = {
        finish()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    /**
     * The detail screen receives the player's id and the ABSENCES origin. Request code 10003 is
     * the value onActivityResult checks for.
     */
    private fun openPlayerDetail(torreMex: TorreMex, transitionViewList: List<Pair<View, String>>) {
        val intent = Intent(this, PlayerDetailActivity::class.java).apply {
            putExtra("KEY_EXTRA_INTENT_PLAYER_DETAIL_PLAYER_MASTER_ID", torreMex.id)
            putExtra("KEY_EXTRA_INTENT_PLAYER_DETAIL_ORIGIN_SCREEN", OriginScreen.ABSENCES)
        }
        // Shared-element transition options are built only when the adapter supplied view and name
        // pairs. An empty list launches without them.
        if (transitionViewList.isNotEmpty()) {
            val bundle = ActivityOptions.makeSceneTransitionAnimation(this, *transitionViewList.toTypedArray()).toBundle()
            startActivityForResult(intent, 10003, bundle)
        } else {
            startActivityForResult(intent, 10003)
        }
    }

    private fun setupSwipeRefresh() {
        // A refresh reloads only the clubs. The player list updates afterwards through the clubs
        // observer in observeViewModel.
        activityBinding.srlAbsences.setOnRefreshDebounced(activityBinding.srlAbsences) {
            viewModel.loadClubs()
        }
    }

    private fun observeViewModel() {
        // viewModel is first assigned here, so this must run before setupSwipeRefresh's callback
        // or the loads in onPostCreate touch it.
        viewModel = ViewModelProvider(this@AbsencesActivity, viewModelFactory).get(AbsencesViewModel::class.java)

        viewModel.showState.observe(this) {
            activityBinding.fpvProgressView.setShowState(it)
        }

        viewModel.error.observe(this) {
            showThrowableError(it)
        }

        // The emitted clubs value is ignored. Each emission only asks the view model to publish
        // players, which reach the adapter through the getPlayers observer.
        viewModel.clubs.observe(this) {
            viewModel.publishPlayers()
        }

        viewModel.getPlayers().observe(this) {
            rvAdapter.setCollection(it)
        }

        viewModel.getAdvertisingData().observe(this) {
            updateAdBanner(it)
        }
    }

    private fun updateAdBanner(advertisingData: AppAdvertisingData) {
        advertisingData.run {
            // Without an active no-ads subscription, the banner loads this data and becomes
            // visible. Otherwise it is set to GONE so it takes no space.
            if (isNoAdsSubscriptionActive.not()) {
                activityBinding.dabAbsences.apply {
                    loadAd(this@run)
                    visibility = View.VISIBLE
                }
            } else {
                activityBinding.dabAbsences.visibility = View.GONE
            }
        }
    }

    private fun setupRecyclerView() {
        DividerItemDecoration(this@AbsencesActivity, DividerItemDecoration.VERTICAL).run {
            this@run.setDrawable(dividerDrawable!!)
            activityBinding.rvAbsences.addItemDecoration(this@run)
        }
        // Set to false because the list's size may change with the adapter's contents.
        activityBinding.rvAbsences.setHasFixedSize(false)
        activityBinding.rvAbsences.layoutManager = LinearLayoutManager(this@AbsencesActivity)
        // The click listener and empty-state type are set before the adapter is attached to the
        // list.
        rvAdapter.setItemClickListener(this@AbsencesActivity)
        rvAdapter.setEmptyStateType(EmptyStateType.ABSENCES)
        activityBinding.rvAbsences.adapter = rvAdapter
    }

    private fun setupToolbar() {
        activityBinding.ftAbsences.setLeftButtonOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onItemClick(
        torreMex: TorreMex,
        transitionViewList: List<Pair<View, String>>
    ) {
        // The selection is tracked with the player's id and name before navigating.
        viewModel.trackUserInteraction(SelectPlayerAction(playerId = torreMex.id, playerName = torreMex.name))
        openPlayerDetail(torreMex, transitionViewList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The only result handled is a cancelled result from the detail screen whose flag is true.
        // This screen then cancels with the same flag, so the request is passed to whatever
        // started it.
        if (requestCode == 10003 && resultCode == Activity.RESULT_CANCELED) {
            data?.apply {
                if (getBooleanExtra("KEY_INTENT_EXTRA_NEEDS_TO_NAVIGATE_TO_MARKET_MY_OPERATIONS", false)) {
                    // Inside apply the receiver is the new result Intent, while setResult, finish
                    // and overridePendingTransition resolve to the activity.
                    Intent().apply {
                        putExtra("KEY_INTENT_EXTRA_NEEDS_TO_NAVIGATE_TO_MARKET_MY_OPERATIONS", true)
                        setResult(Activity.RESULT_CANCELED, this)
                        finish()
                        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = AbsencesActivityBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
    }

    /**
     * Views are set up here, after onCreate has inflated the binding. observeViewModel must
     * precede setupSwipeRefresh and the loads.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupToolbar()
        setupRecyclerView()
        observeViewModel()
        setupSwipeRefresh()

        // load data
        viewModel.loadClubs()
        viewModel.loadAdvertising(ScreenType.ABSENCES, AdType.BANNER)
    }

    /**
     * Tracking runs on every resume, including a return from the detail screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.trackScreen(ScreenType.ABSENCES)
        viewModel.trackNavigation(Screen.ABSENCES)
    }
}
