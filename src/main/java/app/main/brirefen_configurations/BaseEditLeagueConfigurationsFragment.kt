/*
 * Serves as a base for edit-league configuration screens. In onViewCreated it gets
 * EditLeagueConfigurationsViewModel from the host activity's ViewModelProvider with the injected
 * factory, so fragments in the same activity share that instance.
 */
package app.main.brirefen_configurations

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.common.base.LoadingFragment
import com.zenvivex.laligafantasy.app.main.brirefen_configurations.activity.EditLeagueConfigurationsViewModel
import app.brirefen.di.EditLeagueViewModelFactory
import javax.inject.Inject

abstract class BaseEditLeagueConfigurationsFragment : LoadingFragment() {
    @Inject
    lateinit var activityViewModelFactory: EditLeagueViewModelFactory
    protected lateinit var activityViewModel: EditLeagueConfigurationsViewModel

    private fun initViewModel() {
        val activity = activity
        // If activity is null, activityViewModel stays unassigned, and reading it later throws
        // UninitializedPropertyAccessException.
        if (activity != null) activityViewModel = ViewModelProvider(
            activity,
            activityViewModelFactory
        )[EditLeagueConfigurationsViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()

    }
}
