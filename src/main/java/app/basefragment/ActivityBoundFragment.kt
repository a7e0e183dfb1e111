/*
 * Gives subclass fragments their host activity's ConfigurationActivityViewModel, fetched in
 * onViewCreated with the activity as owner, so fragments of one activity share one instance and
 * the injected factory builds it only when none exists yet.
 */
package app.basefragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.common.base.LoadingFragment
import com.zenvivex.laligafantasy.app.configuration.activity.ConfigurationActivityViewModel
import app.configuration.viewmodel.ConfigurationViewModelFactory
import javax.inject.Inject

abstract class ActivityBoundFragment : LoadingFragment() {

    @Inject
    lateinit var activityViewModelFactory: ConfigurationViewModelFactory

    protected lateinit var activityViewModel: ConfigurationActivityViewModel

    /**
     * Leaves activityViewModel unassigned when the fragment has no activity; reading it then, or
     * before onViewCreated, throws.
     */
    private fun loadActivityViewModel() {
        activity?.let { activityNonNull ->
            activityViewModel = ViewModelProvider(activityNonNull, activityViewModelFactory)
                .get(ConfigurationActivityViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadActivityViewModel()
    }
}
