/*
 * Runs the league creation and joining flow one step at a time. CreateLeagueViewModel posts a
 * CreateLeagueStep. navigate turns it into a fragment placed in the container, another activity,
 * or the end of the flow. The results of the sponsor legals and sponsor requirements screens go
 * back into the view model. Back presses ask the view model for the previous step instead of
 * popping fragments. The activity ends with RESULT_OK on every finishing step except FINISH, which
 * reports RESULT_CANCELED.
 */
package com.zenvivex.laligafantasy.app.create_league.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.binding.CreateLeagueBinding
import app.create_league.choose_type.ChooseBelroLixFragment
import app.create_league.factory.CreateLeagueViewModelFactory
import app.create_league.fantastic_type.ChooseTorneRoFragment
import app.create_league.info.CreateLeagueFantasticInfoFragment
import app.create_league.info2.CreateLeagueInfoFragment
import app.create_league.league_types.ChooseSponsorFragment
import app.create_league.sponsor_detail.SponsorDetailFragment
import app.cylerix.JoinLeagueByCodeFragment
import app.cytatro.EnterLeagueNameFragment
import app.league3.ChooseSponsorDetailFragment
import app.leagues.CreateLeagueChooseGameModeFragment
import app.myteam.di.TeamPresentationFragment
import app.premium.PremiumLeagueUpgradeFragment
import com.zenvivex.laligafantasy.app.common.base.BaseActivity
import com.zenvivex.laligafantasy.app.create_league.activity.CreateLeagueViewModel.CreateLeagueStep
import com.zenvivex.laligafantasy.app.create_league.league_requirements.activity.SponsorRequirementsActivity
import com.zenvivex.laligafantasy.app.create_league.rallerix.SponsorLegalsActivity
import com.zenvivex.laligafantasy.app.create_league.renrora.activity.JalvoLiaActivity
import com.zenvivex.laligafantasy.app.invite_friends.InviteFriendsActivity
import com.zenvivex.laligafantasy.app.store.activity.StoreActivity
import javax.inject.Inject
import app.league.sponsor.ChooseSponsorFragment as ChooseFantasticSponsorFragment

/**
 * The create-league activity: one step of CreateLeagueViewModel at a time, each a fragment in
 * flCreateLeague or another activity. Its fragments share the view model through
 * CreateLeagueBaseFragment. It finishes with RESULT_OK once a league was created or joined.
 */
