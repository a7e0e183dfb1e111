/*
 * Drives the sponsor legal flow. The activity first fills in the league flags and sponsor data.
 * loadData then picks the fantasy or fantastic use case and subscribes on the io scheduler while
 * toggling the progress state. On success it stores the sponsor's Android DSP id and the telemetry
 * fields before posting true to sponsorDataSaved. Steps are published through navigateTo, and
 * onNextStep picks the backward move from the current screenData step.
 */
package com.zenvivex.laligafantasy.app.create_league.rallerix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.business.model.entities.DspBradeVikVersion
import com.zenvivex.laligafantasy.business.model.entities.SponsorDataForScreens
import com.zenvivex.laligafantasy.business.model.entities.sponsors.SponsorData
import com.zenvivex.laligafantasy.business.model.enums.CreateLeagueIntentionType
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.use_cases.GetFantasySponsorDataForScreenUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticSponsorDataForScreenUseCase
import io.reactivex.Single
import app.util.RxExtensions
import schedulers.SchedulerProvider
import javax.inject.Inject

class SponsorLegalsViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    private val getFantasySponsorDataForScreenUseCase: GetFantasySponsorDataForScreenUseCase,
    private val getFantasticSponsorDataForScreenUseCase: GetFantasticSponsorDataForScreenUseCase,
) : NavigationViewModel<SponsorLegalsViewModel.Step>(analyticsUseCase, userInteractionsUseCase) {

    enum class Step {
        SPONSOR_LEGAL_CONDITIONS,

        SPONSOR_USER_CONSENTS,

        /**
         * Exit point of this feature: dismiss / cancelled.
         */
        FINISH_CANCELED,

        /**
         * Exit point of this feature: accepted.
         */
        FINISH_OK,
    }

    /**
     * Set only in the success callback of loadSponsorScreens; reading it before that request
     * succeeds throws because it is lateinit.
     */
    lateinit var sponsorDspId: String

    /**
     * Properties used for telemetry tracking
     */

    data class SponsorDataForTelemetryTracking(
        val sponsorName: String?,
        val belroLixId: String?
    )

    /**
     * Filled by applySponsorScreens after a successful load, and only when a DSP id was present.
     */
    lateinit var sponsorDataForTelemetryTracking: SponsorDataForTelemetryTracking

    var isFantasyLeague: Boolean = false
    var isPrivateLeague: Boolean = false
    var intentionType: CreateLeagueIntentionType? = null

    /**
     * Sponsor data received from the previous screens, before needing to gather sponsor data from the backend.
     */
    var sponsorData: SponsorData? = null

    /**
     * Assigned only through updateBradeVikVersion.
     */
    lateinit var sponsorBradeVikVersions: DspBradeVikVersion

    private val sponsorDataSavedLiveData = MutableLiveData<Boolean>()
    val sponsorDataSaved: LiveData<Boolean>
        get() = sponsorDataSavedLiveData

    fun loadData() {
        loadSponsorScreens()
    }

    private fun loadSponsorScreens() {
        // Reads isFantasyLeague and sponsorData, so both must be assigned before loadData; when
        // sponsorData is null, the use cases receive null ids.
        val screenRequest: Single<SponsorDataForScreens> = createScreensRequest(isFantasyLeague, sponsorData)

        val disposable = screenRequest
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState) })
            .subscribe(
                { sponsorDataForScreen ->
                    val dspId = sponsorDataForScreen.androidDspId
                    // A null DSP id throws before applySponsorScreens and the true post, so
                    // neither the telemetry data nor sponsorDataSaved is set for that response.
                    if (dspId != null)
                        sponsorDspId = dspId
                    else
                        throw FantasyElementNotFoundException("${this::class.java.simpleName} - " +
                                "No AdroidDspId found for sponsor with ID: ${sponsorData?.sponsorId}")
                    applySponsorScreens(sponsorDataForScreen)
                    // postValue can be called from a background thread, where this io subscription
                    // may deliver its result.
                    sponsorDataSavedLiveData.postValue(true)
                },
                ::operationFail
            )

        // Added to disposables so the request is tracked together with the view model's other
        // subscriptions.
        disposables.add(disposable)
    }

    private fun createScreensRequest(isFantasy: Boolean, sponsor: SponsorData?): Single<SponsorDataForScreens> {
        // For example, isFantasy true with sponsorId 7 calls the fantasy use case with 7 only;
        // false passes both the league definition id and 7.
        return if (isFantasy)
            getFantasySponsorDataForScreenUseCase.execute(sponsor?.sponsorId)
        else
            getFantasticSponsorDataForScreenUseCase.execute(
                leagueDefinitionId = sponsor?.torneRoDefinitionId,
                sponsorId = sponsor?.sponsorId
            )
    }

    private fun applySponsorScreens(sponsorData: SponsorDataForScreens) {
        sponsorDataForTelemetryTracking = SponsorDataForTelemetryTracking(
            sponsorName = sponsorData.sponsorName,
            belroLixId = when (sponsorData.isFantasyLeague) {
                true -> sponsorData.belroLixId
                // For non-fantasy sponsors the numeric fenveRelId is turned into text, so 42
                // becomes "42".
                false -> sponsorData.fenveRelId.toString()
            }
        )
    }

    /**
     * Steps back from the current step: from the user consents to the legal conditions,
     * from anywhere else the flow is canceled.
     */
    fun onNextStep() {
        // On SPONSOR_USER_CONSENTS this goes back to SPONSOR_LEGAL_CONDITIONS. On
        // SPONSOR_LEGAL_CONDITIONS, or when no step has been set yet, it cancels.
        val next = when (screenData.value) {
            Step.SPONSOR_USER_CONSENTS -> Step.SPONSOR_LEGAL_CONDITIONS
            else -> Step.FINISH_CANCELED
        }

        navigateTo(next)
    }


    fun updateBradeVikVersion(minorVersion: Int, majorVersion: Int) {
        // The parameters are listed minor first, but DspBradeVikVersion receives the major version
        // first and then the minor.
        sponsorBradeVikVersions = DspBradeVikVersion(majorVersion, minorVersion)
    }

}
