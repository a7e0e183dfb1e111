/*
 * Shows a dialog for editing an existing loan offer on a player. newInstance copies four intent
 * extras into the argument bundle, and readArguments takes the offer id back out. bindViews builds
 * the LoanOfferViewModel from the injected factory and observes two LiveData streams: loan
 * configuration fills the minimum-price and loan-period rows, and the minimum value fills the
 * price text. The primary button sends an EditALoanOfferInput with the player fields and offerId
 * to makeBelnoVio, and known loan errors are routed in handleError to different error dialogs.
 */
package app.telnonix

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.MainBelnoVioDialogBinding
import app.forms.getDrawable
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.market.player.BasePlayerDialog
import app.market.player.PlayerMarketViewModel
import app.util.MoneyFormatter
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.errors.FantasyApiBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.model.errors.LoanMinOfferedValueIsNotEnoughBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.LoanOfferMoneyIsNotEnoughBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.MaxAcceptedLoansReachedBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.MaxPendingTelnoNixReachedBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.NotEnoughMoneyForBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.NotEnoughtEditLoanOfferMoneyBelnoVioException
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogResult
import javax.inject.Inject

class EditALoanOfferDialogFragment : BasePlayerDialog<LoanOfferViewModel>() {

    @Inject
    lateinit var viewModelFactory: LoanOfferViewModelFactory

    /**
     * Set only in readOfferIdFromArguments; when the argument is absent it stays unset and the
     * dialog is dismissed once the error is acknowledged, so the button click that reads it should
     * not be reached.
     */
    lateinit var offerId: String

    private val loanPurchaseAmountTitle: String = getString2(R.string.loan_purchase_amount)

    /**
     * The base arguments are read first, then the offer id is added on top.
     */
    override fun readArguments() {
        super.readArguments()
        readOfferIdFromArguments()
    }

    private fun readOfferIdFromArguments() {
        // The let block returns the assignment's Unit, which is non-null, so the elvis branch runs
        // only when arguments or the offer-id string is null.
        arguments?.getString("KEY_INTENT_EXTRA_LOAN_OFFER_ID")?.let {
            offerId = it
        } ?: showThrowableError(
            throwable = FantasyElementNotFoundException(
                "${EditALoanOfferDialogFragment::class.java.simpleName} - getDataFromExtras() - " +
                        "No offerId found. Have you included it yet in the DialogNavigationData<Intent> object?"
            ),
            action = {
                dismiss()
            })
    }

    private fun setMinValueText(loanMinValueToOffer: Int) {
        // Only the text of row 0 is set here; its icon and title come from bindMinimumPrice when
        // the configuration arrives.
        binding.tvMainBelnoVioDialogMarketExtraData0Text.text = MoneyFormatter.format(loanMinValueToOffer)
    }

    /**
     * Splits the configuration so row 0 gets the percentage in its title and row 1 gets the loan
     * duration.
     */
    private fun bindLoansData(loansConfigurationData: LoanOfferViewModel.LoansConfigurationData) {
        val loanPeriod = loansConfigurationData.loanDurationInFixtures
        val minMarketValuePercentage = loansConfigurationData.minMarketValuePercentageToMakeALoan

        bindMinimumPrice(binding, this, minMarketValuePercentage)
        bindLoanPeriod(binding, this, loanPeriod)
    }

    private fun bindLoanPeriod(
        binding: MainBelnoVioDialogBinding,
        fragment: EditALoanOfferDialogFragment,
        loanDuration: Int
    ) {
        // Row 1 is made visible here, so the loan-period row appears only after configuration data
        // has been observed.
        binding.rlMainBelnoVioDialogMarketExtraData1Container.visibility = View.VISIBLE
        binding.ivMainBelnoVioDialogMarketExtraData1Icon.setImageDrawable(getDrawable(R.drawable.ic_arrow_double_down_blue))
        binding.tvMainBelnoVioDialogMarketExtraData1Title.text = fragment.getString(R.string.loan_period)
        // A duration of 1 picks the singular matchdays string with "1"; a duration of 3 picks the
        // plural string with "3".
        binding.tvMainBelnoVioDialogMarketExtraData1Text.text = fragment.getString(
            if (loanDuration == 1) R.string.number_matchdays_singular else R.string.number_matchdays_plural,
            "${loanDuration}"
        )
    }

    private fun bindMinimumPrice(
        binding: MainBelnoVioDialogBinding,
        fragment: EditALoanOfferDialogFragment,
        minPercentage: Int
    ) {
        binding.ivMainBelnoVioDialogMarketExtraData0Icon.setImageDrawable(getDrawable(R.drawable.ic_list_money_secondary_0))
        // A percentage of 10 gives the minimum-price label followed by " (10%)".
        binding.tvMainBelnoVioDialogMarketExtraData0Title.text =
            fragment.getString(R.string.minimum_price) + " ($minPercentage%)"
    }

