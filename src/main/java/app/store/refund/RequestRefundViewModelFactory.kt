/*
 * Creates RequestRefundViewModel instances with the injected use case, for ViewModelProvider.
 */
package app.store.refund

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.store.RequestRefundUseCase
import javax.inject.Inject

class RequestRefundViewModelFactory @Inject constructor(
    private val requestRefundUseCase: RequestRefundUseCase,
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = RequestRefundViewModel(
            requestRefundUseCase = requestRefundUseCase
        )
        return viewModel as T
    }
}
