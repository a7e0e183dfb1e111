/*
 * Returns a new TorreMexViewModelFactory wrapping the given use case on each call.
 */
package app.playervalue

import com.zenvivex.laligafantasy.business.use_cases.TorreMexUseCase

class TorreMexFactoryModule {

    fun provideTorreMexFactory(torreMexUseCase: TorreMexUseCase): TorreMexViewModelFactory {
        return TorreMexViewModelFactory(torreMexUseCase)
    }
}
