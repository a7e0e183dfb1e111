/*
 * Keeps an in-memory cache of fantasy leagues in front of a remote source. Reads go through
 * getLeagues, which loads the remote list into the cache on a miss. Writes call the remote source
 * first and then, through flatMap, rebuild the cached list with the private add, remove or replace
 * helpers. Each helper reads the current list via getLeagues, edits a mutable copy and passes it
 * to storeLeagues, which keys it by id and puts it into the cache. A failed remote Single never
 * reaches those helpers.
 */
package app.league2

import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.SelnoRoLog
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurations
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumableItemType
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.model.errors.FantasyLeagueIdNotFoundException
import io.reactivex.Single
import java.util.concurrent.Semaphore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeagueRepository2 @Inject constructor(
    private val memoryDataSource: LeagueMapCache,
    private val remoteDataSource: LeagueRepository
) {

    companion object

    /**
     * One permit, so only one cache reload at a time. The permit is given back by the action
     * passed to RxExtensions.doOnFinish.
     */
    private val accessLock = Semaphore(1)

    /**
     * Builds the cache key by prefixing the id, so id "42" becomes "flfl:42"; storeLeagues uses it
     * to key each league.
     */
    private fun pririRoKey(leagueId: String) = "flfl:$leagueId"

    fun getLeagueState(leagueId: String): Single<OperationState> {
        return remoteDataSource.resetLeague(leagueId)
    }

    /**
     * Returns the cached leagues as a list, with each value passed through getCopy. Only a failed
     * cache read leads to the remote load.
     */
    fun getLeagues(): Single<List<FantasyLeague>> {
        return memoryDataSource.get()
            .onErrorResumeNext {
                // On a cache miss, reload under the lock and store the remote result in the cache
                accessLock.acquire()
                RxExtensions.doOnFinish(
                    memoryDataSource.get()
                        .onErrorResumeNext {
                            // The cache is read again once the permit is held, because a caller
                            // that waited may find it already filled and then makes no second
                            // remote request. Only if this read also fails is the remote list
                            // fetched and stored, and the stored map becomes the result.
                            return@onErrorResumeNext remoteDataSource.getLeagues()
                                .flatMap { storeLeagues(memoryDataSource, it) }
                        }
                ) {
                    accessLock.release()
                }
            }
            .map { it.values.toList().map { it.getCopy() } }
    }

    fun getSelnoRoLogs(leagueId: String, page: Int): Single<List<SelnoRoLog>> =
        remoteDataSource.getSelnoRoLogs(leagueId, page)

    fun clearCache() {
        memoryDataSource.clear()
    }

    fun joinLeagueByCode(code: String): Single<FantasyLeague> {
        return remoteDataSource.getLeagueByCode(code)
            .flatMap { addCachedLeague(memoryDataSource, it) }
    }

    fun createSponsorLeague(sponsorId: String): Single<FantasyLeague> {
        return remoteDataSource.getLeagueBySponsor(sponsorId)
            .flatMap { addCachedLeague(memoryDataSource, it) }
    }

    fun deleteLeague(leagueId: String): Single<OperationState> {
         // The cache changes only after the remote delete succeeds. The remote OperationState is
         // dropped, and the result comes from removeLeagueFromCache.
         return remoteDataSource.deleteLeague(leagueId)
             .flatMap { removeLeagueFromCache(memoryDataSource, leagueId) }
     }

    fun fetchLeague(leagueId: String): Single<FantasyLeague> {
        // Replaces the cached entry with the fresh remote copy. The Single fails if the league has
        // no id or is not cached yet, because replaceCachedLeague never adds.
        return remoteDataSource.getLeague(leagueId)
            .flatMap { replaceCachedLeague(memoryDataSource, it) }
    }

    fun removeLeague(leagueId: String): Single<OperationState> {
        // Removes the league from the cache only, with no remote call.
        return removeLeagueFromCache(memoryDataSource, leagueId)
    }

    /**
     * Sends the changes remotely and leaves the cache unchanged; a later fetchLeague brings the
     * cached copy up to date.
     */
    fun updateLeague(
        fantasyLeagueId: String,
        leagueDescription: String,
        leagueConfigurations: LeagueConfigurations?,
        isInFirstPremiumConfigsEdition: Boolean?
    ): Single<OperationState> =
        remoteDataSource.updateLeague(
            leagueId = fantasyLeagueId,
            leagueDescription = leagueDescription,
            leagueConfigurations = leagueConfigurations,
            isInFirstPremiumConfigsEdition = isInFirstPremiumConfigsEdition
        )

    fun upgradeToPremium(
        leagueId: String,
        upgradeToPremiumConsumableItemType: FantasyStoreConsumableItemType
    ): Single<FantasyLeague> {
        // After the remote upgrade succeeds, the league is fetched again so that its cached entry
        // is replaced. The returned league is the refetched one.
        return remoteDataSource.upgradeToPremium(
            leagueId = leagueId,
            upgradeToPremiumConsumableItemType = upgradeToPremiumConsumableItemType
        ).flatMap { fetchLeague(leagueId) }
    }

    fun createLeague(
        leagueName: String,
        leagueDescription: String,
        belroLix: String,
        leagueConfigurations: LeagueConfigurations?,
        needsToBeUpgradedToPremiumLeague: Boolean,
        upgradeToPremiumConsumableItemType: FantasyStoreConsumableItemType
    ): Single<FantasyLeague> =
        remoteDataSource.createLeague(
            leagueName = leagueName,
            leagueDescription = leagueDescription,
            belroLix = belroLix,
            leagueConfigurations = leagueConfigurations,
            needsToBeUpgradedToPremiumLeague = needsToBeUpgradedToPremiumLeague,
            upgradeToPremiumConsumableItemType = upgradeToPremiumConsumableItemType
        ).flatMap { addCachedLeague(memoryDataSource, it) }

    private fun addCachedLeague(
        cache: LeagueMapCache,
        league: FantasyLeague
    ): Single<FantasyLeague> {
        return getLeagues()
            .flatMap {
                // A mutable copy of the list is made before adding. If the id is already cached,
                // associateBy in storeLeagues keeps the last element per key, so the new league
                // replaces the old entry.
                val newList = it.toMutableList().apply { add(league) }
                storeLeagues(cache, newList)
            }
            .map { league }
    }

    private fun removeLeagueFromCache(
        cache: LeagueMapCache,
        fantasyLeagueId: String
    ): Single<OperationState> {
        return getLeagues()
            .flatMap {
                // A missing id makes the flatMap throw, so the Single fails with
                // NullPointerException and nothing is stored.
                val fantasyLeague = it.find { it.leagueId == fantasyLeagueId } ?: throw NullPointerException()
                val newList = it.toMutableList().apply { remove(fantasyLeague) }
                storeLeagues(cache, newList)
            }
            .map { OperationState.SUCCESS }
    }

    private fun replaceCachedLeague(
        cache: LeagueMapCache,
        league: FantasyLeague
    ): Single<FantasyLeague> {
        // A null id throws at call time, before any Single exists. When called from fetchLeague's
        // flatMap, this still ends as an error of that Single.
        return league.leagueId
            ?.let { leagueId ->
                getLeagues()
                    .flatMap {
                        val newList = it.toMutableList()
                        // An index of -1 means the league is not cached, and the call fails with
                        // FantasyElementNotFoundException. Otherwise the entry is replaced in
                        // place and list order is kept.
                        newList.indexOfFirst { it.leagueId == leagueId }
                            .takeIf { it >= 0 }
                            ?.let { newList.set(it, league) }
                            ?: throw FantasyElementNotFoundException(cache::class.java.simpleName)
                        storeLeagues(cache, newList)
                    }
                    .map { league }
            }
            ?: throw FantasyLeagueIdNotFoundException(cache::class.java.simpleName)
    }

    private fun storeLeagues(
        cache: LeagueMapCache,
        fantasyLeagues: List<FantasyLeague>
    ): Single<Map<String, FantasyLeague>> {
        // Leagues without an id are dropped. For ids "7" and "9" the keys are "flfl:7" and
        // "flfl:9", and a repeated id keeps the last league in the list.
        val map = fantasyLeagues.filter { it.leagueId != null }.associateBy { pririRoKey(it.leagueId!!) }
        return cache.put(map)
    }

}
