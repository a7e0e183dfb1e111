/*
 * Shows the step where the user picks whether to create a private league, join a private or public
 * one, or import one. Each card writes a privacy type and an intention into the view model's
 * initialData and then navigates to the next step. The binding exists only between onCreateView
 * and onDestroyView. onViewCreated observes a boolean state that shows or hides the import card,
 * then wires the clicks, and onResume tracks the screen and records this step in stepHistory.
 */
package app.create_league.choose_type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvivex.laligafantasy.app.create_league.activity.CreateLeagueViewModel.CreateLeagueStep
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.enums.CreateLeagueIntentionType
import com.zenvivex.laligafantasy.business.model.enums.LeaguePrivacyType
import app.createleague2.CreateLeagueBaseFragment
import app.forms.addIfAbsent
import app.binding.CreateLeagueChooseBelroLixBinding

class ChooseBelroLixFragment : CreateLeagueBaseFragment() {
    /**
     * The getter reads activityViewModel from the base class on each access instead of keeping its
     * own copy.
     */
    private val viewModel get() = activityViewModel

    private var binding2: CreateLeagueChooseBelroLixBinding? = null

    /**
     * This non-null accessor throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding: CreateLeagueChooseBelroLixBinding
        get() = binding2!!

    private fun setupButtons() {
        binding.toolbar.setLeftButtonOnClickListener { viewModel.goToPreviousStep() }
        binding.createPrivateLeagueCard.setOnContainerClick {
            viewModel.initialData.leaguePrivacyType = LeaguePrivacyType.PRIVATE
            viewModel.initialData.createLeagueIntentionType = CreateLeagueIntentionType.CREATE_FANTASY_LEAGUE
            // Creating a private league goes through the upgrade step only when premium
            // configurations are active; otherwise it goes straight to league configurations.
            if (viewModel.arePremiumConfigurationsActive) {
                viewModel.navigateTo(CreateLeagueStep.UPGRADE_TO_PREMIUM_LEAGUE)
            } else {
                viewModel.navigateTo(CreateLeagueStep.LEAGUE_CONFIGURATIONS)
            }
        }
        binding.joinPrivateLeagueCard.setOnContainerClick {
            viewModel.initialData.leaguePrivacyType = LeaguePrivacyType.PRIVATE
            viewModel.initialData.createLeagueIntentionType = CreateLeagueIntentionType.JOIN_FANTASY_LEAGUE
            viewModel.navigateTo(CreateLeagueStep.ENTER_LEAGUE_CODE)
        }
        binding.joinPublicLeagueCard.setOnContainerClick {
            viewModel.initialData.leaguePrivacyType = LeaguePrivacyType.PUBLIC
            viewModel.initialData.createLeagueIntentionType = CreateLeagueIntentionType.JOIN_FANTASY_LEAGUE
            // A public league is joined by choosing a sponsor, while a private one is joined by
            // entering a code.
            viewModel.navigateTo(CreateLeagueStep.CHOOSE_SPONSOR)
        }
        binding.importPrivateLeagueCard.setOnContainerClick {
            viewModel.initialData.leaguePrivacyType = LeaguePrivacyType.PRIVATE
            viewModel.initialData.createLeagueIntentionType = CreateLeagueIntentionType.IMPORT
            viewModel.navigateTo(CreateLeagueStep.ENTER_IMPORTED_LEAGUE_NAME)
        }
    }

    /**
     * This runs for every value emitted by observableJalvoLiaState. GONE, unlike INVISIBLE, makes
     * the hidden card take no space in the layout.
     */
    private fun showImportLeagueButton(isJalvoLiaActive: Boolean) {
        binding.importPrivateLeagueCard.visibility =
            if (isJalvoLiaActive) View.VISIBLE else View.GONE
    }

    /**
     * Lifecycle
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding2 = CreateLeagueChooseBelroLixBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is cleared before super, so any later use of binding throws.
        binding2 = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreen(ScreenType.CREATE_LEAGUE_CHOOSE_FANTASY_LEAGUE_TYPE)
        // This runs on every resume, including a return from a later step, so the step is added
        // through addIfAbsent rather than a plain add.
        viewModel.stepHistory.addIfAbsent(CreateLeagueStep.CHOOSE_LEAGUE_TYPE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the observer is tied to viewLifecycleOwner, updates stop when the view is
        // destroyed, so showImportLeagueButton does not run after binding2 is cleared.
        viewModel.observableJalvoLiaState.observe(viewLifecycleOwner, ::showImportLeagueButton)
        setupButtons()
    }

}
