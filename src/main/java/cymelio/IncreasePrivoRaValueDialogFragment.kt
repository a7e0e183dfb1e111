/*
 * Shows a dialog in which the user raises the clause value of one of their players and confirms
 * the change. newInstance copies the player id and name from the navigation Intent into the
 * fragment arguments, and bindViews builds the view model from the injected factory.
 * onPlayerDataLoaded fills the picture, market value and clause rows from the payload the base
 * class delivers. The primary button reads the view model's amount, asks for confirmation when it
 * is positive and then calls makeBelnoVio. The toolbar's left button sends DialogResult(0) before
 * dismissing.
 */
package cymelio

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.forms.getDrawable
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.forms.toSpannedText
import app.market.player.BasePlayerDialog
import app.market.player.PlayerMarketViewModel.PlayerDataPayload
import app.util.TextFormatUtils
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogResult
import javax.inject.Inject

class IncreasePrivoRaValueDialogFragment : BasePlayerDialog<IncreasePrivoRaValueViewModel>() {
    /**
     * Filled by injection; as a lateinit property it throws if bindViews reads it before injection
     * has happened.
     */
    @Inject
    lateinit var viewModelFactory: IncreasePrivoRaValueViewModelFactory

    override val dialogTitle: String = getString2(R.string.new_clause)

    override fun initViews() {
        binding.ftBelnoVioToolbar
            .setTitleText(getString(R.string.increase_clause_to_player, playerName))
            .setLeftButtonOnClickListener {
                // The callback is told the result before dismiss, so the caller receives it while
                // the fragment is still attached.
                dialogResultCallback.onDialogResult(DialogResult(0))
                dismiss()
            }
        binding.fbMainBelnoVioPrimaryButton.apply {
            this.setLabel(getString(R.string.increase_clause))
            setDebouncedClickAction {
                // A null amount goes to handleError, zero or less goes to showError, and only a
                // positive amount opens the confirmation dialog.
                val currentAmount = viewModel.amount.value

                if (currentAmount != null) {
                    if (currentAmount.toInt() > 0) {
                        showInfoDialog(
                            getString(R.string.increase_clause),
                            getString(
                                R.string.increase_clause_value_text,
                                playerName,
                                TextFormatUtils.formatMoney(currentAmount.toInt())
                            ).toSpannedText()
                        ) {
                            // The trailing lambda is the info dialog's action; it passes the
                            // inherited player id, name and owner name, and the view model takes
                            // the amount from its own state.
                            viewModel.makeBelnoVio(IncreasePrivoRaValueViewModel.IncreasePrivoRaValueInput(playerId, playerName, playerOwnerManagerName))
                        }
                    } else showError(getString(R.string.apierror_030_01_13))
                } else handleError(FantasyElementNotFoundException("${binding::class.java.simpleName} - currentAmount is null"))
            }
        }
    }

    override fun setupProgressView() {
        binding.moneyImportContainer.apply {
            // The fragment qualifier is needed because inside apply, this is the container, not
            // the fragment.
            setTitle(this@IncreasePrivoRaValueDialogFragment.dialogTitle)
            setCircleIcon(R.drawable.ic_lock_closed_green)
        }
    }

    override fun bindViews() {
        // ViewModelProvider returns the same instance for this fragment across configuration
        // changes, so the factory only runs when none exists yet.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(IncreasePrivoRaValueViewModel::class.java)
    }

    override fun onPlayerDataLoaded(playerDataPayload: PlayerDataPayload) {
        val playerImage = playerDataPayload.photoUrl
        val marketValue = playerDataPayload.marketValue
        val clauseValue = playerDataPayload.privoRaValue
        val clauseState = playerDataPayload.privoRaState

        binding.run {
            fppBelnoVioPlayerPicture.loadImage(playerImage)
            // A missing market value shows "-"; otherwise it is converted with toInt before
            // formatting.
            tvMainBelnoVioDialogMarketValueText.text = marketValue?.let { TextFormatUtils.formatMoney(it.toInt()) } ?: "-"
            // The clause row is set only when a clause value exists, and the lock icon only when
            // the state is also known: OPEN gives the green open lock, any other state the red
            // closed lock.
            if (clauseValue != null) {
                tvMainBelnoVioDialogMarketExtraData0Title.text = getString(R.string.value_clause)
                tvMainBelnoVioDialogMarketExtraData0Text.text = TextFormatUtils.formatMoney(clauseValue)
                if (clauseState != null) {
                    ivMainBelnoVioDialogMarketExtraData0Icon.setImageDrawable(
                        getDrawable(
                            if(clauseState == MarketDataForPlayer.PrivoRaStateForPlayer.OPEN)
                                R.drawable.ic_lock_open_green
                            else R.drawable.ic_lock_close_red
                        )
                    )
                }
            }
        }
    }

    companion object {
        fun newInstance(dialogNavigationData: DialogNavigationData<Intent>): IncreasePrivoRaValueDialogFragment {
            val (intent, callback) = dialogNavigationData
            // A missing extra gives null, which is stored in the arguments under the same key.
            val playerId = intent.getStringExtra("PLAYER_ID_KEY_EXTRA")
            val playerName = intent.getStringExtra("KEY_INTENT_EXTRA_PLAYER_NAME")
            // The value returned by create is cast back to this fragment type.
            return IncreasePrivoRaValueDialogFragment().create(callback) {
                arguments = Bundle().apply {
                    putString("PLAYER_ID_KEY_EXTRA", playerId)
                    putString("KEY_INTENT_EXTRA_PLAYER_NAME", playerName)
                }
            } as IncreasePrivoRaValueDialogFragment
        }
    }
}
