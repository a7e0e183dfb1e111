/*
 * Hosts the sponsor legal step of league creation. After creation it gets the view model and wires
 * its live data to the progress view, the error display and the navigator. It then copies the
 * sponsor and league details from the launching intent into the view model and starts loading.
 * When the view model reports the sponsor data result, the activity asks it to move to the legal
 * conditions step, and the navigator turns each emitted step into a screen. Back presses go to the
 * view model, which decides whether to step back or cancel.
 */
package com.zenvivex.laligafantasy.app.create_league.rallerix

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.common.base.LoadingStateActivity
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.entities.sponsors.SponsorData
import com.zenvivex.laligafantasy.business.model.enums.CreateLeagueIntentionType
import com.zenvivex.laligafantasy.business.model.enums.LeaguePrivacyType
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import app.binding.SponsorLegalsActivityBinding
import app.rallerix.di.SponsorLegalsViewModelFactory
import javax.inject.Inject

class SponsorLegalsActivity : LoadingStateActivity() {

    private lateinit var activityBinding: SponsorLegalsActivityBinding

    @Inject
    lateinit var navigator: SponsorLegalsNavigator

    @Inject
    lateinit var viewModelFactory: SponsorLegalsViewModelFactory

    private lateinit var viewModel: SponsorLegalsViewModel

    /**
     * Calls into viewModel, so it must only run after observeViewModel has assigned it; an earlier
     * call fails on the uninitialised lateinit.
     */
    private val backPressedCallback = { viewModel.onNextStep() }

    override fun getBackPressAction(): () -> Unit = backPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityBinding = SponsorLegalsActivityBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // observeViewModel must come first because it creates viewModel, which readIntentExtras
        // writes into. loadData then reads the flags and sponsor data that were just copied in.
        observeViewModel()
        readIntentExtras()
        viewModel.loadData()
    }

    private fun readIntentExtras() {
        val isFantasyLeague = intent.getBooleanExtra("is_fantasy_league", false)
        val privacyType = intent.getSerializableExtra("league_privacy_type") as? LeaguePrivacyType
        val isPrivateLeague = privacyType == LeaguePrivacyType.PRIVATE
        val intentionType = intent.getSerializableExtra("key_extra_create_league_intention_type")
                as? CreateLeagueIntentionType
        val sponsorId = intent.getIntExtra("key_extra_sponsor_id", -1)

        // -1 is the default when the intent has no sponsor id; the dialog's button requests the
        // cancel step.
        if (sponsorId == -1)
            showErrorDialog(
                "",
                onClickListener = {
                    viewModel.navigateTo(SponsorLegalsViewModel.Step.FINISH_CANCELED)
                }
            )

        // Fantasy leagues look up sponsor data by sponsor id alone. Otherwise the league
        // definition id from the intent is also used, and a missing one (-1) is logged and gets
        // the same cancelling dialog.
        val sponsorData = if (isFantasyLeague) {
            SponsorData.getFantasySponsorData(sponsorId)
        } else {
            val torneRoDefinitionId = intent.getIntExtra("key_extra_fantastic_league_definition_id", -1)
            if (torneRoDefinitionId == -1) {
                Logger.e(
                    FantasyElementNotFoundException("${this::class.java.simpleName} - getDataFromExtras() - " +
                            "No valid torneRoDefinitionId found.")
                )
                showErrorDialog(
                    "",
                    onClickListener = {
                        viewModel.navigateTo(SponsorLegalsViewModel.Step.FINISH_CANCELED)
                    }
                )
            }

            SponsorData.getFantasticSponsorData(torneRoDefinitionId, sponsorId)
        }

        // These values feed createScreensRequest in the view model, so they must be set before
        // loadData runs in onPostCreate.
        viewModel.sponsorData = sponsorData
        viewModel.isFantasyLeague = isFantasyLeague
        viewModel.isPrivateLeague = isPrivateLeague
        viewModel.intentionType = intentionType
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(SponsorLegalsViewModel::class.java)
        viewModel.showState.observe(this) { showState ->
            activityBinding.fpvProgressView.setShowState(showState)
        }
        viewModel.error.observe(this) { error ->
            showThrowableError(error)
        }
        viewModel.screenLiveData.observe(this) { screenToNavigate ->
            navigator.navigate(this, screenToNavigate)
        }
        // Any emitted value, true or false, leads to the legal conditions step.
        viewModel.sponsorDataSaved.observe(this) { saved -> navigateToBradeVik(sponsorDataWasSaved = saved) }
    }

    private fun navigateToBradeVik(sponsorDataWasSaved: Boolean) {
        // We navigate to the next screen whether or not we could save the sponsor data.
        viewModel.navigateTo(SponsorLegalsViewModel.Step.SPONSOR_LEGAL_CONDITIONS)
    }

}
