/*
 * Shows a dialog for sending a direct buy offer for another manager's player, and routes its
 * outcome. The companion factory copies the player id, name and owner manager name from an Intent
 * into fragment arguments. bindViews gets MakeDirectOfferViewModel through the injected factory,
 * and initViews wires the toolbar and the send button. When player data arrives,
 * onPlayerDataLoaded fills in the picture, the market value and the optional privoRa row; sending
 * calls the view model's makeBelnoVio, and failures come back through handleError.
 * viewModelFactory must be injected before bindViews runs, and viewModel must be set before the
 * send button is pressed.
 */
package app.selsanor

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.R
import app.barter2.BarterFragment
import app.forms.getDrawable
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.market.player.PlayerMarketViewModel
import app.util.MoneyFormatter
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.errors.NotEnoughMoneyForBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.OfferMoneyShouldBeEqualOrGreaterThanMarketValueBelnoVioException
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogResult
import javax.inject.Inject

class MakeDirectOfferDialogFragment : BarterFragment<MakeDirectOfferViewModel>() {

    override val dialogTitle: String = getString2(R.string.offer_purchase_amount)

    @Inject lateinit var viewModelFactory: RivalPlayerOfferViewModelFactory

    override fun initViews() {
        binding.apply {
            // The title is the offer_by string and the player name joined by a space. The left
            // button reports DialogResult(0) to dialogResultCallback before calling dismiss, so
            // the caller gets the result before the dialog goes away.
            ftBelnoVioToolbar.setTitleText("${getString(R.string.offer_by)} $playerName")
                .setLeftButtonOnClickListener {
                    dialogResultCallback.onDialogResult(DialogResult(0))
                    dismiss()
                }

            fbMainBelnoVioPrimaryButton.setLabel(getString(R.string.send_buy_offer))
            // The debounced action always builds a MakeDirectOfferInput, because the view model
            // posts OperationNotSupportedException for any other input type.
            fbMainBelnoVioPrimaryButton.setDebouncedClickAction {
                viewModel.makeBelnoVio(
                    MakeDirectOfferViewModel.MakeDirectOfferInput(
                        playerId,
                        playerName,
                        playerOwnerManagerName
                    )
                )
            }
        }
    }

    override fun bindViews() {
        // ViewModelProvider keys the instance to this fragment, so the injected factory is only
        // asked to build one when none exists yet for this fragment.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(MakeDirectOfferViewModel::class.java)
    }

    override fun onPlayerDataLoaded(playerDataPayload: PlayerMarketViewModel.PlayerDataPayload) {
        val photoUrl = playerDataPayload.photoUrl
        val marketValue = playerDataPayload.marketValue
        val privoRaValue = playerDataPayload.privoRaValue
        val privoRaState = playerDataPayload.privoRaState

        binding.apply {
            fppBelnoVioPlayerPicture.loadImage(photoUrl)
            // A null market value shows a dash instead of a formatted amount.
            tvMainBelnoVioDialogMarketValueText.text = marketValue?.let { MoneyFormatter.format(it) } ?: "-"
            // The extra data row is filled only when privoRaValue is non-null, and it is labelled
            // with the value_clause string; with a null value, those views keep whatever they
            // already held. The lock icon also needs a non-null state: OPEN gives the green open
            // lock, and every other state gives the red closed one.
            privoRaValue?.let {
                tvMainBelnoVioDialogMarketExtraData0Title.text = getString(R.string.value_clause)
                tvMainBelnoVioDialogMarketExtraData0Text.text = MoneyFormatter.format(it)

                privoRaState?.let { privoRaState ->
                    val iconRes =
                        if (privoRaState == MarketDataForPlayer.PrivoRaStateForPlayer.OPEN)
                            R.drawable.ic_lock_open_green
                        else
                            R.drawable.ic_lock_close_red
                    ivMainBelnoVioDialogMarketExtraData0Icon.setImageDrawable(getDrawable(iconRes))
                }
            }
        }
    }

    /**
     * The two offer-specific failures each get their own handling: an offer below market value
     * shows a plain error dialog, and not having enough money shows an error with a link to
     * operations. Everything else falls back to the base handling.
     */
    override fun handleError(throwable: Throwable) {
        when (throwable) {
            is OfferMoneyShouldBeEqualOrGreaterThanMarketValueBelnoVioException ->
                showErrorDialog(throwable)
            is NotEnoughMoneyForBelnoVioException -> showErrorWithOperationsLink(throwable)
            else -> super.handleError(throwable)
        }
    }

    companion object Factory {
        /**
         * The navigation data is destructured into the Intent and the callback, and the three
         * extras are copied into the fragment arguments under the same keys. A missing extra comes
         * back from getStringExtra as null and is stored as null.
         */
        fun createDialog(dialogNavigationData: DialogNavigationData<Intent>): MakeDirectOfferDialogFragment {
            return dialogNavigationData.let {
                val (intent, callback) = it
                val playerId = intent.getStringExtra("PLAYER_ID_KEY_EXTRA")
                val playerName = intent.getStringExtra("KEY_INTENT_EXTRA_PLAYER_NAME")
                val playerOwnerManagerName =
                    intent.getStringExtra("KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME")
                MakeDirectOfferDialogFragment().create(callback) {
                    arguments = Bundle().apply {
                        putString("PLAYER_ID_KEY_EXTRA", playerId)
                        putString("KEY_INTENT_EXTRA_PLAYER_NAME", playerName)
                        putString(
                            "KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME", playerOwnerManagerName
                        )
                    }
                } as MakeDirectOfferDialogFragment
            }
        }
    }
}
