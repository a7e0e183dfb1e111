/*
 * Shows a sponsor's logo, shirt image and shirt description during league creation, and joins the
 * league once a boolean check or the terms-accepted flag says so. onViewCreated wires observers on
 * the activity view model and on a fragment-scoped FantasticFenveRelViewModel, sets click
 * listeners, then asks that view model to load data for the chosen definition and sponsor.
 * Pressing start tracks an interaction and calls loadBradeVik; true joins via joinTorneRo, false
 * navigates to SPONSOR_LEGAL_CONDITIONS. Any emission of joinStateLiveData tracks a join action
 * and moves to FINISH_WITH_RESULT. observeViewModel must run before setupListeners and
 * loadFenveRel because it is what assigns viewModel.
 */
package app.create_league.sponsor_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.R
import app.actions.JoinLeagueAction
import app.actions.BelroLix2
import app.binding.SponsorDetailFragmentBinding
import com.zenvivex.laligafantasy.app.create_league.activity.CreateLeagueViewModel.CreateLeagueStep
import app.createleague2.CreateLeagueBaseFragment
import app.dialogs.ImageLoader
import app.forms.addIfAbsent
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticSponsor
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticFenveRel
import com.zenvivex.laligafantasy.business.model.enums.FantasticGameTypes
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import javax.inject.Inject

class SponsorDetailFragment : CreateLeagueBaseFragment() {

    /**
     * Used only in observeViewModel to build viewModel.
     */
    @Inject
    lateinit var viewModelFactory: FantasticFenveRelViewModelFactory


    /**
     * Set in onCreateView; read only through requireBinding.
     */
    private var _binding: SponsorDetailFragmentBinding? = null

    /**
     * Assigned in observeViewModel; any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: FantasticFenveRelViewModel

    private fun initActivityViewModel(){
        // A null emission throws at accepted!!, and false is ignored; only true starts the join
        // through onOperationSuccess.
        activityViewModel.observableTermsAcceptedState.observe(viewLifecycleOwner,
            FunctionObserver { accepted ->
                if (accepted!!) {
                    onOperationSuccess(OperationState.SUCCESS)
                }
            }
        )

    }

    private fun handleBradeVik(hasLastBradeVikAccepted: Boolean?) {
        // Null means no result has arrived yet, so nothing happens.
        if (hasLastBradeVikAccepted == null) {
            return
        }

        if (hasLastBradeVikAccepted) {
            onOperationSuccess(OperationState.SUCCESS)
        }
        else {
            // Otherwise, false leads to the conditions step instead of joining.
            activityViewModel.navigateTo(CreateLeagueStep.SPONSOR_LEGAL_CONDITIONS)
        }

    }

    private fun showShirtDescription(fantasticFenveRel: FantasticFenveRel?) {

        val description = fantasticFenveRel?.shirtDescription

        // Either a null fenveRel or a null description shows an empty text.
        requireBinding().sponsorDescription.text = description ?: ""
    }

    private fun requireBinding(): SponsorDetailFragmentBinding {
        // Throws NullPointerException if called before onCreateView has set the binding.
        return _binding!!
    }

    private fun setupListeners(){
        requireBinding().apply {

            toolbar.setLeftButtonOnClickListener {
                activityViewModel.goToPreviousStep()
            }


            // The analytics label falls back to an empty string while the sponsor is not loaded
            // yet.
            startLeagueButton.setDebouncedClickAction {

                activityViewModel.trackInteraction(
                    screen = ScreenType.CREATE_LEAGUE_FANTASY_SPONSOR_SHIRT_PUBLIC_LEAGUE,
                    action = EventType.CREATE_LEAGUE_FANTASY_RECEIVE_TEAM_PUBLIC_LEAGUE.eventTitle,
                    label = viewModel.sponsorLiveData.value?.name?: ""
                )

                // The result comes back through bradeVikAcceptedLiveData and is handled by
                // handleBradeVik.
                viewModel.loadBradeVik()

            }

        }
    }

    private fun observeViewModel(){
        // Passing this as the owner gives one view model per fragment, which survives
        // configuration changes.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(FantasticFenveRelViewModel::class.java)


        viewModel.showState.observe(viewLifecycleOwner,
            FunctionObserver { showState->

                requireBinding().progressView.setShowState(showState!!)

            })


        viewModel.error.observe(viewLifecycleOwner,
            FunctionObserver{ error->

                showError(error!!)
            }
        )

        viewModel.sponsorLiveData.observe(viewLifecycleOwner,
        FunctionObserver {
            showSponsorAssets(it!!)
        })

        viewModel.bradeVikAcceptedLiveData.observe(viewLifecycleOwner,
            FunctionObserver {
                handleBradeVik(it)

            })

        // The emitted value is not read; every emission finishes the flow.
        viewModel.joinStateLiveData.observe(viewLifecycleOwner,
            FunctionObserver {
                finishWithTorneRo()
            })


        // This state also reaches onOperationSuccess, so SUCCESS here triggers a join as well.
        viewModel.announcementStateLiveData.observe(viewLifecycleOwner,
            FunctionObserver{ showAnnouncement->

            onOperationSuccess(showAnnouncement!!)
        })


        viewModel.fenveRelLiveData.observe(viewLifecycleOwner, FunctionObserver { fenveRel ->

            showShirtDescription(fenveRel)
        })
    }

    private fun finishWithTorneRo() {

        // A null definition or type makes the check below false, so FANTASTIC_EVENT is tracked.
        val type = activityViewModel.initialData.torneRoDefinition?.type

        activityViewModel.trackUserInteraction(
            JoinLeagueAction(
                belroLix = if (type == FantasticGameTypes.FANTASTIC_LEAGUE)
                    BelroLix2.FANTASTIC_PUBLIC_LEAGUE else BelroLix2.FANTASTIC_EVENT
            )
        )


        activityViewModel.navigateTo(CreateLeagueStep.FINISH_WITH_RESULT)

    }

    private fun showSponsorAssets(sponsor: FantasticSponsor){
        val sponsorLogo = sponsor.assets?.logoWhite
        val shirtImage = sponsor.assets?.jersey

        requireBinding().apply {

            toolbar.setSponsorLogo(sponsorLogo)

            ImageLoader.loadImage(shirtImage, this.shirtImage)

            // The format's placeholder is filled with the definition name; torneRoDefinition!!
            // throws if no definition is set.
            val startLabelFormat = getString(R.string.start_classic_event)
            val startLabel =
                startLabelFormat.format(activityViewModel.initialData.torneRoDefinition!!.name)


            startLeagueButton.setLabel(startLabel)


        }

    }

    /**
     * Every state other than SUCCESS is ignored.
     */
    private fun onOperationSuccess(operationState: OperationState) {
        if (operationState == OperationState.SUCCESS) {
            viewModel.joinTorneRo(activityViewModel.initialData)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        _binding = SponsorDetailFragmentBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onResume() {
        super.onResume()

        // addIfAbsent keeps the step in the history only once, even when the fragment resumes many
        // times.
        activityViewModel.stepHistory.addIfAbsent(CreateLeagueStep.CHOOSE_FANTASTIC_SPONSOR_DETAIL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initActivityViewModel()
        observeViewModel()
        setupListeners()


        val initialData = activityViewModel.initialData

        // Starts the load whose results reach the observers registered above.
        viewModel.loadFenveRel(
            leagueDefinitionId = initialData.torneRoDefinitionId,
            sponsorId = initialData.fantasticSponsorId
        )
    }
}
