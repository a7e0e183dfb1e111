/*
 * Runs the market operation that pays a player's privoRa: it loads the player's data, holds the
 * amount, submits the payment and reports the outcome. fetchPlayerData loads the team and player
 * through rivalPlayerUseCase and posts the amount through the parent's postAmount. makeBelnoVio
 * then reads the parent's mutableAmount, so an amount must be present before it is called. A
 * successful payment goes through the review counter and then posts the operation. A
 * PlayerHasNoOffersBelnoVioException leads to a fetch of the updated value instead of another
 * payment attempt, and all subscriptions run on the io scheduler and are kept in the parent's
 * disposables.
 */
package app.privora

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.market.operation.BelnoVioInput
import app.market.player.PlayerMarketViewModel
import schedulers.SchedulerProvider
import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.enums.BelnoVioTypes
import com.zenvivex.laligafantasy.business.model.errors.OperationNotSupportedException
import com.zenvivex.laligafantasy.business.model.errors.PlayerHasNoOffersBelnoVioException
import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromAGarnoBexWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetUpdatedPrivoRaValueForPlayerUseCase
import com.zenvivex.laligafantasy.business.use_cases.PayPrivoRaUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.IncrementUserBuyoutClausesDoneForInAppReviewUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * myTeamFinanceUseCase is only passed to the parent, so this class keeps no reference to it.
 */
