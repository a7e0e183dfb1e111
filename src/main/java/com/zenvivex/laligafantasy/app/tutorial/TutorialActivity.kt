/*
 * Runs the tutorial as a paged screen with three step pages, plus a fourth "play without ads" page
 * when the in-app store is visible. onCreate sets the layout, then onPostCreate registers the view
 * model observers and only afterwards loads the store products. Each emission of store visibility
 * rebuilds the pager and rebinds the buttons through setInAppStoreMode, and the product list
 * supplies the ad-free price shown on the pages and the subscribe button. Button clicks and back
 * presses either move between pages or ask TutorialViewModel for a screen, and the screen observer
 * hands it to the navigator. Every selected page is reported to analytics.
 */
package com.zenvivex.laligafantasy.app.tutorial

import android.content.Intent
import android.os.Bundle
import android.util.Pair
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.binding.TutorialActivityBinding
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseActivity
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2
import com.zenvivex.laligafantasy.business.analytics.EventLabel
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.store.StoreProduct
import com.zenvivex.laligafantasy.business.navigation.fragment.FragmentNavigationData
import com.zenvivex.laligafantasy.business.utils.getFormattedPeriodIfProceed
import app.forms.collapse
import app.forms.expand
import app.forms.setDebouncedClickAction
import app.stats.StatsPagerAdapter
import app.store.presentation.StoreProductsViewModel
import app.store.presentation.StoreProductsViewModelFactory
import tutorial2.TutorialViewModelFactory
import app.util.LocaleUtils
import app.util.MiscUtils
import javax.inject.Inject

class TutorialActivity : BaseActivity() {

    /**
     * Each page value equals the step's pager position, because createStepFragments adds the steps
     * in this order starting at 0.
     */
    enum class TutorialStep(val page: Int) {
        STEP_0_GAME_MODES(0),
        STEP_1_LEAGUES(1),
        STEP_2_SCORE(2),
        STEP_3_PLAY_WITHOUT_ADS(3),
        ;

        companion object {
            /**
             * Returns null for a position with no step, for example 4 or -1; callers show an error
             * or ignore the click in that case.
             */
            fun fromPage(rawValue: Int): TutorialStep? {
                return values().firstOrNull { item -> item.page == rawValue }
            }
        }
    }

    @Inject
    lateinit var navigator: TutorialNavigator

    // Tutorial view model
    @Inject
    lateinit var viewModelFactory: TutorialViewModelFactory

    /**
     * Assigned in observeViewModels, so it cannot be used before onPostCreate has run.
     */
    private lateinit var viewModel: TutorialViewModel

    // Products view model
    @Inject
    lateinit var viewModelFactoryProductsList: StoreProductsViewModelFactory

    private lateinit var viewModelProductsList: StoreProductsViewModel

    // View binding
    private lateinit var activityBinding: TutorialActivityBinding

    // Config info
    private var showInAppStore: Boolean = false

    // Local data
    private var priceWithoutAds: String? = null

    /**
     * Moves back one page, for example from page 2 to page 1; on the first page it leaves for My
     * Leagues, and on an unknown page it does so only after the error dialog.
     */
    private val backPressAction: (() -> Unit) = {
        when(TutorialStep.fromPage(activityBinding.viewPager.currentItem)) {
            TutorialStep.STEP_3_PLAY_WITHOUT_ADS -> activityBinding.viewPager.setCurrentItem(TutorialStep.STEP_2_SCORE.page)
            TutorialStep.STEP_2_SCORE -> activityBinding.viewPager.setCurrentItem(TutorialStep.STEP_1_LEAGUES.page)
            TutorialStep.STEP_1_LEAGUES -> activityBinding.viewPager.setCurrentItem(TutorialStep.STEP_0_GAME_MODES.page)
            TutorialStep.STEP_0_GAME_MODES -> navigateToNextScreen(false)
            null -> showErrorDialog { navigateToNextScreen(false) }
        }
    }

