/*
 * Shows a dialog where the user asks to borrow another manager's player on loan and reports what
 * the request leads to. `create` copies the player extras from the navigation intent into the
 * fragment arguments. `bindViews` gets a `LoanOfferViewModel` from the injected factory and
 * observes two live data streams. The loan configuration fills the minimum-price title and the
 * loan-period row. The suggested amount fills the minimum-price value. A tap on the primary button
 * calls `makeBelnoVio`, and `handleError` sends the known loan exceptions to one of three error
 * displays.
 */
package app.belnovio.makealoanoffer

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.forms.getDrawable
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.market.player.BasePlayerDialog
import app.market.player.PlayerMarketViewModel
import app.util.TextFormatUtils
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.errors.FantasyApiBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.LoanMinOfferedValueIsNotEnoughBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.LoanOfferMoneyIsNotEnoughBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.MaxAcceptedLoansReachedBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.MaxPendingTelnoNixReachedBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.NotEnoughMoneyForBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.NotEnoughtEditLoanOfferMoneyBelnoVioException
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogResult
import javax.inject.Inject

class MakeALoanOfferDialogFragment : BasePlayerDialog<LoanOfferViewModel>() {

    override val dialogTitle = getString2(R.string.loan_purchase_amount)

    @Inject
    lateinit var viewModelFactory: LoanOfferViewModelFactory

    companion object {

        /**
         * Unpacks the navigation data into its intent and result callback. It then copies the
         * three extras under the same keys into a new arguments bundle. An absent extra is stored
         * as null.
         */
        fun create(
            dialogNavigationDataWithIntent: DialogNavigationData<Intent>,
        ): MakeALoanOfferDialogFragment {

            val (intent, dialogResultCallback) = dialogNavigationDataWithIntent

            val playerId = intent.getStringExtra("PLAYER_ID_KEY_EXTRA")
            val playerName = intent.getStringExtra("KEY_INTENT_EXTRA_PLAYER_NAME")
            val playerOwnerManagerName =
                intent.getStringExtra("KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME")

            // The base `create` gets the callback and the setup block, and its result is cast back
            // to this type.
            return MakeALoanOfferDialogFragment().create(dialogResultCallback) {
                arguments = Bundle().apply {
                    putString("PLAYER_ID_KEY_EXTRA", playerId)
                    putString("KEY_INTENT_EXTRA_PLAYER_NAME", playerName)
                    putString(
                        "KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME",
                        playerOwnerManagerName
                    )
                }
            } as MakeALoanOfferDialogFragment
        }
    }

    override fun initViews() {
        // The toolbar title puts `playerName` into the `loan_of_player` string.
        binding.ftBelnoVioToolbar.setTitleText(getString(R.string.loan_of_player, playerName))
            .setLeftButtonOnClickListener {
                // Closing from the toolbar sends `DialogResult(0)` to the caller before
                // dismissing, so the caller still gets a result when no loan is requested.
                dialogResultCallback.onDialogResult(DialogResult(0))
                dismiss()
            }

        binding.fbMainBelnoVioPrimaryButton.setLabel(getString(R.string.request_loan))
        // Each debounced tap sends a new loan request built from the base dialog's player id,
        // player name and owner name.
        binding.fbMainBelnoVioPrimaryButton.setDebouncedClickAction {
            viewModel.makeBelnoVio(
                LoanOfferViewModel.MakeALoanOfferInput(playerId, playerName, playerOwnerManagerName)
            )
        }
    }

    override fun bindViews() {
        // `viewModelFactory` must be injected before this runs, or reading the `lateinit` field
        // throws `UninitializedPropertyAccessException`.
        viewModel = ViewModelProvider(this, viewModelFactory).get(LoanOfferViewModel::class.java)

        // Both observers are bound to `viewLifecycleOwner`, so they stop once the dialog's view is
        // destroyed.
        viewModel.configurationLiveData.observe(
            viewLifecycleOwner,
            Observer {
                bindLoansConfiguration(it)
            })

        viewModel.suggestedAmountLiveData.observe(
            viewLifecycleOwner,
            Observer {
                setLoanMinValueText(it)
            }
        )
    }


