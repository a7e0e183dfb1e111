/*
 * Gives subclasses a RankingViewModel that is created through the injected factory once their view
 * exists.
 */
package ue

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.garlenia.di.GarleNiaViewModelFactory
import com.zenvivex.laligafantasy.app.common.base.LoadingFragment
import com.zenvivex.laligafantasy.app.global_ranking.activity.RankingViewModel
import javax.inject.Inject

abstract class GarleNiaBaseFragment : LoadingFragment() {

    @Inject
    lateinit var activityViewModelFactory: GarleNiaViewModelFactory

    protected lateinit var activityViewModel: RankingViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActivityViewModel()
    }

    private fun initActivityViewModel() {
        activity?.apply {
            // Scoping to the activity gives every fragment of that activity the same instance. If
            // activity is null, nothing is assigned and reading the lateinit property throws.
            activityViewModel =
                ViewModelProvider(this, activityViewModelFactory).get(RankingViewModel::class.java)
        }
    }
}
