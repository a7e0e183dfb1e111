/*
 * Open base fragment that, once its view exists, fetches a SponsorRequirementsViewModel from the
 * host activity's ViewModelStore through the injected factory, so subclasses and the activity
 * share one instance.
 */
package injection.members

import androidx.lifecycle.ViewModelProvider
import app.injectors.SponsorRequirementsViewModelFactory
import com.zenvivex.laligafantasy.app.common.base.LoadingFragment
import com.zenvivex.laligafantasy.app.create_league.league_requirements.activity.SponsorRequirementsViewModel
import android.os.Bundle
import android.view.View
import javax.inject.Inject

open class LeagueRequirementsFragment : LoadingFragment() {

    @Inject
    lateinit var activityViewModelFactory: SponsorRequirementsViewModelFactory
    /**
     * Set only in onViewCreated and only while attached to an activity; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var activityViewModel: SponsorRequirementsViewModel

    private fun initActivityViewModel() {
        activity?.let {
            activityViewModel = ViewModelProvider(
                it,
                activityViewModelFactory
            )[SponsorRequirementsViewModel::class.java]
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActivityViewModel()
    }
}
