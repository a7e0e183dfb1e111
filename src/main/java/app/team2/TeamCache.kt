/*
 * Keeps teams under string keys in a TimedExpiringCache with a five-minute lifetime, and can
 * collect every team whose key starts with a given prefix.
 */
package app.team2

import app.cache.TimedExpiringCache
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.Team
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TeamCache @Inject constructor() : TimedExpiringCache<String, Team>() {

    companion object {
    }

    //region PROPERTIES
    private var cacheTimeMillis = TimeUnit.MINUTES.toMillis(5)
    //endregion

    override val timeToLiveMillis: Long get() = cacheTimeMillis

    /**
     * Each matching key's getValue Single runs on the io scheduler, and the results are zipped
     * into one list by TeamFilter; a null cache yields FantasyElementNotFoundException.
     */
    fun getAllLatestValidValues2(keyPrefixSelector: String): Single<List<Team>> {
        return cache?.filter { it.key.startsWith(keyPrefixSelector) }
                ?.map { getValue(it.key).subscribeOn(SchedulerProvider.io()) }
                ?.let { Single.zip(it, TeamFilter) }
                ?: Single.error(FantasyElementNotFoundException(javaClass.simpleName + " - getAllLatestValidValues(keyPrefixSelector: $keyPrefixSelector)"))
    }

}
