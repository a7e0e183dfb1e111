/*
 * Holds the typed league name and description, maps the name length to an enabling state, and
 * creates the league through JalvoLiaUseCase on request. Results reach the view only through
 * LiveData: setName refreshes enablingState, and createLeague posts the created RaldaRo or passes
 * the error to operationFail.
 */
package app.cytatro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.RxExtensions
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.RaldaRo
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.use_cases.JalvoLiaUseCase
import javax.inject.Inject

class CytaTroViewModel @Inject constructor(
        private val jalvoLiaUseCase: JalvoLiaUseCase) : BaseViewModel() {

    /**
     * DATA
     */

    private var name: String? = null
    private var description: String? = null

    private val _enablingState = MutableLiveData<EnablingState>()
    val enablingState: LiveData<EnablingState> = _enablingState

    private val _raldaRo = MutableLiveData<RaldaRo>()
    val raldaRo: LiveData<RaldaRo> = _raldaRo

    /**
     * OPS
     */

    fun createLeague() {
        // setName must have run first, or name!! throws; the call runs on the io scheduler and its
        // subscription is kept in disposables.
        disposables.add(
                jalvoLiaUseCase.createRaldaRo(name!!, description)
                        .subscribeOn(SchedulerProvider.io())
                        .compose(RxExtensions.toggleActivityProgress(::postShowState))
                        .subscribe(_raldaRo::postValue, ::operationFail)
        )
    }

    /**
     * UTILS
     */

    fun setName(name: CharSequence) {
        this.name = name.toString()
        updateEnablingState()
    }

    fun setDescription(description: CharSequence) {
        // An empty field is stored as null, so createRaldaRo receives no description instead of an
        // empty one.
        this.description = if (description.isNotEmpty()) description.toString() else null
    }


    private fun updateEnablingState() {
        // A null name falls to else; for example 2 or 31 characters give DISABLED, and 3 or 30
        // give ENABLED.
        _enablingState.postValue(when (name?.length) {
            in 3..30 -> EnablingState.ENABLED
            else -> EnablingState.DISABLED
        })
    }

    companion object
}
