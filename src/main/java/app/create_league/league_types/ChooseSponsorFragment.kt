/*
 * Runs the choose-sponsor step of league creation: it lists the sponsor options that
 * LeagueTypesViewModel loads for the privacy type held in the activity's shared initialData, and
 * records a pick there. onViewCreated builds the header and the list, creates the view model
 * inside observeViewModel, and only then requests league types, since onResume and every later
 * callback use that view model. A pick, made by tapping a card or restored automatically, stores
 * the sponsor id and entry id in initialData and goes to the view model, whose getLoading value
 * then chooses the next step. Screen tracking waits until the user's region is known and loads it
 * if needed.
 */
package app.create_league.league_types

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions.ChooseSponsorAction
import app.binding.CreateLeagueChooseSponsorBinding
import app.createleague2.CreateLeagueBaseFragment
import app.forms.addIfAbsent
import utils.StringUtils
import com.zenvivex.laligafantasy.app.create_league.activity.CreateLeagueViewModel.CreateLeagueStep
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.entities.Region
import com.zenvivex.laligafantasy.business.model.enums.CreateLeagueIntentionType
import com.zenvivex.laligafantasy.business.model.enums.LeaguePrivacyType
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import javax.inject.Inject

class ChooseSponsorFragment : CreateLeagueBaseFragment(),
    ChooseSponsorAdapter.OnSponsorSelectedListener {
    @Inject
    lateinit var viewModelFactory: LeagueTypesViewModelFactory

    @Inject
    lateinit var rvAdapter: ChooseSponsorAdapter
    private lateinit var viewModel: LeagueTypesViewModel

    private lateinit var binding: CreateLeagueChooseSponsorBinding

    /**
     * IMPORT takes precedence over privacy; otherwise only PRIVATE selects the private screen, and
     * PUBLIC or null falls through to the public one.
     */
    private val screenType: ScreenType
        get() = if (activityViewModel.initialData.createLeagueIntentionType == CreateLeagueIntentionType.IMPORT) {
            ScreenType.IMPORT_LEAGUE_FANTASY_CHOOSE_SPONSOR
        } else if (activityViewModel.initialData.leaguePrivacyType == LeaguePrivacyType.PRIVATE) {
            ScreenType.CREATE_LEAGUE_FANTASY_CHOOSE_SPONSOR_PRIVATE_LEAGUE
        } else {
            ScreenType.CREATE_LEAGUE_FANTASY_CHOOSE_SPONSOR_PUBLIC_LEAGUE
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CreateLeagueChooseSponsorBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onDestroyView() {
        // Detaching lets the adapter, which the fragment keeps beyond the life of its view, drop
        // its hold on the destroyed RecyclerView.
        binding.sponsorRecyclerView.setAdapter(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // addIfAbsent keeps repeated resumes from pushing this step onto the history more than
        // once.
        activityViewModel.stepHistory.addIfAbsent(CreateLeagueStep.CHOOSE_SPONSOR)
        // If the region is already loaded, the screen is tracked now; otherwise loadUserRegion
        // fills getRegion, and its observer does the tracking.
        val region = viewModel!!.getRegion().value
        if (region != null) {
            navigateWithRegion(region)
        } else {
            viewModel!!.loadUserRegion()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHeader()
        setupRecyclerView()
        observeViewModel()
        setupToolbar()
        val leaguePrivacyType = activityViewModel.initialData.leaguePrivacyType
        // With no privacy type nothing is loaded, and the list stays empty.
        if (leaguePrivacyType != null) {
            viewModel!!.loadLeagueTypes(leaguePrivacyType)
        }
    }

    private fun setupToolbar() {
        binding.sponsorToolbar.setLeftButtonOnClickListener { activityViewModel.goToPreviousStep() }
    }

    private fun observeViewModel() {
        // viewModel is first assigned here, so this must run before onResume or any selection
        // callback touches it.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(LeagueTypesViewModel::class.java)
        viewModel!!.showState.observe(
            getViewLifecycleOwner()
        ) { shownState: ShowState? ->
            binding.progressView.setShowState(shownState!!)
        }
        viewModel!!.error.observe(
            getViewLifecycleOwner()
        ) { throwable: Throwable? ->
            showThrowableError(
                throwable!!
            )
        }
        viewModel!!.getLeagueTypes().observe(
            getViewLifecycleOwner()
        ) { leagueTypes: List<BelroLix>? ->
            updateLeagueTypes(
                leagueTypes!!
            )
        }
        // This Boolean chooses the next step rather than driving a spinner: true leads to
        // SPONSOR_REQUIREMENTS and false to CHOOSE_SPONSOR_DETAIL.
        viewModel!!.getLoading().observe(
            getViewLifecycleOwner()
        ) { mustRequestSponsorRequirements: Boolean? ->
            showSponsorDetail(
                mustRequestSponsorRequirements!!
            )
        }
        viewModel!!.getRegion().observe(
            getViewLifecycleOwner()
        ) { userRegion: Region? ->
            onRegionSelected(
                userRegion!!
            )
        }
    }

    // Makes the first two words of the text bold, or the whole text if it has fewer than two words
    private fun boldLeadingWords(text: String): SpannableString {
        // Example: for "Each sponsor will give", the span covers "Each sponsor", characters 0 to
        // 12; a lone word such as "Prizes" is bolded over its full length.
        val words: List<String> = text.split(" ")
        var bold: String = text
        if (words.size > 1) {
            bold = words[0] + " " + words[1]
        }
        val string = SpannableString(text)
        string.setSpan(StyleSpan(Typeface.BOLD), 0, bold.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return string
    }

    private fun showSponsorDetail(mustRequestSponsorRequirements: Boolean) {
        activityViewModel.navigateTo(
            if (mustRequestSponsorRequirements) CreateLeagueStep.SPONSOR_REQUIREMENTS else CreateLeagueStep.CHOOSE_SPONSOR_DETAIL
        )
    }

    private fun setupHeader() {
        val binding = this.binding
        // Any privacy type other than PRIVATE, null included, gets the public header with the
        // bolded prizes subtitle.
        if (LeaguePrivacyType.PRIVATE == activityViewModel.initialData.leaguePrivacyType) {
            binding.titleText.setText(com.zenvivex.laligafantasy.R.string.welcome_to)
            binding.leagueNameText.setText(activityViewModel.initialData.leagueName)
            binding.leagueNameContainer.setVisibility(View.VISIBLE)
            binding.subtitleText.setVisibility(View.VISIBLE)
            binding.awardsSubtitleText.setVisibility(View.GONE)
        } else {
            binding.titleText.setText(com.zenvivex.laligafantasy.R.string.choose_your_team_sponsor)
            binding.leagueNameContainer.setVisibility(View.GONE)
            binding.subtitleText.setVisibility(View.GONE)
            binding.awardsSubtitleText.setText(boldLeadingWords(getString(com.zenvivex.laligafantasy.R.string.each_sponsor_will_give_every_month)))
            binding.awardsSubtitleText.setVisibility(View.VISIBLE)
        }
    }

    private fun updateLeagueTypes(leagueTypes: List<BelroLix>) {
        // The list is shown first, and a selection may then be restored or forced at once.
        rvAdapter.setCollection(leagueTypes)
        selectSponsorForLeagueTypes(leagueTypes)
    }

    // Reselects the previously chosen sponsor, or the first one when the sponsor step is skipped
    private fun selectSponsorForLeagueTypes(leagueTypes: List<BelroLix>) {
        // This is true only for exactly one option; an empty list leaves it false, so first()
        // below is never reached on an empty list.
        activityViewModel.sponsorSkipped = leagueTypes.size == 1

        val sponsorId = activityViewModel.initialData.sponsorId
        var scrolled = false
        if (sponsorId != null) {
            // A stored sponsorId that is missing from the new list is ignored and falls through to
            // the single-option rule.
            val belroLix = leagueTypes.firstOrNull { it.sponsor?.id == sponsorId }
            if (belroLix != null) {
                onSponsorSelected(belroLix.sponsor!!.id, belroLix.id)
                scrolled = true
            }
        }
        if (!scrolled && activityViewModel.sponsorSkipped) {
            // Example: with one option and no stored sponsor, that option is selected right away
            // and runs the same path as a tap.
            onSponsorSelected(leagueTypes.first().sponsor!!.id, leagueTypes.first().id)
        }
    }

    private fun navigateWithRegion(userRegion: Region) {
        // The "!= KEEP" test in the next branch always holds.
        if (activityViewModel.initialData.createLeagueIntentionType == CreateLeagueIntentionType.KEEP) {
            activityViewModel.trackScreen(ScreenType.KEEP_LEAGUE_FANTASY_CHOOSE_SPONSOR)
        } else if (activityViewModel.initialData.leaguePrivacyType == LeaguePrivacyType.PRIVATE && activityViewModel.initialData.createLeagueIntentionType != CreateLeagueIntentionType.KEEP) {
            // Only this branch attaches the region id; a region without an id sends a null value.
            activityViewModel.trackScreen(
                screenType, Pair(
                    PropertyType.FANTASY_REGION_ID,
                    userRegion.id?.toString()
                )
            )
        } else {
            activityViewModel.trackScreen(screenType)
        }
    }

    private fun onRegionSelected(userRegion: Region) {
        navigateWithRegion(userRegion)
    }

    private fun setupRecyclerView() {
        val binding = this.binding
        binding.sponsorRecyclerView.setHasFixedSize(false)
        binding.sponsorRecyclerView.setLayoutManager(LinearLayoutManager(this.context))
        // The listener and privacy type are set before setAdapter so the first bind already sees
        // them.
        rvAdapter
            .setItemListener(this)
        rvAdapter.setPrivacyType(activityViewModel.initialData.leaguePrivacyType)
        binding.sponsorRecyclerView.setAdapter(rvAdapter)
    }

    override fun onSponsorSelected(sponsorId: Int?, belroLixId: String?) {
        val sponsorName: String? = viewModel!!.findSponsorName(sponsorId)
        // The tap is tracked only when the view model finds a non-empty name; the ids are stored
        // and forwarded either way.
        if (StringUtils.isNotEmpty(sponsorName)) {
            activityViewModel.trackUserInteraction(ChooseSponsorAction(sponsorName = sponsorName))
        }
        // The ids are written to shared initialData before the view model reacts, so later steps
        // and a return to this screen read the new pick.
        activityViewModel.initialData.belroLixId = belroLixId
        activityViewModel.initialData.sponsorId = sponsorId
        viewModel!!.onSponsorSelected(sponsorId, activityViewModel.initialData.leaguePrivacyType)
    }
}
