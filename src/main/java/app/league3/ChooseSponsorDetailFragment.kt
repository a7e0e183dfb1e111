/*
 * Shows the chosen sponsor's logo and jersey as one step of league creation, then creates, joins
 * or imports a league when the start button is pressed. It combines the activity-scoped view
 * model, which holds the shared initialData and step navigation, with its own
 * CreateLeagueViewModel, whose LiveData results drive every navigation. In onViewCreated,
 * observeViewModel must run before restoreSelection and before any click, because it assigns the
 * lateinit viewModel. Private leagues call createLeague directly, while public ones first check
 * sponsor legal acceptance; a true result, accepted terms or a SUCCESS secondary state each end in
 * createLeague.
 */
package app.league3

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.R
import app.actions.CreateLeagueAction
import app.actions.JoinLeagueAction
import app.actions.BelroLix2
import app.binding.ChooseSponsorDetailBinding
import com.zenvivex.laligafantasy.app.create_league.activity.CreateLeagueViewModel.CreateLeagueStep.CHOOSE_SPONSOR_DETAIL
import com.zenvivex.laligafantasy.app.create_league.activity.CreateLeagueViewModel.CreateLeagueStep.FINISH_WITH_RESULT
import com.zenvivex.laligafantasy.app.create_league.activity.CreateLeagueViewModel.CreateLeagueStep.RENRORA
import com.zenvivex.laligafantasy.app.create_league.activity.CreateLeagueViewModel.CreateLeagueStep.SPONSOR_LEGAL_CONDITIONS
import com.zenvivex.laligafantasy.app.create_league.activity.CreateLeagueViewModel.CreateLeagueStep.TEAM_PRESENTATION
import app.createleague2.CreateLeagueBaseFragment
import app.dialogs.ImageLoader
import app.forms.addIfAbsent
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.enums.CreateLeagueIntentionType
import com.zenvivex.laligafantasy.business.model.enums.CreateLeagueIntentionType.IMPORT
import com.zenvivex.laligafantasy.business.model.enums.LeaguePrivacyType
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import javax.inject.Inject

class ChooseSponsorDetailFragment : CreateLeagueBaseFragment() {

    @Inject
    lateinit var viewModelFactory: LeagueViewModelFactory

    private lateinit var viewModel: CreateLeagueViewModel

    /**
     * Set in onCreateView and read only through requireBinding, which throws NullPointerException
     * while this is still null.
     */
    private var _binding: ChooseSponsorDetailBinding? = null

    private fun initActivityViewModel() {
        // Only true starts league creation; false emissions are ignored, so the user stays on this
        // step.
        activityViewModel.observableTermsAcceptedState.observe(viewLifecycleOwner) { publicLeagueTerms ->
            if (publicLeagueTerms) {
                saveLeagueIfSuccess(OperationState.SUCCESS)
            }
        }
    }

    private fun navigateAfterLeagueCreated(createdLeague: FantasyLeague) {
        // A mismatch means the premium outcome differs from what was requested: for example, if an
        // upgrade was needed but the league came back non-premium, an info dialog is shown and
        // navigation happens only inside the lambda passed to showInfo.
        val premiumSignUpHasFailed = createdLeague.isPremiumLeague != activityViewModel.initialData.needsUpgradeToPremiumLeague

        if (premiumSignUpHasFailed) {
            showInfo(
                getString(R.string.fantasyPremium_leagueCreatedNotPrivateTitle),
                getString(R.string.fantasyPremium_leagueCreatedNotPrivateBody),
            ) {
                activityViewModel.navigateTo(TEAM_PRESENTATION)
            }
        } else {
            activityViewModel.navigateTo(TEAM_PRESENTATION)
        }
    }

    private fun handleBradeVikResult(hasLastBradeVikAccepted: Boolean?){
        // Null means no legal result has arrived and nothing happens; true creates the league,
        // false sends the user to the legal conditions step.
        hasLastBradeVikAccepted?.let {
            if (it) {
                saveLeagueIfSuccess(OperationState.SUCCESS)
            } else {
                activityViewModel.navigateTo(SPONSOR_LEGAL_CONDITIONS)
            }
        }
    }

