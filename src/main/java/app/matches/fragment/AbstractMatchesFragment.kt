/*
 * Base for fragments that share their host activity's MatchesActivityViewModel, which is fetched
 * through the injected factory once the view exists.
 */
package app.matches.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.matches.di.AnalyticsViewModelFactory
import com.zenvivex.laligafantasy.app.common.base.LoadingFragment
import com.zenvivex.laligafantasy.app.matches.activity.MatchesActivityViewModel
import javax.inject.Inject

abstract class AbstractMatchesFragment : LoadingFragment() {

    @Inject
    lateinit var activityViewModelFactory: AnalyticsViewModelFactory

    /**
     * Assigned only in onViewCreated while attached to an activity. It is activity-scoped, so
     * sibling fragments share one instance, and reading it earlier throws.
     */
    lateinit var activityViewModel: MatchesActivityViewModel

    private fun initActivityViewModel() {
        activity?.let {
            activityViewModel =
                ViewModelProvider(it, activityViewModelFactory).get(MatchesActivityViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActivityViewModel()
    }
}
