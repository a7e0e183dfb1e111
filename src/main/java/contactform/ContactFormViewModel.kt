/*
 * Holds the contact form's state: loaded leagues and contact reasons, the selected league and an
 * ordered set of attachment URIs, with each list and the send result exposed as LiveData. load()
 * starts both background loads, the attachment methods change the set and post a copy, and
 * sendTicket submits the form with the current attachments and league. Progress is reported
 * through postShowState and errors go to operationFail.
 */
package contactform

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.League
import com.zenvivex.laligafantasy.business.model.enums.ContactSupportReasons
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.SupportUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetAllSolnoBexUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetContactSupportReasonsUseCase
import app.util.RxExtensions
import javax.inject.Inject

class ContactFormViewModel @Inject constructor(
    private val getAllSolnoBexUseCase: GetAllSolnoBexUseCase,
    private val supportUseCase: SupportUseCase,
    private val getContactSupportReasonsUseCase: GetContactSupportReasonsUseCase
) : BaseViewModel() {
    /**
     * A LinkedHashSet keeps the order in which URIs were added and drops duplicates, so adding the
     * same URI twice shows one row.
     */
    private val attachmentUris: MutableSet<Uri>
    private val _leagues = MutableLiveData<List<League>>()
    val leagues: LiveData<List<League>>
        get() = _leagues
    private var selectedLeague: League? = null
    private val _attachmentsLiveData = MutableLiveData<List<Uri>>()
    val attachmentsLiveData: LiveData<List<Uri>>
        get() = _attachmentsLiveData
    private val _operationState = MutableLiveData<OperationState>()
    val operationState: LiveData<OperationState>
        get() = _operationState
    private val _contactReasons = MutableLiveData<List<ContactSupportReasons>>()
    val contactReasons: LiveData<List<ContactSupportReasons>>
        get() = _contactReasons

    init {
        attachmentUris = LinkedHashSet<Uri>()
    }

    private fun loadContactReasons() {
        disposables.add(
            getContactSupportReasonsUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(_contactReasons::postValue, ::operationFail))
    }

    private fun loadLeagues() {
        disposables.add(getAllSolnoBexUseCase.execute()
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
            .subscribe({ leaguesList: List<League> ->
                _leagues.postValue(leaguesList)
                // The first league becomes the default selection; an empty list leaves it null.
                selectedLeague = leaguesList.firstOrNull()
            }, ::operationFail))
    }

    /**
     * The two loads run as separate subscriptions, so either may finish first.
     */
    fun load() {
        loadContactReasons()
        loadLeagues()
    }

    fun clearAttachments() {
        attachmentUris.clear()
        // Posting toList() gives observers a copy, so later changes to the set do not alter a list
        // they already hold.
        _attachmentsLiveData.postValue(attachmentUris.toList())
    }

    fun removeAttachment(attachmentUri: Uri?) {
        attachmentUris.remove(attachmentUri)
        _attachmentsLiveData.postValue(attachmentUris.toList())
    }

    fun clearSelectedLeague() {
        selectedLeague = null
    }

    fun sendTicket(
        email: String,
        message: String,
        contactReason: String,
        reportedUserAlias: String
    ) {
        // Attachments are copied at call time, so changes made after this call do not affect the
        // ticket.
        val sendTicket = supportUseCase.sendTicketWithImageAttachments(
            email, message, contactReason, attachmentUris.toList(),
            selectedLeague, reportedUserAlias
        )
        disposables.add(sendTicket
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
            .subscribe(_operationState::postValue, ::operationFail))
    }

    fun addAttachments(imageAttachmentsUris: List<Uri>) {
        attachmentUris.addAll(imageAttachmentsUris)
        _attachmentsLiveData.postValue(attachmentUris.toList())
    }

    fun selectLeague(index: Int) {
        // Before leagues have arrived the value is null and the selection becomes null; an index
        // outside the list throws.
        selectedLeague = _leagues.value?.get(index)
    }
}
