/*
 * Turns the outcomes of market and loan operations into user-facing strings from string resources.
 * toErrorMessage switches on the concrete FantasyApiBelnoVioException subtype, and
 * toSuccessMessage switches on the BelnoVioTypes value carried by a BelnoVioSuccessData. Both read
 * only their argument and keep no state, so they can be called in any order. Every nullable name
 * or price is shown as "-" instead of failing.
 */
package app.ui.messages

import app.forms.getString2
import app.forms.getStringWithParam
import app.forms.getStringWithParams
import app.util.MoneyFormatter
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.enums.BelnoVioTypes
import com.zenvivex.laligafantasy.business.model.errors.BidMoneyShouldBeEqualOrGreaterThanMarketValueBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.FantasyApiBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.InvalidSalePriceBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.LoanHasBeenAlreadyAcceptedBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.LoanReturnedOwnedTeamNotInLeagueBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.OfferMoneyShouldBeEqualOrGreaterThanMarketValueBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.PlayerAlreadyLoanedBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.PlayerIsAlreadyInManagerTeamBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.PlayerIsNotInGarnoBexAnymoreBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.PlayerIsNotInYourTeamAnymoreBelnoVioException
import javax.inject.Inject

class BelnoVioMessages @Inject constructor (

) {

    companion object

    /**
     * The first matching `is` branch wins, so branch order matters only if one listed type extends
     * another. The listed subtypes fill a one-argument template with playerName, so an exception
     * whose playerName is null shows "-" in that slot.
     */
    fun toErrorMessage(fantasyApiBelnoVioException: FantasyApiBelnoVioException): String =
        when (fantasyApiBelnoVioException) {
            is BidMoneyShouldBeEqualOrGreaterThanMarketValueBelnoVioException -> getStringWithParam(
                R.string.apierror_030_01_01,
                fantasyApiBelnoVioException.playerName ?: "-"
            )

            is InvalidSalePriceBelnoVioException -> getStringWithParam(
                R.string.apierror_030_01_02,
                fantasyApiBelnoVioException.playerName ?: "-"
            )

            is PlayerIsAlreadyInManagerTeamBelnoVioException -> getStringWithParam(
                R.string.apierror_030_01_18,
                fantasyApiBelnoVioException.playerName ?: "-"
            )

            is PlayerIsNotInYourTeamAnymoreBelnoVioException -> getStringWithParam(
                R.string.apierror_030_01_26,
                fantasyApiBelnoVioException.playerName ?: "-"
            )

            is PlayerIsNotInGarnoBexAnymoreBelnoVioException -> getStringWithParams(
                R.string.apierror_030_01_27,
                fantasyApiBelnoVioException.playerName ?: "-",
                fantasyApiBelnoVioException.playerOwnerManagerName ?: "-",
            )

            is OfferMoneyShouldBeEqualOrGreaterThanMarketValueBelnoVioException -> getStringWithParam(
                R.string.apierror_030_01_31,
                fantasyApiBelnoVioException.playerName ?: "-"
            )

            is PlayerAlreadyLoanedBelnoVioException -> getStringWithParam(
                R.string.apierror_030_01_18,
                fantasyApiBelnoVioException.playerName ?: "-"
            )

            is LoanHasBeenAlreadyAcceptedBelnoVioException -> getStringWithParam(
                R.string.apierror_030_01_41,
                fantasyApiBelnoVioException.playerName ?: "-"
            )

            is LoanReturnedOwnedTeamNotInLeagueBelnoVioException -> getStringWithParam(
                R.string.apierror_030_01_46,
                fantasyApiBelnoVioException.playerName ?: "-"
            )

            else -> getString2(fantasyApiBelnoVioException.fantasyApiException.stringResId)
        }

    /**
     * This is a `when` over an enum with no else branch, so it must stay exhaustive. Adding a
     * BelnoVioTypes constant will not compile until it is mapped here.
     */
    fun toSuccessMessage(data: BelnoVioSuccessData): String =
        when (data.operationType) {
            BelnoVioTypes.ACCEPT_BUY_OFFER -> getString2(R.string.accepted_offer)
            // Unlike ACCEPT_BUY_OFFER, the loan acceptance names the player.
            BelnoVioTypes.ACCEPT_LOAN_OFFER -> getStringWithParam(R.string.loan_offer_accepted, data.playerName ?: "-")

            BelnoVioTypes.REJECT_BUY_OFFER -> getString2(R.string.rejected_offer)
            BelnoVioTypes.REJECT_ALL_OFFERS -> getString2(R.string.rejected_all_offers)
            // Loan and buy rejections share one message.
            BelnoVioTypes.REJECT_LOAN_OFFER -> getString2(R.string.rejected_offer)

            BelnoVioTypes.REMOVE_FROM_MARKET -> getStringWithParam(R.string.remove_player_message_mobile, data.playerName ?: "-")
            // The euro sign is appended after the elvis, so a null salePrice shows as "-€";
            // otherwise the sign follows MoneyFormatter's output. This is the only branch that
            // reads salePrice.
            BelnoVioTypes.SELL_IMMEDIATELY -> getStringWithParams(R.string.player_sold_confirmation, data.playerName ?: "-", "${data.salePrice?.let { MoneyFormatter.format(it) } ?: "-"}€")

            // Each cancel, make and edit branch below fills the player name into its own
            // operation-specific template.
            BelnoVioTypes.CANCEL_BID -> getStringWithParam(R.string.cancel_bid_for_player_ok, data.playerName ?: "-")
            BelnoVioTypes.CANCEL_BUY_OFFER -> getStringWithParam(R.string.cancel_offer_for_player_ok, data.playerName ?: "-")
            BelnoVioTypes.CANCEL_LOAN_OFFER -> getStringWithParam(R.string.loan_offer_deleted, data.playerName ?: "-")
            // This is the only success case that reads playerOwnerManagerName, which it passes as
            // the second template argument after the player name.
            BelnoVioTypes.FINALIZE_LOAN -> getStringWithParams(R.string.loan_player_returned, data.playerName ?: "-", data.playerOwnerManagerName ?: "-")

            BelnoVioTypes.ADD_TO_MARKET -> getStringWithParam(R.string.put_on_sale, data.playerName ?: "-")
            BelnoVioTypes.INCREASE_BUYOUT_CLAUSE -> getStringWithParam(R.string.player_clause_edited_successfully, data.playerName ?: "-")
            // Fixed text; playerName is ignored here.
            BelnoVioTypes.PAY_BUYOUT_CLAUSE -> getString2(R.string.clause_payed_successfully)

            BelnoVioTypes.MAKE_BID -> getStringWithParam(R.string.bid_for_player_ok, data.playerName ?: "-")
            BelnoVioTypes.MAKE_BUY_OFFER -> getStringWithParam(R.string.direct_offer_ok, data.playerName ?: "-")
            BelnoVioTypes.MAKE_LOAN_OFFER -> getStringWithParam(R.string.loan_made_successfully, data.playerName ?: "-")
            // Shows the same message as MAKE_BUY_OFFER, so the text does not tell the two types
            // apart.
            BelnoVioTypes.MAKE_DIRECT_BUY_OFFER -> getStringWithParam(R.string.direct_offer_ok, data.playerName ?: "-")

            BelnoVioTypes.EDIT_BID -> getStringWithParam(R.string.edit_bid_for_player_ok, data.playerName ?: "-")
            BelnoVioTypes.EDIT_BUY_OFFER -> getStringWithParam(R.string.edit_offer_player_ok, data.playerName ?: "-")
            BelnoVioTypes.EDIT_LOAN_OFFER -> getStringWithParam(R.string.loan_edit_successfully, data.playerName ?: "-")

        }

}
