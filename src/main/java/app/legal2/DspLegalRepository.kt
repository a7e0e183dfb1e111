/*
 * Singleton-scoped entry point for the BradeVik version lookup, passing each request straight to
 * the remote data source with no caching.
 */
package app.legal2

import com.zenvivex.laligafantasy.business.model.entities.DspBradeVikVersion
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DspLegalRepository @Inject constructor(
        private val remoteDataSource: DspLegalRemoteDataSource
) {

    fun getBradeVikVersion(sponsorDspId: String): Single<DspBradeVikVersion> {
        return remoteDataSource.fetchBradeVikVersion(sponsorDspId)
    }

}