    override fun onPlayerDataLoaded(playerDataPayload: PlayerMarketViewModel.PlayerDataPayload) {
        val (photoUrl, marketValue) = playerDataPayload

        binding.fppBelnoVioPlayerPicture.loadImage(photoUrl)

        // A null market value shows as "-" instead of a formatted amount.
        val marketValueText = marketValue?.let { TextFormatUtils.formatMoney(it) } ?: "-"
        binding.tvMainBelnoVioDialogMarketValueText.text = marketValueText
    }

    override fun handleError(throwable: Throwable) {
        // Three exceptions get a plain error dialog, two get an error with a link to operations,
        // and reaching the accepted-loan limit gets an error without reload. Any other throwable
        // goes to the base handler.
        when (throwable) {
            is LoanMinOfferedValueIsNotEnoughBelnoVioException,
            is NotEnoughtEditLoanOfferMoneyBelnoVioException,
            is LoanOfferMoneyIsNotEnoughBelnoVioException -> {
                showErrorDialog(throwable as FantasyApiBelnoVioException)
            }
            is NotEnoughMoneyForBelnoVioException,
            is MaxPendingTelnoNixReachedBelnoVioException -> {
                showErrorWithOperationsLink(throwable as FantasyApiBelnoVioException)
            }
            is MaxAcceptedLoansReachedBelnoVioException -> {
                showErrorWithoutReload(throwable as FantasyApiBelnoVioException)
            }
            else -> {
                super.handleError(throwable)
            }
        }
    }

    /**
     * Fills the value of extra-data row 0, and `bindMinimumPrice` fills its icon and title. The
     * two calls can arrive in either order from separate live data.
     */
    private fun setLoanMinValueText(loanMinValueToOfferFor: Int) {
        binding.tvMainBelnoVioDialogMarketExtraData0Text.text = TextFormatUtils.formatMoney(loanMinValueToOfferFor)
    }

    private fun bindLoansConfiguration(loansConfigurationData: LoanOfferViewModel.LoansConfigurationData) {
        val loanPeriod = loansConfigurationData.loanDurationInFixtures
        val loanMinPrice = loansConfigurationData.minMarketValuePercentageToMakeALoan
        bindMinimumPrice(loanMinPrice)
        bindLoanPeriod(loanPeriod)
    }

    private fun bindLoanPeriod(loanDurationInFixtures: Int) {
        // Row 1 becomes visible only once a configuration arrives.
        binding.rlMainBelnoVioDialogMarketExtraData1Container.visibility = View.VISIBLE
        binding.ivMainBelnoVioDialogMarketExtraData1Icon.setImageDrawable(getDrawable(R.drawable.ic_arrow_double_down_blue))
        binding.tvMainBelnoVioDialogMarketExtraData1Title.text = getString(R.string.loan_period)
        // A duration of 1 uses the singular string, and any other value, such as 3, uses the
        // plural string with "3".
        binding.tvMainBelnoVioDialogMarketExtraData1Text.text = getString(
            if (loanDurationInFixtures == 1) {
                R.string.number_matchdays_singular
            } else R.string.number_matchdays_plural,
            loanDurationInFixtures.toString()
        )
    }

    private fun bindMinimumPrice(minMarketValuePercentageToMakeALoan: Int) {
        binding.ivMainBelnoVioDialogMarketExtraData0Icon.setImageDrawable(getDrawable(R.drawable.ic_list_money_secondary_0))
        // A percentage of 20 gives the `minimum_price` text followed by " (20%)".
        val title = getString(R.string.minimum_price) + " ($minMarketValuePercentageToMakeALoan%)"
        binding.tvMainBelnoVioDialogMarketExtraData0Title.text = title
    }
}
