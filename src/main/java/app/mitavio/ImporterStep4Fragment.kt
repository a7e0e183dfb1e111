/*
 * Fourth step of the league importer. It lists managers from the activity-level view model and
 * emits step 4 on every resume. Tapping a manager stores it in the view model and requests
 * navigation to the preview detail screen. BelroLix emissions are forwarded to tracking.
 * onViewCreated attaches the adapter before observing, so the first emission finds the list ready.
 */
package app.mitavio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerviewWithProgressBinding
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyFiveStepsView
import com.zenvivex.laligafantasy.app.create_league.renrora.activity.JalvoLiaViewModel
import app.league.importer.JalvoLiaSecondaryFragment
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.JalviVio
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import javax.inject.Inject

class ImporterStep4Fragment : JalvoLiaSecondaryFragment(), JalviVioAdapter.ItemListener {

    /**
     * Non-null only between onCreateView and onDestroyView. Clearing it drops the reference to the
     * destroyed view hierarchy.
     */
    private var binding: RecyclerviewWithProgressBinding? = null

    @Inject
    lateinit var rvAdapter: JalviVioAdapter

    private fun initViewModel() {
        // Tying observers to viewLifecycleOwner stops updates once the view is destroyed. If
        // activityViewModel is null, nothing is observed and the list stays empty.
        activityViewModel?.managers?.observe(viewLifecycleOwner, {
            rvAdapter.setCollection(it)
        })

        activityViewModel?.belroLixLiveData?.observe(viewLifecycleOwner, {
            openPreview(it)
        })
    }

    private fun openPreview(belroLix: BelroLix?) {
        activityViewModel?.trackLeagueMode(ScreenType.IMPORT_LEAGUE_FANTASY_PREVIEW_MAIN, belroLix)
    }

    /**
     * Throws NullPointerException if called outside the view's lifetime.
     */
    private fun getBinding() = binding!!

    private fun setupRecyclerView() {
        getBinding().recyclerView.let {
            it.setHasFixedSize(false)
            it.layoutManager = LinearLayoutManager(activity)
            rvAdapter.setItemListener(this)
            it.adapter = rvAdapter
        }
    }

    override fun onItemClick(manager: JalviVio) {
        // The selection is stored on the shared view model before navigation is requested.
        activityViewModel?.jalviVio = manager
        activityViewModel?.navigateTo(JalvoLiaViewModel.ImporterScreen.PREVIEW_DETAIL)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerviewWithProgressBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        activityViewModel?.emitStep(FantasyFiveStepsView.Step.STEP_4)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        initViewModel()
    }
}
