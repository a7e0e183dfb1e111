/*
 * Fetches carousel cards straight from the API as an RxJava Single, adding no mapping, caching or
 * error handling.
 */
package carousel

import app.api.FantasyApi
import com.zenvivex.laligafantasy.business.model.entities.store.CarouselCard
import io.reactivex.Single
import javax.inject.Inject

class CarouselRemoteDataSource @Inject constructor(private val api: FantasyApi) {
    fun fetchCarousels(): Single<List<CarouselCard>> = api.getCarouselCards()
}
