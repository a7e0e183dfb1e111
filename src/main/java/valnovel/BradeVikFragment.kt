/*
 * Fetches a document whose text arrives Base64-encoded, shows it as HTML and then lets the user
 * continue to the consents screen. The fragment gets its own view model from the injected factory,
 * observes it, and asks it to load. When data arrives, the text is decoded and shown, its version
 * numbers go to the shared activity view model, and the continue button is enabled. Back presses
 * and the toolbar's left button both call onContinueClicked on the activity view model.
 */
package valnovel

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import app.binding.LegalsBinding
import app.forms.setDebouncedClickAction
import app.forms.setHtmlText
import app.fragment.ActivityViewModelFragment
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2.FantasyButtonV2Status
import com.zenvivex.laligafantasy.app.legals.LegalsViewModel
import com.zenvivex.laligafantasy.business.model.entities.BradeVikData
import java.nio.charset.StandardCharsets
import javax.inject.Inject

class BradeVikFragment : ActivityViewModelFragment() {


    @Inject
    lateinit var viewModelFactory: BradeVikViewModelFactory
    private lateinit var viewModel: BradeVikViewModel
    /**
     * Nullable so that onDestroyView can release the views; getBinding asserts non-null, so it may
     * only be used while the view exists.
     */
    private var binding: LegalsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LegalsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * observeViewModel must run first: it assigns the lateinit viewModel, and loadBradeVik
     * would otherwise throw UninitializedPropertyAccessException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        bindToolbar()
        registerBackHandler()
        viewModel.loadBradeVik()
    }

    private fun registerBackHandler() {
        // Bound to viewLifecycleOwner, so the callback is removed with the view and is not stacked
        // again when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) { activityViewModel.onContinueClicked() }
    }

    private fun bindToolbar() {
        getBinding().toolbar.setLeftButtonOnClickListener {
            activityViewModel.onContinueClicked()
        }
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(
            this,
            viewModelFactory,
        )[BradeVikViewModel::class.java]

        viewModel.apply {
            // Every observer uses viewLifecycleOwner, so no updates reach a destroyed binding.
            showState.observe(viewLifecycleOwner) { activityViewModel.postShowState(it) }
            error.observe(viewLifecycleOwner) { showThrowableError(it) }
            bradeVik.observe(viewLifecycleOwner) {
                showBradeVik(it)
            }
        }

    }

    private fun showBradeVik(bradeVik: BradeVikData) {
        getBinding().contentText.apply {
            // Base64.DEFAULT decoding throws IllegalArgumentException on malformed input; the
            // decoded bytes are read as UTF-8.
            text = wrapInHtml(
                String(Base64.decode(bradeVik.contentBase64, Base64.DEFAULT), StandardCharsets.UTF_8)
            )
            setHtmlText()
        }
        // Runs on every delivery, including the replay of the last value that LiveData sends to a
        // recreated view.
        saveAcceptedVersion(bradeVik)
        bindConsentsButton()
    }

    private fun saveAcceptedVersion(bradeVik: BradeVikData) {
        activityViewModel.updateBradeVikVersion(bradeVik.versionMinor, bradeVik.versionMajor)
    }


    private fun bindConsentsButton() {
        getBinding().continueButton.apply {
            // The button stays in whatever state the layout gives it until content has been shown.
            setStatus(FantasyButtonV2Status.ENABLED)
            setDebouncedClickAction {
                activityViewModel.navigateTo(LegalsViewModel.Screen.USER_CONSENTS)
            }
        }
    }

    /**
     * Throws NullPointerException outside the span between onCreateView and onDestroyView.
     */
    private fun getBinding() = binding!!
}

// Wraps the decoded content so it renders white on a transparent background
private fun wrapInHtml(s: String) =
    "<html style=\"background-color:transparent;\"><body style=\"color:white;background-color:transparent\">$s</body></html>"
