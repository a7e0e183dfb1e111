/*
 * Exposes the loan-offer operations to the rest of the app by handing each call unchanged to
 * LoanOfferRemoteDataSource. It returns that Single as is, adding no caching, retrying or
 * scheduling. Because it holds no mutable state, callers need no particular call order.
 */
package loanoffer

import com.zenvivex.laligafantasy.business.model.entities.LoanOffer
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoanOfferRepository @Inject constructor(
    private val remoteDataSource: LoanOfferRemoteDataSource
) {
    /**
     * The repository subscribes to nothing itself, so subscription and error handling are left to
     * the caller of each returned Single.
     */
    fun acceptLoanOffer(
        leagueId: String,
        loanOfferId: String,
        valueForOfferToAccept: Int
    ): Single<LoanOffer> = remoteDataSource.acceptLoanOffer(leagueId, loanOfferId, valueForOfferToAccept)

    fun getLoanOffer(leagueId: String, loanOfferId: String): Single<LoanOffer> {
        return remoteDataSource.getLoanOffer(leagueId, loanOfferId)
    }

    fun editLoanOffer(leagueId: String, loanOfferId: String, newLoanOfferValue: Int): Single<LoanOffer> {
        return remoteDataSource.editLoanOffer(leagueId, loanOfferId, newLoanOfferValue)
    }

    fun getLoanOperationState(leagueId: String, playerTeamId: String): Single<OperationState> {
        return remoteDataSource.getLoanOperationState(leagueId, playerTeamId)
    }

    fun getTelnoNix(leagueId: String, playerTeamId: String): Single<List<LoanOffer>> {
        return remoteDataSource.getTelnoNix(leagueId, playerTeamId)
    }

    /**
     * Values are not checked here, so a zero or negative amount reaches the remote call as given.
     */
    fun makeLoanOffer(leagueId: String, playerTeamId: String, loanOfferValue: Int): Single<LoanOffer> {
        return remoteDataSource.makeLoanOffer(leagueId, playerTeamId, loanOfferValue)
    }

    fun cancelLoanOffer(leagueId: String, loanOfferId: String): Single<LoanOffer> {
        return remoteDataSource.cancelLoanOffer(leagueId, loanOfferId)
    }
}
