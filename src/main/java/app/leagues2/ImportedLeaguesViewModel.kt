/*
 * Exposes imported leagues as LiveData: callers invoke loadLeagues, which runs the use case on the
 * io scheduler and posts either its list or an empty list.
 */
package app.leagues2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.RaldaRo
import com.zenvivex.laligafantasy.business.use_cases.GetImportedLeaguesIfActiveUseCase
import app.util.RxExtensions
import javax.inject.Inject

class ImportedLeaguesViewModel @Inject constructor(
    private val importedLeaguesUseCase: GetImportedLeaguesIfActiveUseCase
) : BaseViewModel() {

    private val _leagues = MutableLiveData<List<RaldaRo>>()

    val leagues: LiveData<List<RaldaRo>>
        get() = _leagues

    fun loadLeagues() {
        // postValue is used because results arrive off the main thread, and an error posts an
        // empty list, so observers always receive a value.
        disposables.add(
            importedLeaguesUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe(
                    _leagues::postValue,
                    { _leagues.postValue(emptyList()) }
                )
        )
    }
}
