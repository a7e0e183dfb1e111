/*
 * Keeps the login form's email and password and publishes, through two LiveData streams, whether
 * submitting is enabled and how the login went. Each setter normalises its text, stores the
 * caller's validity flag and posts ENABLED only when both flags are true. submitLogin runs the
 * email login on the io scheduler and posts its OperationState, or FAILED with the error passed to
 * postError.
 */
package app.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.EmailLoginUseCase
import java.util.Locale
import javax.inject.Inject
import utils.StringUtils

class LoginViewModel @Inject constructor(private val loginUseCase: EmailLoginUseCase) :
    BaseViewModel() {

    private var email: String? = null
    private var password: String? = null

    private var emailValid = false
    private var passwordValid = false

    //Data binding states containers
    private val enablingStateData = MutableLiveData<EnablingState>()
    private val operationStateData = MutableLiveData<OperationState>()

    //Data binding states getters
    fun getEnablingStateData(): LiveData<EnablingState> = enablingStateData
    fun getOperationState(): LiveData<OperationState> = operationStateData

    //Actions


    fun setEmail(email: CharSequence?, validationState: Boolean) {
        this.email = (if (StringUtils.isEmpty(email)) "" else email).toString()
            .trim { it <= ' ' }.lowercase(Locale.ROOT)
        this.emailValid = validationState
        updateEnablingState()
    }

    fun setPassword(password: CharSequence?, validationState: Boolean) {
        // Only trimmed, never lowercased.
        this.password = (if (StringUtils.isEmpty(password)) "" else password).toString()
            .trim { it <= ' ' }
        this.passwordValid = validationState
        updateEnablingState()
    }


    /**
     * Call both setters first, since email and password are force-unwrapped; the Boolean is what
     * adding the subscription to disposables returns.
     */
    fun submitLogin(): Boolean {
        return disposables.add(
            loginUseCase.doLoginByEmail(email!!, password!!).subscribeOn(SchedulerProvider.io())
                .subscribe({
                    operationStateData.postValue(it)
                }, {
                    operationStateData.postValue(OperationState.FAILED)
                    postError(it)
                })
        )
    }


    //Private logic
    private fun updateEnablingState() {
        enablingStateData.postValue(
            if (emailValid && passwordValid) EnablingState.ENABLED else EnablingState.DISABLED
        )
    }
}
