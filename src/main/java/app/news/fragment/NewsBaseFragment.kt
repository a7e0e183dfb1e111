/*
 * Gives news fragments the NewsViewModel scoped to their activity, so all fragments of one
 * activity share an instance. The instance is built from the injected factory once the view
 * exists.
 */
package app.news.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.common.base.LoadingFragment
import com.zenvivex.laligafantasy.app.news.activity.NewsViewModel
import app.news.analytics.AnalyticsNewsViewModelFactory
import javax.inject.Inject

abstract class NewsBaseFragment : LoadingFragment() {

    @Inject
    lateinit var activityViewModelFactory: AnalyticsNewsViewModelFactory

    protected lateinit var activityViewModel: NewsViewModel

    private fun loadActivityViewModel() {
        // When the fragment has no activity, nothing is assigned, and a later read of
        // activityViewModel throws because it is lateinit.
        activity?.let {
            activityViewModel = ViewModelProvider(it, activityViewModelFactory).get(NewsViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadActivityViewModel()
    }
}
