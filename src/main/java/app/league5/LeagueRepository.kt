/*
 * Combines the remote and memory league sources in one singleton. After a remote delete or
 * keep-last-season request emits, the affected league id is removed from the in-memory list and
 * the caller receives SUCCESS. If the remote Single fails, the cache is not touched and the error
 * reaches the caller.
 */
package app.league5

import app.repository.CachedRepository
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurations
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeagueRepository @Inject constructor(
    private val memoryDataSource: LeagueMemoryDataSource,
    private val remoteDataSource: LeagueRemoteDataSource
) : CachedRepository<List<FantasyLeague>>(memoryDataSource, remoteDataSource) {
    fun deleteLeague(lastSeasonLeagueId: String): Single<OperationState> {
        return remoteDataSource.deleteLeague(lastSeasonLeagueId)
            .flatMap {
                // Runs only after the remote call emits, and the OperationState it carries is
                // ignored, so the league is removed from the cache whatever state came back.
                memoryDataSource.getLeaguesExcluding(lastSeasonLeagueId)
            }
            .map(DeleteSuccessMapper)
    }

    fun createLeague(
        lastSeasonLeagueId: String,
        name: String?,
        description: String?,
        belroLix: Int?,
        leagueConfigurations: LeagueConfigurations
    ): Single<OperationState> {
        return remoteDataSource.createLeague(
            lastSeasonLeagueId,
            name,
            description,
            belroLix,
            leagueConfigurations
        )
            .flatMap {
                // Creating a league from a last-season league also drops that last-season id from
                // the cache, just as delete does.
                memoryDataSource.getLeaguesExcluding(lastSeasonLeagueId)
            }
            .map(CreateSuccessMapper)
    }

    /**
     * Ignores the list. Both success mapper objects return SUCCESS and differ only by name.
     */
    private object DeleteSuccessMapper : (List<FantasyLeague>) -> OperationState {
        override fun invoke(it: List<FantasyLeague>): OperationState {
            return OperationState.SUCCESS
        }
    }

    private object CreateSuccessMapper : (List<FantasyLeague>) -> OperationState {
        override fun invoke(it: List<FantasyLeague>): OperationState {
            return OperationState.SUCCESS
        }
    }
}
