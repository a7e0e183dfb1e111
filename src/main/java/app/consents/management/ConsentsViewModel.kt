/*
 * Loads the consents already shown to the user, keeps a mutable working set keyed by id next to
 * copies of the loaded state, and sends the chosen statuses back through the update use case.
 * refreshConsents runs the load on the io scheduler; on success it posts the list and fills both
 * maps. updateConsent changes the stored consent in place, hasPendingChanges compares the two
 * maps, and getSubmitButtonState uses that comparison to enable or disable the submit button.
 * submitConsents sends every current value and posts either the submitted list or an error
 * message. postManagementItems builds the row list the adapter displays.
 */
package app.consents.management

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2
import schedulers.SchedulerProvider
import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.entities.consents.EvtaZa
import com.zenvivex.laligafantasy.business.model.entities.consents.FantasyConsent
import com.zenvivex.laligafantasy.business.model.entities.consents.UserConsent
import com.zenvivex.laligafantasy.business.model.entities.belrolio.ConsentsManagementItem
import com.zenvivex.laligafantasy.business.model.entities.belrolio.EvtaZaWrapperAsConsentsManagementItem
import com.zenvivex.laligafantasy.business.model.entities.belrolio.TextButtonConsentsManagementItem
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.GetUserConsentsAlreadyShownToUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.UpdateUserConsentsUseCase
import javax.inject.Inject

class ConsentsViewModel @Inject constructor(
    private val getUserConsentsAlreadyShownToUserUseCase: GetUserConsentsAlreadyShownToUserUseCase,
    private val updateUserConsentsUseCase: UpdateUserConsentsUseCase
) : BaseViewModel() {
    private val userConsentsLiveData = MutableLiveData<List<UserConsent>>()
    private val alreadyShownConsentsLiveData = MutableLiveData<List<UserConsent>>()
    private val managementItemsLiveData = MutableLiveData<List<ConsentsManagementItem>>()
    private var errorMessageLiveData = MutableLiveData<String>()

    /**
     * Keyed by consent id. A later load overwrites entries with the same id but never removes ids
     * that are missing from the new result.
     */
    private var consentsById: MutableMap<String, UserConsent> = mutableMapOf()

    // Copies of the loaded consents, compared against the live ones to detect changes
    private var initialConsentsById: MutableMap<String, UserConsent> = mutableMapOf()

    /**
     * Copies are needed because updateConsent mutates the stored object, so sharing references
     * would keep both maps equal. Subtypes other than EvtaZa and FantasyConsent get null and are
     * left out of the baseline, which keeps the maps unequal.
     */
    private fun copyConsent(consent: UserConsent): UserConsent? {
        return when (consent) {
            is EvtaZa -> consent.copy()
            is FantasyConsent -> consent.copy()
            else -> null
        }
    }

    /**
     * There is no observeOn, so the callbacks run on an io thread; that is why results go out
     * through postValue.
     */
    private fun loadConsents() {
        disposables.add(
            getUserConsentsAlreadyShownToUserUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe({
                    userConsentsLiveData.postValue(it)
                    it.forEach { consent ->
                        consentsById[consent.id] = consent
                    }
                    // The baseline is rebuilt from the whole merged map, so every successful
                    // refresh resets the point that pending changes are measured from.
                    consentsById.forEach { (id, consent) ->
                        copyConsent(consent)?.let { copiedConsent ->
                            initialConsentsById[id] = copiedConsent
                        }
                    }
                }) { error ->
                    operationFail(error)
                }
        )
    }

    fun postManagementItems(
        userConsents: List<UserConsent>,
        buttonLabels: List<String>
    ) {
        // Only EvtaZa items become switch rows. Consent rows come first, then buttons in label
        // order: 2 consents and 1 label give 3 items with the button last.
        val consentItems = userConsents.filterIsInstance<EvtaZa>().map {
            EvtaZaWrapperAsConsentsManagementItem.wrap(it)
        }
        val buttonItems = buttonLabels.map { label ->
            TextButtonConsentsManagementItem(label)
        }
        // postValue lets this be called from any thread; observers receive a new list on each
        // call.
        managementItemsLiveData.postValue(consentItems + buttonItems)
    }

    /**
     * ENABLED only while the working map differs from the loaded baseline; before any load both
     * maps are empty, so the result is DISABLED.
     */
    fun getSubmitButtonState(): FantasyButtonV2.FantasyButtonV2Status {
        return if (hasPendingChanges()) {
            FantasyButtonV2.FantasyButtonV2Status.ENABLED
        } else {
            FantasyButtonV2.FantasyButtonV2Status.DISABLED
        }
    }

    fun getManagementItems(): LiveData<List<ConsentsManagementItem>> = managementItemsLiveData

    /**
     * Returns the working object, which reflects updateConsent calls, or null before loading or
     * for an unknown id.
     */
    fun findConsent(consentId: String): UserConsent? {
        return consentsById[consentId]
    }

    fun getErrorMessage(): MutableLiveData<String> = errorMessageLiveData

    fun getUserConsents(): LiveData<List<UserConsent>> = userConsentsLiveData

    fun getAlreadyShownConsents(): LiveData<List<UserConsent>> = alreadyShownConsentsLiveData

    fun hasPendingChanges(): Boolean {
        return initialConsentsById != consentsById
    }

    fun refreshConsents() {
        loadConsents()
    }

    fun updateConsent(consentId: String, isGranted: Boolean) {
        // An unknown id is ignored. The status changes on the object itself, so the map entry
        // updates without being reassigned.
        consentsById[consentId]?.changeStatus(isGranted)
    }

    fun submitConsents() {
        // The list holds the same objects as the map; on success it is posted as already shown.
        // The baseline is not reset here, so hasPendingChanges stays true until the next load.
        val consents = consentsById.values.toList()
        disposables.add(
            updateUserConsentsUseCase.execute(consents)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe({
                    alreadyShownConsentsLiveData.postValue(consents)
                }) {
                    // A throwable without a message posts an empty string.
                    getErrorMessage().postValue(it.message.orEmpty())
                }
        )
    }
}
