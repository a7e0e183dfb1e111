/*
 * Base for welcome fragments that share their host activity's WelcomeActivityViewModel, which is
 * obtained through the injected factory after the view is created.
 */
package app.welcome.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.welcome.di.WelcomeViewModelFactory
import com.zenvivex.laligafantasy.app.common.base.LoadingFragment
import com.zenvivex.laligafantasy.app.welcome.activity.WelcomeActivityViewModel
import javax.inject.Inject

abstract class AbstractWelcomeFragment : LoadingFragment() {

    @Inject
    lateinit var activityViewModelFactory: WelcomeViewModelFactory

    /**
     * Set only in onViewCreated when an activity is present. Because it is scoped to the activity,
     * all welcome fragments see the same instance, and reading it before then throws.
     */
    protected lateinit var activityViewModel: WelcomeActivityViewModel

    private fun initActivityViewModel() {
        activity?.let {
            activityViewModel =
                ViewModelProvider(it, activityViewModelFactory).get(WelcomeActivityViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActivityViewModel()
    }
}
