/*
 * Shows a full-screen, non-cancelable dialog describing one fantastic event match and reports
 * whether the user chose to join. The league definition id travels from the caller's Intent
 * through newInstance into the fragment arguments, and onViewCreated validates it before asking
 * FantasticEventViewModel to load the definition. Three LiveData streams drive the view: show
 * state toggles the progress view, errors open an error whose close cancels, and the loaded
 * definition fills the badges and texts. Every exit reports a DialogResult to the callback and
 * then dismisses.
 */
package fantastic.event

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.FantasticEventDialogBinding
import app.dialogs.ImageLoader
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.app.common.base.BaseDialogFragment
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticEventMatchDefinition
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogResult
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogResultCallback
import javax.inject.Inject

class FantasticEventDialog : BaseDialogFragment() {

    /**
     * Stays null until setResultCallback is called; every result path uses a safe call, so with no
     * callback the dialog still dismisses but the result is dropped.
     */
    private var resultCallback: DialogResultCallback? = null

    @Inject
    lateinit var viewModelFactory: FantasticEventViewModelFactory

    private lateinit var viewModel: FantasticEventViewModel

    private var binding: FantasticEventDialogBinding? = null

    /**
     * Assigned as a side effect of hasLeagueDefinitionId, so it is only meaningful after that
     * call; onViewCreated relies on this before its non-null assertion.
     */
    private var leagueDefinitionId: Int? = null

    /**
     * Shared by the cancel button, the view model error close and the missing-id error close, so
     * all of them report RESULT_CANCELED the same way.
     */
    private fun dismissWithCancelResult() {
        resultCallback?.onDialogResult(DialogResult(Activity.RESULT_CANCELED))
        dismiss()
    }

    private fun bindEventDefinition(eventDefinition: FantasticEventMatchDefinition){
        with(requireBinding()){
            ImageLoader.loadImage(eventDefinition.localTeam?.badgeColoredUrl, ivDialogEventLocalTeam)
            ImageLoader.loadImage(eventDefinition.visitorTeam?.badgeColoredUrl, ivDialogEventVisitorTeam)
            tvDialogEventDefinitionName.text = eventDefinition.name
            tvDialogEventDefinitionContent.text = eventDefinition.description
        }
    }

    private fun hasLeagueDefinitionId(): Boolean {
        // An absent key yields -1; with the check below, 0 or -1 are rejected and, for example, 7
        // is accepted.
        leagueDefinitionId = arguments?.getInt("key_extra_input_fantastic_league_definition_id", -1)
        return if (leagueDefinitionId?.let { it > 0 } == true){
            true
        } else {
            showError(FantasyElementNotFoundException("${FantasticEventDialog::class.java.simpleName} - getDataFromExtras() - No leagueDefinitionId found. Remember that a companion newInstance(dialogNavigationData: DialogNavigationData<T>) method must be implemented and a leagueDefinitionId value be included"), closeButtonAction = { dismissWithCancelResult() })
            false
        }
    }

    /**
     * Throws if used before onCreateView has inflated the binding.
     */
    private fun requireBinding() = binding!!

    private fun setupButtons(){
        with(requireBinding()){
            fbFantasticEventDialogJoin.setDebouncedClickAction {
                // Join is the only path that returns RESULT_OK, carrying the participate flag set
                // to true in the result Intent.
                resultCallback?.onDialogResult(DialogResult(Activity.RESULT_OK, data = Intent().apply {
                    putExtra("key_extra_result_participate", true)
                }))
                dismiss()
            }
            fbFantasticEventDialogCancel.setDebouncedClickAction {
                dismissWithCancelResult()
            }
        }
    }

    private fun observeViewModel() {
        // Must run before loadDefinition because it initializes the lateinit viewModel; observers
        // use viewLifecycleOwner so they stop with the view.
        viewModel = ViewModelProvider(this, viewModelFactory).get(FantasticEventViewModel::class.java)
        viewModel.showState.observe(viewLifecycleOwner, Observer {
            requireBinding().progress.setShowState(it)
        })
        viewModel.error.observe(viewLifecycleOwner, Observer {
            showError(it, closeButtonAction = { dismissWithCancelResult() })
        })
        viewModel.definition.observe(viewLifecycleOwner, Observer {
            bindEventDefinition(it)
        })
    }

    /**
     * Set the callback that will be called as soon as the DialogResult is determined
     */
    fun setResultCallback(dialogResultCallback: DialogResultCallback?) {
        // A null argument is replaced by a no-op callback, so callers may pass null without
        // getting a null result callback.
        resultCallback = dialogResultCallback ?: DialogResultCallback {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FantasticEventDialogBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onStart() {
        super.onStart()
        // Back presses and outside taps cannot close the dialog, so only the buttons or an error
        // close end it, each with a result.
        dialog?.setCancelable(false)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Clearing the window background lets the full-screen layout supply its own appearance.
        dialog?.window?.setBackgroundDrawable(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers and buttons are wired first so that loading results and progress posted by the
        // view model are already observed.
        observeViewModel()
        setupButtons()
        if (hasLeagueDefinitionId()){
            viewModel.loadDefinition(leagueDefinitionId!!)
        }
    }

    companion object {

        /**
         * Create the dialog
         * @param dialogNavigationData The input data to configure the dialog
         */
        fun newInstance(dialogNavigationData: DialogNavigationData<Intent>): FantasticEventDialog {
            val (fCaller, callback) = dialogNavigationData// split data to vars for clarity
            // Falls back to -1 when the Intent lacks the extra, which hasLeagueDefinitionId later
            // rejects with an error.
            val leagueDefinitionId = fCaller.getIntExtra("key_extra_input_fantastic_league_definition_id", -1)// unpack extras as required for this specific dialog
            return FantasticEventDialog().apply {// create an instance and apply function to pack all information into a Bundle
                arguments = Bundle().apply {
                    putInt("key_extra_input_fantastic_league_definition_id", leagueDefinitionId)
                }
                setResultCallback(callback)// mandatory to get Dialog Result if required
            }
        }
    }
}
