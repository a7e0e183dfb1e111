/*
 * Shows a full-screen dialog previewing a manager's team: sponsor logo, header, team totals and up
 * to 24 player cards that appear one after another. On view creation it sets up observers on its
 * own view model, hands over the manager held by the activity view model, then requests the
 * sponsor by id. The view model answers with the sponsor and then the manager, which drive
 * bindSponsor and bindManager. Cards are added by delayed main-thread handlers kept in a list, so
 * onDestroyView can cancel pending ones before the binding is dropped.
 */
package lineup.preview

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.JalvoLiaStep4Binding
import app.dialogs.ImageLoader
import app.fantasy.ui.PlayerCardView
import app.forms.formatThousands
import app.forms.setDebouncedClickAction
import app.league.importer.JalvoLiaFragment
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.JalviVio
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.enums.PlayerStatus
import javax.inject.Inject

class LineupPreviewFragment : JalvoLiaFragment() {

	/**
	 * Must be injected before onViewCreated, since initViewModel builds the view model from it.
	 */
	@Inject
	lateinit var viewModelFactory: LineupPreviewViewModelFactory

	private lateinit var viewModel: LineupPreviewViewModel

	/**
	 * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
	 */
	private var binding: JalvoLiaStep4Binding? = null

	/**
	 * Holds one handler per scheduled card so pending additions can be cancelled when the view
	 * goes away.
	 */
	private val handlers: MutableList<Handler> = mutableListOf()

	// region View Model
	private fun initViewModel() {
		// Scoped to this fragment, so the loaded sponsor and manager survive view recreation while
		// the fragment lives.
		viewModel = ViewModelProvider(this, viewModelFactory).get(LineupPreviewViewModel::class.java)

		viewModel.error.observe(viewLifecycleOwner, Observer {
			showError(it!!)
		})

		// The sponsor only fills the logo here; the cards read its current value later when the
		// manager arrives.
		viewModel.getBelroLixLiveData().observe(viewLifecycleOwner, Observer {
			onBelroLixLoaded(it!!)
		})

		// Each manager emission rebuilds the header, totals and cards.
		viewModel.getManagerLiveData().observe(viewLifecycleOwner, Observer {
			bindManager(it!!)
		})
	}

	/**This method triggers after [observeImporterSelection]*/
	private fun onBelroLixSelected(belroLix: BelroLix?) {
		openLineupScreen(belroLix)
	}

	private fun onBelroLixLoaded(belroLix: BelroLix) {
		bindSponsor(belroLix)
	}
	// endregion

	// region Player Cards
	private fun createPlayerCard(torreMex: TorreMex, belroLix: BelroLix?): PlayerCardView {
		// The view's context is borrowed from sponsorImage, so this must run while the binding is
		// set.
		val card = PlayerCardView(getBinding().sponsorImage.context, false, belroLix)
		card.playerName = torreMex.nickname
		card.setPlayerPhotoUrl(torreMex.playerImages?.transparent?.image256x256)
		if(torreMex.club != null) {
			card.loadBadge(
				badgeAssetUrl = torreMex.club?.badgeColorUrl,
				playerClubName = torreMex.club?.name
			)
		}
		// Assumes every player has a status; a null status throws here.
		card.playerStatus = PlayerStatus.fromString(torreMex.playerStatus!!)
		return card
	}
	// endregion

	private fun getBinding() = binding!!

	private fun formatMarketValue(players: List<TorreMex>): String {
		// Players without a market value count as 0, e.g. 1000, null and 2500 sum to 3500 before
		// formatting.
		val amount = players.sumOf { it.marketValue ?: 0 }
		return amount.formatThousands()
	}

	private fun observeImporterSelection() {
		// Without an activity view model nothing is observed, and selections are not tracked.
		activityViewModel?.belroLixLiveData?.observe(viewLifecycleOwner, Observer {
			onBelroLixSelected(it)
		})
	}

	private fun openLineupScreen(belroLix: BelroLix?) {
		// Only reports the preview screen with the selected sponsor to tracking; no navigation
		// happens here.
		activityViewModel?.trackLeagueMode(
			ScreenType.IMPORT_LEAGUE_FANTASY_PREVIEW_LINEUP, belroLix
		)
	}

