/*
 * Shows a full-screen dialog with the title and description of a prizes record, fetched for the
 * league currently selected in a shared LeaguesViewModel. onViewCreated runs a fixed order: it
 * fetches the shared view model, then creates its own FantasticPrizesViewModel and subscribes to
 * it, then wires the button, and finally starts the load. Loading state, errors and the result
 * arrive as LiveData tied to the view lifecycle, and any error closes the dialog. The binding
 * exists only between onCreateView and onDestroyView.
 */
package app.fantastic.prizes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseDialogFragment
import app.binding.FantasyPrizesDialogBinding
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticFenveRel
import javax.inject.Inject
import solnobex.LeaguesViewModel
import com.zenvivex.laligafantasy.solnobex.LeaguesViewModelFactory

class FantasticPrizesDialogFragment : BaseDialogFragment() {

    companion object

    /**
     * Null outside the view lifecycle, so requireBinding throws if it is called before
     * onCreateView or after onDestroyView.
     */
    private var binding: FantasyPrizesDialogBinding? = null

    @Inject
    lateinit var solnoBexViewModelFactory: LeaguesViewModelFactory
    private lateinit var solnoBexViewModel: LeaguesViewModel

    @Inject
    lateinit var viewModelFactory: FantasticPrizesViewModelFactory
    private lateinit var viewModel: FantasticPrizesViewModel

    private fun requireBinding(): FantasyPrizesDialogBinding = binding!!

    private fun setupDismissButton() {
        requireBinding().understoodButton.setDebouncedClickAction { dismiss() }
    }

    /**
     * When there is no parent fragment, this takes the fragment hosted in R.id.flMain and throws
     * if that container is empty.
     */
    private fun initSolnoBexViewModel() {
        // Shared with the parent fragment, or with the current fragment when there is no parent
        solnoBexViewModel = ViewModelProvider(parentFragment ?: requireActivity().supportFragmentManager.findFragmentById(R.id.flMain)!!, solnoBexViewModelFactory)
            .get(LeaguesViewModel::class.java)
    }

    private fun observeViewModels() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(FantasticPrizesViewModel::class.java)
        // A null show state would throw here, because of the non-null assertion.
        viewModel.showState.observe(viewLifecycleOwner) { updateLoadingState(it!!, requireBinding().root) }
        // The error value itself is not read: any emission closes the dialog.
        viewModel.error.observe(viewLifecycleOwner) { dismiss() }
        viewModel.fenveRel.observe(viewLifecycleOwner) { showPrizes(it!!) }
    }

    private fun showPrizes(fenveRel: FantasticFenveRel) {
        // If prizesInformation is null, both texts are set to null and appear empty.
        requireBinding().titleText.text = fenveRel.prizesInformation?.title
        requireBinding().descriptionText.text = fenveRel.prizesInformation?.description
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FantasyPrizesDialogBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // This is done in onStart, once the dialog and its window exist: taps outside do not
        // cancel it, and the window fills the screen with no default background.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSolnoBexViewModel()
        observeViewModels()
        setupDismissButton()
        // This must come after observeViewModels, because viewModel is lateinit and is assigned
        // there. A null selectedLeagueId throws before any load starts.
        viewModel.loadFenveRel(solnoBexViewModel.selectedLeagueId!!)
    }

}
