/*
 * Reads and writes a per-user Boolean flag in encrypted preferences and wraps each access in a
 * Single.
 */
package app.subscription

import android.content.Context
import app.preferences.EncryptedPrefs
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import java.lang.ref.WeakReference
import javax.inject.Inject

class SharedPrefsDataSource @Inject constructor(
   context: Context
) {

   /**
    * Held weakly so this source does not keep the context alive; once the context is collected,
    * null is passed to EncryptedPrefs.
    */
   private val contextRef = WeakReference(context)

   private fun prefKey(userId: String) = "nassspkp_$userId"

   /**
    * Single.just reads storage as soon as getFlag is called, not on subscribe, and yields false
    * when no value is stored.
    */
   fun getFlag(userId: String): Single<Boolean> = Single.just(
      EncryptedPrefs.getOrDefault(
         contextRef.get(),
         prefKey(userId),
         Boolean::class.java,
         false
      )
   )

   fun setFlag(userId: String, isActive: Boolean) : Single<OperationState> {
      // Blank ids fail without touching storage.
      if (userId.isBlank()) {
         return Single.just(OperationState.FAILED)
      }
      // The write waits until subscription, so it runs on whatever scheduler the caller picks.
      return Single.fromCallable {
         EncryptedPrefs.put(
            contextRef.get(),
            prefKey(userId),
            isActive
         )
         return@fromCallable OperationState.SUCCESS
      }
   }
}
