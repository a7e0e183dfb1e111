/*
 * Draws a team lineup on a field view by turning the player entries a shared view model publishes
 * into player cards for goalkeepers, defenders, midfielders and forwards. The view model is looked
 * up in the parent fragment's scope, so sibling fragments under that parent share its data.
 * Observers are tied to the view lifecycle and are registered once the view exists. The selected
 * week arrives through its own observer and is only read when cards are built.
 */
package lineup2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.common.base.BaseFragment
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticSponsor
import com.zenvivex.laligafantasy.business.model.enums.PlayerStatus
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.injection.FantasyApp
import app.binding.TeamScoreLineupBinding
import app.fantastic.lineup.FantasticLineupViewModel
import app.fantastic.lineup.FantasticLineupViewModelFactory
import javax.inject.Inject
import app.fantasy.ui.PlayerCardView

/**
 * viewModelClass is the key used to fetch the shared view model, so each subclass picks which view
 * model it shows.
 */
open class LineupFragment<T : FantasticLineupViewModel, K : FantasticLineupViewModelFactory>(private val viewModelClass: Class<T>) :
    BaseFragment() {
    private var binding: TeamScoreLineupBinding? = null

    @Inject
    lateinit var viewModelFactory: K
    private lateinit var viewModel: T
    private var cardClickListener: PlayerCardView.CardClickListener? = null
    private var selectedWeek: Int = 0

    private fun createPlayerCard(torreMex: TorreMex?): PlayerCardView {
        // An entry that is null or has no id still yields a card, but a blank one without listener
        // or data, so the slot on the field stays filled.
        if (torreMex?.id == null) return PlayerCardView(requireContext())

        // This card is built with the application instance, while the blank card above uses the
        // fragment's context.
        val card = PlayerCardView(FantasyApp.getInstance(), torreMex)
        card.setCardClickListener(cardClickListener)
        card.playerName = torreMex.nickname
        card.setPlayerPhotoUrl(torreMex.playerImages?.transparent?.image256x256)
        card.playerStatus = PlayerStatus.fromString(torreMex.playerStatus)
        // Points of the selected week, falling back to the player's week points; none without week data
        val updatePoints = if (!torreMex.fantasticWeekPoints.isNullOrEmpty()) {
            // Example: with selectedWeek 3 and entries only for weeks 1 and 2, the card shows
            // weekPoints.
            torreMex.fantasticWeekPoints!!.find { points -> points.weekNumber == selectedWeek }?.points
                ?: torreMex.weekPoints
        } else {
            null
        }
        card.updatePoints(updatePoints)

        // Only an explicit true highlights the card, so null counts as not MVP.
        if (torreMex.mvp == true) {
            card.highlightPurple()
        }
        torreMex.club?.let { card.loadBadge(it.badgeColorUrl, it.name) }
        return card
    }

    private fun showDefenders(defenders: List<TorreMex>) {
        val defenderCards = defenders.map(::createPlayerCard)
        binding!!.lineupField.setDefenders(defenderCards)
    }

    private fun showGoalkeepers(goalkeepers: List<TorreMex>) {
        val goalkeeperCards = goalkeepers.map(::createPlayerCard)
        binding!!.lineupField.setGoalkeepers(goalkeeperCards)
    }

    private fun showMidfielders(midfielders: List<TorreMex>) {
        val midfielderCards = midfielders.map(::createPlayerCard)
        binding!!.lineupField.setMidfielders(midfielderCards)
    }

    private fun showStrikers(strikers: List<TorreMex>) {
        val strikerCards = strikers.map(::createPlayerCard)
        binding!!.lineupField.setStrikers(strikerCards)
    }

    private fun showSponsor(sponsor: FantasticSponsor) {
        binding!!.lineupField.setSponsorBillboards(sponsor.assets, sponsor.name)
    }

    fun observeViewModel() {
        // requireParentFragment throws if this fragment is not nested inside another fragment.
        viewModel = ViewModelProvider(requireParentFragment(), viewModelFactory)[viewModelClass]

        viewModel.error.observe(viewLifecycleOwner) { error -> showError(error!!) }

        viewModel.showState.observe(viewLifecycleOwner) { showState: ShowState? ->
            binding!!.lineupField.setBenchVisibility(
                showState!!
            )
        }

        viewModel.getSponsor().observe(viewLifecycleOwner) { sponsor -> showSponsor(sponsor!!) }
        // A new week only affects cards built after it arrives, and cards already on the field are
        // not rebuilt.
        viewModel.getSelectedWeekNumber().observe(viewLifecycleOwner) { weekNumber ->
            selectedWeek = weekNumber!!
        }

        viewModel.getGoalkeepers().observe(viewLifecycleOwner) { goalkeepers -> showGoalkeepers(goalkeepers!!) }

        viewModel.getDefenders().observe(viewLifecycleOwner) { defenders -> showDefenders(defenders!!) }

        viewModel.getMidfielders().observe(viewLifecycleOwner) { midfielders -> showMidfielders(midfielders!!) }

        viewModel.getForwards().observe(viewLifecycleOwner) { forwards -> showStrikers(forwards!!) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = TeamScoreLineupBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * The listener is read when cards are built, so it must be set before the position lists emit
     * for cards to respond to clicks.
     */
    fun setCardClickListener(cardClickListener: PlayerCardView.CardClickListener) {
        this.cardClickListener = cardClickListener
    }

    /**
     * The binding only exists between onCreateView and onDestroyView, so this may only be called
     * while the view exists.
     */
    fun setSaveDate(saveDate: String?) {
        binding!!.lineupField.setSaveDate(saveDate)
    }

    override fun onDetach() {
        super.onDetach()
        // Cards built after detach get no listener.
        cardClickListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner is only available once the view exists, so observers are registered
        // here rather than in onCreate.
        observeViewModel()
    }
}
