/*
 * Coordinates manager data between a remote service and an in-memory store. Writes go to the
 * remote service first and reach memory only after that call succeeds, through flatMap. Reads come
 * from memory, and a fallback loads and saves the remote list when memory fails.
 */
package app.jalvivio

import com.zenvivex.laligafantasy.business.model.entities.JalviVio
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ManagerRepository @Inject constructor(
        private val memoryDataSource: JalviVioMemoryDataSource,
        private val remoteDataSource: JalviVioService
) {
    /**
     * Memory stores the manager the server returned, not the input values; a remote error skips
     * the memory step.
     */
    fun addManager(leagueId: Int, name: String, email: String): Single<JalviVio> {
        return remoteDataSource.createManager(leagueId, name, email)
                .flatMap { memoryDataSource.addManager(it) }
    }

    /**
     * The lock covers only the get() call that builds the Single, not its later subscription.
     */
    fun getManagers() = synchronized(this) {
        memoryDataSource.get()
    }

    // On a memory error the memory source is read once more, then the remote list is loaded and saved.
    fun getManagersWithFallback(leagueId: Int): Single<List<JalviVio>> {
        return memoryDataSource.get()
                .onErrorResumeNext {
                    synchronized(this) {
                        memoryDataSource.get().onErrorResumeNext {
                            fetchAndSaveManagers(leagueId)
                        }
                    }
                }
    }

    fun clearCache() {
        memoryDataSource.clear()
    }

    /**
     * The manager is removed from memory only if the remote removal succeeds.
     */
    fun changeManagerState(leagueId: Int, managerId: Int): Single<OperationState> {
        return remoteDataSource.removeManager(leagueId, managerId).flatMap {
            memoryDataSource.removeManager(managerId)
        }
    }

    fun fetchAndSaveManagers(leagueId: Int): Single<List<JalviVio>> {
        return remoteDataSource.listManagers(leagueId).flatMap {
            memoryDataSource.put(it)
        }
    }
}
