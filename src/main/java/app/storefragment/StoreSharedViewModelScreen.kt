/*
 * Fragment base that gives subclasses the StoreViewModel scoped to the host activity, so every
 * fragment on that activity shares one instance.
 */
package app.storefragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.zenvivex.laligafantasy.app.common.base.LoadingFragment
import com.zenvivex.laligafantasy.app.store.activity.StoreViewModel
import app.store.viewmodel.StoreViewModelFactory

import javax.inject.Inject

open class StoreSharedViewModelScreen : LoadingFragment() {

    @Inject
    lateinit var activityViewModelFactory: StoreViewModelFactory
    protected lateinit var activityViewModel: StoreViewModel

    private fun initActivityViewModel() {
        // With no attached activity the property stays unset, and reading it throws
        // UninitializedPropertyAccessException.
        this.activity?.let { activity ->
            activityViewModel = ViewModelProvider(activity, activityViewModelFactory).get(StoreViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so a subclass can read activityViewModel only once super.onViewCreated
        // has returned.
        initActivityViewModel()
    }
}