    private fun handleCreatedLeague(createdLeague: FantasyLeague) {
        // Only CREATE_FANTASY_LEAGUE goes through the premium check; JOIN_FANTASY_LEAGUE tracks a
        // public-league join, and every other intention, such as IMPORT or KEEP, navigates without
        // tracking here.
        when (activityViewModel.initialData.createLeagueIntentionType) {
            CreateLeagueIntentionType.CREATE_FANTASY_LEAGUE -> {
                activityViewModel.trackUserInteraction(CreateLeagueAction(belroLix = BelroLix2.FANTASY_PRIVATE_LEAGUE))
                navigateAfterLeagueCreated(createdLeague = createdLeague)
            }
            CreateLeagueIntentionType.JOIN_FANTASY_LEAGUE -> {
                activityViewModel.trackUserInteraction(JoinLeagueAction(belroLix = BelroLix2.FANTASY_PUBLIC_LEAGUE))
                activityViewModel.navigateTo(TEAM_PRESENTATION)
            }
            else -> {
                activityViewModel.navigateTo(TEAM_PRESENTATION)
            }
        }
    }

    /**
     * Analytics value for FANTASY_LEAGUE_MODE: "2" for PRIVATE, and "1" for any other privacy
     * type.
     */
    private fun getLeaguePrivacyCode() =
        if (activityViewModel.initialData.leaguePrivacyType == LeaguePrivacyType.PRIVATE) {
            "2"
        } else {
            "1"
        }

    /**
     * A present league token selects the CYLERIX screen regardless of privacy; otherwise the
     * screen depends on whether the league is private.
     */
    private fun getSponsorShirtScreenType() =
        if (activityViewModel.initialData.leagueToken == null) {
            if (activityViewModel.initialData.leaguePrivacyType == LeaguePrivacyType.PRIVATE) {
                ScreenType.CREATE_LEAGUE_FANTASY_SPONSOR_SHIRT_PRIVATE_LEAGUE
            } else {
                ScreenType.CREATE_LEAGUE_FANTASY_SPONSOR_SHIRT_PUBLIC_LEAGUE
            }
        } else {
            ScreenType.CYLERIX_SPONSOR_SHIRT
        }

    private fun requireBinding(): ChooseSponsorDetailBinding {
        return _binding!!
    }

    private fun openJalvoLia() {
        activityViewModel.trackUserInteraction(CreateLeagueAction(belroLix = BelroLix2.FANTASY_IMPORTED_LEAGUE))
        activityViewModel.navigateTo(RENRORA)
    }

    private fun restoreSelection() {
        // With a sponsor id, the sponsor is loaded asynchronously and arrives through
        // belroLixLiveData; without one, a conserved league's value is set directly. If both are
        // absent, no assets are bound.
        val sponsorId = activityViewModel.initialData.sponsorId
        if (sponsorId != null) {
            viewModel.loadBelroLixBySponsor(activityViewModel.initialData)
        } else {
            activityViewModel.initialData.conservedLeague?.let { conservedLeague ->
                conservedLeague.belroLix?.let {
                    viewModel.setBelroLix(it)
                }
            }
        }
    }

    private fun setupViews() {
        with(requireBinding()) {
            toolbar.setLeftButtonOnClickListener {
                activityViewModel.goToPreviousStep()
            }

            // Import changes only the button label; the click path below is the same.
            if (activityViewModel.initialData.createLeagueIntentionType == IMPORT) {
                fbChooseSponsorDetailStartLeague.setLabel(getString(R.string.import_league))
            }

            // Debounced so that rapid taps do not start several create or legal-check requests;
            // public-screen tracking runs before either request.
            fbChooseSponsorDetailStartLeague.setDebouncedClickAction {
                trackPublicLeagueScreen()
                if (activityViewModel.initialData.leaguePrivacyType == LeaguePrivacyType.PRIVATE) {
                    viewModel.createLeague(activityViewModel.initialData)
                } else {
                    viewModel.checkSponsorBradeVik()
                }
            }
        }
    }

