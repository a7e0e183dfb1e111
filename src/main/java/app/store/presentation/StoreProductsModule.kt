/*
 * Gives Dagger a StoreProductsViewModelFactory built around GetStoreProductsUseCase; without a
 * scope, each request gets a new factory.
 */
package app.store.presentation

import com.zenvivex.laligafantasy.business.use_cases.store.GetStoreProductsUseCase
import dagger.Module
import dagger.Provides

@Module
class StoreProductsModule {

    @Provides
    fun provideViewModelFactory(
        getStoreProductsUseCase: GetStoreProductsUseCase
    ) = StoreProductsViewModelFactory(getStoreProductsUseCase)

}
