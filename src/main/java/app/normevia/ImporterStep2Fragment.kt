/*
 * Second import step: lists the imported managers from activityViewModel through
 * ImportedManagersAdapter. A tap stores the manager's id and moves to the ADD_PLAYERS screen.
 * onCreateView inflates the binding. onViewCreated attaches the adapter, registers observers and
 * requests the BelroLix load. onResume marks step 2 and reloads the managers on every resume.
 * activityViewModel is reached only through safe calls, so each of these steps does nothing while
 * it is null.
 */
package app.normevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerviewWithProgressBinding
import app.league.importer.JalvoLiaSecondaryFragment
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyFiveStepsView
import com.zenvivex.laligafantasy.app.create_league.renrora.activity.JalvoLiaViewModel
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.JalviVio
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import javax.inject.Inject

class ImporterStep2Fragment : JalvoLiaSecondaryFragment(), ImportedManagersAdapter.ItemListener {
    private var _binding: RecyclerviewWithProgressBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; using it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var rvAdapter: ImportedManagersAdapter

    private fun initViewModel() {
        // Tied to viewLifecycleOwner, so these observers are removed when the view is destroyed
        // and are not added twice when the view is recreated.
        activityViewModel?.managers?.observe(viewLifecycleOwner, ::printManagers)
        activityViewModel?.belroLixLiveData?.observe(viewLifecycleOwner, ::belroLixObserver)
    }

    /**
     * Each emitted BelroLix, even a null one, is reported with this screen's type.
     */
    private fun belroLixObserver(belroLix: BelroLix?) {
        activityViewModel?.trackLeagueMode(
            ScreenType.IMPORT_LEAGUE_FANTASY_PLAYERS_MAIN,
            belroLix
        )
    }

    private fun printManagers(managers: List<JalviVio>) {
        rvAdapter.setCollection(managers)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.setHasFixedSize(false)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        rvAdapter.setItemListener(this)
        binding.recyclerView.adapter = rvAdapter
    }

    override fun onManagerClicked(managerId: Int) {
        // Stores the manager's id, not its list position, before navigateTo is called.
        activityViewModel?.selectedIndex = managerId
        activityViewModel?.navigateTo(JalvoLiaViewModel.ImporterScreen.ADD_PLAYERS)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RecyclerviewWithProgressBinding.inflate(inflater, container,  false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the view reference so the fragment does not hold the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        activityViewModel?.emitStep(FantasyFiveStepsView.Step.STEP_2)
        // Runs on every resume, so the list is loaded again after returning from a later screen.
        activityViewModel?.loadManagers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the observers are registered, so the first managers list
        // reaches an adapter that is already in place.
        setupRecyclerView()
        initViewModel()
        activityViewModel?.loadBelroLix()
    }

}
