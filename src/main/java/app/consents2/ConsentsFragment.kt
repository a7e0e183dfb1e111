/*
 * Abstract base fragment that, once its view exists, gets a ConsentsViewModel scoped to the host
 * activity through an injected factory, so every subclass shares one instance with its sibling
 * fragments.
 */
package app.consents2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.common.base.LoadingFragment
import com.zenvivex.laligafantasy.app.belrolio.activity.ConsentsViewModel
import app.belrolio.di.ConsentsManagementViewModelFactory
import javax.inject.Inject

abstract class ConsentsFragment : LoadingFragment() {

    /**
     * Set only in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var activityViewModel: ConsentsViewModel

    @Inject
    lateinit var activityViewModelFactory: ConsentsManagementViewModelFactory

    private fun initActivityViewModel() {
        activityViewModel = ViewModelProvider(
            requireActivity(),
            activityViewModelFactory
        ).get(ConsentsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The injected factory must already be set here, because ViewModelProvider uses it to
        // build the model.
        initActivityViewModel()
    }

}
