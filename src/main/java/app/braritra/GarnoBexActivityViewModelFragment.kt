/*
 * Base fragment that, after its view is created, fetches a FantasticGarnoBexViewModel scoped to
 * the hosting activity through the injected factory. Subclasses therefore share one instance with
 * the activity and its other fragments, and may read activityViewModel only after onViewCreated
 * has run.
 */
package app.braritra

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.garnobex.viewmodel.GarnoBexViewModelFactory
import com.zenvivex.laligafantasy.app.common.base.LoadingFragment
import com.zenvivex.laligafantasy.app.main.fantastic.standings.rival_team.activity.FantasticGarnoBexViewModel
import javax.inject.Inject

abstract class GarnoBexActivityViewModelFragment : LoadingFragment() {

    @Inject
    lateinit var activityViewModelFactory: GarnoBexViewModelFactory

    protected lateinit var activityViewModel: FantasticGarnoBexViewModel

    private fun initActivityViewModel() {
        // When the fragment has no activity, the lateinit property stays unset and any later read
        // throws.
        activity?.let { activity ->
            activityViewModel = ViewModelProvider(
                activity,
                activityViewModelFactory
            )[FantasticGarnoBexViewModel::class.java]
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActivityViewModel()
    }
}
