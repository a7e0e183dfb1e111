/*
 * Drives the barter part of a player dialog, where the user attaches a player team to an offer,
 * edits or removes it, and sees the offer's total amount. A click on the add container branches on
 * that container's premium state to an upgrade screen, an explanatory dialog or the add-player
 * dialog. Navigation goes through the view model: the fragment asks it to show a screen, observes
 * screenLiveData and hands each value to the injected navigator. The chosen player's id comes back
 * through resultCallback, and the view model then publishes the player team, which redraws the
 * offer card.
 */
package app.barter2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.barter2.PlayerBarterViewModel.BarterScreen
import app.fantasy.ui.ButtonDialog
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.market.player.BasePlayerDialog
import app.util.TextFormatUtils
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogResultCallback
import javax.inject.Inject

abstract class BarterFragment<T : PlayerBarterViewModel> : BasePlayerDialog<T>() {

    @Inject
    lateinit var navigator: BarterNavigator

    /**
     * Runs when the add-player dialog returns. Only an OK result that carries a non-null selected
     * id triggers a reload, so cancelling, or returning without the extra, leaves the current
     * choice as it is.
     */
    private val resultCallback = DialogResultCallback { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val selectedPlayerId = result.data?.getStringExtra("OUTGOING_SELECTED_PLAYER_TEAM_ID_EXTRA")
            if (selectedPlayerId != null) {
                viewModel.loadPlayerTeam(selectedPlayerId)
            }
        }
    }

    /**
     * The edit button reopens the same add-player dialog used for a first pick, and the delete
     * button clears the team through the view model, which in turn emits the change to
     * playerTeamLiveData.
     */
    override fun setupProgressListeners() {
        super.setupProgressListeners()
        binding.playerOfferAmountContainer.setEditButtonClickListener {
            openAddPlayerDialog()
        }
        binding.playerOfferAmountContainer.setDeleteButtonClickListener {
            viewModel.clearPlayerTeam()
        }
        binding.addPlayerOfferContainer.setDebouncedClickAction {
            // Any state other than the three handled here, such as HIDDEN, ignores the click.
            when (binding.addPlayerOfferContainer.currentStatus) {
                PremiumFeatureStates.NO_PREMIUM -> {
                    viewModel.showScreen(BarterScreen.BRALETRA)
                }
                PremiumFeatureStates.FEATURE_DISABLED -> {
                    // Admins are offered to activate the feature, while everyone else is told that
                    // only a league admin can.
                    if (viewModel.isLeagueAdmin) {
                        ButtonDialog(requireContext())
                            .setDialogTitle(getString2(R.string.warning))
                            .setDescription(
                                "${getString2(R.string.league_feature_disabled)}\n${
                                    getString2(
                                        R.string.do_you_want_to_activate_feature
                                    )
                                }"
                            )
                            .addButton(getString2(R.string.close), { it.dismiss() })
                            .addButton(getString2(R.string.continue_literal), { })
                            .show()
                    } else {
                        ButtonDialog(requireContext())
                            .setDialogTitle(getString2(R.string.warning))
                            .setDescription(
                                "${getString2(R.string.apierror_020_01_34)}\n${
                                    getString2(
                                        R.string.only_league_admin_can_activate_feature
                                    )
                                }"
                            )
                            .addButton(getString2(R.string.close), { it.dismiss() })
                            .show()
                    }
                }
                PremiumFeatureStates.FEATURE_ENABLED -> {
                    openAddPlayerDialog()
                }
                else -> {}
            }
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed rather
     * than when the fragment is.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel2()
    }

    private fun observeViewModel2() {
        // Each emitted screen is forwarded to the navigator. In this fragment, this is where
        // ADD_PLAYER_TO_OFFER_SCREEN and BRALETRA become an actual dialog or activity.
        viewModel.screenLiveData.observe(viewLifecycleOwner) { screenToGo ->
            navigator.navigateTo(this, requireActivity(), viewModel, screenToGo)
        }
        viewModel.playerTeamLiveData.observe(viewLifecycleOwner) { barterPlayer ->
            updateBarterPlayer(barterPlayer)
        }
        viewModel.marketValueLiveData.observe(viewLifecycleOwner) { currentTotalAmount ->
            updateTotalAmount(currentTotalAmount)
        }
        viewModel.premiumFeatureStates.observe(viewLifecycleOwner) { premiumFeatureState ->
            binding.addPlayerOfferContainer.setPremiumState(premiumFeatureState)
        }
    }

    private fun updateBarterPlayer(barterPlayerTeam: PlayerTeam?) {
        // When the premium state is HIDDEN, the player update is ignored. The check reads the
        // state's current value, so a player emitted before any state arrives (value null, which
        // is not HIDDEN) is still drawn.
        if (viewModel.premiumFeatureStates.value != PremiumFeatureStates.HIDDEN) {
            if (barterPlayerTeam != null) {
                showBarterPlayer(barterPlayerTeam)
            } else {
                clearBarterPlayer()
            }
        }
    }

    private fun clearBarterPlayer() {
        binding.addPlayerOfferContainer.showIfNotHidden()
        // INVISIBLE rather than GONE keeps the card's layout space, so the add container does not
        // shift when swapped in.
        binding.clPlayerOfferInfo.visibility = View.INVISIBLE
    }

    private fun updateTotalAmount(currentTotalAmount: Int) {
        binding.tvOfferTotalAmountNumber.text = TextFormatUtils.formatMoney(currentTotalAmount)
    }

    /**
     * Sends the current team id (null when nothing is chosen) and, when the view model has one,
     * selectedPlayerId under a separate key. The dialog's answer comes back through
     * resultCallback.
     */
    private fun openAddPlayerDialog() {
        val resultIntent = Intent()
        resultIntent.putExtra("INCOMING_SELECTED_PLAYER_TEAM_ID_EXTRA", viewModel.playerTeamLiveData.value?.id)
        viewModel.selectedPlayerId?.let {
            resultIntent.putExtra("INCOMING_OFFER_EDIT_BARTER_PLAYER_TEAM_ID_EXTRA", it)
        }
        val data = DialogNavigationData(resultIntent, resultCallback)
        // The navigator later reads the dialog data from viewModel.dialogNavigationData, not from
        // this call's arguments.
        viewModel.showScreenWithDialog(BarterScreen.ADD_PLAYER_TO_OFFER_SCREEN, data)
    }

    /**
     * Hides the add container and fills the card. Each field is set only when present, so a
     * missing image, nickname or market value leaves that part of the card as it was.
     */
    private fun showBarterPlayer(barterTorreMex: PlayerTeam?) {
        binding.addPlayerOfferContainer.visibility = View.INVISIBLE
        binding.clPlayerOfferInfo.visibility = View.VISIBLE
        barterTorreMex
            ?.torreMex
            ?.playerImages
            ?.transparent
            ?.image256x256
            ?.let {
                binding.playerOfferAmountContainer.setCircleIcon(it)
            }
        barterTorreMex?.torreMex?.nickname?.let { playerFullName ->
            binding.playerOfferAmountContainer.setTitle(playerFullName)
        }
        barterTorreMex?.torreMex?.marketValue?.toInt()?.let {
            binding.playerOfferAmountContainer.setAmount(it)
        }
    }

}
