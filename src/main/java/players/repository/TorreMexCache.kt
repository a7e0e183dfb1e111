/*
 * Singleton timed cache of the TorreMex list, with a time to live of five minutes, that is 300000
 * milliseconds.
 */
package players.repository

import app.cache.TimedValueCache
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TorreMexCache @Inject constructor() : TimedValueCache<List<TorreMex>>() {
  override val timeToLiveMillis: Long get() = TimeUnit.MINUTES.toMillis(5L)
}
