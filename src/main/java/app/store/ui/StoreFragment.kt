/*
 * Runs the store screen, which has two pager tabs: the store product list and the purchase
 * history. The toolbar back button hands off to the shared activity view model. PurchaseViewModel
 * comes from an injected factory and drives the screen through LiveData observers. These observers
 * set the consumables counter and its visibility, pass on errors and show state, and show a
 * success dialog after a purchase. Data loads once in onViewCreated and refreshes on each later
 * resume, and only the first tab sends a screen-tracking event.
 */
package app.store.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.binding.StoreBinding
import app.forms.getString2
import app.stats.StatsPagerAdapter
import app.store.presentation.StoreProductsFragment
import app.storefragment.StoreSharedViewModelScreen
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreProductTypes
import javax.inject.Inject
import purchases.history.PurchasesHistoricalFragment

class StoreFragment : StoreSharedViewModelScreen() {
    companion object

    private var binding: StoreBinding? = null
    /**
     * Throws if used outside the onCreateView to onDestroyView window, so view code may run only
     * while the view exists.
     */
    private val binding2 get() = binding!!

    @Inject
    lateinit var viewModelFactory: PurchaseViewModelFactory
    private lateinit var viewModel: PurchaseViewModel

    private var firstResume = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StoreBinding.inflate(inflater, container, false)

        val rootView = binding2.root
        return rootView
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // The first resume follows onViewCreated, which already loads the data
        if (firstResume) {
            firstResume = false
        } else {
            // Reaching this branch means onViewCreated has already run, so the lateinit viewModel
            // is set.
            viewModel.refreshData()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        // observeViewModel must run before setupViewPager, because it sets viewModel and
        // selectPage(0) calls viewModel.selectIndex. It also attaches the observers before
        // loadInitialData can post results.
        observeViewModel()
        setupViewPager()
        viewModel.loadInitialData()
    }

    private fun updatePremiumUpgradesText(amountOfPremiumLeagueUpgrades: Int?) {
        // A null count shows a dash: null gives "-" and 3 gives "3".
        binding2.consumablesAmount.text = amountOfPremiumLeagueUpgrades?.toString() ?: "-"
    }

    private fun createPagerAdapter(): StatsPagerAdapter {
        val statsPagerAdapter = StatsPagerAdapter(childFragmentManager)

        statsPagerAdapter.addFragment(StoreProductsFragment(), getString(R.string.store))

        statsPagerAdapter.addFragment(
            PurchasesHistoricalFragment(),
            getString(R.string.purchases_historical)
        )

        return statsPagerAdapter
    }

    private fun setupToolbar() {
        binding2.toolbar.setLeftButtonOnClickListener {
            activityViewModel.finish()
        }
    }

    private fun observeViewModel() {
        // The view model is scoped to the fragment, so it outlives each view, while the observers
        // below are tied to viewLifecycleOwner and go away with each view.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(PurchaseViewModel::class.java)

        // Every observer but premiumUpgradeAmount needs a non-null value, since !! throws on null.
        viewModel.error.observe(this.viewLifecycleOwner) {
            showError(it!!)
        }

        viewModel.showState.observe(this.viewLifecycleOwner) {
            activityViewModel.postShowState(it!!)
        }

        viewModel.premiumLeaguesActive.observe(this.viewLifecycleOwner) {
            setPremiumVisibility(it!!)
        }

        viewModel.selectedProductType.observe(this.viewLifecycleOwner) {
            showPurchaseSuccessDialog(it!!)
        }
        viewModel.premiumUpgradeAmount.observe(this.viewLifecycleOwner) {
            updatePremiumUpgradesText(it)
        }
    }

    private fun setupViewPager() {
        val pagerAdapter = createPagerAdapter()

        binding2.tabLayout.attachViewPager(binding2.viewPager)
        // With two pages, a limit of 1 keeps both pages alive whichever one is shown.
        binding2.viewPager.offscreenPageLimit = 1
        binding2.viewPager.adapter = pagerAdapter

        binding2.viewPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

                // For position 0, selectPage again sets item 0 and selectIndex(0) and sends the
                // tracking event. Other positions only update the tab and the index.
                override fun onPageSelected(position: Int) {
                    binding2.tabLayout.selectTabAt(position)
                    viewModel.selectIndex(position)
                    selectPage(position)
                }
            }
        )



        selectPage(0)
    }

    private fun setPremiumVisibility(
        isPremiumConfigsAppConfigActive: Boolean
    ) {
        binding2.consumablesContainer.isVisible = isPremiumConfigsAppConfigActive
    }

    private fun selectPage(
        pagePosition: Int,
    ) {
        // Only page 0 maps to a screen type. For example, position 1 yields null for both values,
        // so nothing is moved or tracked.
        val indexTab = when (pagePosition) {
            0 -> {
                ScreenType.STORE_PRODUCT_LIST
            }
            else -> {
                null
            }
        }
        val tabIndex = if (indexTab == null) null else 0

        tabIndex?.also { index ->
            binding2.viewPager.setCurrentItem(index, false)
            viewModel.selectIndex(index)
        }

        indexTab?.also { tab ->
            activityViewModel.trackScreenWithLeagueInfo(tab)
        }
    }

    private fun showPurchaseSuccessDialog(
        productType: FantasyStoreProductTypes,
    ) {
        showInfo(
            title = getString2(R.string.store),
            message = getString2(
                id = if (productType == FantasyStoreProductTypes.SUBSCRIPTION)
                    R.string.purchase_subscription_successful_title
                else
                    R.string.purchase_consumable_successful_title,
            )
        )
    }
}
