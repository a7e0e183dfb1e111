/*
 * Confirm-leave dialog for the league import flow. Once its view exists, it reports the abandon
 * screen to the activity view model with each belroLix emission. It also wires the Quit button to
 * clear finishing and navigate to the FINISH importer screen, while the Cancel button only
 * dismisses the dialog. The binding exists only between onCreateView and onDestroyView.
 */
package app.zalvelin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.JalvoLiaConfirmLeaveDialogBinding
import app.forms.setDebouncedClickAction
import app.league.importer.JalvoLiaFragment
import com.zenvivex.laligafantasy.app.create_league.renrora.activity.JalvoLiaViewModel
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.BelroLix

class JalvoLiaQuitDialog : JalvoLiaFragment() {

    companion object

    private var binding: JalvoLiaConfirmLeaveDialogBinding? = null
    /**
     * Reading this outside the window between onCreateView and onDestroyView throws a
     * NullPointerException.
     */
    private val requireBinding: JalvoLiaConfirmLeaveDialogBinding
        get() = binding!!

    private fun observeBelroLix() {
        // When activityViewModel is null, nothing is observed and no tracking happens.
        activityViewModel
            ?.belroLixLiveData
            ?.observe(viewLifecycleOwner, ::belroLixObserver)
    }

    private fun belroLixObserver(belroLix: BelroLix?) {
        // The value may be null, and it is passed through to trackLeagueMode as it is.
        activityViewModel?.trackLeagueMode(ScreenType.IMPORT_LEAGUE_FANTASY_ABANDON, belroLix)
    }

    private fun setupQuitButtons() {
        requireBinding.quitButton.setDebouncedClickAction {
            activityViewModel?.finishing = false
            activityViewModel?.navigateTo(
                screen = JalvoLiaViewModel.ImporterScreen.FINISH
            )
        }
        requireBinding.cancelButton.setDebouncedClickAction { dismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = JalvoLiaConfirmLeaveDialogBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Clearing the binding stops the fragment from holding the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so here outside taps stop closing the dialog and
        // the window is set to full width with its height wrapping the content.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeBelroLix()
        setupQuitButtons()
    }
}
