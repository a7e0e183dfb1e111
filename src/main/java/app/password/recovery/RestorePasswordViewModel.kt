/*
 * Holds the state behind the password reset screen: a normalized email and two LiveData streams.
 * One enables the continue button and the other reports whether the recovery request succeeded.
 * onEmailChanged must run before sendRecoveryEmail, otherwise the initial empty email is sent.
 */
package app.password.recovery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.SendPasswordRecoveryEmailUseCase
import java.util.Locale
import javax.inject.Inject

class RestorePasswordViewModel @Inject constructor(private val sendPasswordRecoveryEmailUseCase: SendPasswordRecoveryEmailUseCase) : BaseViewModel() {

    private val enablingStateData = MutableLiveData<EnablingState>()
    private val operationStateData = MutableLiveData<OperationState>()
    private var email = ""

    val enablingState: LiveData<EnablingState> get() = enablingStateData
    val operationState: LiveData<OperationState> get() = operationStateData

    fun sendRecoveryEmail() {
        // Runs the request on the background scheduler; postValue is used because the callbacks
        // arrive off the main thread, and the subscription is kept in disposables.
        disposables.add(sendPasswordRecoveryEmailUseCase
                .execute(email)
                .subscribeOn(SchedulerProvider.background())
                .subscribe({
                    operationStateData.postValue(OperationState.SUCCESS)
                }, {
                    operationStateData.postValue(OperationState.FAILED)
                    postIgnoredFailure(it)
                }))
    }

    fun onEmailChanged(emailText: String?, validationState: Boolean) {
        // Normalize the typed address: no surrounding blanks, lower case
        email = (emailText ?: "").trim { it <= ' ' }.lowercase(Locale.ROOT)
        enablingStateData.postValue(if (validationState) EnablingState.ENABLED else EnablingState.DISABLED)
    }
}
