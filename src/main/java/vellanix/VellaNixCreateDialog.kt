/*
 * Shows a dialog that confirms creating a duplicate league and runs the creation through a
 * fragment-scoped VellaNixViewModel. The create button logs an analytics event and calls
 * createDuplicate. The view model's showState drives the loading display and its error feeds
 * showError. Any operationState value posts a success message and closes the dialog. The binding
 * exists only while the view does.
 */
package vellanix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.CreateSecondRoundDialogBinding
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.analytics.EventLabel
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import app.forms.setDebouncedClickAction
import ui.fragment.ActivityViewModelFragment
import javax.inject.Inject

class VellaNixCreateDialog : ActivityViewModelFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the
     * fragment's view exists.
     */
    private var binding: CreateSecondRoundDialogBinding? = null

    @Inject
    lateinit var viewModelFactory: VellaNixViewModelFactory

    private lateinit var viewModel: VellaNixViewModel

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): CreateSecondRoundDialogBinding {
        return binding!!
    }

    private fun setupButtons() {
        requireBinding().createButton.setDebouncedClickAction(action = {
            activityViewModel.trackInteraction(
                    ScreenType.MY_LEAGUES_DUPLICATE_LEAGUE_CREATE,
                    EventType.MY_LEAGUES_DUPLICATE_LEAGUE.eventTitle,
                    EventLabel.CREATE.eventLabel)

            viewModel.createDuplicate()
        })

        requireBinding().cancelButton.setDebouncedClickAction(action = {
            dialog?.dismiss()
        })
    }

    private fun observeViewModel() {
        // viewModel is assigned here, so this must run before the create button can be clicked;
        // the injected factory always builds a VellaNixViewModel.
        viewModel = ViewModelProvider(this, viewModelFactory).get(VellaNixViewModel::class.java)

        // Observing with viewLifecycleOwner stops these callbacks when the view is destroyed,
        // before binding is cleared.
        viewModel.showState.observe(viewLifecycleOwner) {
            updateLoadingState(it!!, requireBinding().root)
        }

        viewModel.error.observe(viewLifecycleOwner) {
            showError(it!!)
        }

        // The emitted value is not inspected, so any OperationState counts as success.
        viewModel.operationState.observe(viewLifecycleOwner) {
            showSuccessAndDismiss()
        }
    }

    private fun showSuccessAndDismiss() {
        activityViewModel.setLeagueShowState(ShowState.HIDE)

        val successMessage = getString(R.string.second_round_league_created_ok)
        activityViewModel.postMessage(successMessage)

        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CreateSecondRoundDialogBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Dropping the binding keeps the fragment from holding destroyed views.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        activityViewModel.trackScreen(ScreenType.MY_LEAGUES_DUPLICATE_LEAGUE_CREATE)
    }

    override fun onStart() {
        super.onStart()
        // Full width, content height, and no dismissal by tapping outside
        dialog?.apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observeViewModel goes first because it assigns the viewModel that the create click
        // handler reads.
        observeViewModel()
        setupButtons()
    }

    companion object
}
