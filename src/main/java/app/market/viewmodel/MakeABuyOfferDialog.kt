/*
 * Shows a dialog for offering to buy one player. create copies three player strings from the
 * launching Intent into the arguments Bundle, and each tap on the send button passes them to the
 * view model as a MakeABuyOfferInput. The view model loads player data into onPlayerDataLoaded,
 * and failures reach handleError, which chooses how to show each one by exception type.
 */
package app.market.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.R
import app.barter2.BarterFragment
import app.forms.getDrawable
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.market.player.PlayerMarketViewModel
import app.util.TextFormatUtils
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.errors.NotEnoughMoneyForBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.OfferMoneyShouldBeEqualOrGreaterThanMarketValueBelnoVioException
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogResult
import javax.inject.Inject

class MakeABuyOfferDialog : BarterFragment<MakeABuyOfferViewModel>() {

    companion object {
        fun create(
            dialogNavigationData: DialogNavigationData<Intent>
        ): MakeABuyOfferDialog {
            // The navigation data destructures into the launching Intent and the callback that
            // later receives this dialog's DialogResult.
            val (intent, callback) = dialogNavigationData
            val playerId = intent.getStringExtra("PLAYER_ID_KEY_EXTRA")
            val playerName = intent.getStringExtra("KEY_INTENT_EXTRA_PLAYER_NAME")
            val playerOwnerManagerName = intent.getStringExtra("KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME")
            // The result of the callback-aware create is cast back so that callers get this
            // concrete dialog type.
            return MakeABuyOfferDialog().create(callback) {
                // The arguments reuse the Intent's extra keys, so anything reading them back must
                // use these exact strings; a missing extra is stored as null.
                arguments = Bundle().apply {
                    putString("PLAYER_ID_KEY_EXTRA", playerId)
                    putString("KEY_INTENT_EXTRA_PLAYER_NAME", playerName)
                    putString("KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME", playerOwnerManagerName)
                }
            } as MakeABuyOfferDialog
        }
    }

    @Inject lateinit var viewModelFactory: MarketViewModelFactory

    override val dialogTitle: String = getString2(R.string.offer_purchase_amount)

    override fun initViews() {
        binding.run {
            ftBelnoVioToolbar.setTitleText(getString(R.string.offer_by) + " " + playerName)
                .setLeftButtonOnClickListener {
                    // Closing through the toolbar's left button reports result code 0 before the
                    // dialog dismisses.
                    dialogResultCallback.onDialogResult(DialogResult(0))
                    dismiss()
                }
            fbMainBelnoVioPrimaryButton.apply {
                setLabel(getString(R.string.send_offer))
                setDebouncedClickAction {
                    // Only the player id and the two names travel in the input; the offer amount
                    // is taken from the view model's own state.
                    viewModel.makeBelnoVio(
                        input = MakeABuyOfferViewModel.MakeABuyOfferInput(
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
        // The view model is scoped to this fragment and built by the injected factory, so
        // viewModel must be set here before the send button can call it.
        viewModel = ViewModelProvider(
            owner = this,
            factory = viewModelFactory
        ).get(MakeABuyOfferViewModel::class.java)
    }

    override fun onPlayerDataLoaded(playerDataPayload: PlayerMarketViewModel.PlayerDataPayload) {
        playerDataPayload.run {
            binding.fppBelnoVioPlayerPicture.loadImage(photoUrl)
            // A missing market value shows "-" in place of a formatted amount.
            binding.tvMainBelnoVioDialogMarketValueText.text = marketValue?.let { TextFormatUtils.formatMoney(it) } ?: "-"
            // The extra-data row is filled only when privoRaValue exists, and its icon is set only
            // when privoRaState also exists: OPEN shows the green open lock, and any other state
            // shows the red closed lock.
            privoRaValue?.let {
                binding.tvMainBelnoVioDialogMarketExtraData0Title.text = getString(R.string.value_clause)
                binding.tvMainBelnoVioDialogMarketExtraData0Text.text = TextFormatUtils.formatMoney(it)
                privoRaState?.let { state ->
                    binding.ivMainBelnoVioDialogMarketExtraData0Icon.setImageDrawable(getDrawable(
                        if (state == MarketDataForPlayer.PrivoRaStateForPlayer.OPEN) R.drawable.ic_lock_open_green
                        else R.drawable.ic_lock_close_red
                    ))
                }
            }
        }
    }

    override fun handleError(throwable: Throwable) {
        // An offer below market value gets a plain error dialog, and a lack of money gets an error
        // with an operations link; every other throwable goes to the base handling.
        when (throwable) {
            is OfferMoneyShouldBeEqualOrGreaterThanMarketValueBelnoVioException -> showErrorDialog(throwable)
            is NotEnoughMoneyForBelnoVioException -> showErrorWithOperationsLink(throwable)
            else -> super.handleError(throwable)
        }
    }
}
