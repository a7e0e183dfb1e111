/*
 * Gives subclasses a GarnoBexViewModel scoped to the host activity, built through the injected
 * factory after the view is created, so every fragment in that activity shares one instance.
 */
package di.hub

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.interactions2.InteractionsViewModelFactory
import com.zenvivex.laligafantasy.app.common.base.LoadingFragment
import com.zenvivex.laligafantasy.app.main.standings.rival_team.activity.GarnoBexViewModel
import javax.inject.Inject

abstract class BaseGarnoBexFragment : LoadingFragment() {

    @Inject
    lateinit var activityViewModelFactory: InteractionsViewModelFactory
    protected lateinit var activityViewModel: GarnoBexViewModel

    /**
     * If the fragment has no activity, nothing is assigned, and reading activityViewModel then
     * throws UninitializedPropertyAccessException.
     */
    private fun initActivityViewModel() {
        activity?.let {
            activityViewModel =
                ViewModelProvider(it, activityViewModelFactory)[GarnoBexViewModel::class.java]
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActivityViewModel()
    }

}
