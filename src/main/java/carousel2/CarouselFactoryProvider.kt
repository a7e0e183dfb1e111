/*
 * Builds a CarouselViewModelFactory from the two carousel use cases it receives and keeps no state
 * between calls.
 */
package carousel2

import com.zenvivex.laligafantasy.business.use_cases.deeplink.SaveDeeplinkDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetCarouselCardsUseCase

/**
 * Builds the factory that creates [CarouselViewModel2].
 */
class CarouselFactoryProvider {
    
    fun createFactory(
        getCarouselCardsUseCase: GetCarouselCardsUseCase,
        saveDeeplinkDataUseCase: SaveDeeplinkDataUseCase
    ): CarouselViewModelFactory {
        // Each call yields a new factory, and the argument order matches its constructor.
        return CarouselViewModelFactory(getCarouselCardsUseCase, saveDeeplinkDataUseCase)
    }
}