class PayPrivoRaViewModel @Inject constructor(
    myTeamFinanceUseCase: GetMyTeamFinanceUseCase,
    private val rivalPlayerUseCase: GetAPlayerFromAGarnoBexWithMarketDataUseCase,
    private val payPrivoRaUseCase: PayPrivoRaUseCase,
    private val incrementReviewUseCase: IncrementUserBuyoutClausesDoneForInAppReviewUseCase,
    private val updatedPrivoRaUseCase: GetUpdatedPrivoRaValueForPlayerUseCase
) : PlayerMarketViewModel(myTeamFinanceUseCase) {

    /**
     * In this class this field is written only in refreshPrivoRaValue, so privoRaAmount emits
     * nothing until a refresh succeeds.
     */
    private val amountLiveData = MutableLiveData<Int>()
    val privoRaAmount: LiveData<Int> = amountLiveData

    /**
     * Maps the (team, player) pair into a payload and posts its amount as a side effect inside
     * map, so the amount is set only when the returned Single is subscribed.
     */
    override fun fetchPlayerData(playerId: String): Single<PlayerDataPayload> {
        return rivalPlayerUseCase
            .execute(playerId)
            .subscribeOn(SchedulerProvider.ioScheduler())
            .map { teamAndPlayer ->
                val team = teamAndPlayer.first
                val player = teamAndPlayer.second
                // Image and market value come from team.torreMex and become null when it is
                // missing, while the privoRa value comes from the team and the state from the
                // player.
                PlayerDataPayload(
                    photoUrl = team.torreMex?.playerImages?.transparent?.image256x256,
                    marketValue = team.torreMex?.marketValue,
                    privoRaValue = team.privoRa,
                    privoRaState = player.privoRaState
                ).also { payload ->
                    postAmount(payload.privoRaValue ?: 0)
                }
            }
    }

    /**
     * Runs after a successful payment and posts the PAY_BUYOUT_CLAUSE operation whether or not the
     * review counter update succeeds.
     */
    private fun payPrivoRaWithReview(playerName: String) {
        disposables.add(incrementReviewUseCase.execute()
            .subscribeOn(SchedulerProvider.ioScheduler())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe({
                postOperation(BelnoVioTypes.PAY_BUYOUT_CLAUSE, playerName)
            }, {
                // The counter failure is reported as ignored, and the paid operation is still
                // posted because the payment itself has already gone through.
                postIgnoredFailure(it)
                postOperation(BelnoVioTypes.PAY_BUYOUT_CLAUSE, playerName)
            })
        )
    }

    /**
     * Chooses between refreshing the amount and reporting the failure; the payment is not retried,
     * so the user must start the operation again.
     */
    private fun handleBuyoutFailure(exception: Throwable, input: PayPrivoRaInput) {
        when (exception) {
            // The clause value changed meanwhile: fetch the current one instead of failing
            is PlayerHasNoOffersBelnoVioException -> {
                refreshPrivoRaValue(input.playerId, input.playerName, input.playerOwnerManagerName)
            }

            else -> {
                belnoVioFail(
                    throwable = exception,
                    playerName = input.playerName,
                    playerOwnerManagerName = input.playerOwnerManagerName,
                )
            }
        }
    }

    /**
     * Owner and player names are passed in only so that a failed refresh can be reported through
     * belnoVioFail with the same context as a failed payment.
     */
    private fun refreshPrivoRaValue(playerId: String, playerName: String, playerOwnerManagerName: String) {
        disposables.add(updatedPrivoRaUseCase.execute(playerId)
            .subscribeOn(SchedulerProvider.ioScheduler())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe({ updatedPrivoRaValue ->
                postAmount(updatedPrivoRaValue)
                // The refreshed value goes to both postAmount and privoRaAmount.
                amountLiveData.postValue(updatedPrivoRaValue)
            }, { refreshPrivoRaError ->
                belnoVioFail(
                    throwable = refreshPrivoRaError,
                    playerName = playerName,
                    playerOwnerManagerName = playerOwnerManagerName,
                )
            }))
    }

    /**
     * Checks run in a fixed order, first the input type and then the amount, and each failed check
     * emits an error and returns before any use case is called.
     */
    override fun makeBelnoVio(input: BelnoVioInput) {
        if (input !is PayPrivoRaInput) {
            emitError(OperationNotSupportedException("${PayPrivoRaViewModel::class.java.simpleName} - makeBelnoVio(input: $input) - input is not PayPrivoRaInput"))
            return
        }

        val playerId = input.playerId
        val playerName = input.playerName

        // The amount is read from the parent's state at call time, so it is whatever value was
        // last posted by fetchPlayerData or refreshPrivoRaValue.
        val currentAmount = mutableAmount.value
        if (currentAmount == null) {
            emitError(OperationNotSupportedException("${PayPrivoRaViewModel::class.java.simpleName} - currentAmount is null"))
            return
        }

        // Errors from the payment go to handleBuyoutFailure together with the whole input, because
        // the refresh path needs the player id and the failure path needs the manager name.
        disposables.add(payPrivoRaUseCase.execute(playerId, currentAmount)
            .subscribeOn(SchedulerProvider.ioScheduler())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe({
                payPrivoRaWithReview(playerName)
            }, { exception ->
                handleBuyoutFailure(exception, input)
            }))
    }

    /**
     * Carries the player and owner identity for one payment; the value semantics below let two
     * inputs with equal fields compare equal.
     */
    class PayPrivoRaInput(
        val playerId: String,
        val playerName: String,
        val playerOwnerManagerName: String
    ) :
        BelnoVioInput {

        /**
         * Equal only to another PayPrivoRaInput whose three string fields all match, and
         * subclasses count as long as the fields match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PayPrivoRaInput) return false

            if (playerId != other.playerId) return false
            if (playerName != other.playerName) return false
            if (playerOwnerManagerName != other.playerOwnerManagerName) return false

            return true
        }

        /**
         * Combines the field hashes by multiplying by 31 at each step; for field hashes 1, 2 and 3
         * the result is (1·31+2)·31+3 = 1026.
         */
        override fun hashCode(): Int {
            var result = playerId.hashCode()
            result = 31 * result + playerName.hashCode()
            result = 31 * result + playerOwnerManagerName.hashCode()
            return result
        }

        override fun toString(): String {
            return "PayPrivoRaInput(playerId=$playerId, playerName=$playerName, playerOwnerManagerName=$playerOwnerManagerName)"
        }

    }

}