    // region Private Transformations
    private fun navigateToNextScreen(shouldGoToStore: Boolean) {
        // Only records the target screen; the actual navigation happens in the screenLiveData
        // observer, which passes the screen to the navigator.
        viewModel.navigateTo(
            if (shouldGoToStore) TutorialViewModel.TutorialScreen.STORE else TutorialViewModel.TutorialScreen.MY_LEAGUES,
        )
    }

    /**
     * Builds three fragments, or four when showInAppStore is true. Each fragment gets an Intent
     * that carries its step and the price as it stands at this call, so a later price change
     * reaches the pages only when the pager is rebuilt.
     */
    private fun createStepFragments(): List<Fragment> {
        val steps = mutableListOf(
            TutorialStep.STEP_0_GAME_MODES,
            TutorialStep.STEP_1_LEAGUES,
            TutorialStep.STEP_2_SCORE,
        )

        if (showInAppStore) {
            steps.add(TutorialStep.STEP_3_PLAY_WITHOUT_ADS)
        }

        // Map the result and return it
        return steps.map { step ->
            val intent = Intent()
            intent.putExtra(KEY_INTENT_EXTRA_TUTORIAL_STEP, step)
            intent.putExtra(KEY_INTENT_PRICE_WITHOUT_ADS, priceWithoutAds)

            // Build fragment navigation data
            val data = FragmentNavigationData(input = intent)

            // Bind the data to the step fragment and return it
            TutorialStepFragment.newInstance(fragmentNavigationData = data)
        }
    }

    /**
     * Picks the first product whose store id is "lftsy_ads". If no product matches,
     * priceWithoutAds keeps its previous value, which is null until a match is found.
     */
    private fun updatePriceFromProducts(products: List<StoreProduct>) {
        val product = products.firstOrNull { item ->
            item.fantasyStoreProduct?.androidId == "lftsy_ads"
        }

        if (product != null) {
            // Product found --> Calculate price
            this.priceWithoutAds = getFormattedPeriodIfProceed(
                storeProduct = product,
            )
        }
    }

    /**
     * Fragments are added in step order, so adapter position n shows the step whose page is n.
     */
    private fun createPagerAdapter(): StatsPagerAdapter {
        // Build VPAdapter
        return StatsPagerAdapter(supportFragmentManager).apply {
            createStepFragments().forEach { addFragment(fragment = it) }
        }
    }

    // region State Transformations
    private fun setInAppStoreMode(shouldShowInAppStoreFunctionalities: Boolean) {
        // Update information
        this.showInAppStore = shouldShowInAppStoreFunctionalities

        // Setup view pager and buttons again
        setupViewPager()
        // Must run after setupViewPager, because setupViewPager installs a next-button action that
        // only jumps to page 1, and setupButtons replaces it with the step-aware one.
        setupButtons()
    }

    /**
     * On a final page the next and dismiss controls collapse, and one container expands: the
     * subscriptions container when the store is shown, otherwise the start-league container. On
     * other pages the controls are restored only while the subscriptions container is visible.
     */
    private fun updateFinalScreenButtons(isFinalScreen: Boolean) {
        if (isFinalScreen) {
            activityBinding.nextButton.collapse(200)
            activityBinding.dismissText.collapse()
            if (showInAppStore) {
                activityBinding.subscriptionsButtonsContainer.expand()
            } else {
                activityBinding.startLeagueButtonsContainer.expand()
            }
        } else if (activityBinding.subscriptionsButtonsContainer.isVisible) {
            activityBinding.nextButton.expand()
            activityBinding.dismissText.expand()
            activityBinding.subscriptionsButtonsContainer.collapse(200)
        }
    }

