package app.accountdeletion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.use_cases.DeleteUserUseCase
import javax.inject.Inject

class AccountDeletionViewModel @Inject constructor(
    private val deleteUserUseCase: DeleteUserUseCase
) : BaseViewModel() {

    private val operationStateLiveData = MutableLiveData<OperationState>()

    val operationState: LiveData<OperationState> get() = operationStateLiveData

    /**
     * Delete the account
     */
    fun deleteAccount() {
        // The deletion runs on the io scheduler, and postShowState reports its progress.
        // postValue is used because the result may arrive off the main thread. Failures go to
        // operationFail.
        disposables.add(
            deleteUserUseCase
                .execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                    {
                        operationStateLiveData.postValue(it)
                    },
                    {
                        operationFail(it)
                    }
                )
        )
    }

}
