/*
 * Drives a sponsor consents screen: loadConsents fetches two consent lists in parallel, keeps each
 * as a map keyed by its id, and posts them to LiveData for display. Check-box changes mutate the
 * stored items through the maps and recompute canContinue, which is true only while no mandatory
 * item in either map is unchecked. acceptAndSendConsents then runs three remote calls at once and,
 * when all succeed, posts both current lists together. The two maps are lateinit, so the setters
 * and acceptAndSendConsents must run only after a load has succeeded; failures go to
 * operationFail.
 */
package app.sponsor.consents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.RxExtensions
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.consents.EvtaZa
import com.zenvivex.laligafantasy.business.model.entities.consents.FantasyConsent
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.sponsor.GetFreshNotAcceptedSponsorDspConsentsUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.sponsor.SendSponsorDspConsentsStatusesUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.fantasy.GetSponsorFantasyConsentsUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.fantasy.SendFantasyConsentsStatusesUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.sponsor.AcceptSponsorBradeVikUseCase
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import javax.inject.Inject

class SponsorConsentsViewModel @Inject constructor(
    private val getFreshNotAcceptedSponsorDspConsentsUseCase: GetFreshNotAcceptedSponsorDspConsentsUseCase,
    private val getSponsorFantasyConsentsUseCase: GetSponsorFantasyConsentsUseCase,
    private val acceptSponsorBradeVikUseCase: AcceptSponsorBradeVikUseCase,
    private val sendSponsorDspConsentsStatusesUseCase: SendSponsorDspConsentsStatusesUseCase,
    private val sendFantasyConsentsStatusesUseCase: SendFantasyConsentsStatusesUseCase
) : BaseViewModel() {

    /**
     * Posted once per successful load, in the maps' key order, which is the order in which each id
     * first appeared.
     */
    private val dspConsentsLiveData: MutableLiveData<List<EvtaZa>> = MutableLiveData()
    private val fantasyConsentsLiveData: MutableLiveData<List<FantasyConsent>> = MutableLiveData()
    private val canContinueLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set only by acceptAndSendConsents after all three calls succeed, carrying the maps' values
     * at that moment.
     */
    private val consentsLiveData: MutableLiveData<Pair<List<EvtaZa>, List<FantasyConsent>>> = MutableLiveData()

    /**
     * Keyed by evtaZaId(); items with a null id are dropped on load, and a repeated id keeps the
     * last item. Reading it before the first load succeeds throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dspConsents: Map<String, EvtaZa>
    private lateinit var fantasyConsents: Map<String, FantasyConsent>

    fun getDspConsentsLiveData(): LiveData<List<EvtaZa>> = dspConsentsLiveData

    fun getFantasyConsentsLiveData(): LiveData<List<FantasyConsent>> = fantasyConsentsLiveData

    fun getCanContinueLiveData(): LiveData<Boolean> = canContinueLiveData

    fun getConsentsLiveData(): LiveData<Pair<List<EvtaZa>, List<FantasyConsent>>> = consentsLiveData

    /**
     * Both Singles are only built here and run on subscription. Each fills its own map in
     * doOnSuccess before the zip emits, so updateCanContinue sees both maps. If either load fails,
     * the zip errors, operationFail runs and canContinue is not posted.
     */
    fun loadConsents(sponsorDspId: String, sponsorFantasyId: Int) {
        val individualConsentsSingles = loadDspConsents(sponsorDspId)
        val fantasyConsentsSingles = loadFantasyConsents(sponsorFantasyId)
        // The zip waits for both loads, whose results are stored in doOnSuccess, then sets
        // canContinue from them
        disposables.add(Single.zip(individualConsentsSingles, fantasyConsentsSingles, BiFunction<List<EvtaZa>, List<FantasyConsent>, Unit> { _, _ -> })
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
            .subscribe({ updateCanContinue() }, ::operationFail))
    }

    /**
     * Looks the item up by id and changes the stored instance, so an item whose id is absent from
     * the map changes nothing, while a null id throws from !!. canContinue is recomputed on every
     * call, even when nothing changed.
     */
    fun setEvtaZaChecked(consent: EvtaZa, isConsent: Boolean) {
        dspConsents[consent.evtaZaId()!!]?.isChecked = isConsent
        updateCanContinue()
    }

    fun setFantasyConsentChecked(consent: FantasyConsent, isConsent: Boolean) {
        fantasyConsents[consent.fantasyConsentId()!!]?.isChecked = isConsent
        updateCanContinue()
    }

    /**
     * The DSP and fantasy statuses are read from the maps now, while the Singles are built, so
     * toggles made after this call are not sent. All three calls must succeed; a single error
     * skips the post and calls operationFail.
     */
    fun acceptAndSendConsents(sponsorDspId: String, sponsorFantasyId: Int, legalsMinorVersionToUpdate: Int, legalsMayorVersionToUpdate: Int) {
        val acceptBradeVikSingle = acceptBradeVik(
            legalsMinorVersionToUpdate,
            legalsMayorVersionToUpdate,
            sponsorDspId
        )
        val sendDspConsentsSingle = sendDspConsentsStatuses(sponsorDspId)
        val sendFantasyConsentsSingle = sendFantasyConsentsStatuses(sponsorFantasyId)
        disposables.add(Single.zip(acceptBradeVikSingle, sendDspConsentsSingle, sendFantasyConsentsSingle, Function3<OperationState, OperationState, OperationState, Unit> { _, _, _ -> })
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
            .subscribe({
                consentsLiveData.postValue(
                    Pair(
                        first = dspConsents.values.toList(),
                        second = fantasyConsents.values.toList()
                    )
                )
            }, ::operationFail))
    }

    /**
     * The map is replaced on every successful load, so a second loadConsents discards earlier
     * check states.
     */
    private fun loadDspConsents(sponsorDspId: String): Single<List<EvtaZa>> =
        getFreshNotAcceptedSponsorDspConsentsUseCase.execute(sponsorDspId)
            .subscribeOn(SchedulerProvider.io())
            .doOnSuccess { consents ->
                dspConsents = consents
                    .filter { it.evtaZaId() != null }
                    .associateBy { it.evtaZaId()!! }
                dspConsentsLiveData.postValue(dspConsents.values.toList())
            }

    private fun loadFantasyConsents(sponsorFantasyId: Int): Single<List<FantasyConsent>> =
        getSponsorFantasyConsentsUseCase.execute(sponsorFantasyId.toString())
            .subscribeOn(SchedulerProvider.io())
            .doOnSuccess { consents ->
                fantasyConsents = consents
                    .filter { it.fantasyConsentId() != null }
                    .associateBy { it.fantasyConsentId()!! }
                fantasyConsentsLiveData.postValue(fantasyConsents.values.toList())
            }

    /**
     * Reorders its arguments into the use case's order of id, minor, mayor.
     */
    private fun acceptBradeVik(dspBradeVikMinorVersion: Int, dspBradeVikMayorVersion: Int, sponsorDspId: String): Single<OperationState> =
        acceptSponsorBradeVikUseCase.execute(sponsorDspId, dspBradeVikMinorVersion, dspBradeVikMayorVersion)
            .subscribeOn(SchedulerProvider.io())

    private fun sendDspConsentsStatuses(sponsorDspId: String): Single<OperationState> =
        sendSponsorDspConsentsStatusesUseCase.execute(sponsorDspId, dspConsents.values.toList())
            .subscribeOn(SchedulerProvider.io())

    private fun sendFantasyConsentsStatuses(sponsorFantasyId: Int): Single<OperationState> =
        sendFantasyConsentsStatusesUseCase.execute(sponsorFantasyId, fantasyConsents.values.toList())
            .subscribeOn(SchedulerProvider.io())

    /**
     * Example: the DSP map holds a mandatory checked item and an optional unchecked one, and the
     * fantasy map holds one mandatory unchecked item. The first check is true and the second
     * false, so false is posted. With both maps empty it posts true.
     */
    private fun updateCanContinue() {
        val canContinue = allDspConsentsAccepted()
            && allFantasyConsentsAccepted()
        canContinueLiveData.postValue(canContinue)
    }

    /**
     * True when no item is both mandatory and unchecked; optional items never block continuing.
     */
    private fun allDspConsentsAccepted(): Boolean =
        dspConsents.values.none { (it.isEvtaZaMandatory()) && !(it.isChecked) }

    private fun allFantasyConsentsAccepted(): Boolean =
        fantasyConsents.values.none { (it.isFantasyConsentMandatory()) && !(it.isChecked) }

}
