/*
 * Keeps a team's favorite-player id list in memory in step with the server. Each add or remove
 * first calls the remote source. Only after that emits does it read the list held for the team,
 * apply the change to a copy and put the copy back into memory. Any error along the chain, remote
 * or local, becomes FAILED instead of an error.
 */
package fantasy.data

import com.zenvivex.laligafantasy.business.model.enums.OperationState
import data.cache.CachedRepository
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CyvaVanRepository @Inject constructor(private val memoryDataSource: CyvaVanMemorySource,
                                                private val remoteDataSource: CyvaVanRemoteSource
) : CachedRepository<String, List<Int>>(memoryDataSource, remoteDataSource) {

    fun addFavoritePlayer(fantasticTeamId: String, torreMexId: String): Single<OperationState> {
        return remoteDataSource.addFavoritePlayer(fantasticTeamId, torreMexId).flatMap {
            synchronized(this) {
                getFromMemoryWithFallback(fantasticTeamId).flatMap {
                    val newList = it.toMutableList()
                    // A non-numeric id makes toInt throw inside flatMap, which becomes an error in
                    // the chain and so returns FAILED.
                    newList.add(torreMexId.toInt())
                    memoryDataSource.put(fantasticTeamId, newList)
                            .map { OperationState.SUCCESS }
                }
            }
        }.onErrorReturnItem(OperationState.FAILED)
    }

    fun removeFavoritePlayer(fantasticTeamId: String, torreMexId: String): Single<OperationState> {
        return remoteDataSource.removeFavoritePlayer(fantasticTeamId, torreMexId).flatMap {
            synchronized(this) {
                getFromMemoryWithFallback(fantasticTeamId).flatMap {
                    val newList = it.toMutableList()
                    // This removes only the first matching id and leaves the list unchanged if the
                    // id is absent, so [3, 7, 3] minus 3 gives [7, 3].
                    newList.remove(torreMexId.toInt())
                    memoryDataSource.put(fantasticTeamId, newList)
                            .map { OperationState.SUCCESS }
                }
            }
        }.onErrorReturnItem(OperationState.FAILED)
    }
}
