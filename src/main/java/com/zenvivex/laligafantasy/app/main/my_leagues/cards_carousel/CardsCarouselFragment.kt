/*
 * Shows a horizontal carousel of store cards and turns card taps into deeplink data that leads to
 * league creation. On view creation, and only if the activity view model reports the store as
 * shown, it sets up the RecyclerView, subscribes to CarouselViewModel2 and asks it to load cards.
 * Otherwise the inflated view stays empty and nothing loads. Event cards first open a dialog and
 * save a deeplink only if the user chose to participate, while other cards save one straight away.
 * Every deeplinkSaved emission then makes the activity navigate to the create-league screen.
 */
package com.zenvivex.laligafantasy.app.main.my_leagues.cards_carousel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CardsCarouselFragmentBinding
import carousel2.CarouselViewModel2
import carousel2.CarouselViewModelFactory
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.DeeplinkData
import com.zenvivex.laligafantasy.business.model.entities.store.CarouselCard
import com.zenvivex.laligafantasy.business.model.entities.store.CarouselItemTypes
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogResult
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogResultCallback
import ui.fragment.BaseActivityViewModelFragment
import javax.inject.Inject

class CardsCarouselFragment : BaseActivityViewModelFragment() {

    /**
     * Set in onCreateView and null before it, so requireBinding is only valid from onCreateView
     * on.
     */
    private var binding: CardsCarouselFragmentBinding? = null

    @Inject
    lateinit var rvAdapter: CardsCarouselRvAdapter

    @Inject
    lateinit var viewModelFactory: CarouselViewModelFactory

    /**
     * Assigned only in observeViewModel, so it must run before loadCarouselCards or any card click
     * reads this field.
     */
    private lateinit var viewModel: CarouselViewModel2

    private fun showCards(carouselCards: List<CarouselCard>) {
        // An empty list hides the whole fragment view instead of showing an empty carousel, and
        // the adapter keeps whatever collection it had before.
        if (carouselCards.isEmpty()) {
            view?.visibility = View.GONE
        } else {
            rvAdapter.setCollection(carouselCards)
            view?.visibility = View.VISIBLE
        }
    }

    /**
     * Throws NullPointerException if called before onCreateView has inflated the binding.
     */
    private fun requireBinding(): CardsCarouselFragmentBinding = binding!!

    private fun observeViewModel() {
        // Scoped to this fragment, so later gets return the same instance while the fragment
        // lives.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(CarouselViewModel2::class.java)

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed, and
        // each `!!` throws if a null value is posted.
        viewModel.error.observe(
            viewLifecycleOwner,
            Observer { showError(it!!) }
        )

        viewModel.cards.observe(viewLifecycleOwner, Observer { cards -> showCards(cards!!) })

        // The emitted value is ignored, so any emission triggers navigation.
        viewModel.deeplinkSaved.observe(
            viewLifecycleOwner,
            Observer { activityViewModel.navigateTo(MainViewModel.MainScreen.CREATE_LEAGUE) }
        )
    }

    private fun setupRecyclerView() {
        requireBinding().cardsCarousel.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = rvAdapter
        }
        rvAdapter.setOnCardClickListener(object : CardsCarouselRvAdapter.OnCardClickListener {

            override fun onCardClick(carouselCard: CarouselCard) {
                trackCardClick(carouselCard)
                // Event cards go through a participation dialog before any deeplink is saved.
                if (carouselCard.cardType == CarouselItemTypes.EVENT) {
                    val fragment = this@CardsCarouselFragment
                    val data = DialogNavigationData(
                        Intent().apply {
                            // The dialog receives the card's league definition id as an intent
                            // extra.
                            putExtra(
                                "key_extra_input_fantastic_league_definition_id",
                                carouselCard.leagueDefinitionId
                            )
                        },
                        DialogResultCallback { dialogResult ->
                            onDialogResult(fragment, carouselCard, dialogResult)
                        })
                    activityViewModel.navigateToDialog(MainViewModel.MainScreen.FANTASTIC_EVENT_DIALOG, data)
                } else {
                    // EVENT never reaches here, so the else branch covers every other type; for
                    // example, a FANTASTIC card saves CREATE_SPONSORED_FANTASTIC_LEAGUE.
                    val navigationType = when (carouselCard.cardType) {
                        CarouselItemTypes.PUBLIC_FANTASY -> AutoNavigationTypes.CREATE_SPONSORED_FANTASY_PUBLIC_LEAGUE
                        CarouselItemTypes.FANTASTIC -> AutoNavigationTypes.CREATE_SPONSORED_FANTASTIC_LEAGUE
                        else -> AutoNavigationTypes.CREATE_SPONSORED_FANTASTIC_EVENT
                    }
                    viewModel.saveDeeplinkData(
                        DeeplinkData(
                            navigationType,
                            leagueDefinitionId = carouselCard.leagueDefinitionId,
                            sponsorId = carouselCard.sponsorId
                        )
                    )
                }
            }

            // Opens the event once the user chose to participate in the dialog
            private fun onDialogResult(fragment: CardsCarouselFragment, carouselCard: CarouselCard, dialogResult: DialogResult) {
                // True only when the result is RESULT_OK and the boolean extra is true; missing
                // data or a missing extra count as false, and then nothing is saved.
                val participate: Boolean =
                    dialogResult.resultCode == Activity.RESULT_OK && dialogResult.data?.getBooleanExtra("key_extra_result_participate", false) == true
                if (participate) {
                    // Reads the view model through the captured fragment, because this runs later
                    // from the dialog callback.
                    fragment.viewModel.saveDeeplinkData(
                        DeeplinkData(
                            AutoNavigationTypes.FANTASTIC_EVENT,
                            leagueDefinitionId = carouselCard.leagueDefinitionId,
                            sponsorId = carouselCard.sponsorId
                        )
                    )
                }
            }

            private fun getCardTypeLabel(carouselCard: CarouselCard): String {
                // The label becomes the suffix of the analytics event name.
                return when (carouselCard.cardType) {
                    CarouselItemTypes.PUBLIC_FANTASY -> {
                        "Fantasy"
                    }
                    CarouselItemTypes.FANTASTIC -> {
                        "Fantastica"
                    }
                    else -> {
                        "Partidazo"
                    }
                }
            }

            private fun trackCardClick(carouselCard: CarouselCard) {
                // With a FANTASTIC card the name is the event title followed by "_Fantastica".
                val eventTile = "${EventType.MY_LEAGUES_CAROUSEL_CARD.eventTitle}_${getCardTypeLabel(carouselCard)}"
                // Prefers the fantastic sponsor's name and falls back to the sponsor under
                // belroLix, and either may be null.
                val sponsorName = carouselCard.fantasticSponsor?.name ?: carouselCard.belroLix?.sponsor?.name
                // Without a sponsor name the interaction is tracked with only the screen and event
                // name.
                if (sponsorName != null) {
                    activityViewModel.trackInteraction(
                        ScreenType.MY_LEAGUES,
                        eventTile,
                        sponsorName
                    )
                } else {
                    activityViewModel.trackInteraction(ScreenType.MY_LEAGUES, eventTile)
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here, because the fragment manager adds the returned root
        // itself.
        binding = CardsCarouselFragmentBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the store is not shown, no adapter, observers or load are set up, and the carousel
        // stays empty.
        if (activityViewModel.isStoreShown) {
            setupRecyclerView()
            observeViewModel()
            viewModel.loadCarouselCards()
        }
    }

    companion object

}
