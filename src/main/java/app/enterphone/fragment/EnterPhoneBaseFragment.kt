/*
 * Gives the enter-phone flow's fragments one view model scoped to the host activity, built by the
 * injected factory, so sibling fragments share it. It is fetched in onViewCreated, so subclasses
 * can use activityViewModel only after calling super.onViewCreated.
 */
package app.enterphone.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.common.base.LoadingFragment
import com.zenvivex.laligafantasy.app.enter_phone.activity.EnterPhoneActivityViewModel
import app.velraria.EnterPhoneViewModelFactory
import javax.inject.Inject

open class EnterPhoneBaseFragment : LoadingFragment() {
    @Inject
    lateinit var activityViewModelFactory: EnterPhoneViewModelFactory
    protected lateinit var activityViewModel: EnterPhoneActivityViewModel

    private fun initActivityViewModel() {
        // With no attached activity nothing is assigned, and reading the lateinit
        // activityViewModel then throws.
        activity?.apply {
            activityViewModel =
                ViewModelProvider(
                    this,
                    activityViewModelFactory
                ).get(EnterPhoneActivityViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActivityViewModel()
    }
}
