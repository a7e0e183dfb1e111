/*
 * Shows a dialog for changing the amount of an existing buy offer on a market player, and sends
 * the edit to EditBuyOfferViewModel. The companion create copies four string extras from the
 * navigation Intent into the fragment's arguments, and readArguments later reads the offer id back
 * from them under the same keys. initViews sets up the toolbar and the primary button.
 * onPlayerDataLoaded fills in the photo, market value and clause details when the player data
 * arrives. handleError sends two offer-specific errors to their own dialogs and passes every other
 * error to the base class.
 */
package app.viewmodels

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
import viewmodels.MarketViewModelFactory
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.model.errors.NotEnoughMoneyForBelnoVioException
import com.zenvivex.laligafantasy.business.model.errors.OfferMoneyShouldBeEqualOrGreaterThanMarketValueBelnoVioException
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogResult
import javax.inject.Inject

class EditABuyOfferDialogFragment : BarterFragment<EditBuyOfferViewModel>() {

    override val dialogTitle: String
        get() = title

    /**
     * The string is resolved once, when the fragment is constructed, and dialogTitle returns this
     * cached value.
     */
    private val title: String = getString2(R.string.offer_purchase_amount)

    companion object {
        // Intent.getStringExtra returns null for a missing key, so an absent extra is stored as
        // null in the arguments instead of failing here. The four keys must match those read in
        // loadOfferIdFromExtras and by the base class.
        fun create(dialogNavigationData: DialogNavigationData<Intent>): EditABuyOfferDialogFragment {
            val (intent, dialogCallback) = dialogNavigationData
            val playerId = intent.getStringExtra(
                "PLAYER_ID_KEY_EXTRA"
            )
            val playerName = intent.getStringExtra(
                "KEY_INTENT_EXTRA_PLAYER_NAME"
            )
            val playerOwnerManagerName = intent.getStringExtra(
                "KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME"
            )
            val offerId = intent.getStringExtra(
                "KEY_INTENT_EXTRA_BUY_OFFER_ID"
            )
            // The lambda only sets the arguments Bundle, and the result of the base create is cast
            // back to this type.
            return EditABuyOfferDialogFragment().create(dialogCallback) {
                val bundle = Bundle()
                bundle.putString("PLAYER_ID_KEY_EXTRA", playerId)
                bundle.putString("KEY_INTENT_EXTRA_PLAYER_NAME", playerName)
                bundle.putString(
                    "KEY_INTENT_EXTRA_PLAYER_OWNER_MANAGER_NAME",
                    playerOwnerManagerName
                )
                bundle.putString("KEY_INTENT_EXTRA_BUY_OFFER_ID", offerId)
                arguments = bundle
            } as EditABuyOfferDialogFragment
        }
    }

    @Inject
    lateinit var viewModelFactory: MarketViewModelFactory

    lateinit var offerId: String

    override fun readArguments() {
        // Runs super first so the base class reads its own arguments before the offer id is read.
        super.readArguments()
        loadOfferIdFromExtras()
    }

    private fun loadOfferIdFromExtras() {
        // For example, an offer id of "abc" is stored in offerId, while a null or missing value
        // leaves offerId unassigned and shows an error instead.
        val _offerId = arguments?.getString("KEY_INTENT_EXTRA_BUY_OFFER_ID")
        if (_offerId != null) {
            offerId = _offerId
        } else {
            showError(
                FantasyElementNotFoundException(
                    "${EditABuyOfferDialogFragment::class.java.simpleName} - getDataFromExtras() - No offerId found. Have you included it yet in the DialogNavigationData<Intent> object?"
                )
            ) {
                // Dismissal happens in the error's callback, so the dialog stays open until that
                // error has been handled.
                this@EditABuyOfferDialogFragment.dismiss()
            }
        }
    }

    override fun initViews() {

        //1. Toolbar:
        binding.ftBelnoVioToolbar.setTitleText(getString(R.string.offer_by) + " " + playerName).setLeftButtonOnClickListener {
            // Closing from the toolbar reports DialogResult(0) to the caller before dismissing, so
            // the caller always receives a result.
            dialogResultCallback.onDialogResult(DialogResult(0))
            dismiss()
        }

        binding.fbMainBelnoVioPrimaryButton.setLabel(getString(R.string.edit_market_buying_offer))
        // The debounced action stops rapid taps from starting several edits. playerId, playerName
        // and playerOwnerManagerName are inherited members, and offerId comes from the arguments.
        binding.fbMainBelnoVioPrimaryButton.setDebouncedClickAction {
            viewModel.makeBelnoVio(
                EditBuyOfferViewModel.EditABuyOfferInput(
                    playerId,
                    playerName,
                    playerOwnerManagerName,
                    offerId
                )
            )
        }

    }

    override fun bindViews() {
        // The ViewModel is scoped to this fragment, so later lookups with the same owner return
        // the same instance.
        viewModel = ViewModelProvider(this, viewModelFactory)[EditBuyOfferViewModel::class.java]
    }

    override fun onPlayerDataLoaded(playerDataPayload: PlayerMarketViewModel.PlayerDataPayload) {
        // The destructuring goes by the component order of PlayerDataPayload: photo, market value,
        // clause, then clause state.
        val (playerPhoto, marketValue, privoRa, privoRaState) = playerDataPayload

        binding.fppBelnoVioPlayerPicture.loadImage(playerPhoto)

        val _marketValue = marketValue?.toInt()
        // The elvis applies to the whole if expression. A null market value shows "-", and
        // 1500000.7 is truncated by toInt to 1500000 before it is formatted.
        val _marketValueFormat = if (_marketValue != null) {
            MoneyFormatter.format(_marketValue)
        } else {
            null
        } ?: "-"
        binding.tvMainBelnoVioDialogMarketValueText.setText(_marketValueFormat)

        // The clause row is only filled when a clause exists. The lock icon is only set when a
        // state is also present: OPEN shows the green open lock, and any other state shows the red
        // closed lock.
        privoRa?.let { _privoRa ->
            binding.tvMainBelnoVioDialogMarketExtraData0Title.setText(getString(R.string.value_clause))
            binding.tvMainBelnoVioDialogMarketExtraData0Text.setText(MoneyFormatter.format(_privoRa))

            privoRaState?.let { _privoRaState ->
                val drawable = when (_privoRaState) {
                    MarketDataForPlayer.PrivoRaStateForPlayer.OPEN -> getDrawable(R.drawable.ic_lock_open_green)
                    else -> getDrawable(R.drawable.ic_lock_close_red)
                }
                binding.ivMainBelnoVioDialogMarketExtraData0Icon.setImageDrawable(drawable)
            }
        }
    }

    override fun handleError(throwable: Throwable) {
        when (throwable) {
            is OfferMoneyShouldBeEqualOrGreaterThanMarketValueBelnoVioException -> {
                showErrorDialog(throwable)
            }
            is NotEnoughMoneyForBelnoVioException -> {
                showErrorWithOperationsLink(throwable)
            }
            else -> {
                super.handleError(throwable)
            }
        }
    }
}
