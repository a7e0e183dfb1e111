/*
 * Answers whether a team's lineup can be recovered by reading the stored status first and, when
 * that read fails, fetching it remotely and saving it before use. Clearing one or all statuses
 * goes straight to the store.
 */
package app.lineup2

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecoveryRepository @Inject constructor(
    private val remoteDataSource: RecoveryRemoteDataSource,
    private val sharedPrefsDataSource: TeamLineupRecoveryRepository
) {
    fun fetchCanRecoverLineup(teamId: String): Single<Boolean> {
        return sharedPrefsDataSource.getRecoveryStatus(teamId)
            .onErrorResumeNext {
                // Re-checks the stored status under the lock before asking the remote source.
                synchronized(this) {
                    sharedPrefsDataSource.getRecoveryStatus(teamId)
                        .onErrorResumeNext {
                            remoteDataSource.getRecoveryStatus(teamId)
                                .flatMap {
                                    // The saved status, as the store returns it, flows on to the
                                    // boolean mapping.
                                    sharedPrefsDataSource.saveRecoveryStatus(teamId, it)
                                }
                        }
                }
            }
            .map { it.canRecoverLineup ?: false }
    }

    fun clearAllRecoveryStatus(): Single<Unit> {
        return sharedPrefsDataSource.clearRecoveryStatuses()
    }

    fun clearRecoveryStatus(teamId: String): Single<Unit> {
        return sharedPrefsDataSource.removeRecoveryStatus(teamId)
    }
}
