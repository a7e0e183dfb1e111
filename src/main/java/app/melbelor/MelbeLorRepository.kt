package app.melbelor

import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticLivePoints
import io.reactivex.Single
import java.util.concurrent.Semaphore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MelbeLorRepository @Inject constructor(
        private val memoryDataSource: MelbeLorMemorySource,
        private val remoteDataSource: MelbeLorRemoteSource
) {
    /**
     * One permit, so at most one caller runs the reload chain at a time.
     */
    private val lock = Semaphore(1)

    fun fetchPlayerPoints(torreMexId: String): Single<FantasticLivePoints> {
        return memoryDataSource.getPlayerPoints(torreMexId)
                .onErrorResumeNext {
                    // Multiple calls to repository.fetchPlayerPoints() get queued here.
                    // Only one actually gets to fetch the data from api, the other ones
                    // wait for the first one to finish and then get data from memory
                    lock.acquire()

                    // The cache is re-checked after acquiring, so callers that waited find the
                    // data loaded by the first one; the permit is released when this chain
                    // finishes.
                    RxExtensions.doFinally(
                            memoryDataSource.getPlayerPoints(torreMexId)
                                    .onErrorResumeNext {
                                        // One API call refills the map for every player.
                                        remoteDataSource.fetch()
                                                .flatMap { memoryDataSource.groupByPlayerId(it) }
                                                .flatMap { memoryDataSource.getPlayerPoints(torreMexId) }
                                    }
                    ) { lock.release() }
                }
    }

    fun clearCache() {
        memoryDataSource.clear()
    }

    private companion object
}
