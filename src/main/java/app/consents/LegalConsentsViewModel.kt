/*
 * Drives the legal conditions and consents screen: it fetches the user, fetches consents, tracks
 * toggles and saves them. Each call runs a use case on the subscribe scheduler with the activity
 * progress toggled. Results go to LiveData through postValue, which is allowed from any thread,
 * and failures go to operationFail. loadConsents fills an in-memory map keyed by consent id.
 * changeConsentStatus and saveConsents both work on that map, so they only see consents once a
 * load has succeeded. Subscriptions are added to disposables from BaseViewModel.
 */
package app.consents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.consents.UserConsent
import com.zenvivex.laligafantasy.business.use_cases.GetUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.GetUserConsentsNotGrantedByUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.GetUserConsentsPendingToShowUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.UpdateUserConsentsUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.broadcaster.AcceptBroadcasterBradeVikUseCase
import schedulers.SchedulerProvider
import app.util.RxExtensions
import javax.inject.Inject

class LegalConsentsViewModel @Inject constructor(
    private val acceptBroadcasterBradeVikUseCase: AcceptBroadcasterBradeVikUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val getUserConsentsPendingToShowUseCase: GetUserConsentsPendingToShowUseCase,
    private val updateUserConsentsUseCase: UpdateUserConsentsUseCase,
    private val getUserConsentsNotGrantedByUserUseCase: GetUserConsentsNotGrantedByUserUseCase
) : BaseViewModel() {

    /**
     * Holds true when the fetched user's dspAlias is null, empty or only whitespace.
     */
    private val _aliasEmptyLiveData = MutableLiveData<Boolean>()
    val aliasEmptyLiveData: LiveData<Boolean> get() = _aliasEmptyLiveData

    private val _consentsLiveData = MutableLiveData<List<UserConsent>>()
    val consentsLiveData: LiveData<List<UserConsent>> get() = _consentsLiveData

    /**
     * Recomputed after every load and every toggle, so it tracks the map's current contents.
     */
    private val _mandatoryGrantedLiveData = MutableLiveData<Boolean>()
    val mandatoryGrantedLiveData: LiveData<Boolean> get() = _mandatoryGrantedLiveData

    /**
     * Holds the list exactly as loaded, even if two entries share an id.
     */
    private val _pendingConsentsLiveData = MutableLiveData<List<UserConsent>>()
    val pendingConsentsLiveData: LiveData<List<UserConsent>> get() = _pendingConsentsLiveData

    private val _legalsAcceptedLiveData = MutableLiveData<Boolean>()
    val legalsAcceptedLiveData: LiveData<Boolean> get() = _legalsAcceptedLiveData

    /**
     * Starts empty, so saving before a successful load sends an empty list. associateBy keeps the
     * last consent for a duplicated id.
     */
    private var consentsById = mapOf<String, UserConsent>()

    private fun refreshMandatoryGranted() {
        // A consent passes if it is optional or granted. For example, {A mandatory and granted, B
        // mandatory and not granted} gives false. An empty map gives true.
        val allMandatoryGranted = consentsById.all { (_, c) ->
            !c.isMandatory || c.isGranted
        }
        _mandatoryGrantedLiveData.postValue(allMandatoryGranted)
    }

    // ── Fetch user and validate alias ───────────────────────────────────────────

    fun checkDspAlias() {
        disposables.add(
            getUserUseCase.execute()
                .subscribeOn(SchedulerProvider.subscribeScheduler())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    { u ->
                        _aliasEmptyLiveData.postValue(u.dspAlias.isNullOrBlank())
                    },
                    ::operationFail
                )
        )
    }

    // ── Fetch consents (pending or not-granted depending on flow) ───────────────

    fun loadConsents(userComesFromLoginFlow: Boolean) {
        // The login flow asks for consents the user has not granted; any other flow asks for those
        // still pending to show.
        val single = if (userComesFromLoginFlow)
            getUserConsentsNotGrantedByUserUseCase.execute()
        else
            getUserConsentsPendingToShowUseCase.execute()

        disposables.add(
            single
                .subscribeOn(SchedulerProvider.subscribeScheduler())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    { list: List<UserConsent> ->
                        consentsById = list.associateBy { c: UserConsent -> c.id }
                        // The pending list is posted before mandatoryGranted, so observers get the
                        // consents first.
                        _pendingConsentsLiveData.postValue(list)
                        refreshMandatoryGranted()
                    },
                    ::operationFail
                )
        )
    }

    // ── Toggle a consent ────────────────────────────────────────────────────────

    fun changeConsentStatus(consent: UserConsent, isGranted: Boolean) {
        // Looks up by id and calls changeStatus on the stored instance, not on the argument. An
        // unknown id changes nothing, but the flag is still re-posted.
        consentsById[consent.id]?.changeStatus(isGranted)
        refreshMandatoryGranted()
    }

    // ── Accept legal conditions ──────────────────────────────────────────────────

    fun acceptBradeVik(
        legalsMinorVersionToUpdate: Int,
        legalsMayorVersionToUpdate: Int
    ) {
        // The minor and major versions are forwarded in that order. Success posts true; failure
        // never posts false.
        disposables.add(
            acceptBroadcasterBradeVikUseCase
                .execute(legalsMinorVersionToUpdate, legalsMayorVersionToUpdate)
                .subscribeOn(SchedulerProvider.subscribeScheduler())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    { _legalsAcceptedLiveData.postValue(true) },
                    ::operationFail
                )
        )
    }

    // ── Save consents ────────────────────────────────────────────────────────────

    fun saveConsents() {
        // Snapshot of the map values taken now; toggles made while the request runs are not in it.
        // They do show up in the list posted to consentsLiveData on success, because that list is
        // read again from the map.
        val list = consentsById.values.toList()
        disposables.add(
            updateUserConsentsUseCase
                .execute(list)
                .subscribeOn(SchedulerProvider.subscribeScheduler())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    { _ -> _consentsLiveData.postValue(consentsById.values.toList()) },
                    ::operationFail
                )
        )
    }
}
