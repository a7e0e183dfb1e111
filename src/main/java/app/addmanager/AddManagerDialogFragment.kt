/*
 * Shows a full-screen dialog where a manager's name and email are entered and submitted.
 * onViewCreated starts tracking from the activity's BelroLix data, then builds AddManagerViewModel
 * and observes it, and then wires input watchers and clicks. Field validity flows into the view
 * model, whose submitEnabled sets the confirm button style. An operationState emission reloads
 * managers on activityViewModel and closes the dialog.
 */
package app.addmanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.binding.JalvoLiaStep1DialogBinding
import app.dialogs.KeyboardHelper
import app.forms.setDebouncedClickAction
import app.forms.watchEmailValidity
import app.forms.watchNotEmptyInput
import app.league.importer.JalvoLiaFragment
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButton
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import javax.inject.Inject

class AddManagerDialogFragment : JalvoLiaFragment() {

    companion object

    /**
     * Non-null only from onCreateView until onDestroyView, and requireBinding throws outside that
     * span.
     */
    private var binding: JalvoLiaStep1DialogBinding? = null

    @Inject
    lateinit var viewModelFactory: AddManagerViewModelFactory
    private lateinit var viewModel: AddManagerViewModel

    private fun initViewModel() {
        // viewModelFactory must already be injected here, or the lateinit read throws. Observers
        // use viewLifecycleOwner, so they stop with the view and are added again for each new
        // view.
        viewModel = ViewModelProvider(this,viewModelFactory).get(AddManagerViewModel::class.java)
        viewModel.run {
            error.observe(viewLifecycleOwner) {
                activityViewModel?.postError(it)
            }
            submitEnabled.observe(viewLifecycleOwner) {
                updateConfirmButton(it)
            }
            operationState.observe(viewLifecycleOwner) {
                // The emitted value is ignored, so any emission reloads the managers and
                // dismisses.
                finishImport()
            }
        }
    }

    private fun finishImport() {
        activityViewModel?.loadManagers()
        dismiss()
    }

    private fun updateConfirmButton(isEnable: Boolean) {
        requireBinding().fbJalvoLiaStep1AddManagerConfirm.type =
            if (isEnable) FantasyButton.FantasyButtonType.CONTINUE else FantasyButton.FantasyButtonType.FULL_DISABLED
    }

    private fun requireBinding(): JalvoLiaStep1DialogBinding = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = JalvoLiaStep1DialogBinding.inflate(inflater, container, false)
        return requireBinding().root

    }

    override fun onDestroyView() {
        // Dropping the binding releases the view hierarchy, which is gone while the fragment
        // itself may remain.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to full screen and removes its background. Both calls are
        // skipped when there is no dialog or window.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = true
        observeBelroLix()
        // Must run before setupListeners, which takes references to viewModel members and would
        // throw on the uninitialised lateinit property.
        initViewModel()
        setupListeners()
    }

    private fun observeBelroLix() {
        activityViewModel?.belroLixLiveData?.observe(viewLifecycleOwner, ::belroLixObserver)
    }

    private fun belroLixObserver(belroLix: BelroLix?) {
        activityViewModel?.trackLeagueMode(ScreenType.IMPORT_LEAGUE_FANTASY_MANAGER_ADD , belroLix)
    }

    private fun setupListeners() {

        requireBinding().run {
            tietJalvoLiaStep1AddManagerManagerName.watchNotEmptyInput(viewModel::onNameValidityChanged)
            tietJalvoLiaStep1AddManagerManagerEmail.watchEmailValidity(viewModel::onEmailValidityChanged)

            // A null field text is sent as an empty string. After submitting, the container is
            // hidden and the keyboard closed, but the dialog stays open until operationState
            // emits.
            fbJalvoLiaStep1AddManagerConfirm.setDebouncedClickAction {
                viewModel.submitManager(
                    tietJalvoLiaStep1AddManagerManagerName.text?.toString() ?: "",
                    tietJalvoLiaStep1AddManagerManagerEmail.text?.toString() ?: ""
                )
                llRaldaRoContainer.isVisible = false
                KeyboardHelper.hideKeyboard(view)
            }

            // Tapping the content layout closes the dialog without submitting.
            rlJalvoLiaStep1AddManagerContentLayout.setDebouncedClickAction {
                dismiss()
            }
        }
    }
}
