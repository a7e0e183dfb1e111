/*
 * Looks up the view model once the view exists, using the injected factory, so it is set only from
 * onViewCreated on; no other member of this class reads it.
 */
package jalvolia

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.addplayers.AddPlayersViewModelFactory
import com.zenvivex.laligafantasy.app.common.base.LoadingFragment
import com.zenvivex.laligafantasy.app.create_league.renrora.step2.add_players.activity.AddPlayersViewModel
import javax.inject.Inject

/**
 * Loading fragment that shares one AddPlayersViewModel with its hosting add-players activity.
 */
open class BaseAppFragment : LoadingFragment() {

    @Inject
    lateinit var activityViewModelFactory: AddPlayersViewModelFactory

    /**
     * Null until onViewCreated runs, and stays null if the fragment has no activity then, so
     * callers must check it.
     */
    var activityViewModel: AddPlayersViewModel? = null
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keyed to the activity, the provider returns the instance already stored there if one
        // exists, so these fragments all see the same view model.
        activityViewModel = activity?.let {
            ViewModelProvider(it, activityViewModelFactory)[AddPlayersViewModel::class.java]
        }
    }
}
