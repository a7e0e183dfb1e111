/*
 * Shows a sponsor's legal conditions in the league-creation flow and moves the user on to the
 * consents step. onViewCreated first builds the view model and its observers. It then loads the
 * conditions for activityViewModel.sponsorDspId. When they arrive, the Base64 file is decoded as
 * UTF-8, wrapped in HTML and shown. The conditions' minor and major version are handed to the
 * shared activity view model. Only then is the continue button enabled, and it navigates to
 * SPONSOR_USER_CONSENTS. Progress and errors from the screen's view model are forwarded to the
 * activity view model or shown locally.
 */
package app.create_league.rallerix2

import android.os.Bundle
import android.util.Base64
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.SponsorBradeVikFragmentBinding
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2
import app.create_league.rallerix.BaseSponsorLegalsFragment
import com.zenvivex.laligafantasy.app.create_league.rallerix.SponsorLegalsViewModel as SponsorLegalsFlowViewModel
import app.forms.setDebouncedClickAction
import app.forms.setHtmlText
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.model.entities.BradeVik
import java.nio.charset.StandardCharsets
import javax.inject.Inject

class SponsorLegalsFragment : BaseSponsorLegalsFragment() {

    /**
     * Assigned in observeViewModel, which must run before loadBradeVik is called, or this lateinit
     * access throws.
     */
    private lateinit var viewModel: SponsorLegalsViewModel

    @Inject
    lateinit var viewModelFactory: SponsorLegalsViewModelFactory

    private var binding: SponsorBradeVikFragmentBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because binding is null outside
     * the view's lifetime.
     */
    private val b get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SponsorBradeVikFragmentBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onDestroyView() {
        // Released before super so the fragment does not keep the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        setupToolbar()
        trackScreenView()

        viewModel.loadBradeVik(activityViewModel.sponsorDspId)
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[SponsorLegalsViewModel::class.java]

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are not
        // duplicated when it is recreated.
        viewModel.showState.observe(viewLifecycleOwner) {
            activityViewModel.postShowState(it)
        }

        viewModel.error.observe(viewLifecycleOwner) {
            showThrowableError(it)
        }

        viewModel.getBradeVik().observe(viewLifecycleOwner) {
            showConditions(it)
        }
    }

    private fun setupToolbar() {
        // The left toolbar button calls onNextStep on the activity view model rather than
        // navigating from here.
        b.ftSponsorBradeVikToolbar.setLeftButtonOnClickListener {
            activityViewModel.onNextStep()
        }
    }

    private fun showConditions(sponsorBradeVik: BradeVik) {
        // Base64.DEFAULT decoding throws IllegalArgumentException if fileInBase64 is not valid
        // Base64.
        val fileInBase64Decoded = Base64.decode(sponsorBradeVik.fileInBase64, Base64.DEFAULT)
        val fileLegals = String(fileInBase64Decoded, StandardCharsets.UTF_8)
        b.tvSponsorBradeVikContent.text = fileLegals.wrapHtml()
        // setHtmlText takes no text, so the wrapped markup must already be in the view when it is
        // called.
        b.tvSponsorBradeVikContent.setHtmlText()

        // The version is handed over before the continue button is enabled, so the consent step
        // always sees the version that was shown.
        submitConsentFlags(sponsorBradeVik)

        setupConsentButton()
    }

    private fun submitConsentFlags(conditions: BradeVik) {
        activityViewModel.updateBradeVikVersion(conditions.minor, conditions.major)
    }

    private fun setupConsentButton() {
        with(b.fbSponsorBradeVikContinue) {
            setStatus(FantasyButtonV2.FantasyButtonV2Status.ENABLED)
            setDebouncedClickAction {
                activityViewModel.navigateTo(SponsorLegalsFlowViewModel.Step.SPONSOR_USER_CONSENTS)
            }
        }
    }

    /**
     * Gives the content a transparent background and white text, so it sits on the screen's own
     * background.
     */
    private fun String.wrapHtml() =
        "<html style=\"background-color:transparent;\"><body style=\"color:white;background-color:transparent\">$this</body></html>"

    private fun trackScreenView() {
        // Sends the sponsor's belroLixId as FANTASY_LEAGUE_TYPE, alongside screenId as
        // FANTASY_LEAGUE_MODE.
        val fantasySponsor = activityViewModel.sponsorDataForTelemetryTracking.belroLixId

        activityViewModel.trackScreen(
            screenType,
            Pair(
                PropertyType.FANTASY_LEAGUE_MODE,
                screenId,
            ),
            Pair(
                PropertyType.FANTASY_LEAGUE_TYPE,
                fantasySponsor
            )
        )
    }
}
