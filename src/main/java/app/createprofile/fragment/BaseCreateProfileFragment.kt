/*
 * Gives create-profile fragments a CreateProfileViewModel owned by the host activity, built with
 * the injected factory once the fragment's view has been created, so subclasses can use it from
 * their own onViewCreated after calling super.
 */
package app.createprofile.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.common.base.LoadingFragment
import com.zenvivex.laligafantasy.app.create_profile.activity.CreateProfileViewModel
import app.createprofile.factory.CreateProfileViewModelFactory
import javax.inject.Inject

abstract class BaseCreateProfileFragment : LoadingFragment() {

    @Inject
    lateinit var activityViewModelFactory: CreateProfileViewModelFactory

    protected var activityViewModel: CreateProfileViewModel? = null
        private set

    private fun initActivityViewModel() {
        // Stays null while the fragment has no activity; because the activity owns the ViewModel
        // store, every fragment of that activity gets the same instance.
        activityViewModel = activity?.let {
            ViewModelProvider(it, activityViewModelFactory)
                    .get(CreateProfileViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActivityViewModel()
    }
}
