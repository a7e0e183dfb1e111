/*
 * A dialog for changing the amount of an existing bid on a player. `create` copies the player id,
 * player name and bid id from the launching Intent into the fragment arguments, and
 * `readArguments` takes the bid id from them. `bindViews` gets an `EditABidViewModel` from the
 * injected factory and shows the sale price the view model publishes, while `onPlayerDataLoaded`
 * fills in the photo and market value. `initViews` wires the primary button to send an
 * `EditABidInput` to `makeBelnoVio`. `handleError` routes the bid-below-market-value error to an
 * error dialog and passes every other error to the base class.
 */
package app.quadelor

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.forms.getDrawable
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.market.player.BasePlayerDialog
import app.market.player.PlayerMarketViewModel
import app.util.TextFormatUtils
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.errors.BidMoneyShouldBeEqualOrGreaterThanMarketValueBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogResult
import javax.inject.Inject

class EditABidDialogFragment : BasePlayerDialog<EditABidViewModel>() {

    @Inject
    lateinit var viewModelFactory: EditABidViewModelFactory

    /**
     * Set only by readArguments, and only when the bid id extra is present; it is read when the
     * primary button builds the edit input.
     */
    lateinit var bidId: String

    companion object {
        fun create(
            dialogNavigationData: DialogNavigationData<Intent>
        ): EditABidDialogFragment {

            val (intent, callback) = dialogNavigationData
            // getStringExtra yields null for a missing key, and that null is copied into the
            // bundle as it is, so a missing bid id is not caught here but later in readArguments.
            val playerId = intent.getStringExtra("PLAYER_ID_KEY_EXTRA")
            val playerName = intent.getStringExtra("KEY_INTENT_EXTRA_PLAYER_NAME")
            val bidId = intent.getStringExtra("KEY_INTENT_EXTRA_BID_ID")

            // The base create call receives the result callback and returns the base type, so its
            // result is cast back to this fragment.
            return EditABidDialogFragment()
                .create(callback) {
                    arguments = Bundle().apply {
                        putString("PLAYER_ID_KEY_EXTRA", playerId)
                        putString("KEY_INTENT_EXTRA_PLAYER_NAME", playerName)
                        putString("KEY_INTENT_EXTRA_BID_ID", bidId)
                    }
                } as EditABidDialogFragment
        }
    }

    override val dialogTitle: String = getString2(R.string.bid_purchase_amount)

    override fun readArguments() {
        super.readArguments()
        // The let branch runs only for a non-null bid id; a missing key and a null value both fall
        // through to the error branch.
        arguments?.getString("KEY_INTENT_EXTRA_BID_ID")?.let {
            bidId = it
        } ?: run {
            // The error's callback dismisses the dialog, and bidId is left unset on this path.
            showThrowableError(
                FantasyElementNotFoundException(
                    EditABidDialogFragment::class.java.simpleName
                            + " - getDataFromExtras() - No bidId found. " +
                            "Have you included it yet in the DialogNavigationData<Intent> object?"
                )
            ) {
                dismiss()
            }
        }
    }

    override fun initViews() {
        binding.apply {

            ftBelnoVioToolbar.setTitleText("${getString(R.string.bid_by)} $playerName")
                .setLeftButtonOnClickListener {
                    // The back button reports DialogResult(0) to the caller's callback before the
                    // dialog is dismissed.
                    dialogResultCallback.onDialogResult(DialogResult(0))
                    dismiss()
                }

            fbMainBelnoVioPrimaryButton.apply {
                setLabel(getString(R.string.edit_bid))
                setDebouncedClickAction {

                    // The input joins the base class's player fields with the bid id from
                    // readArguments, so editing always targets the bid named in the arguments.
                    viewModel.makeBelnoVio(
                        input = EditABidViewModel.EditABidInput(
                            playerId = playerId,
                            playerName = playerName,
                            playerOwnerManagerName = playerOwnerManagerName,
                            bidId = bidId
                        )
                    )
                }
            }
        }
    }

    override fun bindViews() {
        // viewModelFactory must already be injected here, because ViewModelProvider asks it to
        // build the view model.
        viewModel = ViewModelProvider(
            this, viewModelFactory
        )[EditABidViewModel::class.java]

        viewModel.apply {
            // The observer is bound to viewLifecycleOwner, so it stops receiving prices once the
            // dialog's view is destroyed.
            getSalePriceLiveData().observe(viewLifecycleOwner) { showSalePrice(it) }
        }
    }

    /**
     * A null price hides the title, text and icon of the extra-data row; a non-null price fills
     * all three, for example 7000 shown through formatMoney under the requested-price title.
     */
    private fun showSalePrice(salePrice: Int?) {
        binding.apply {
            salePrice?.let {
                tvMainBelnoVioDialogMarketExtraData0Title.setText(getString(R.string.price_requested))
                tvMainBelnoVioDialogMarketExtraData0Text.setText(TextFormatUtils.formatMoney(it))
                ivMainBelnoVioDialogMarketExtraData0Icon.setImageDrawable(getDrawable(R.drawable.ic_list_money_secondary_0))
            } ?: run {
                tvMainBelnoVioDialogMarketExtraData0Title.visibility = View.GONE
                tvMainBelnoVioDialogMarketExtraData0Text.visibility = View.GONE
                ivMainBelnoVioDialogMarketExtraData0Icon.visibility = View.GONE
            }
        }
    }

    override fun onPlayerDataLoaded(playerDataPayload: PlayerMarketViewModel.PlayerDataPayload) {
        val playerPhotoUrl = playerDataPayload.photoUrl
        val playerMarketValue = playerDataPayload.marketValue

        binding.apply {
            fppBelnoVioPlayerPicture.loadImage(playerPhotoUrl)
            // The dash appears both when the market value is null and when formatMoney returns
            // null for a value.
            tvMainBelnoVioDialogMarketValueText.setText(
                if (playerMarketValue != null) {
                    TextFormatUtils.formatMoney(playerMarketValue) ?: "-"
                } else {
                    "-"
                }
            )
        }
    }

    override fun handleError(throwable: Throwable) {
        when (throwable) {
            is BidMoneyShouldBeEqualOrGreaterThanMarketValueBelnoVioException -> {
                showErrorDialog(throwable)
            }
            else -> {
                super.handleError(throwable)
            }
        }
    }
}