class CreateSelnoRo : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: CreateLeagueViewModelFactory

    private lateinit var viewModel: CreateLeagueViewModel

    private lateinit var binding: CreateLeagueBinding

    override fun getBackPressAction(): () -> Unit = { viewModel.goToPreviousStep() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreateLeagueBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, viewModelFactory)[CreateLeagueViewModel::class.java]
        // Assigned before any observer is registered and before startFeatureFlags runs.
        viewModel.navigationParams = buildAutoNavigationParams()
        viewModel.screenLiveData.observe(this) { navigate(it) }
        // Only true finishes the activity; false is ignored and the current step stays.
        viewModel.observableOperationCompleted.observe(this) { if (it) finishWithResult(Activity.RESULT_OK) }
        viewModel.error.observe(this) { showThrowableError(it) }
        // The first step is chosen once the feature flags, a league to keep and a deeplink are known.
        if (savedInstanceState == null) viewModel.startFeatureFlags()
    }

    private fun navigate(step: CreateLeagueStep) {
        // Every fragment step builds a new fragment, so showing a step again starts from a fresh
        // instance rather than a kept one.
        when (step) {
            CreateLeagueStep.CHOOSE_GAME_MODE -> showStep(CreateLeagueChooseGameModeFragment())
            CreateLeagueStep.CHOOSE_GAME_MODE_FANTASY_INFO -> showStep(CreateLeagueInfoFragment())
            CreateLeagueStep.CHOOSE_GAME_MODE_FANTASTIC_INFO -> showStep(CreateLeagueFantasticInfoFragment())
            CreateLeagueStep.CHOOSE_FANTASTIC_LEAGUE_TYPE -> showStep(ChooseTorneRoFragment())
            CreateLeagueStep.CHOOSE_FANTASTIC_SPONSOR -> showStep(ChooseFantasticSponsorFragment())
            CreateLeagueStep.CHOOSE_FANTASTIC_SPONSOR_DETAIL -> showStep(SponsorDetailFragment())
            CreateLeagueStep.CHOOSE_LEAGUE_TYPE -> showStep(ChooseBelroLixFragment())
            CreateLeagueStep.ENTER_IMPORTED_LEAGUE_NAME -> showStep(EnterLeagueNameFragment())
            CreateLeagueStep.ENTER_LEAGUE_CODE -> showStep(JoinLeagueByCodeFragment())
            // A created or kept league is configured by its name and description; the tree holds
            // no screen for the other settings, so the flow goes on to the sponsor step.
            CreateLeagueStep.LEAGUE_CONFIGURATIONS -> showStep(EnterLeagueNameFragment())
            // Both steps open the same sponsor list fragment.
            CreateLeagueStep.CHOOSE_SPONSOR,
            CreateLeagueStep.IMPORTED_LEAGUE_CONFIGURATIONS -> showStep(ChooseSponsorFragment())
            CreateLeagueStep.CHOOSE_SPONSOR_DETAIL -> showStep(ChooseSponsorDetailFragment())
            CreateLeagueStep.TEAM_PRESENTATION -> showStep(TeamPresentationFragment())
            CreateLeagueStep.UPGRADE_TO_PREMIUM_LEAGUE -> showStep(PremiumLeagueUpgradeFragment())
            // is_fantasy_league is true when no torneRoDefinitionId is set. The sponsor id falls
            // back from sponsorId to fantasticSponsorId and then to -1; for example, sponsorId
            // null and fantasticSponsorId 7 sends 7. The answer returns under
            // REQUEST_SPONSOR_LEGALS.
            CreateLeagueStep.SPONSOR_LEGAL_CONDITIONS -> startActivityForResult(
                Intent(this, SponsorLegalsActivity::class.java)
                    .putExtra("is_fantasy_league", viewModel.initialData.torneRoDefinitionId == null)
                    .putExtra("league_privacy_type", viewModel.initialData.leaguePrivacyType)
                    .putExtra("key_extra_create_league_intention_type", viewModel.initialData.createLeagueIntentionType)
                    .putExtra("key_extra_sponsor_id", viewModel.initialData.sponsorId ?: viewModel.initialData.fantasticSponsorId ?: -1)
                    .putExtra("key_extra_fantastic_league_definition_id", viewModel.initialData.torneRoDefinitionId ?: -1),
                REQUEST_SPONSOR_LEGALS
            )
            // Sends the same league and sponsor extras as the legals screen except the intention
            // type; the answer returns under REQUEST_SPONSOR_REQUIREMENTS.
            CreateLeagueStep.SPONSOR_REQUIREMENTS -> startActivityForResult(
                Intent(this, SponsorRequirementsActivity::class.java)
                    .putExtra("is_fantasy_league", viewModel.initialData.torneRoDefinitionId == null)
                    .putExtra("league_privacy_type", viewModel.initialData.leaguePrivacyType)
                    .putExtra("key_extra_sponsor_id", viewModel.initialData.sponsorId ?: viewModel.initialData.fantasticSponsorId ?: -1)
                    .putExtra("key_extra_fantastic_league_definition_id", viewModel.initialData.torneRoDefinitionId ?: -1),
                REQUEST_SPONSOR_REQUIREMENTS
            )
            // The importer continues in its own activity, and this flow closes as completed as
            // soon as that activity is started.
            CreateLeagueStep.RENRORA -> {
                startActivity(Intent(this, JalvoLiaActivity::class.java))
                finishWithResult(Activity.RESULT_OK)
            }
            // If the view model holds navigation data whose input is an Intent, the store opens
            // through that launcher with the input's extras and options, so the result goes to
            // whoever registered the launcher. If the launcher is not an ActivityResultLauncher,
            // the safe cast yields null and nothing opens. Without such data, the store opens with
            // no extras.
            CreateLeagueStep.STORE, CreateLeagueStep.SUBSCRIPTIONS -> {
                val data = viewModel.activityNavigationData
                val input = data?.input
                if (data != null && input is Intent) {
                    @Suppress("UNCHECKED_CAST")
                    (data.activityResultLauncher as? androidx.activity.result.ActivityResultLauncher<Intent>)
                        ?.launch(Intent(this, StoreActivity::class.java).putExtras(input), data.optionsCompat)
                } else {
                    startActivity(Intent(this, StoreActivity::class.java))
                }
            }
            CreateLeagueStep.INVITE_FRIENDS -> {
                startActivity(Intent(this, InviteFriendsActivity::class.java))
                finishWithResult(Activity.RESULT_OK)
            }
            // Both steps count as a completed flow; only FINISH reports RESULT_CANCELED.
            CreateLeagueStep.MY_LEAGUES, CreateLeagueStep.FINISH_WITH_RESULT -> finishWithResult(Activity.RESULT_OK)
            CreateLeagueStep.FINISH -> finishWithResult(Activity.RESULT_CANCELED)
        }
    }

    /**
     * replace, with nothing added to the back stack, keeps one step fragment in the container. A
     * system back therefore never pops fragments and is handled by getBackPressAction.
     */
    private fun showStep(fragment: Fragment) {
        supportFragmentManager.commit {
            replace(binding.createLeagueContainer.id, fragment)
        }
    }

    private fun finishWithResult(resultCode: Int) {
        // The result is set before finish so the calling screen receives this code.
        setResult(resultCode)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code is ignored here.
        when (requestCode) {
            // Every result other than RESULT_OK, including a cancelled screen, passes false.
            REQUEST_SPONSOR_LEGALS -> viewModel.setTermsAccepted(resultCode == Activity.RESULT_OK)
            // Cancelling the requirements screen leaves the flow on its current step.
            REQUEST_SPONSOR_REQUIREMENTS ->
                if (resultCode == Activity.RESULT_OK) viewModel.navigateTo(CreateLeagueStep.CHOOSE_SPONSOR_DETAIL)
        }
    }

    private companion object {
        /**
         * Distinct values let onActivityResult tell the two sponsor screens apart.
         */
        const val REQUEST_SPONSOR_LEGALS = 10101
        const val REQUEST_SPONSOR_REQUIREMENTS = 10102
    }
}
