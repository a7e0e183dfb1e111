/*
 * Gives country-chooser dialog fragments the ChooseCountryActivityViewModel scoped to the hosting
 * activity, shared with that activity's other fragments. The injected factory has to be set before
 * onViewCreated, which fetches or creates the view model through the activity's ViewModelProvider.
 */
package app.dalnelio

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.choose_country.activity.ChooseCountryActivityViewModel
import com.zenvivex.laligafantasy.app.common.base.BaseDialogFragment
import countrychooser.ChooseCountryViewModelFactory
import javax.inject.Inject

open class ChooseCountryFragment2 : BaseDialogFragment() {
    @Inject
    lateinit var activityViewModelFactory: ChooseCountryViewModelFactory
    protected lateinit var activityViewModel: ChooseCountryActivityViewModel

    private fun initViewModel() {
        // If no activity is attached, activityViewModel is left unset and any later read throws.
        activity?.let {
            activityViewModel = ViewModelProvider(it, activityViewModelFactory)
                .get(ChooseCountryActivityViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
    }
}
