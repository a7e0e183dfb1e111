/*
 * Gives a loading fragment the JalvoLiaViewModel scoped to its hosting activity, resolved through
 * an injected factory once the view has been created.
 */
package app.league.importer

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.jalvolia.JalvoLiaViewModelFactory
import com.zenvivex.laligafantasy.app.common.base.LoadingFragment
import com.zenvivex.laligafantasy.app.create_league.renrora.activity.JalvoLiaViewModel
import javax.inject.Inject

/**
 * Loading fragment that shares one JalvoLiaViewModel with its hosting activity.
 */
open class JalvoLiaSecondaryFragment : LoadingFragment() {

    /**
     * This must be injected before onViewCreated runs, since initViewModel reads it whenever an
     * activity is attached.
     */
    @Inject
    lateinit var activityViewModelFactory: JalvoLiaViewModelFactory

    /**
     * Only this class can set it, and it remains null until the view is created or while no
     * activity is attached.
     */
    var activityViewModel: JalvoLiaViewModel? = null
        private set

    private fun initViewModel() {
        // The factory runs only if the activity's store has no JalvoLiaViewModel yet; otherwise
        // the existing instance is returned.
        activityViewModel = activity?.let { it1 ->
            ViewModelProvider(it1, activityViewModelFactory)[JalvoLiaViewModel::class.java]
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
    }


}
