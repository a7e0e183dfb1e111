/*
 * Runs the third step of a league import as a full-screen dialog, where the user sets the balance
 * and points of one manager. The manager and league come from activityViewModel, shared with the
 * other steps, while a LeagueTeamsImportViewModel built from the injected factory holds the edited
 * values and runs the import. The order of calls matters: onViewCreated builds the view model
 * before listeners are attached, and onStart fills the inputs afterwards. Input changes go to the
 * view model, its LiveData drives the button, loading and errors, and a successful import reloads
 * the managers and closes the dialog.
 */
package cytatro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButton
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import app.binding.JalvoLiaStep3Binding
import app.forms.getColor
import app.forms.setDebouncedClickAction
import app.forms.toEditable
import app.forms.watchNotEmptyInput
import app.league.importer.JalvoLiaFragment
import javax.inject.Inject
import app.dialogs.KeyboardHelper

class JalvoLiaStep3Dialog : JalvoLiaFragment() {

    /**
     * Set only between onCreateView and onDestroyView.
     */
    private var binding: JalvoLiaStep3Binding? = null

    @Inject
    lateinit var dialogFragmentViewModelFactoryStep3: LeagueTeamsImportViewModelFactory
    private lateinit var dialogFragmentViewModelStep3: LeagueTeamsImportViewModel

    /**
     * Must run before setupListeners and bindManagerDetails, which use the lateinit view model.
     * The observers use viewLifecycleOwner, so they stop when the view is destroyed.
     */
    private fun initViewModel() {
        dialogFragmentViewModelStep3 =
            ViewModelProvider(this, dialogFragmentViewModelFactoryStep3)[LeagueTeamsImportViewModel::class.java]

        dialogFragmentViewModelStep3.error.observe(viewLifecycleOwner) { showError(it) }
        dialogFragmentViewModelStep3.showState.observe(viewLifecycleOwner) { updateLoadingState(it, requireBinding().root) }
        dialogFragmentViewModelStep3.canImport.observe(viewLifecycleOwner) { updateContinueButton(it) }
        dialogFragmentViewModelStep3.operationState.observe(viewLifecycleOwner) { handleOperationState(it) }
    }

    /**
     * Each new BelroLix value is reported to activityViewModel as the balance-edit screen.
     */
    private fun observeBelroLix() {
        activityViewModel?.belroLixLiveData?.observe(viewLifecycleOwner) {
            openBalanceEdit(it)
        }
    }

    private fun openBalanceEdit(belroLix: BelroLix?) {
        activityViewModel?.trackLeagueMode(
            ScreenType.IMPORT_LEAGUE_FANTASY_MANAGER_BALANCE_EDIT,
            belroLix
        )
    }

    /**
     * Runs on every onStart, so the inputs are filled again when the dialog returns to the
     * foreground. A money or points value of 0 or below leaves its field as it is. If jalviVio is
     * null, nothing is shown and no manager is passed to the view model.
     */
    private fun bindManagerDetails() {
        requireBinding().apply {
            activityViewModel?.jalviVio?.let { manager ->
                titleText.text = getString(R.string.assingn_balance_and_points_of).format(manager.nickname)

                manager.team.money.takeIf { it > 0 }?.let {
                    addMoneyInput.text = it.toString().toEditable()
                }

                manager.team.points.takeIf { it > 0 }?.let {
                    addPointsInput.text = it.toString().toEditable()
                }

                dialogFragmentViewModelStep3.setManager(manager)
            }
        }
    }

    /**
     * Only SUCCESS is handled here. Other states leave the dialog open, and loading is shown
     * through showState.
     */
    private fun handleOperationState(operationState: OperationState) {
        when (operationState) {
            OperationState.SUCCESS -> {
                activityViewModel?.loadManagers()
                dismiss()
            }
            else -> {}
        }
    }

    /**
     * An empty field is sent as 0, so clearing a field resets that value in the view model instead
     * of keeping the last number typed.
     */
    private fun setupListeners() {
        val binding = requireBinding()
        binding.addPointsInput.watchNotEmptyInput { hasText ->
            if (hasText) dialogFragmentViewModelStep3.updatePoints(binding.addPointsInput.numberFromText)
            else dialogFragmentViewModelStep3.updatePoints(0)
        }

        binding.addMoneyInput.watchNotEmptyInput { hasText ->
            if (hasText) dialogFragmentViewModelStep3.updateMoney(binding.addMoneyInput.numberFromText)
            else dialogFragmentViewModelStep3.updateMoney(0)
        }

        // Without a league in activityViewModel there is nothing to import into, so an error is
        // shown and the dialog closes.
        binding.addPointsAndMoneyButton.setDebouncedClickAction {
            val league = activityViewModel?.raldaRo
            league?.let { leagueBriefVO ->
                dialogFragmentViewModelStep3.importLeagueTeams(leagueBriefVO.id)
            } ?: run {
                showError()
                dismiss()
            }
        }

        binding.backImage.setDebouncedClickAction {
            KeyboardHelper.hideKeyboard(binding.root)
            dismiss()
        }
    }

    /**
     * Enabled uses gray and disabled uses red. Only the money field's background is tinted,
     * together with the info message.
     */
    private fun updateContinueButton(isEnable: Boolean) {
        requireBinding().apply {
            addPointsAndMoneyButton.type = if (isEnable) {
                DrawableCompat.setTint(addMoneyInput.background, getColor(R.color.gray_300))
                infoMessage.setTextColor(getColor(R.color.gray_300))
                FantasyButton.FantasyButtonType.CONTINUE
            } else {
                DrawableCompat.setTint(addMoneyInput.background, getColor(R.color.red))
                infoMessage.setTextColor(getColor(R.color.red))
                FantasyButton.FantasyButtonType.FULL_DISABLED
            }
        }
    }

    /**
     * Throws a NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding() = binding!!

    /* Lifecycle */

    override fun getTheme(): Int = R.style.FullScreenDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = JalvoLiaStep3Binding.inflate(inflater, container, false)
        return requireBinding().root
    }

    /**
     * Dropping the binding frees the view tree while the fragment itself may live on.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isCancelable = true

        initViewModel()
        observeBelroLix()
        setupListeners()
    }


    override fun onStart() {
        super.onStart()

        bindManagerDetails()
    }

    /* Companion */

    companion object
}
