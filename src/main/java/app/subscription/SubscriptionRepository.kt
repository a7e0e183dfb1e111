/*
 * Keeps the subscription flag in an in-memory cache backed by per-user encrypted preferences.
 * Reads try the cache first and fall back to preferences, caching what they find. Updates write
 * both stores in parallel on IO and report success once both finish. A single-permit semaphore
 * serializes the fallback read and updates.
 */
package app.subscription

import schedulers.SchedulerProvider
import app.util.RxExtensions.doOnDisposeAction
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import java.util.concurrent.Semaphore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SubscriptionRepository @Inject constructor(
   private val memoryDataSource: MemoryDataSource,
   private val sharedPrefsDataSource: SharedPrefsDataSource
) {

   /**
    * One permit, so a second acquire blocks the subscribing thread until the holder releases.
    */
   private val lock = Semaphore(1)

   // Reads the cached flag; on a miss, retries the cache under the lock and
   // then falls back to the stored flag, which is written back to the cache.
   fun loadSubscription(
      userId: String
   ): Single<Boolean> = memoryDataSource.get()

      .onErrorResumeNext { _ ->
         lock.acquire()
         // Checked again after acquiring, because a concurrent load may have filled the cache
         // while this one waited.
         memoryDataSource.get()
            .onErrorResumeNext { _ ->
               sharedPrefsDataSource.getFlag(userId)
                  .flatMap { isSubscriptionActive ->
                     memoryDataSource.put(isSubscriptionActive)
                  }
            }
      }.doOnDisposeAction {
         lock.release()
      }

   /**
    * An error from either write fails the zip, so SUCCESS means both stores were updated.
    */
   fun updateSubscription(
      userId: String,
      isSubscriptionActive: Boolean
   ): Single<OperationState> = Single.zip(

      sharedPrefsDataSource
         .setFlag(userId, isActive = isSubscriptionActive)
         .subscribeOn(SchedulerProvider.io()),

      memoryDataSource
         .put(isSubscriptionActive)
         .subscribeOn(SchedulerProvider.io()),

      { _, _ -> OperationState.SUCCESS }
   ).doOnSubscribe { lock.acquire() }
      .doOnDisposeAction {
         // Returns the permit taken in doOnSubscribe.
         lock.release()
      }

}
