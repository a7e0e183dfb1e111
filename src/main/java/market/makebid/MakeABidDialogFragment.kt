/*
 * Shows a dialog where the user bids on a market player, and passes the bid to MakeBidViewModel.
 * create copies the player id and name from an Intent into the fragment arguments and attaches the
 * result callback. bindViews gets the view model from the injected factory and watches its sale
 * price. onPlayerDataLoaded fills in the picture and the market value. The primary button sends
 * the player identifiers to makeBelnoVio, and the toolbar's left button reports a cancelled result
 * and then closes. A bid below market value shows an error dialog, and every other error goes to
 * the base handling.
 */
package market.makebid

import android.app.Activity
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
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogResult
import javax.inject.Inject

class MakeABidDialogFragment : BasePlayerDialog<MakeBidViewModel>() {

    companion object {
        fun create(dialogNavigationData: DialogNavigationData<Intent>): MakeABidDialogFragment {
            val (intent, callback) = dialogNavigationData
            // The arguments use the same keys as the Intent extras. A missing extra is stored as a
            // null string, not left out.
            val playerId = intent.getStringExtra("PLAYER_ID_KEY_EXTRA")
            val playerName = intent.getStringExtra("KEY_INTENT_EXTRA_PLAYER_NAME")
            // The block passed to the base create sets the arguments on the new fragment, and the
            // value returned is cast back to this type.
            return MakeABidDialogFragment().create(callback) {
                arguments = Bundle().apply {
                    putString("PLAYER_ID_KEY_EXTRA", playerId)
                    putString("KEY_INTENT_EXTRA_PLAYER_NAME", playerName)
                }
            } as MakeABidDialogFragment
        }
    }

    @Inject
    lateinit var viewModelFactory: MakeBidViewModelFactory

    override val dialogTitle: String = getString2(R.string.bid_purchase_amount)

    override fun initViews() {
        binding.run {
            // The title is the bid_by text, a space, then the player name, for example "<bid_by>
            // Pedri".
            ftBelnoVioToolbar.setTitleText("${getString(R.string.bid_by)} $playerName").setLeftButtonOnClickListener {
                // The caller gets RESULT_CANCELED before the dialog is dismissed, so closing from
                // the toolbar still reports an outcome.
                dialogResultCallback.onDialogResult(
                    DialogResult(Activity.RESULT_CANCELED)
                )
                dismiss()
            }
            fbMainBelnoVioPrimaryButton.run {
                setLabel(getString(R.string.make_a_bid))
                // viewModel is read when the button is clicked, not when the action is set, so it
                // only has to be assigned by then. The owner manager name is passed so a failed
                // bid can be reported with it.
                setDebouncedClickAction {
                    viewModel.makeBelnoVio(
                        MakeBidViewModel.MakeBidInput(
                            playerId = playerId,
                            playerName = playerName,
                            playerOwnerManagerName = playerOwnerManagerName
                        )
                    )
                }
            }
        }
    }

    override fun bindViews() {
        // The view model comes from this fragment's ViewModelStore, so later get calls on the same
        // store return the same instance and do not call the factory again.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MakeBidViewModel::class.java)
        // Observing with viewLifecycleOwner stops the updates once the dialog's view is destroyed.
        viewModel.salePrice.observe(viewLifecycleOwner) { salePrice ->
            showSalePrice(salePrice)
        }
    }

    override fun onPlayerDataLoaded(playerDataPayload: PlayerMarketViewModel.PlayerDataPayload) {
        val (imageUrl, marketValue) = playerDataPayload
        binding.run {
            fppBelnoVioPlayerPicture.loadImage(imageUrl)

            // The market value is truncated to an Int before it is formatted. If there is no
            // market value, "-" is shown.
            tvMainBelnoVioDialogMarketValueText.setText(marketValue?.toInt()?.let { TextFormatUtils.formatMoney(it) } ?: "-")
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

    /**
     * A null price hides the title, text and icon of the first extra-data row. A price such as
     * 2000000 fills that row with the price_requested label, the formatted amount and the money
     * icon.
     */
    private fun showSalePrice(salePrice: Int?) {
        if (salePrice != null) {
            binding.tvMainBelnoVioDialogMarketExtraData0Title.setText(getString(R.string.price_requested))
            binding.tvMainBelnoVioDialogMarketExtraData0Text.setText(TextFormatUtils.formatMoney(salePrice))
            binding.ivMainBelnoVioDialogMarketExtraData0Icon.setImageDrawable(
                getDrawable(
                    R.drawable.ic_list_money_secondary_0
                )
            )
        } else {
            binding.tvMainBelnoVioDialogMarketExtraData0Title.setVisibility(View.GONE)
            binding.tvMainBelnoVioDialogMarketExtraData0Text.setVisibility(View.GONE)
            binding.ivMainBelnoVioDialogMarketExtraData0Icon.setVisibility(View.GONE)
        }
    }
}