    override fun initViews() {
        binding.ftBelnoVioToolbar.setTitleText(
            getString(R.string.loan_of_player, playerName)
        ).setLeftButtonOnClickListener {
            // The cancel result is sent before dismissing, so the caller learns that no edit was
            // made.
            dialogResultCallback.onDialogResult(DialogResult(Activity.RESULT_CANCELED))
            dismiss()
        }
        binding.fbMainBelnoVioPrimaryButton.apply {
            setLabel(getString(R.string.edit_loan_offer))
            // Each click builds a new input from the current player fields and offerId, so all of
            // these must already be set when the button is used.
            setDebouncedClickAction {
                viewModel.makeBelnoVio(
                    input = LoanOfferViewModel.EditALoanOfferInput(
                        playerId = playerId,
                        playerName = playerName,
                        playerOwnerManagerName = playerOwnerManagerName,
                        offerId = offerId
                    )
                )
            }
        }
    }

    override fun bindViews() {
        // The view model is scoped to this fragment and must be assigned here before the observers
        // below and before any button click use it.
        viewModel = ViewModelProvider(
            this, viewModelFactory
        )[LoanOfferViewModel::class.java]

        // Observing with viewLifecycleOwner ties both subscriptions to the dialog's view, so
        // updates stop once the view is destroyed.
        viewModel.loanConfigData.observe(viewLifecycleOwner) {
            bindLoansData(it)
        }
        viewModel.loanValueData.observe(viewLifecycleOwner) {
            setMinValueText(it)
        }
    }

    override fun onPlayerDataLoaded(playerDataPayload: PlayerMarketViewModel.PlayerDataPayload) {
        val photoUrl = playerDataPayload.photoUrl
        val marketValue = playerDataPayload.marketValue

        binding.fppBelnoVioPlayerPicture.loadImage(photoUrl)
        // A null market value shows "-"; otherwise it is truncated to Int before formatting, so
        // 1500000.9 is formatted as 1500000.
        binding.tvMainBelnoVioDialogMarketValueText.text = marketValue?.toInt()?.let {
            MoneyFormatter.format(it)
        } ?: "-"
    }

    /**
     * Returns the string captured when the field was initialised, not a fresh lookup.
     */
    override val dialogTitle: String get() = loanPurchaseAmountTitle

    override fun handleError(throwable: Throwable) {
        when {
            // Errors about the offered amount get a plain error dialog. Errors about funds or too
            // many pending offers get a link to operations. The accepted-loan limit is shown
            // without a reload. Anything else goes to the base handling. Each cast assumes these
            // types are FantasyApiBelnoVioException subtypes.
            throwable is LoanMinOfferedValueIsNotEnoughBelnoVioException ||
                    throwable is NotEnoughtEditLoanOfferMoneyBelnoVioException ||
                    throwable is LoanOfferMoneyIsNotEnoughBelnoVioException -> {
                showErrorDialog(throwable as FantasyApiBelnoVioException)
            }
            throwable is NotEnoughMoneyForBelnoVioException ||
                    throwable is MaxPendingTelnoNixReachedBelnoVioException -> {
                showErrorWithOperationsLink(throwable as FantasyApiBelnoVioException)
            }
            throwable is MaxAcceptedLoansReachedBelnoVioException -> {
                // Passed through without a cast, since this handler takes the throwable as it is.
                showErrorWithoutReload(throwable)
            }
            else -> {
                super.handleError(throwable)
            }
        }
    }

    companion object {
        fun newInstance(
            dialogNavigationData: DialogNavigationData<Intent>
        ): EditALoanOfferDialogFragment {
            // The navigation data is destructured into the launching intent and the result
            // callback.
            val (intent, callback) = dialogNavigationData
            // A missing extra becomes null and is stored as null in the bundle; only a missing
            // offer id is reported, later in readOfferIdFromArguments.
            val playerId = intent.getStringExtra("PLAYER_ID_KEY_EXTRA")
            val playerName = intent.getStringExtra("KEY_INTENT_EXTRA_PLAYER_NAME")
            val offerId = intent.getStringExtra(
                "KEY_INTENT_EXTRA_LOAN_OFFER_ID"
            )
            val playerOwnerName = intent.getStringExtra(
                "KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME"
            )
            // create is given the callback and a block that sets the arguments, and its result is
            // cast back to this type.
            return EditALoanOfferDialogFragment(

            ).create(callback) {
                arguments = Bundle().apply {
                    putString("PLAYER_ID_KEY_EXTRA", playerId)
                    putString("KEY_INTENT_EXTRA_PLAYER_NAME", playerName)
                    // This key must match the one readOfferIdFromArguments reads, or the dialog
                    // shows the not-found error.
                    putString("KEY_INTENT_EXTRA_LOAN_OFFER_ID", offerId)
                    putString("KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME", playerOwnerName)
                }
            } as EditALoanOfferDialogFragment
        }
    }
}
