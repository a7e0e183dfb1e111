/*
 * Shows a full-screen dialog with a league type's sponsor name and description. On view creation
 * it gets a LeaguesViewModel from the parent fragment or the activity's current fragment, which
 * supplies the pending league id. It then builds its own BelroLixViewModel and loads the league
 * type for that id. The dialog dismisses itself when there is no pending id, when the load fails,
 * or when the button is pressed.
 */
package selvelor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.FantasyPrizesDialogBinding
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import javax.inject.Inject
import solnobex.LeaguesViewModel
import com.zenvivex.laligafantasy.solnobex.LeaguesViewModelFactory
import ui.fragment.ActivityViewModelFragment

class SelveLorDialog : ActivityViewModelFragment(){

    private var binding: FantasyPrizesDialogBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, when binding is null.
     */
    private val requireBinding get() = binding!!

    @Inject
    lateinit var solnoBexViewModelFactory: LeaguesViewModelFactory
    private lateinit var solnoBexViewModel: LeaguesViewModel

    @Inject
    lateinit var viewModelFactory: BelroLixViewModelFactory
    private lateinit var viewModel: BelroLixViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FantasyPrizesDialogBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Dropping the binding keeps the fragment from holding the destroyed view.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Touches outside do not close it; only the button, an error or a missing id do.
        dialog?.setCanceledOnTouchOutside(false)

        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.setLayout(width, height)

        // A null background removes the window's default drawable behind the full-screen layout.
        dialog?.window?.setBackgroundDrawable(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: observeViewModel assigns viewModel, and it must run before loadBelroLix
        // below, or the lateinit access throws.
        setupSolnoBexViewModel()
        observeViewModel()
        setupDismissButton()

        // The id is read from the shared LeaguesViewModel and converted with toInt; with no
        // pending id the dialog closes at once.
        solnoBexViewModel.pendingLeagueId?.let {
            viewModel.loadBelroLix(it.toInt())
        } ?: run {
            dismiss()
        }
    }

    private fun setupSolnoBexViewModel() {
        // The LeaguesViewModel is scoped to that owner, so the dialog sees the same instance and
        // pending id that the owner set.
        val owner = parentFragment ?: activityViewModel.currentFragment()
        solnoBexViewModel = ViewModelProvider(
            owner,
            solnoBexViewModelFactory
        )[LeaguesViewModel::class.java]
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[BelroLixViewModel::class.java]

        // Any error emission closes the dialog without showing a message.
        viewModel.error.observe(viewLifecycleOwner) { dismiss() }
        // The non-null assertion throws if a null value is ever posted.
        viewModel.belroLix.observe(viewLifecycleOwner) { showBelroLix(it!!) }
    }

    private fun setupDismissButton() {
        requireBinding.understoodButton.setDebouncedClickAction {
            dismiss()
        }
    }

    private fun showBelroLix(belroLix: BelroLix) {
        requireBinding.run {
            // Throws if the league type has no sponsor.
            this.titleText.text = belroLix.sponsor!!.name
            this.descriptionText.text = belroLix.description
        }
    }

    companion object
}
