/*
 * Runs the sponsor-choice step of league creation. It loads the sponsors for the league definition
 * held in the shared activity view model through SponsorViewModel and lists them with
 * SponsorAdapter. It then reacts to a pick, whether tapped or made automatically. A pick stores
 * the sponsor id in the shared initial data and makes the view model post a requirements flag. The
 * observer of that flag moves the activity to the requirements step or the sponsor detail step.
 */
package app.league.sponsor

import app.actions.ChooseSponsorAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CreateLeagueChooseFantasticSponsorFragmentBinding
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.create_league.activity.CreateLeagueViewModel.CreateLeagueStep
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticSponsor
import app.createleague2.CreateLeagueBaseFragment
import app.forms.addIfAbsent
import app.forms.getString2
import javax.inject.Inject

class ChooseSponsorFragment : CreateLeagueBaseFragment(), SponsorAdapter.SponsorSelectionListener {

    @Inject
    lateinit var viewModelFactory: SponsorViewModelFactory

    @Inject
    lateinit var rvAdapter: SponsorAdapter

    private lateinit var viewModel: SponsorViewModel

    private var _binding: CreateLeagueChooseFantasticSponsorFragmentBinding? = null
    /**
     * Throws when read outside the span from onCreateView to onDestroyView, because _binding is
     * null then.
     */
    private val binding: CreateLeagueChooseFantasticSponsorFragmentBinding
        get() = _binding!!

    private fun setupToolbar() {
        binding.toolbar.setLeftButtonOnClickListener {
            activityViewModel.goToPreviousStep()
        }
    }

    private fun observeViewModel() {
        // Scoped to this fragment, so the same SponsorViewModel survives view recreation, with the
        // factory supplying its use case. The observers below are tied to viewLifecycleOwner and
        // stop when the view is destroyed.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(SponsorViewModel::class.java)
        viewModel.showState.observe(viewLifecycleOwner) {
            binding.progressView.setShowState(it!!)
        }
        viewModel.error.observe(viewLifecycleOwner) {
            showThrowableError(it!!)
        }
        viewModel.sponsors.observe(viewLifecycleOwner) {
            showSponsors(it!!)
        }
        viewModel.requirements.observe(viewLifecycleOwner) {
            openSponsorScreen(it!!)
        }
    }

    private fun openSponsorScreen(mustRequestSponsorRequirements: Boolean) {
        val step = if (mustRequestSponsorRequirements) CreateLeagueStep.SPONSOR_REQUIREMENTS
        else CreateLeagueStep.CHOOSE_FANTASTIC_SPONSOR_DETAIL
        activityViewModel.navigateTo(step)
    }

    private fun showSponsors(fantasticSponsors: List<FantasticSponsor>) {
        rvAdapter.setCollection(fantasticSponsors)
        selectDefaultSponsor(fantasticSponsors)
    }

    /**
     * A stored sponsor id always wins and is re-selected whatever the list size. With none stored,
     * only a list of exactly one sponsor is picked automatically and marks sponsorSkipped true. An
     * empty or longer list waits for a tap. first() cannot fail, since this branch needs size 1.
     */
    private fun selectDefaultSponsor(fantasticSponsors: List<FantasticSponsor>) {
        // With a single sponsor available, it is chosen automatically
        activityViewModel.sponsorSkipped = fantasticSponsors.size == 1
        val preSelectedSponsorId = activityViewModel.initialData.fantasticSponsorId
        if (preSelectedSponsorId == null) {
            if (activityViewModel.sponsorSkipped) {
                fantasticSponsors.first().fantasticSponsorId?.let { onSponsorSelected(it.toInt()) }
            }
        } else {
            onSponsorSelected(preSelectedSponsorId)
        }
    }

    private fun setupRecyclerView() {
        binding.sponsorList.apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(this@ChooseSponsorFragment.context)
            rvAdapter.setItemListener(this@ChooseSponsorFragment)
            adapter = rvAdapter
        }
    }

    /**
     * Called from adapter taps and from selectDefaultSponsor. In the latter case sponsors.value is
     * already the list being shown. The tracked name is empty when the id is not in the list. The
     * false that resetRequirements posts reaches openSponsorScreen, which navigates to the sponsor
     * detail step.
     */
    override fun onSponsorSelected(fantasticSponsorId: Int) {
        val sponsors = viewModel.sponsors.value
        val sponsorName = sponsors?.firstOrNull { it.fantasticSponsorId?.toInt() == fantasticSponsorId }
            ?.name ?: ""
        activityViewModel.trackUserInteraction(ChooseSponsorAction(sponsorName = sponsorName))
        activityViewModel.initialData.fantasticSponsorId = fantasticSponsorId
        viewModel.resetRequirements(fantasticSponsorId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = CreateLeagueChooseFantasticSponsorFragmentBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the injected adapter, which the fragment keeps after the view is gone, before
        // the binding is dropped.
        binding.sponsorList.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        activityViewModel.trackScreen(ScreenType.CREATE_LEAGUE_FANTASY_CHOOSE_SPONSOR_PUBLIC_LEAGUE)
        // addIfAbsent keeps repeated resumes from recording this step twice.
        activityViewModel.stepHistory.addIfAbsent(CreateLeagueStep.CHOOSE_FANTASTIC_SPONSOR)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observeViewModel must run before loadSponsors below, because it is where viewModel is
        // assigned.
        setupRecyclerView()
        observeViewModel()
        setupToolbar()
        val torneRoDefinitionId = activityViewModel.initialData.torneRoDefinitionId
        if (torneRoDefinitionId != null) {
            viewModel.loadSponsors(torneRoDefinitionId.toInt())
        } else {
            // Without a league definition id there is nothing to load, so an error is shown and
            // dismissing it returns to the previous step.
            showInfo(
                getString2(R.string.error),
                getString2(R.string.default_error_message)
            ) {
                activityViewModel.goToPreviousStep()
            }
        }
    }
}
