/*
 * Dialog for paying a player's clause. newInstance copies the player id, name and owner manager
 * name from an Intent into fragment arguments. onPlayerDataLoaded fills the picture and market
 * value, then posts the clause value to PayPrivoRaViewModel. The primary button shows a
 * confirmation built from that amount and calls makeBelnoVio only after the user confirms. Each
 * privoRaAmount emission opens a warning where the user either cancels with a reload flag or
 * accepts and pays. Not-enough-money errors get a link to operations, and other errors go to the
 * base handler.
 */
package app.privora

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannedString
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.MainBelnoVioDialogBinding
import app.fantasy.ui.ButtonDialog
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.forms.toSpannedText
import app.market.player.BasePlayerDialog
import app.market.player.PlayerMarketViewModel
import app.util.TextFormatUtils
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.model.errors.NotEnoughMoneyForBelnoVioException
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogResult
import javax.inject.Inject

class PayPrivoRaDialogFragment : BasePlayerDialog<PayPrivoRaViewModel>() {

    companion object {

        fun newInstance(dialogNavigationData: DialogNavigationData<Intent>): PayPrivoRaDialogFragment {
            // Destructuring splits the navigation data into the source Intent and the callback
            // that receives the dialog result.
            val (intent, dialogResultCallback) = dialogNavigationData

            // A missing extra comes back as null, and that null is stored in the arguments bundle
            // unchanged.
            val playerId = intent.getStringExtra("PLAYER_ID_KEY_EXTRA")
            val playerName = intent.getStringExtra("KEY_INTENT_EXTRA_PLAYER_NAME")
            val playerOwnerManagerName =
                intent.getStringExtra("KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME")

            // The block sets arguments on the new dialog before it is shown, and the returned
            // value is cast back to this class.
            val dialog = PayPrivoRaDialogFragment().create(dialogResultCallback) {
                val resultIntent = Bundle().apply {
                    putString("PLAYER_ID_KEY_EXTRA", playerId)
                    putString("KEY_INTENT_EXTRA_PLAYER_NAME", playerName)
                    putString("KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME", playerOwnerManagerName)
                }
                arguments = resultIntent
            } as PayPrivoRaDialogFragment

            return dialog
        }
    }

    @Inject
    lateinit var viewModelFactory: PayPrivoRaViewModelFactory

    override val dialogTitle: String = getString2(R.string.value_clause)

    private fun buildClauseDescription(): SpannedString {
        // The amount is null until onPlayerDataLoaded posts a clause value; until then the
        // description is empty.
        val clauseAmount = viewModel.amount.value

        val infoText = if (clauseAmount != null) {
            val formattedAmount = TextFormatUtils.formatMoney(clauseAmount)
            getString(R.string.pay_clause_for_a_player_text_description, playerName, formattedAmount)
        } else {
            ""
        }

        return infoText.toSpannedText()
    }

    /**
     * The Cancel button reports RESULT_CANCELED with KEY_INTENT_EXTRA_SHOULD_RELOAD_DATA set to
     * true, so the caller can refresh its data. The Accept button retries makeBelnoVio with the
     * same player input at the updated value.
     */
    private fun showClauseMismatchWarning(updatedPrivoRaValue: Int) {
        val clauseValue = TextFormatUtils.formatMoney(updatedPrivoRaValue)

        ButtonDialog(requireContext()).apply {
            setDialogTitle(getString(R.string.warning))
            setDescription(getString(R.string.clause_value_does_not_match_error, clauseValue))
            addButton(getString(R.string.cancel), {
                setResultAndDismiss(Activity.RESULT_CANCELED, Intent().apply {
                    putExtra("KEY_INTENT_EXTRA_SHOULD_RELOAD_DATA", true)
                })
                dismiss()
            })
            addButton(getString(R.string.accept), {
                viewModel.makeBelnoVio(
                    PayPrivoRaViewModel.PayPrivoRaInput(playerId, playerName, playerOwnerManagerName))
                dismiss()
            })
        }.show()
    }

    override fun initViews() {
        binding.ftBelnoVioToolbar
            .setTitleText(getString(R.string.pay_clause))
            .setLeftButtonOnClickListener {
                // The toolbar back button reports a plain cancel with no data and then closes the
                // dialog.
                dialogResultCallback.onDialogResult(DialogResult(Activity.RESULT_CANCELED))
                dismiss()
            }

        binding.fbMainBelnoVioPrimaryButton.setLabel(getString(R.string.pay_clause))
        // The click is debounced, so a quick double tap does not open two confirmation dialogs.
        binding.fbMainBelnoVioPrimaryButton.setDebouncedClickAction {
            val continuationButtonText = getString(R.string.pay_clause)
            val descriptionSpannable = buildClauseDescription()
            // Payment starts only from the info dialog's confirm action, never straight from the
            // button tap.
            showInfoDialog(continuationButtonText, descriptionSpannable) {
                viewModel.makeBelnoVio(PayPrivoRaViewModel.PayPrivoRaInput(
                    playerId,
                    playerName,
                    playerOwnerManagerName
                ))
            }
        }
    }

    override fun setupProgressListeners() {
        // Nothing to do
    }

    override fun setupProgressView() {
        binding.moneyImportContainer.setTitle(dialogTitle)
        binding.moneyImportContainer.setCircleIcon(R.drawable.ic_lock_closed_green)
    }

    override fun bindViews() {
        // This view model is scoped to the dialog itself, not to the activity.
        viewModel = ViewModelProvider(this, viewModelFactory)[PayPrivoRaViewModel::class.java]

        // Every privoRaAmount emission opens the mismatch warning, and a null value throws here.
        viewModel.privoRaAmount.observe(viewLifecycleOwner) { updatedPrivoRaValue ->
            showClauseMismatchWarning(updatedPrivoRaValue!!)
        }
    }

    override fun onPlayerDataLoaded(playerDataPayload: PlayerMarketViewModel.PlayerDataPayload) {
        // Only the first three components are taken: photo, market value and clause value.
        val (playerPhoto, marketValue, privoRaValue) = playerDataPayload

        binding.fppBelnoVioPlayerPicture.loadImage(playerPhoto)

        // A null market value is shown as "-".
        val marketValueText = marketValue?.let {
            TextFormatUtils.formatMoney(it)
        } ?: "-"
        binding.tvMainBelnoVioDialogMarketValueText.text = marketValueText

        // The posted clause value feeds buildClauseDescription through viewModel.amount. A missing
        // clause value is reported as FantasyElementNotFoundException through handleError, which
        // passes it to the base handler.
        if (privoRaValue != null) {
            viewModel.postAmount(privoRaValue)
            binding.rlMainBelnoVioDialogMarketExtraData0Container.visibility = View.GONE
        } else {
            handleError(FantasyElementNotFoundException(
                MainBelnoVioDialogBinding::class.java.simpleName + " - playerDataPayloadObserver() - privoRaValue not found)"))
        }
    }

    override fun handleError(throwable: Throwable) {
        when (throwable) {
            is NotEnoughMoneyForBelnoVioException -> showErrorWithOperationsLink(throwable)
            else -> super.handleError(throwable)
        }
    }
}