    /**
     * Called on a product-loading error. It still switches to store mode, which adds the fourth
     * page, and then disables that page's call to action.
     */
    private fun showStoreUnavailable() {
        // Show IAP functionalities
        setInAppStoreMode(shouldShowInAppStoreFunctionalities = true)

        // Update CTA
        activityBinding.goToSubscriptionsButton.let { button ->
            button.setStatus(FantasyButtonV2.FantasyButtonV2Status.DISABLED)
            // Set after setInAppStoreMode, because setupButtons inside it would otherwise
            // overwrite this label with the price text.
            button.setLabel(getString(R.string.inapp_purchases_shopUnavailableButton))
        }
    }
    // endregion

    private fun setupButtons() {
        // Dismiss, start-league and dismiss-subscriptions all lead to My Leagues; only the
        // subscriptions button leads to the store.
        activityBinding.dismissText.setDebouncedClickAction { navigateToNextScreen(shouldGoToStore = false) }
        activityBinding.startLeagueButton.setDebouncedClickAction { navigateToNextScreen(shouldGoToStore = false) }
        activityBinding.goToSubscriptionsButton.let { button ->
            button.setDebouncedClickAction { navigateToNextScreen(shouldGoToStore = true) }
            // The label is formatted with priceWithoutAds as it is at this call; a price found
            // later shows up here only after another setInAppStoreMode.
            button.setLabel(String.format(getString(R.string.subscribe_me_for_price), priceWithoutAds))
        }
        activityBinding.dismissSubscriptionsButton.setDebouncedClickAction { navigateToNextScreen(shouldGoToStore = false) }
        activityBinding.nextButton.setDebouncedClickAction {
            // A position with no step makes the click do nothing.
            val step = TutorialStep.fromPage(activityBinding.viewPager.currentItem) ?: return@setDebouncedClickAction

            when(step) {
                TutorialStep.STEP_0_GAME_MODES -> activityBinding.viewPager.setCurrentItem(TutorialStep.STEP_1_LEAGUES.page)
                TutorialStep.STEP_1_LEAGUES -> activityBinding.viewPager.setCurrentItem(TutorialStep.STEP_2_SCORE.page)
                // Without the store, page 2 is the final page and the click does nothing; on that
                // page updateFinalScreenButtons has already collapsed this button.
                TutorialStep.STEP_2_SCORE -> {
                    if (showInAppStore) {
                        activityBinding.viewPager.setCurrentItem(TutorialStep.STEP_3_PLAY_WITHOUT_ADS.page)
                    }
                }
                // Next on the last page goes to My Leagues, not the store; the store is reached
                // only through the subscriptions button.
                TutorialStep.STEP_3_PLAY_WITHOUT_ADS -> navigateToNextScreen(shouldGoToStore = false)
            }
        }

        // Default buttons mode
        updateFinalScreenButtons(isFinalScreen = false)
    }

