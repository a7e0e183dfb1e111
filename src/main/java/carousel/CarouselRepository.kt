/*
 * Exposes carousel cards through one app-wide instance that forwards each call to the remote
 * source, so nothing is cached here.
 */
package carousel

import com.zenvivex.laligafantasy.business.model.entities.store.CarouselCard
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CarouselRepository @Inject constructor(private val remoteDataSource: CarouselRemoteDataSource){

    fun getCarousels(): Single<List<CarouselCard>> = remoteDataSource.fetchCarousels()

}
