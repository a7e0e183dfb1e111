/*
 * Does the same activity-scoped MainViewModel lookup as ActivityViewModelFragment, for abstract
 * fragments built on LoadingFragment. This class first sets activityViewModel in onViewCreated.
 */
package ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.main.injection.MainActivityViewModelFactory
import com.zenvivex.laligafantasy.app.common.base.LoadingFragment
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel
import javax.inject.Inject

abstract class BaseActivityViewModelFragment : LoadingFragment() {

    @Inject
    lateinit var activityViewModelFactory: MainActivityViewModelFactory

    protected lateinit var activityViewModel: MainViewModel

    private fun initActivityViewModel() {
        activity?.let {
            activityViewModel = ViewModelProvider(it, activityViewModelFactory)[MainViewModel::class.java]
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // activityViewModelFactory must already be injected here, since reading the unset lateinit
        // field would throw.
        super.onViewCreated(view, savedInstanceState)
        initActivityViewModel()
    }
}
