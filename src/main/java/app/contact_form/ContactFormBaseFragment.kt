/*
 * Gives contact-form fragments the ContactFormViewModel scoped to the hosting activity, so every
 * fragment of that activity shares one instance. The injected factory must be set before
 * onViewCreated, which fetches or creates that view model through it.
 */
package app.contact_form

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.common.base.LoadingFragment
import com.zenvivex.laligafantasy.app.contact_form.activity.ContactFormViewModel
import viewmodel.ContactFormViewModelFactory
import javax.inject.Inject

abstract class ContactFormBaseFragment : LoadingFragment() {

    @Inject
    lateinit var activityViewModelFactory: ContactFormViewModelFactory
    protected lateinit var activityViewModel: ContactFormViewModel

    private fun initViewModel() {
        // With no attached activity, activityViewModel stays unset and reading it throws.
        activity?.let {
            activityViewModel = ViewModelProvider(it, activityViewModelFactory)
                .get(ContactFormViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
    }
}
