/*
 * Loads one event match definition by id for the dialog: the use case runs on the io scheduler,
 * toggleActivityProgress reports progress through postShowState, and the result or failure goes to
 * definition or operationFail.
 */
package fantastic.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.RxExtensions
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticEventMatchDefinition
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetEventMatchDefinitionUseCase
import schedulers.SchedulerProvider
import javax.inject.Inject

class FantasticEventViewModel @Inject constructor(
    private val getEventMatchDefinitionUseCase: GetEventMatchDefinitionUseCase,
) : BaseViewModel() {

    private val definitionLiveData = MutableLiveData<FantasticEventMatchDefinition>()
    val definition: LiveData<FantasticEventMatchDefinition>
        get() = definitionLiveData

    fun loadDefinition(leagueDefinitionId: Int) {
        // No observeOn is applied, so callbacks may arrive on an io thread; postValue hands values
        // to the main thread for observers.
        val single = getEventMatchDefinitionUseCase.execute(leagueDefinitionId)
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
        // The subscription is kept in disposables inherited from BaseViewModel.
        disposables.add(
            single.subscribe(
                definitionLiveData::postValue,
                ::operationFail
            )
        )
    }
}
