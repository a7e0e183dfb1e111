/*
 * Dialog fragment base exposing the host activity's StoreViewModel, the same instance other
 * fragments of that activity get from the provider.
 */
package app.storefragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.zenvivex.laligafantasy.app.common.base.BaseDialogFragment
import com.zenvivex.laligafantasy.app.store.activity.StoreViewModel
import app.store.viewmodel.StoreViewModelFactory

import javax.inject.Inject

open class StoreViewModelFragment : BaseDialogFragment() {

    @Inject
    lateinit var activityViewModelFactory: StoreViewModelFactory
    protected lateinit var activityViewModel: StoreViewModel

    private fun initActivityViewModel() {
        // If activity is null nothing is assigned, and any later read of activityViewModel throws.
        this.activity?.let { activity ->
            activityViewModel = ViewModelProvider(activity, activityViewModelFactory).get(StoreViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A subclass overriding onViewCreated must call super first for activityViewModel to be
        // set.
        initActivityViewModel()
    }
}