	// region Animate
	private fun animatePlayerCard(
		playerCardContainerView: FrameLayout,
		torreMex: TorreMex,
		animationStartOffset: Int
	) {
		// Reads the sponsor value at scheduling time, so cards built before the sponsor arrives
		// get null.
		val fantasyPlayerCard = createPlayerCard(torreMex, viewModel.getBelroLixLiveData().value)
		val handler = Handler(Looper.getMainLooper())
		// The card is built now but added after the offset in milliseconds, which staggers the
		// cards on screen.
		handler.postDelayed({ addCardToLayout(playerCardContainerView, fantasyPlayerCard) }, animationStartOffset.toLong())

		handlers.add(handler)
	}

	private fun addCardToLayout(
		playerCardContainerView: FrameLayout?,
		fantasyPlayerCard: PlayerCardView
	) {
		if(playerCardContainerView != null) {
			playerCardContainerView.addView(fantasyPlayerCard)
		}
	}
	// endregion

	// region Bindings
	private fun bindManager(manager: JalviVio) {
		val binding = getBinding()
		// The header title inserts the manager's nickname into a localized template.
		binding.headerTitle.text = String.format(getString(R.string.preview_lineup_of), manager.nickname)
		binding.managerName.text = manager.nickname
		binding.teamPoints.text = manager.team.points.formatThousands()
		binding.teamMoney.text = manager.team.money.formatThousands()
		binding.teamValue.text = formatMarketValue(manager.team.players)
		bindPlayerCards(manager.team.players)
	}

	/**
	 * Containers are filled in list order, so player position in the team decides the slot.
	 */
	private fun bindPlayerCards(playerMasters: List<TorreMex>) {
		val binding = getBinding()
		val playerContainers = arrayOf(
			binding.previewTeamCardContainer0, binding.previewTeamCardContainer1,
			binding.previewTeamCardContainer2, binding.previewTeamCardContainer3,
			binding.previewTeamCardContainer4, binding.previewTeamCardContainer5,
			binding.previewTeamCardContainer6, binding.previewTeamCardContainer7,
			binding.previewTeamCardContainer8, binding.previewTeamCardContainer9,
			binding.previewTeamCardContainer10, binding.previewTeamCardContainer11,
			binding.previewTeamCardContainer12, binding.previewTeamCardContainer13,
			binding.previewTeamCardContainer14, binding.previewTeamCardContainer15,
			binding.previewTeamCardContainer16, binding.previewTeamCardContainer17,
			binding.previewTeamCardContainer18, binding.previewTeamCardContainer19,
			binding.previewTeamCardContainer20, binding.previewTeamCardContainer21,
			binding.previewTeamCardContainer22, binding.previewTeamCardContainer23
		)

		// zip stops at the shorter list: 15 players fill containers 0 to 14, with the last card
		// appearing after 14 × 50 = 700 ms, and players beyond 24 get no card.
		playerContainers.toList().zip(playerMasters).forEachIndexed { index, pair ->
			animatePlayerCard(pair.first, pair.second, index * 50)
		}
	}

	private fun setupButtons() {
		// Both the back image and the continue button only dismiss the dialog.
		getBinding().backImage.setDebouncedClickAction { dismiss() }
		getBinding().continueButton.setDebouncedClickAction { dismiss() }
	}

	private fun bindSponsor(belroLix: BelroLix) {
		ImageLoader.loadWithDescription(
			url = belroLix.assets?.logoListItem,
			imageView = getBinding().sponsorImage,
			contentDescription = belroLix.sponsor?.name,
			placeholderContentDescription = getString(R.string.blind_desc_sponsor)
		)
	}
	// endregion

	// region Lifecycle
	override fun getTheme() = R.style.FullScreenDialogTheme

	/**
	 * The binding is created here and released in onDestroyView.
	 */
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = JalvoLiaStep4Binding.inflate(inflater, container, false)
		return binding!!.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Cancels cards still waiting to be added so none reach a destroyed view; this must happen
		// before the binding is cleared.
		handlers.forEach {
			it.removeCallbacksAndMessages(null)
		}
		handlers.clear()
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initViewModel()
		observeImporterSelection()
		setupButtons()
		// The manager is set before the sponsor request starts, because the success path checks it
		// to decide between posting the manager and failing.
		viewModel.setJalviVio(activityViewModel?.jalviVio)
		// Without a sponsor id nothing is loaded, so neither the sponsor nor the manager is bound.
		activityViewModel?.raldaRo?.belroLixId?.let { viewModel.loadBelroLixById(it) }
	}
	// endregion

	companion object
}
