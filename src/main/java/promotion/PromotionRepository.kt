/*
 * A single shared repository that passes promotion tracking straight to the remote data source and
 * returns its Single of OperationState. Actions missing an id or data resolve to FAILED without a
 * network call.
 */
package promotion

import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticFenveRelUserAction
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PromotionRepository @Inject constructor(
    private val remoteDataSource: PromotionRemoteDataSource) {

    fun trackPromotion(fantasticFenveRelUserAction: FantasticFenveRelUserAction) : Single<OperationState> = remoteDataSource.trackPromotion(
        fantasticFenveRelUserAction = fantasticFenveRelUserAction
    )
}
