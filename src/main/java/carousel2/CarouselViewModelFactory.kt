/*
 * Creates CarouselViewModel2 for ViewModelProvider from the two use cases injected into its
 * constructor.
 */
package carousel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenvivex.laligafantasy.business.use_cases.deeplink.SaveDeeplinkDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetCarouselCardsUseCase

import javax.inject.Inject

/**
 * Factory that creates [CarouselViewModel2] with the carousel use cases.
 */
class CarouselViewModelFactory @Inject constructor(
    private val getCarouselCardsUseCase: GetCarouselCardsUseCase,
    private val saveDeeplinkDataUseCase: SaveDeeplinkDataUseCase
) : ViewModelProvider.NewInstanceFactory() {
    
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted and the cast to T is unchecked, so this factory suits only
        // requests for CarouselViewModel2.
        return CarouselViewModel2(getCarouselCardsUseCase, saveDeeplinkDataUseCase) as T
    }
}
