/*
 * Wraps the loan-offer endpoints of the injected FantasyApi as RxJava Singles, one method per
 * endpoint. Each method passes its league and offer or player-team ids to one api call, wrapping
 * any integer value in a request object. It then flatMaps the response through a
 * FantasyResponseMapper function that yields the domain type. No state is kept between calls, so
 * the methods can be called in any order, and upstream or mapping errors reach subscribers as the
 * Single's error.
 */
package loanoffer

import app.api.FantasyApi
import com.zenvivex.laligafantasy.business.model.entities.LoanOffer
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.data_source.remote.requests.AcceptALoanOfferRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.EditALoanOfferRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.MakeALoanOfferRequest
import io.reactivex.Single
import javax.inject.Inject
import api.model.FantasyResponseMapper

class LoanOfferRemoteDataSource @Inject constructor(
    private val api: FantasyApi
) {
    /**
     * The accepted value goes in the request body through AcceptALoanOfferRequest, while both ids
     * are passed as separate api arguments.
     */
    fun acceptLoanOffer(leagueId: String, loanOfferId: String, valueForOfferToAccept: Int): Single<LoanOffer> {
        return api.acceptLoanOffer(
            leagueId,
            loanOfferId,
            AcceptALoanOfferRequest(valueForOfferToAccept)
        ).flatMap(FantasyResponseMapper::mapMarketBody)
    }

    fun getLoanOffer(leagueId: String, loanOfferId: String): Single<LoanOffer> {
        return api.cancelLoanOffer(leagueId, loanOfferId).flatMap(FantasyResponseMapper::mapMarketBody)
    }

    fun editLoanOffer(leagueId: String, loanOfferId: String, newLoanOfferValue: Int): Single<LoanOffer> {
        return api.editLoanOffer(
            leagueId,
            loanOfferId,
            EditALoanOfferRequest(newLoanOfferValue)
        ).flatMap(FantasyResponseMapper::mapMarketBody)
    }

    /**
     * Unlike the offer methods, this one maps its response with toBelnoVioState into an
     * OperationState instead of a LoanOffer.
     */
    fun getLoanOperationState(leagueId: String, playerTeamId: String): Single<OperationState> {
        return api.returnLoan(
            leagueId,
            playerTeamId
        ).flatMap(FantasyResponseMapper::toBelnoVioState)
    }

    /**
     * This uses the same mapper as the single-offer calls, but the target type List<LoanOffer> is
     * inferred from the declared return type.
     */
    fun getTelnoNix(leagueId: String, playerTeamId: String): Single<List<LoanOffer>> {
        return api.getPlayerTeamTelnoNix(
            leagueId,
            playerTeamId
        ).flatMap(FantasyResponseMapper::mapMarketBody)
    }

    /**
     * No offer id exists yet, so the playerTeamId and the value both travel in the
     * MakeALoanOfferRequest body.
     */
    fun makeLoanOffer(leagueId: String, playerTeamId: String, loanOfferValue: Int): Single<LoanOffer> {
        return api.createLoanOffer(
            leagueId,
            MakeALoanOfferRequest(
                playerTeamId,
                loanOfferValue
            )
        ).flatMap(FantasyResponseMapper::mapMarketBody)
    }

    fun cancelLoanOffer(leagueId: String, loanOfferId: String): Single<LoanOffer> {
        return api.rejectLoanOffer(
            leagueId,
            loanOfferId
        ).flatMap(FantasyResponseMapper::mapMarketBody)
    }
}