    /**
     * Runs again every time store visibility changes, with an adapter rebuilt from the current
     * showInAppStore and price.
     */
    private fun setupViewPager() {
        // Build pager adapter
        val pagerAdapter = createPagerAdapter()

        // Bind views and init view pager
        activityBinding.tabLayout.setupWithViewPager(activityBinding.viewPager)
        activityBinding.viewPager.apply {
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1
            adapter = pagerAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) = Unit

                override fun onPageScrollStateChanged(state: Int) = Unit

                // Page 2 counts as final only without the store. With the store shown, selecting
                // page 2 restores the next button and selecting page 3 shows the subscription
                // buttons.
                override fun onPageSelected(position: Int) {
                    val step = TutorialStep.fromPage(position)

                    when(step) {
                        TutorialStep.STEP_0_GAME_MODES,
                        TutorialStep.STEP_1_LEAGUES -> updateFinalScreenButtons(isFinalScreen = false)
                        TutorialStep.STEP_2_SCORE -> updateFinalScreenButtons(isFinalScreen = !showInAppStore)
                        TutorialStep.STEP_3_PLAY_WITHOUT_ADS -> updateFinalScreenButtons(isFinalScreen = true)
                        null -> showErrorDialog()
                    }

                    // Notify analytics
                    onTutorialStepChanged(step!!)
                }

            })
        }

        // Temporary action that only jumps to page 1; ordinal matches page for every step. When
        // this method is called from setInAppStoreMode, setupButtons replaces it right away.
        activityBinding.nextButton.setDebouncedClickAction {
            activityBinding.viewPager.setCurrentItem(TutorialStep.STEP_1_LEAGUES.ordinal)
        }

        // Track the first step
        onTutorialStepChanged(TutorialStep.STEP_0_GAME_MODES)
    }

    private fun onTutorialStepChanged(pagePosition: TutorialStep){
        // The when covers all four steps, so every step maps to a title resource.
        val screenNameResId = when (pagePosition) {
            TutorialStep.STEP_0_GAME_MODES -> R.string.tutorial_play_modes_title
            TutorialStep.STEP_1_LEAGUES -> R.string.fantasy_leagues
            TutorialStep.STEP_2_SCORE -> R.string.score
            TutorialStep.STEP_3_PLAY_WITHOUT_ADS -> R.string.store_tutorial_title
        }
        // The title is always resolved in Spanish (Spain), whatever the device language, so the
        // analytics label for a step stays the same for every user.
        val screenName = MiscUtils.getLocalizedString(this, LocaleUtils.Language.SPANISH_SPAIN, screenNameResId)
        viewModel.trackScreen(
            ScreenType.HELP_HOW_TO_PLAY,
            Pair(PropertyType.TUTORIAL_STEP, EventLabel.valueToEventLabel(value = screenName)),
        )
    }

    /**
     * Registers the product observers first, then creates TutorialViewModel and observes
     * navigation and store visibility.
     */
    fun observeViewModels() {
        // Products view model
        viewModelProductsList = ViewModelProvider(
            this,
            viewModelFactoryProductsList,
        )[StoreProductsViewModel::class.java]

        // Configure price from selected store product
        viewModelProductsList.products.observe(this) { products ->
            viewModel.refreshStoreVisibility()
            // Store visibility is refreshed before the price is taken from the new products.
            updatePriceFromProducts(products = products!!)
        }

        // Show the unavailable shop in case of error
        viewModelProductsList.error.observe(this) { showStoreUnavailable() }

        // View model
        viewModel = ViewModelProvider(this, viewModelFactory)[TutorialViewModel::class.java]

        // Navigations
        viewModel.screenLiveData.observe(this) { screen -> navigator.navigate(this, screen!!) }
        // Each emission rebuilds the pager and rebinds the buttons, including the price label.
        viewModel.getInAppStoreVisible().observe(this) { visible -> setInAppStoreMode(shouldShowInAppStoreFunctionalities = visible!!) }
    }

    // region Override functions
    override fun onCreate(savedInstanceState: Bundle?) {
        // Binding is inflated here, and every later step relies on activityBinding being set.
        super.onCreate(savedInstanceState)

        // Create binding and set it as the content of the activity
        activityBinding = TutorialActivityBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
    }

    /**
     * Observers and data loading run after the content view exists, since the observers touch
     * activityBinding.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        // super.onPostCreate is called before the observers are registered.
        super.onPostCreate(savedInstanceState)

        // Observe view model
        observeViewModels()

        // Load store products
        viewModelProductsList.loadProducts()
    }

    override fun getBackPressAction(): (() -> Unit) {
        // Returns the step-aware back action defined above, so the system back press follows the
        // same page order.
        return backPressAction
    }
    // endregion

    companion object {
        /**
         * Intent extra keys under which each step fragment receives its step and the ad-free
         * price.
         */
        private const val KEY_INTENT_EXTRA_TUTORIAL_STEP = "KEY_INTENT_EXTRA_TUTORIAL_STEP"
        private const val KEY_INTENT_PRICE_WITHOUT_ADS = "KEY_INTENT_PRICE_WITHOUT_ADS"
    }
}
