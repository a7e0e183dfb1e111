/*
 * Gives every subclass a LegalsViewModel scoped to the host activity, so fragments of one activity
 * share it; the injected factory must be set before onViewCreated.
 */
package app.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.common.base.LoadingFragment
import app.di.injectors.LegalsViewModelFactory
import com.zenvivex.laligafantasy.app.legals.LegalsViewModel
import javax.inject.Inject

abstract class ActivityViewModelFragment : LoadingFragment() {

    @Inject
    lateinit var activityViewModelFactory: LegalsViewModelFactory

    protected lateinit var activityViewModel: LegalsViewModel

    private fun initActivityViewModel() {

        val activity = requireActivity()
        // With the activity as owner, an instance already stored there is returned, and the
        // factory builds one only when none exists.
        activityViewModel = ViewModelProvider(
            activity,
            activityViewModelFactory
        ).get(LegalsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subclasses may read activityViewModel only after this super call returns, or the
        // lateinit access throws.
        initActivityViewModel()
    }
}
