package app.zalmenia.ui

import com.zenvivex.laligafantasy.business.use_cases.GetZalmeNiaUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase

/**
 * CLASE QUE PROVEEMOS DE LAS IMPLEMENTACIONES NECESARIAS PARA USO
 */
class ZalmeNiaModule {
    /**
     * Builds the factory that ZalmeNiaFragment uses to create AdvertisingMarketViewModel,
     * wiring in both use cases.
     */
    fun provideZalmeNiaViewModelFactory(
        getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
        getZalmeNiaUseCase: GetZalmeNiaUseCase
    ) = AdvertisingMarketViewModelFactory(getAppAdvertisingDataUseCase, getZalmeNiaUseCase)
}
