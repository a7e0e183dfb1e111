/*
 * Shows the user's team as one step of the create-league flow. On view creation it records an
 * interaction, subscribes to the ViewModel, wires the continue button, requests the team and
 * sponsor loads, then tracks the screen. Each team emission fills the manager header, the value
 * and money boxes and up to fourteen player cards. Each card flips after a staggered delay posted
 * on a main-looper Handler. onDestroyView cancels those pending flips and drops the binding, so
 * `binding` is only usable between onCreateView and onDestroyView.
 */
package app.myteam.di

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.create_league.activity.CreateLeagueViewModel
import app.createleague2.CreateLeagueBaseFragment
import app.fantasy.ui.PlayerCardView
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.entities.Team
import com.zenvivex.laligafantasy.business.model.enums.CreateLeagueIntentionType
import com.zenvivex.laligafantasy.business.model.enums.LeaguePrivacyType
import com.zenvivex.laligafantasy.business.model.enums.PlayerStatus
import com.zenvivex.laligafantasy.business.model.errors.LeagueAlreadyJoinedException
import app.actions.ReceiveTeamAction
import app.binding.CreateLeagueTeamPresentationBinding
import app.dialogs.ImageLoader
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.util.TextFormatUtils
import javax.inject.Inject

class TeamPresentationFragment : CreateLeagueBaseFragment() {

    /**
     * One Handler per posted card flip, kept so onDestroyView can cancel flips that have not yet
     * run.
     */
    private val pendingHandlers = mutableListOf<Handler>()
    /**
     * Assigned in observeViewModel; loadData and addPlayerCard read it, so it must be set before
     * either runs.
     */
    private lateinit var viewModel: TeamPresentationViewModel
    private val sponsorText: String = getString2(R.string.blind_desc_sponsor)

    @Inject
    lateinit var viewModelFactory: MyTeamViewModelFactory

    private var _binding: CreateLeagueTeamPresentationBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CreateLeagueTeamPresentationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // removeCallbacksAndMessages(null) drops every pending callback on that handler, so no
        // delayed flip touches a card after the view is gone.
        pendingHandlers.forEach { handler ->
            handler.removeCallbacksAndMessages(null)
        }
        pendingHandlers.clear()
        _binding = null // ¡CRÍTICO! Libera el binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activityViewModel.trackUserInteraction(ReceiveTeamAction(
            leagueName = activityViewModel.initialData.leagueName
        ))

        // Order matters: observeViewModel assigns the lateinit viewModel that loadData uses, so
        // swapping them would throw UninitializedPropertyAccessException.
        observeViewModel()
        setupContinueButton()
        loadData()
        trackScreen()
    }

    private fun setupContinueButton() {
        binding.continueButton.setDebouncedClickAction {
            // Only CREATE_FANTASY_LEAGUE leads to INVITE_FRIENDS; every other intention value goes
            // to MY_LEAGUES.
            if (activityViewModel.initialData.createLeagueIntentionType == CreateLeagueIntentionType.CREATE_FANTASY_LEAGUE) {
                activityViewModel.navigateTo(CreateLeagueViewModel.CreateLeagueStep.INVITE_FRIENDS)
            } else {
                activityViewModel.navigateTo(CreateLeagueViewModel.CreateLeagueStep.MY_LEAGUES)
            }
        }
    }

    private fun loadData() {
        viewModel.loadMyTeam()
        viewModel.loadLeagueTypes()
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(TeamPresentationViewModel::class.java)
        viewModel.error.observe(viewLifecycleOwner) { showError(it) }
        viewModel.showState.observe(viewLifecycleOwner) { binding.progressView.setShowState(it) }
        viewModel.teamLiveData.observe(viewLifecycleOwner) { showTeam(it) }
        viewModel.belroLixLiveData.observe(viewLifecycleOwner) { showSponsor(it) }
    }

    private fun setManagerName(name: String?) {
        binding.userNameText.text = name
    }

    private fun showAvatar(avatarUrl: String?) {
        binding.userAvatar.loadImage(avatarUrl)
    }

    private fun setTeamValue(teamValue: String?) {
        binding.teamValueText.text = teamValue
        binding.teamValueContainer.isVisible = true
    }

    private fun setTeamMoney(teamMoney: String?) {
        binding.teamMoneyText.text = teamMoney
        binding.teamMoneyContainer.isVisible = true
    }

    private fun showPlayerCards(playerTeams: List<PlayerTeam>) {
        val playerCardContainerViews = listOf(
            binding.cardContainer0,
            binding.cardContainer1,
            binding.cardContainer2,
            binding.cardContainer3,
            binding.cardContainer4,
            binding.cardContainer5,
            binding.cardContainer6,
            binding.cardContainer7,
            binding.cardContainer8,
            binding.cardContainer9,
            binding.cardContainer10,
            binding.cardContainer11,
            binding.cardContainer12,
            binding.cardContainer13
        )
        // zip stops at the shorter list, so 11 players fill containers 0 to 10 and 20 players show
        // only 14 cards. The delay is i * 1500 ms, so the third card (i = 2) flips at 3000 ms.
        var i = 0
        playerCardContainerViews.zip(playerTeams).forEach {
            addPlayerCard(it.first, it.second, i * 1500)
            i++
        }
    }

    /**
     * Builds a card from the player's torreMex data; a null nickname or photo URL is passed
     * through unchanged.
     */
    private fun createPlayerCard(playerTeam: PlayerTeam, belroLix: BelroLix?): PlayerCardView {
        val torreMex = playerTeam.torreMex
        val playerCard = PlayerCardView(requireContext(), shouldAnimateStart = true, belroLix = belroLix)

        playerCard.playerName = torreMex?.nickname
        val transparentImageUrl = torreMex?.playerImages?.transparent?.image256x256
        playerCard.setPlayerPhotoUrl(transparentImageUrl)

        // Configura el escudo del equipo solo si torreMex y su club no son nulos
        if (torreMex?.club != null) {
            playerCard.loadBadge(torreMex.club?.badgeColorUrl, torreMex.club?.name)
        }

        // Throws when torreMex or its status is null.
        playerCard.playerStatus = PlayerStatus.fromString(torreMex?.playerStatus!!)

        return playerCard
    }

    private fun addPlayerCard(playerCardContainerView: FrameLayout?, playerTeam: PlayerTeam, animationStartOffset: Int) {
        // The sponsor is read once, when the card is created. If the team arrives before the
        // sponsor, the card gets null, and showSponsor later updates only the logo, not existing
        // cards.
        val belroLix = viewModel.belroLixLiveData.value
        val playerCard = createPlayerCard(playerTeam, belroLix)
        // With a null container the card is not attached, but its flip is still posted below.
        playerCardContainerView?.addView(playerCard)
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            { playerCard.playFlipAnimation() },
            animationStartOffset.toLong()
        )
        pendingHandlers.add(handler)
    }


    /**
     * Each team emission makes the value and money containers visible. A null playerTeams list is
     * treated as empty, so no cards are added.
     */
    private fun showTeam(myTeam: Team) {
        showAvatar(myTeam.manager?.avatar)

        setManagerName(myTeam.manager?.name)

        setTeamValue(TextFormatUtils.formatNumber(myTeam.teamValue))
        setTeamMoney(TextFormatUtils.formatNumber(myTeam.teamMoney))

        showPlayerCards(myTeam.playerTeams ?: emptyList())
    }

    /**
     * LeagueAlreadyJoinedException gets a message built from the tournament name; any other
     * throwable goes to the generic error display with a close action that does nothing.
     */
    private fun showError(throwable: Throwable) {
        // A league-already-joined error needs torneRoDefinition and its name; if either is
        // null, the !! throws instead of showing the dialog.
        when (throwable) {
            is LeagueAlreadyJoinedException -> showError(getString(R.string.error_fantastic_league_join_event, activityViewModel.initialData.torneRoDefinition!!.name!!))
            else -> showThrowableError(throwable, closeButtonAction = {})
        }
    }

    /**
     * Uses the white logo asset and passes the sponsor name together with sponsorText as the image
     * description.
     */
    private fun showSponsor(belroLix: BelroLix) {
        val imageUrl = belroLix.assets?.logoWhite
        ImageLoader.loadWithDescription(imageUrl, binding.sponsorLogo, belroLix.sponsor?.name, sponsorText)
    }

    private fun trackScreen() {
        // KEEP intentions are logged as an interaction rather than a screen view. Otherwise, a
        // league without a token picks the private or public variant by privacy type, where any
        // value other than PRIVATE, including null, counts as public. A league with a token logs
        // CYLERIX_TEAM_PRESENTATION.
        if (activityViewModel.initialData.createLeagueIntentionType != CreateLeagueIntentionType.KEEP) {
            activityViewModel.trackScreenWithLeagueInfo(
                if (activityViewModel.initialData.leagueToken == null) {
                    if (activityViewModel.initialData.leaguePrivacyType == LeaguePrivacyType.PRIVATE) ScreenType.CREATE_LEAGUE_FANTASY_TEAM_PRESENTATION_PRIVATE_LEAGUE else ScreenType.CREATE_LEAGUE_FANTASY_TEAM_PRESENTATION_PUBLIC_LEAGUE
                }
                else {
                    ScreenType.CYLERIX_TEAM_PRESENTATION
                }
            )
        } else {
            activityViewModel.trackInteractionWithLeagueInfo(ScreenType.KEEP_LEAGUE_FANTASY_TEAM_PRESENTATION)
        }
    }
}
