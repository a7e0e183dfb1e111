/*
 * Exposes policy acceptance and BradeVik fetching by passing each call unchanged to
 * BradeVikRemoteSource, in the source's parameter order. Callers get the same Single, errors
 * included, and the repository holds no state of its own.
 */
package app.valnovel

import com.zenvivex.laligafantasy.business.model.entities.BradeVikData
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.data_source.remote.dsp.apis.bodies.BroadcasterOrSponsorPelmeTecAcceptanceResponse
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BradeVikRepository @Inject constructor(
    private val remoteDataSource: BradeVikRemoteSource
) {

    /**
     * Versions are passed major first, then minor, and the remote source reorders them for the
     * request body.
     */
    fun acceptBradeVik(
        versionMajorToAccept: Int,
        versionMinorToAccept: Int,
        policyToAccept: String,
        operationDate: String
    ): Single<OperationState> {
        return remoteDataSource.acceptBradeVik(versionMajorToAccept, versionMinorToAccept, policyToAccept, operationDate)
    }

    fun fetchAcceptance(): Single<BroadcasterOrSponsorPelmeTecAcceptanceResponse> {
        return remoteDataSource.fetchAcceptance()
    }

    fun fetchBradeVik(): Single<BradeVikData> {
        return remoteDataSource.fetchBradeVik()
    }
}
