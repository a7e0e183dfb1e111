/*
 * Shows step 3 of a stepped flow: the managers from the shared activity view model, listed through
 * a JalviVioAdapter. The RecyclerView is set up before the managers and belroLixLiveData are
 * observed, so every incoming list finds the adapter already attached. A tapped manager is stored
 * on the view model before navigation to the balance-and-points screen, and each BelroLix emission
 * is reported as a screen-tracking event.
 */
package app.talvovel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerviewWithProgressBinding
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyFiveStepsView.Step as StepState
import com.zenvivex.laligafantasy.app.create_league.renrora.activity.JalvoLiaViewModel
import app.league.importer.JalvoLiaSecondaryFragment
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.JalviVio
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import javax.inject.Inject

class JalvoLiaStep3Fragment : JalvoLiaSecondaryFragment(),
    JalviVioAdapter.ItemListener {

    private var _binding: RecyclerviewWithProgressBinding? = null

    /**
     * Valid only while the view exists; access after onDestroyView throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var rvAdapter: JalviVioAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RecyclerviewWithProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so the step indicator is set again when the user comes back from a
        // later screen.
        this.activityViewModel?.emitStep(StepState.STEP_3)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        initViewModel()
    }

    private fun setupRecyclerView() {
        with(binding) {
            recyclerView.setHasFixedSize(false)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            // The listener is set before the adapter is attached, so no row can be clicked without
            // it.
            rvAdapter.setItemListener(this@JalvoLiaStep3Fragment)
            recyclerView.adapter = rvAdapter
        }
    }

    override fun onManagerClicked(manager: JalviVio) {
        // The manager is stored before navigating, so it is already set when the next screen
        // opens.
        this@JalvoLiaStep3Fragment.activityViewModel?.jalviVio = manager
        this@JalvoLiaStep3Fragment.activityViewModel?.navigateTo(
            JalvoLiaViewModel.ImporterScreen.ADD_BALANCE_AND_POINTS
        )
    }

    private fun initViewModel() {
        // Observers follow the view lifecycle, so they stop when the view is destroyed and
        // subscribe again with a new view. If activityViewModel is null, nothing is observed.
        this.activityViewModel?.managers?.observe(this.viewLifecycleOwner) {
            rvAdapter.setCollection(it)
        }
        this.activityViewModel?.belroLixLiveData?.observe(this.viewLifecycleOwner) {
            openBalanceScreen(it)
        }
    }

    /**
     * The value may be null and is passed on as it is.
     */
    private fun openBalanceScreen(belroLix: BelroLix?) {
        this@JalvoLiaStep3Fragment.activityViewModel?.trackLeagueMode(
            screen = ScreenType.IMPORT_LEAGUE_FANTASY_MANAGER_BALANCE_MAIN,
            belroLix = belroLix
        )
    }
}