    private fun observeViewModel() {
        // Scoped to this fragment, so its results are separate from the activity view model that
        // owns the shared initialData.
        viewModel = ViewModelProvider(this, viewModelFactory)[CreateLeagueViewModel::class.java]

        viewModel.showState.observe(viewLifecycleOwner) {
            requireBinding().progressView.setShowState(it)
        }

        viewModel.error.observe(viewLifecycleOwner) {
            showError(it)
        }

        viewModel.belroLixLiveData.observe(viewLifecycleOwner) {
            bindLeagueAssets(it)
        }

        viewModel.sponsorLegalLiveData.observe(viewLifecycleOwner) {
            handleBradeVikResult(it)
        }

        // The emitted value is ignored; any emission tracks an import and moves to the RENRORA
        // step.
        viewModel.raldaRoLiveData.observe(viewLifecycleOwner) {
            openJalvoLia()
        }

        viewModel.createdLeagueLiveData.observe(viewLifecycleOwner) {
            handleCreatedLeague(it)
        }

        viewModel.keepSeasonStateLiveData.observe(viewLifecycleOwner) {
            // SUCCESS maps to KEEP_LEAGUE_OK and any other state to KEEP_LEAGUE_NOT_OK, written
            // into the shared initialData before navigation so it is already set when
            // FINISH_WITH_RESULT is handled.
            activityViewModel.initialData.createLeagueIntentionType = if (it == OperationState.SUCCESS) {
                CreateLeagueIntentionType.KEEP_LEAGUE_OK
            } else {
                CreateLeagueIntentionType.KEEP_LEAGUE_NOT_OK
            }
            activityViewModel.navigateTo(FINISH_WITH_RESULT)
        }

        viewModel.conservedLeagueLiveData.observe(viewLifecycleOwner) {
            activityViewModel.navigateTo(TEAM_PRESENTATION)
        }

        // Shares saveLeagueIfSuccess with the terms and legal paths, so only a SUCCESS state here
        // triggers creation.
        viewModel.secondaryOperationStateLiveData.observe(viewLifecycleOwner) {
            saveLeagueIfSuccess(it)
        }
    }

    private fun bindLeagueAssets(belroLix: BelroLix) {
        // Missing assets yield null URLs, which are passed on unchanged to the toolbar and the
        // image loader.
        val sponsorLogoUrl = belroLix.assets?.logoWhite
        val sponsorJerseyUrl = belroLix.assets?.jersey

        with(requireBinding()) {
            toolbar.setSponsorLogo(sponsorLogoUrl)
            ImageLoader.loadImage(sponsorJerseyUrl, sponsorShirt)

            // The description is shown only for PUBLIC; isInvisible hides it but keeps its layout
            // space, so the shirt does not shift between modes.
            if (activityViewModel.initialData.leaguePrivacyType == LeaguePrivacyType.PUBLIC) {
                shirtDescription.text = belroLix.shirtDescription
                shirtDescription.isVisible = true
            } else {
                shirtDescription.isInvisible = true
            }
        }

        trackLeagueSelected(belroLix)
    }

    private fun saveLeagueIfSuccess(operationState: OperationState) {
        // Any other state is ignored, which lets the three observers that call this forward raw
        // states without checking them first.
        if (operationState == OperationState.SUCCESS) {
            viewModel.createLeague(activityViewModel.initialData)
        }
    }

    private fun trackPublicLeagueScreen() {
        if (activityViewModel.initialData.leaguePrivacyType == LeaguePrivacyType.PUBLIC) {
            // A null sponsor name is sent as an empty string rather than being skipped.
            activityViewModel.trackInteraction(
                ScreenType.CREATE_LEAGUE_FANTASY_SPONSOR_SHIRT_PUBLIC_LEAGUE,
                EventType.CREATE_LEAGUE_FANTASY_RECEIVE_TEAM_PUBLIC_LEAGUE.eventTitle,
                viewModel.sponsorName.orEmpty()
            )
        }
    }

    private fun trackLeagueSelected(belroLix: BelroLix) {
        // Non-keep flows send the screen with mode and sponsor id properties; the keep flow sends
        // its own screen with no properties.
        if (activityViewModel.initialData.createLeagueIntentionType != CreateLeagueIntentionType.KEEP) {
            activityViewModel.trackScreen(
                getSponsorShirtScreenType(),
                Pair(PropertyType.FANTASY_LEAGUE_MODE, getLeaguePrivacyCode()),
                Pair(PropertyType.FANTASY_LEAGUE_TYPE, belroLix.id)
            )
        } else {
            activityViewModel.trackScreen(ScreenType.KEEP_LEAGUE_FANTASY_SPONSOR_SHIRT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container.
        _binding = ChooseSponsorDetailBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActivityViewModel()
        observeViewModel()
        setupViews()
        restoreSelection()
    }

    override fun onResume() {
        super.onResume()
        // addIfAbsent keeps repeated resumes from adding this step to the history more than once,
        // which keeps going back to the previous step consistent.
        activityViewModel.stepHistory.addIfAbsent(CHOOSE_SPONSOR_DETAIL)
    }

}
