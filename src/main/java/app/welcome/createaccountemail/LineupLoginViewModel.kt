/*
 * Registers a user by email and logs them in, checks typed credentials with PasswordValidator, and
 * loads the broadcaster app-usage consent. The results reach observers through three LiveData
 * streams: consent, validation errors and operation state. Each async call runs on the io
 * scheduler and is added to the inherited disposables. Results are set with postValue so they can
 * come from background threads.
 */
package app.welcome.createaccountemail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dialogs.PasswordValidator
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.consents.FantasyConsent
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.business.use_cases.EmailLoginUseCase
import com.zenvivex.laligafantasy.business.use_cases.RegisterUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.fantasy.GetFantasyBroadcasterAppUsageConsent
import javax.inject.Inject
import javax.inject.Singleton

/**
 * ViewModel del registro con email.
 *
 * Registra al usuario e inicia sesión con sus credenciales, valida las credenciales introducidas y carga
 * el consentimiento de uso de la app del broadcaster.
 */
@Singleton
class LineupLoginViewModel @Inject constructor(
    private val registerUserUseCase: RegisterUserUseCase,
    private val emailLoginUseCase: EmailLoginUseCase,
    private val broadcasterConsentUseCase: GetFantasyBroadcasterAppUsageConsent
) : BaseViewModel() {

    // ==================== Public ====================

    fun observeOperationState(): LiveData<OperationState> = operationStateData
    fun observeConsent(): LiveData<FantasyConsent> = consentData
    fun observeLineups(): LiveData<List<PasswordValidator.PasswordError>> = lineupsData

    /**
     * On success, posts the consent to observers. On error, calls operationFail but leaves the
     * operation state unchanged.
     */
    fun loadConsent() {
        disposables.add(broadcasterConsentUseCase.execute()
            .subscribeOn(SchedulerProvider.io())
            .subscribe(
                { consent ->
                    consentData.postValue(consent)
                },
                { error ->
                    operationFail(error)
                }
            ))
    }

    /**
     * Validation runs synchronously on the caller's thread. Its result list replaces any earlier
     * one.
     */
    fun postCredentials(email: CharSequence, password: CharSequence) {
        lineupsData.postValue(PasswordValidator.validate(email, password))
    }

    /**
     * Registration and login are chained with flatMap, so login starts only after registration
     * succeeds. An error from either step skips success and posts FAILED.
     */
    fun login(email: String, password: String) {
        disposables.add(registerUserUseCase.execute(email, password)
            .subscribeOn(SchedulerProvider.io())
            .doOnSubscribe {
                // Runs when the chain is subscribed, before registration starts.
                postShowState(ShowState.SHOW)
            }
            .flatMap { emailLoginUseCase.doLoginByEmail(email, password) }
            .subscribe(
                {
                    operationStateData.postValue(OperationState.SUCCESS)
                },
                {
                    // FAILED is posted before operationFail, so observers of the operation state
                    // see the failure.
                    operationStateData.postValue(OperationState.FAILED)
                    operationFail(it)
                }
            ))
    }

    // ==================== Private ====================
    private val operationStateData = MutableLiveData<OperationState>()
    private val consentData = MutableLiveData<FantasyConsent>()
    private val lineupsData = MutableLiveData<List<PasswordValidator.PasswordError>>()
}
