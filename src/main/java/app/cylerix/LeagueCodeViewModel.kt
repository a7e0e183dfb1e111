/*
 * Tracks the league code the user types, derives a validation state and an enabling state from it
 * on each text change, and loads a BelroLix for that code on request. Views observe the three
 * LiveData properties. onCodeTextChanged must run before loadBelroLix, which needs a non-null
 * code.
 */
package app.cylerix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.business.model.enums.ValidationState
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import app.util.RxExtensions
import javax.inject.Inject

class LeagueCodeViewModel @Inject constructor(
        private val leagueTypesUseCase: LeagueTypesUseCase
) : BaseViewModel() {
    private val validationStateData = MutableLiveData<ValidationState>()
    private val belroLixData = MutableLiveData<BelroLix>()
    private val enablingStateData = MutableLiveData<EnablingState>()

    val validationState: LiveData<ValidationState>
        get() = validationStateData

    val enablingState: LiveData<EnablingState>
        get() = enablingStateData

    val belroLix: LiveData<BelroLix>
        get() = belroLixData

    var code: String? = null
        private set

    private fun updateValidation() {
        postShowState(ShowState.SHOW)

        // Any non-blank text is VALID and blank or null text is EMPTY, so "  " gives EMPTY and
        // then DISABLED.
        val leagueTokenValidationState = when {
            !code.isNullOrBlank() -> ValidationState.VALID
            else -> ValidationState.EMPTY
        }

        validationStateData.postValue(leagueTokenValidationState)
        // The enabling state comes from the same value just posted, so the two states stay in
        // step.
        updateEnablingState(leagueTokenValidationState)

        postShowState(ShowState.HIDE)
    }

    private fun updateEnablingState(tokenValidationState: ValidationState) {
        enablingStateData.postValue(when (tokenValidationState) {
            ValidationState.VALID -> EnablingState.ENABLED
            else -> EnablingState.DISABLED
        })
    }

    fun loadBelroLix() {
        // The !! throws if no text change has set the code yet. A success posts the result, an
        // error goes to operationFail, and disposables keeps the subscription.
        disposables.add(leagueTypesUseCase.getBelroLixByLeagueToken(code!!)
                .subscribeOn(SchedulerProvider.scheduler())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({ belroLixData.postValue(it) }, ::operationFail))
    }

    fun onCodeTextChanged(codeText: CharSequence) {
        code = codeText.toString()
        updateValidation()
    }
}
