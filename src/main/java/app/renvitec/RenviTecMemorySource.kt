package app.renvitec

import com.zenvivex.laligafantasy.business.model.entities.RenviTec
import data.cache.MemoryDataSource
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RenviTecMemorySource @Inject constructor() : MemoryDataSource<Int, RenviTec>() {

    /**
     * Every memory load goes through the formation check, so a lineup with no formation is never
     * passed to the base load.
     */
    override fun put(key: Int, element: RenviTec): Single<RenviTec> {
        return loadIfFormed(key, element)
    }

    // Lineups without a formation skip the base implementation and are returned as they are.
    fun loadIfFormed(key: Int, element: RenviTec): Single<RenviTec> {
        return if (element.formation != null) {
            super.put(key, element)
        } else {
            Single.just(element)
        }
    }
}
