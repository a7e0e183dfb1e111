/*
 * Builds AdvertisingMarketViewModel for a ViewModelProvider, passing on the two injected use
 * cases.
 */
package app.zalmenia.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetZalmeNiaUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import javax.inject.Inject

class AdvertisingMarketViewModelFactory @Inject constructor(
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val getZalmeNiaUseCase: GetZalmeNiaUseCase
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so any requested class gets an AdvertisingMarketViewModel; the
        // unchecked cast lets it be returned as T.
        return AdvertisingMarketViewModel(
            getAppAdvertisingDataUseCase, getZalmeNiaUseCase
        ) as T
    }
}
