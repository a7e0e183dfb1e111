/*
 * Decides when the add-manager form may be submitted, and sends the add request. Two private
 * validity flags are each updated by their own callback, and together they drive submitEnabled.
 * submitManager runs the use case on the background scheduler and toggles progress around it. It
 * then posts the resulting OperationState, or FAILED together with the error.
 */
package app.addmanager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.RxExtensions
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaManagersUseCase
import javax.inject.Inject

class AddManagerViewModel @Inject constructor(
    private val jalvoLiaManagersUseCase: JalvoLiaManagersUseCase
) : BaseViewModel() {
    private val _operationState = MutableLiveData<OperationState>()
    val operationState: LiveData<OperationState>
        get() = _operationState

    private val _submitEnabled = MutableLiveData<Boolean>()
    val submitEnabled: LiveData<Boolean>
        get() = _submitEnabled

    /**
     * The subscription goes into disposables, the set held by BaseViewModel. The use case's own
     * emitted OperationState values are posted unchanged.
     */
    fun submitManager(name: String, email: String) {
        disposables.add(
            jalvoLiaManagersUseCase.addManager(name, email)
                .subscribeOn(SchedulerProvider.background())
                .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                .subscribe(_operationState::postValue) {
                    // FAILED is posted before postError, so operationState observers also learn of
                    // the failure and not only the error channel.
                    _operationState.postValue(OperationState.FAILED)
                    postError(it)
                }
        )
    }

    /**
     * Both flags start false, so submit stays disabled until both callbacks have reported true.
     * submitEnabled has no value at all until the first callback.
     */
    private var nameValid: Boolean = false

    private var emailValid: Boolean = false

    fun onEmailValidityChanged(isValidEmail: Boolean) {
        this.emailValid = isValidEmail
        // Combines the new email result with the stored name flag. For example, if the name was
        // already valid and the email becomes valid, this posts true.
        _submitEnabled.postValue(nameValid && isValidEmail)
    }

    fun onNameValidityChanged(isValidName: Boolean) {
        this.nameValid = isValidName
        _submitEnabled.postValue(isValidName && emailValid)
    }
}
