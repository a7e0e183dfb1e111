/*
 * Shows the contact form screen through a view binding whose lifetime follows the fragment's view.
 * onCreateView inflates the binding, onViewCreated sets the toolbar title and two back actions,
 * and onDestroyView drops the binding.
 */
package app.contactform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvivex.laligafantasy.R
import app.binding.FragmentContactFormBinding
import app.contact_form.ContactFormBaseFragment
import app.forms.setDebouncedClickAction

class ContactFormFragment : ContactFormBaseFragment() {


    private var _binding: FragmentContactFormBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentContactFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs from onViewCreated, after the binding exists. Both the toolbar back arrow and the
     * success screen's return button hand navigation to the shared activity view model's
     * navigateBack.
     */
    private fun setupViews() {
        binding.content.toolbarTitle.text = getString(R.string.zendeskForm_menuText)
        binding.content.btToolbarBack.setDebouncedClickAction {
            activityViewModel.navigateBack()
        }
        binding.fbContactFormRequestSuccessReturnToForm.setDebouncedClickAction {
            activityViewModel.navigateBack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
