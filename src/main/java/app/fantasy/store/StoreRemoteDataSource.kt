/*
 * Wraps the store calls of FantasyApi as RxJava Singles. fetch supplies the product list that the
 * RemoteDataSource base exposes, and the other methods forward one request each. Replies that
 * arrive as wrapped responses are unwrapped by FantasyResponseMapper inside flatMap, so the Single
 * emits the extracted purchase or operation state, or the error the mapper returns. Products,
 * consumables and purchases come back as the API Single unchanged.
 */
package app.fantasy.store

import api.model.FantasyResponseMapper
import app.api.FantasyApi
import app.repository.RemoteDataSource
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumableItem
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreProduct
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStorePurchase
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.data_source.remote.requests.ConsumePurchaseRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.NotifyPurchaseRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.RequestRefundRequest
import io.reactivex.Single
import javax.inject.Inject

/**
 * Remote data source that fetches store products
 */
class StoreRemoteDataSource @Inject constructor(private val api: FantasyApi) :
    RemoteDataSource<List<FantasyStoreProduct>>() {

    override fun fetch(): Single<List<FantasyStoreProduct>> {
        return api.getStoreProducts()
    }

    /**
     * Emits the purchase the server returns after consuming the one identified by the request.
     */
    fun consumePurchase(consumePurchaseRequest: ConsumePurchaseRequest): Single<FantasyStorePurchase> {
        return api.consumeStorePurchase(consumePurchaseRequest).flatMap {
            FantasyResponseMapper.extractFantasyResponse(it)
        }
    }

    fun fetchConsumableItems(): Single<List<FantasyStoreConsumableItem>> {
        return api.getStoreConsumables()
    }

    fun fetchPurchases(): Single<List<FantasyStorePurchase>> {
        return api.getStorePurchases()
    }

    /**
     * Uses the void variant of the mapper, so only an OperationState comes back and no entity
     * body.
     */
    fun requestRefund(request: RequestRefundRequest): Single<OperationState> {
        return api.requestRefund(request).flatMap {
            FantasyResponseMapper.extractFantasyVoidResponse(it)
        }
    }

    /**
     * Unwraps the server's record of the notified purchase in the same way as consumePurchase.
     */
    fun notifyPurchase(verifyPurchaseRequest: NotifyPurchaseRequest): Single<FantasyStorePurchase> {
        return api.notifyStorePurchase(verifyPurchaseRequest).flatMap {
            FantasyResponseMapper.extractFantasyResponse(it)
        }
    }

}
