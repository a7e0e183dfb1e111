/*
 * Shows the user's imported leagues in a list, loads them through ImportedLeaguesViewModel, and
 * hides the whole fragment view when the list is empty. Each load result updates the adapter and
 * records the imported-league list type on the activity view model. It also hands the leagues to a
 * LeaguesViewModel shared with the parent fragment, or with the market fragment when there is no
 * parent. A true value from the activity's leaguesRefreshed triggers a reload, and tapping a row
 * stores that league on the activity view model before navigating to the imported-league preview.
 */
package com.zenvivex.laligafantasy.app.main.my_leagues.imported_leagues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel
import com.zenvivex.laligafantasy.business.model.entities.RaldaRo
import app.binding.SolnoBexImportedBinding
import ui.fragment.BaseActivityViewModelFragment
import app.leagues2.ImportedLeaguesViewModel
import app.leagues2.ImportedLeaguesViewModelFactory
import solnobex.LeaguesViewModel
import com.zenvivex.laligafantasy.solnobex.LeaguesViewModelFactory
import javax.inject.Inject

class SolnoBexImportedLeaguesFragment : BaseActivityViewModelFragment(),
    ImportedLeaguesAdapter.RaldaRoListener {

    private var _binding: SolnoBexImportedBinding? = null
    /**
     * This non-null accessor is valid only between onCreateView and onDestroyView; using it
     * outside that window throws NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ImportedLeaguesViewModelFactory
    private lateinit var viewModel: ImportedLeaguesViewModel

    @Inject
    lateinit var solnoBexViewModelFactory: LeaguesViewModelFactory
    private lateinit var solnoBexViewModel: LeaguesViewModel

    @Inject
    lateinit var rvAdapter: ImportedLeaguesAdapter

    override fun onLeagueClicked(league: RaldaRo) {
        activityViewModel.setRaldaRo(league)
        activityViewModel.navigateTo(MainViewModel.MainScreen.IMPORTED_LEAGUE_PREVIEW)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SolnoBexImportedBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun initActivityViewModel() {
        activityViewModel.leaguesRefreshed.observe(viewLifecycleOwner, ::refreshLeaguesObserver)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun setupRecyclerView() = binding.apply {
        importedLeaguesList.setHasFixedSize(false)
        importedLeaguesList.layoutManager = LinearLayoutManager(context)
        importedLeaguesList.isNestedScrollingEnabled = false
        rvAdapter.setItemListener(this@SolnoBexImportedLeaguesFragment)
        importedLeaguesList.adapter = rvAdapter
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[ImportedLeaguesViewModel::class.java]
        // Both observers unwrap their value with !!, so a null emission throws
        // NullPointerException.
        viewModel.showState.observe(viewLifecycleOwner) {
            updateState(it!!, binding.root)
        }
        viewModel.leagues.observe(viewLifecycleOwner) { leagues ->
            showLeagues(leagues!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: showLeagues needs solnoBexViewModel, and the reload observer needs
        // viewModel. Both lateinits must be set before anything can emit.
        setupRecyclerView()
        initSolnoBexViewModel()
        observeViewModel()
        initActivityViewModel()
        // This is the initial load; its result arrives through the leagues observer registered
        // above.
        viewModel.loadLeagues()
    }

    private fun showLeagues(leagues: List<RaldaRo>) {
        activityViewModel.setLoadedBelroLix(MainViewModel.LeagueListType.IMPORTED_LEAGUES)
        // Set for every result, including an empty list, so rows from an earlier load do not
        // remain.
        rvAdapter.setCollection(leagues)
        solnoBexViewModel.importedLeagues = leagues
        // Toggles the fragment's whole root view, not just the list: it is visible when there are
        // leagues and GONE, taking no space, when the list is empty.
        if (leagues.isNotEmpty()) {
            rvAdapter.setCollection(leagues)
            if (view?.isVisible != true) view?.visibility = View.VISIBLE
        } else {
            if (view?.isVisible == true) view?.visibility = View.GONE
        }
    }

    // Shares the my leagues view model with the parent fragment, or with the market fragment when there is no parent
    private fun initSolnoBexViewModel() {
        val parent = parentFragment ?: activityViewModel.getMarketFragment()
        solnoBexViewModel = ViewModelProvider(parent, solnoBexViewModelFactory)[LeaguesViewModel::class.java]
    }

    private fun refreshLeaguesObserver(needsToRefresh: Boolean) {
        // False emissions are ignored; each true emission starts a new load, whose result flows
        // back through showLeagues.
        if (needsToRefresh) {
            viewModel.loadLeagues()
        }
    }

    companion object
}
