/*
 * Wraps the in-memory deeplink store in Rx Singles, so callers save, read and clear the pending
 * deeplink through one shared singleton.
 */
package deeplink

import com.zenvivex.laligafantasy.business.model.entities.DeeplinkData
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeeplinkRepository @Inject constructor(
  private val memoryDataSource: DeeplinkMemoryDataSource
) {

  fun observeDeeplink(): Single<DeeplinkData> {
    return memoryDataSource.get()
  }

  fun clearDeeplink(): Single<OperationState> {
    // The store is cleared as soon as this method is called, not when the returned Single is
    // subscribed. The Single only reports SUCCESS.
    memoryDataSource.clear()
    return Single.just(Unit)
      .map { OperationState.SUCCESS }
  }

  fun saveDeeplink(deeplinkData: DeeplinkData): Single<DeeplinkData> {
    return memoryDataSource.put(deeplinkData)
  }


}
