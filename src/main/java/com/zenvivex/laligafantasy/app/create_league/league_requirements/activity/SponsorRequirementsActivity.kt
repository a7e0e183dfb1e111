/*
 * Sets up the sponsor requirements screen. It reads the launch extras into a
 * SponsorRequirementsViewModel, watches that view model's LiveData and hands each Screen it emits
 * to the injected navigator. The view model has to exist before the extras are read, so the work
 * starts in onPostCreate and not in onCreate.
 */
package com.zenvivex.laligafantasy.app.create_league.league_requirements.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.binding.LeagueRequirementsBinding
import com.zenvivex.laligafantasy.app.common.base.LoadingStateActivity
import com.zenvivex.laligafantasy.business.model.entities.sponsors.SponsorData
import com.zenvivex.laligafantasy.business.model.enums.LeaguePrivacyType
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import app.injectors.SponsorRequirementsViewModelFactory
import javax.inject.Inject

class SponsorRequirementsActivity : LoadingStateActivity() {

    @Inject
    lateinit var navigator: SponsorRequirementsNavigator

    @Inject
    lateinit var viewModelFactory: SponsorRequirementsViewModelFactory

    private lateinit var activityBinding: LeagueRequirementsBinding
    private lateinit var viewModel: SponsorRequirementsViewModel

    /**
     * A back press goes through the navigator as FINISH_CANCELED, so even a cancelled result
     * carries the league flag and the phone number, which may still be null.
     */
    private val finishCallback: () -> Unit = { navigateToScreen(SponsorRequirementsViewModel.Screen.FINISH_CANCELED) }

    override fun getBackPressAction(): () -> Unit = finishCallback

    private fun loadIntentExtras() {
        // A missing extra counts as a non-fantasy league.
        this.viewModel.fantasyLeague = this.intent.getBooleanExtra("is_fantasy_league", false)

        // The safe cast gives null when the extra is missing or of another type, so privateLeague
        // is true only for an explicit PRIVATE.
        this.viewModel.privateLeague = (this.intent.getSerializableExtra("league_privacy_type") as? LeaguePrivacyType) == LeaguePrivacyType.PRIVATE

        // A missing sponsor id is passed on as -1 to the sponsor lookups below.
        val sponsorId = this.intent.getIntExtra("key_extra_sponsor_id", -1)
        // Fantasy sponsors are found by sponsor id alone, while other leagues also need the league
        // definition id.
        if (this.viewModel.fantasyLeague) {
            val sponsorData = SponsorData.getFantasySponsorData(sponsorId)
            if (sponsorData != null) {
                this.viewModel.sponsorData = sponsorData
            } else {
                // The lookup failure is shown as an error, with finish() passed as the callback.
                showThrowableError(FantasyElementNotFoundException("${javaClass.simpleName} -> getExtras() -> sponsorId($sponsorId) not found)")) {
                    finish()
                }
            }
        } else {
            val leagueDefinitionId = this.intent.getIntExtra("key_extra_fantastic_league_definition_id", -1)
            val sponsorData = SponsorData.getFantasticSponsorData(leagueDefinitionId, sponsorId)
            if (sponsorData != null) {
                this.viewModel.sponsorData = sponsorData
            } else {
                showThrowableError(FantasyElementNotFoundException("${javaClass.simpleName} -> getExtras() -> leagueDefinitionId($leagueDefinitionId) or sponsorId($sponsorId) not found)")) {
                    finish()
                }
            }
        }

        // Reading sponsorData fails fast when no sponsor could be loaded
        this.viewModel.sponsorData
        // The phone requirement fragment is the first step of the flow.
        navigateToScreen(SponsorRequirementsViewModel.Screen.SHOW_PHONE_REQUIREMENT)
    }

    private fun setupViewModel() {
        this.viewModel = ViewModelProvider(this, this.viewModelFactory).get(SponsorRequirementsViewModel::class.java)
        // Errors and loading states coming from the view model go to the base activity helpers,
        // and state changes are drawn over the binding root.
        this.viewModel.error.observe(this) { showThrowableError(it!!) }
        this.viewModel.showState.observe(this) { updateState(it!!, this.activityBinding.root) }
        this.viewModel.screenLiveData.observe(this) {
            navigateToScreen(it!!)
        }
    }

    private fun navigateToScreen(screen: SponsorRequirementsViewModel.Screen) {
        this.navigator.navigate(this, this.viewModel, screen)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.activityBinding = LeagueRequirementsBinding.inflate(this.layoutInflater)
        setContentView(this.activityBinding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // setupViewModel must run first because loadIntentExtras writes to the lateinit viewModel.
        setupViewModel()
        loadIntentExtras()
    }
}
