/*
 * Runs a dialog in which the user puts one of their own players up for sale on the market.
 * newInstance copies the player id and name from the navigation Intent into the fragment arguments
 * and attaches the result callback. In bindViews the view model is built from the injected
 * factory. Loaded player data fills the picture, market value and clause rows and posts the market
 * value as the sale amount. The primary button then hands the player and owner names to the view
 * model, which places the sale.
 */
package app.team

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.forms.getDrawable
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.market.player.BasePlayerDialog
import app.market.player.PlayerMarketViewModel
import app.util.TextFormatUtils
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.errors.InvalidSalePriceBelnoVioException
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogResult
import javax.inject.Inject

/**
 * DialogFragment that shows the add to market dialog
 */
internal class AddPlayerToMarketDialogFragment : BasePlayerDialog<AddPlayerToMarketViewModel>() {

    /**
     * Resolved once, when the fragment instance is constructed, so dialogTitle always holds
     * this same text.
     */
    override val dialogTitle: String = getString2(R.string.sale_price)

    /**
     * Must be set before bindViews, which reads it to build the view model; reading an unset
     * lateinit throws.
     */
    @Inject
    lateinit var viewModelFactory: AddPlayerToMarketViewModelFactory

    override fun initViews() = with(binding) {
        ftBelnoVioToolbar
            .setTitleText(getString(R.string.enter_player_sale_price))
            .setLeftButtonOnClickListener {
                // Closing from the toolbar reports result 0 to the caller before the dialog goes
                // away, so the caller gets an answer even when no sale is made.
                dialogResultCallback.onDialogResult(DialogResult(0))
                dismiss()
            }

        fbMainBelnoVioPrimaryButton.setLabel(getString(R.string.add_player_market_mobile))
        // The sale uses whatever amount the view model holds at tap time; the owner name is passed
        // along so a failed sale can be reported with it.
        fbMainBelnoVioPrimaryButton.setDebouncedClickAction {
            viewModel.makeBelnoVio(
                AddPlayerToMarketViewModel.AddPlayerToMarketInput(
                    playerId,
                    playerName,
                    playerOwnerManagerName
                )
            )
        }
    }

    override fun setupProgressListeners() {
        binding.moneyImportContainer
            .setEditButtonClickListener { showPurchaseDialog() }
    }

    override fun setupProgressView() {
        binding.moneyImportContainer.setTitle(dialogTitle)
        binding.moneyImportContainer.setCircleIcon(R.drawable.ic_money_gray)
    }

    override fun bindViews() {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(AddPlayerToMarketViewModel::class.java)
    }

    override fun onPlayerDataLoaded(playerDataPayload: PlayerMarketViewModel.PlayerDataPayload) {
        val photoUrl = playerDataPayload.photoUrl
        val marketValue = playerDataPayload.marketValue
        val privoRaValue = playerDataPayload.privoRaValue
        val privoRaState = playerDataPayload.privoRaState

        // Posts the market value as the view model's amount, as the same integer the label below
        // formats; with a null market value nothing is posted here and the label shows "-".
        marketValue?.let { viewModel.postAmount(it.toInt()) }

        with(binding) {
            fppBelnoVioPlayerPicture.loadImage(photoUrl)

            val marketValueLabel = marketValue?.toInt()?.let { TextFormatUtils.formatMoney(it) }
                ?: "-"
            tvMainBelnoVioDialogMarketValueText.text = marketValueLabel

            // The clause title, amount and icon are filled only when a clause value arrived; the
            // view model sends null when the league's privoRa setting is off, and then this row is
            // left untouched.
            privoRaValue?.let {
                tvMainBelnoVioDialogMarketExtraData0Title.text = getString(R.string.value_clause)
                tvMainBelnoVioDialogMarketExtraData0Text.text = TextFormatUtils.formatMoney(it)
                privoRaState?.let {
                    // OPEN gets the green open lock; every other state gets the red closed lock.
                    val drawableId =
                        if (privoRaState == MarketDataForPlayer.PrivoRaStateForPlayer.OPEN) R.drawable.ic_lock_open_green
                        else R.drawable.ic_lock_close_red
                    ivMainBelnoVioDialogMarketExtraData0Icon.setImageDrawable(getDrawable(drawableId))
                }
            }
        }
    }

    override fun handleError(throwable: Throwable) {
        // A rejected sale price gets an error with an action that reloads the player's data
        // through viewModel.load; every other error goes to the base handling.
        if (throwable is InvalidSalePriceBelnoVioException) {
            showErrorWithAction(throwable) { viewModel.load(playerId, playerName) }
        } else {
            super.handleError(throwable)
        }
    }

    companion object {

        fun newInstance(dialogNavigationData: DialogNavigationData<Intent>): AddPlayerToMarketDialogFragment {
            // The Intent and callback come from destructuring the navigation data; both extras may
            // be null and are stored as they are, under the same keys.
            val (intent, callback) = dialogNavigationData
            val playerId = intent.getStringExtra("PLAYER_ID_KEY_EXTRA")
            val playerName = intent.getStringExtra("KEY_INTENT_EXTRA_PLAYER_NAME")
            // The block sets the fragment's arguments; what create returns is cast back to this
            // fragment type.
            return AddPlayerToMarketDialogFragment().create(callback) {
                arguments = Bundle().apply {
                    putString(
                        "PLAYER_ID_KEY_EXTRA",
                        playerId
                    )
                    putString(
                        "KEY_INTENT_EXTRA_PLAYER_NAME",
                        playerName
                    )
                }
            } as AddPlayerToMarketDialogFragment
        }
    }
}
