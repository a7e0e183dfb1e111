/*
 * Runs the create-league step that offers to turn a league premium, either by exchanging upgrades
 * the user already owns or by buying one through the store activity. onViewCreated records the
 * step, clears the league name and description, wires the buttons, subscribes to the store view
 * model and only then asks it to load store data. A loaded product triggers the consumables count,
 * and that count decides between the exchange UI and the purchase UI. A purchase goes through the
 * launcher registered in onCreate, and its result either moves on to league configurations or asks
 * the view model to re-verify purchases. Every route into configurations sets
 * needsUpgradeToPremiumLeague to true, except the continue button, which sets it to false.
 */
package app.premium

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.binding.CreateLeagueUpgradeToPremiumLeagueFragmentBinding
import app.createleague2.CreateLeagueBaseFragment
import app.fantasy.ui.ButtonDialog
import app.forms.addIfAbsent
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.stats.StatsPagerAdapter
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2
import com.zenvivex.laligafantasy.app.create_league.activity.CreateLeagueViewModel
import com.zenvivex.laligafantasy.app.store.activity.StoreViewModel
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreProductTypes
import com.zenvivex.laligafantasy.business.model.entities.store.StoreProduct
import com.zenvivex.laligafantasy.business.navigation.fragment.FragmentNavigationData
import javax.inject.Inject

class PremiumLeagueUpgradeFragment : CreateLeagueBaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so the inflated view hierarchy is not
     * kept after the view is destroyed.
     */
    private var binding: CreateLeagueUpgradeToPremiumLeagueFragmentBinding? = null

    /**
     * Throws if read outside the view lifecycle; observers are bound to viewLifecycleOwner, so
     * their callbacks only run while the binding is set.
     */
    private val viewBinding: CreateLeagueUpgradeToPremiumLeagueFragmentBinding
        get() = binding!!

    /**
     * Must be injected before onViewCreated, because observeViewModel builds the view model from
     * it.
     */
    @Inject
    lateinit var viewModelFactory: StoreViewModelFactory
    /**
     * Assigned inside observeViewModel, so any use before that call fails as an uninitialised
     * lateinit.
     */
    private lateinit var viewModel: app.premium.StoreViewModel
    private lateinit var storeActivityResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AndroidX requires registerForActivityResult to be called before the fragment reaches the
        // created state, which is why registration happens here and not when the button is tapped.
        registerStoreResultLauncher()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CreateLeagueUpgradeToPremiumLeagueFragmentBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Cleared before super so nothing in the base teardown can reach a stale binding through
        // this field.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        activityViewModel.trackScreen(ScreenType.PREMIUM_LEAGUES_UPGRADE_TO_PREMIUM_INFO)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Records this step in the shared step history; the STORE step is pushed on top of it
        // before the store launch and popped again in onStoreResult.
        activityViewModel.stepHistory.addIfAbsent(CreateLeagueViewModel.CreateLeagueStep.UPGRADE_TO_PREMIUM_LEAGUE)

        // Runs on every view creation, so a name or description entered earlier in the flow is
        // discarded whenever this screen is shown.
        resetLeagueData()
        setupToolbar()
        setupContinueButton()

        observeViewModel()

        // Has to come after observeViewModel, which is where viewModel is assigned and its
        // LiveData observers are attached.
        viewModel.loadStoreData()
    }

    private fun resetLeagueData() {
        activityViewModel.initialData.apply {
            leagueName = null
            leagueDescription = null
        }
    }

    private fun registerStoreResultLauncher() {
        storeActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            this::onStoreResult)
    }

    /**
     * Pops the last history entry whatever the result; result codes other than OK and CANCELED do
     * nothing else.
     */
    private fun onStoreResult(result: ActivityResult) {
        // Drop the store step added before launching the store
        activityViewModel.stepHistory.removeLastOrNull()

        when (result.resultCode) {
            Activity.RESULT_OK -> {
                navigateToLeagueConfigurations()
            }
            Activity.RESULT_CANCELED -> {
                viewModel.verifyPurchases()
            }
        }
    }

    private fun setupContinueButton() {
        viewBinding.fbUpgradeToPremiumLeagueContinue.setDebouncedClickAction {
            activityViewModel.run {
                // Skipping the upgrade marks the league as not needing it; the paid and exchange
                // paths set the same flag to true.
                initialData.needsUpgradeToPremiumLeague = false
                navigateTo(CreateLeagueViewModel.CreateLeagueStep.LEAGUE_CONFIGURATIONS)
            }
        }
    }

    private fun setupToolbar() {
        viewBinding.ftUpgradeToPremiumLeagueToolbar.setLeftButtonOnClickListener {
            activityViewModel.goToPreviousStep()
        }
    }

    private fun observeViewModel() {
        // Scoped to this fragment, so the instance survives configuration changes but is not
        // shared with the activity.
        viewModel = ViewModelProvider(this, viewModelFactory)[app.premium.StoreViewModel::class.java]

        viewModel.run {
            // Any store error also switches the screen to the unavailable state, which disables
            // the upgrade button.
            error.observe(viewLifecycleOwner, {
                showThrowableError(it)
                showShopUnavailableState()
            })
            showState.observe(viewLifecycleOwner, {
                viewBinding.fpvProgressView.setShowState(it)
            })
            // A product emission leads to loadConsumablesCount, and the resulting count arrives
            // through consumablesCount and updateUpgradeAmount.
            product.observe(viewLifecycleOwner, this@PremiumLeagueUpgradeFragment::onStoreProductLoaded)
            premiumFeatures.observe(viewLifecycleOwner, this@PremiumLeagueUpgradeFragment::onPremiumFeaturesLoaded)
            consumablesCount.observe(viewLifecycleOwner, this@PremiumLeagueUpgradeFragment::updateUpgradeAmount)
            // Each productType emission is handled as a completed purchase and shows the success
            // dialog.
            productType.observe(viewLifecycleOwner, this@PremiumLeagueUpgradeFragment::showPurchaseSuccess)
        }
    }

    private fun setupPremiumFeaturesPager(adapter: StatsPagerAdapter) {
        viewBinding.tlUpgradeToPremiumLeagueFeatures.setupWithViewPager(viewBinding.vpUpgradeToPremiumLeagueFeatures)
        viewBinding.vpUpgradeToPremiumLeagueFeatures.run {
            // Keeps one feature page on each side of the current one alive while paging.
            offscreenPageLimit = 1
            setAdapter(adapter)
        }
    }

    private fun navigateToLeagueConfigurations() {
        activityViewModel.run {
            initialData.needsUpgradeToPremiumLeague = true
            navigateTo(CreateLeagueViewModel.CreateLeagueStep.LEAGUE_CONFIGURATIONS)
        }
    }

    private fun onPremiumFeaturesLoaded(premiumFeatures: List<AppConfigValuesTypes.PremiumConfig.PremiumFeature>) {
        // An empty feature list shows an error whose action sends the user back to the previous
        // step.
        if (premiumFeatures.isNotEmpty()) {
            val adapter = StatsPagerAdapter(childFragmentManager)
            premiumFeatures.forEach {
                adapter.addFragment(PremiumFeatureFragment.newInstance(FragmentNavigationData(it)))
            }
            setupPremiumFeaturesPager(adapter)
        } else {
            showError {
                activityViewModel.goToPreviousStep()
            }
        }
    }

    private fun onStoreProductLoaded(productInfo: StoreProduct?) {
        // A null product and a product without fantasyStoreProduct both end in the unavailable
        // state, and no consumables count is requested.
        if (productInfo?.fantasyStoreProduct != null) {
            viewModel.loadConsumablesCount()
            viewBinding.ftUpgradeToPremiumLeagueToolbar.setTitleText(productInfo.fantasyStoreProduct.title.orEmpty())
            viewBinding.tvUpgradeToPremiumLeagueDescription.text = productInfo.fantasyStoreProduct.listDescription
        } else {
            showShopUnavailableState()
        }
    }

    /**
     * Subscriptions get their own title and every other type gets the consumable title; closing
     * the info dialog continues to configurations.
     */
    private fun showPurchaseSuccess(type: FantasyStoreProductTypes) {
        showInfo(getString2(R.string.store), getString2(if (type == FantasyStoreProductTypes.SUBSCRIPTION)
            R.string.purchase_subscription_successful_title
            else R.string.purchase_consumable_successful_title)) {
            navigateToLeagueConfigurations()
        }
    }

    private fun updateUpgradeAmount(amountOfPremiumLeagueUpgrades: Int) {
        viewBinding.run {
            // Set visible again because showShopUnavailableState hides the price text.
            tvUpgradeToPremiumLeaguePrice.isVisible = true
            when {
                // For example, a count of 2 shows the exchange option, while 0 or a negative count
                // falls through to buying.
                amountOfPremiumLeagueUpgrades > 0 -> showUpgradeExchangeOption(amountOfPremiumLeagueUpgrades)
                else -> showPurchaseOption()
            }
        }
    }

    private fun showPurchaseOption() {
        // Reads the latest product emitted; if there is none, the shop is shown as unavailable.
        viewModel.product.value?.run {
            val price = googleStoreProduct?.oneTimePurchaseOfferDetails?.formattedPrice
            viewBinding.tvUpgradeToPremiumLeaguePrice.text = getString(R.string.inapp_purchases_premiumFormBodyBuy, price)
            viewBinding.fbUpgradeToPremiumLeagueUpgrade.apply {
                setLabel(getString(R.string.inapp_purchases_premiumAcquire))
                setDebouncedClickAction {
                    val intent = Intent().apply {
                        // The destination enum is the imported store StoreViewModel's StoreState,
                        // not the app.premium view model used elsewhere in this fragment.
                        putExtra("key_store_screen_destination", StoreViewModel.StoreState.CONSUMABLE_PRODUCT_DETAIL)
                        putExtra("key_consumable_product_id", this@run.fantasyStoreProduct?.id)
                    }
                    val navigationData = ActivityNavigationData(storeActivityResultLauncher, intent, null)
                    // Pushed before navigating so that onStoreResult's removeLastOrNull drops
                    // exactly this entry when the store returns.
                    activityViewModel.stepHistory.addIfAbsent(CreateLeagueViewModel.CreateLeagueStep.STORE)
                    activityViewModel.navigateToActivity(CreateLeagueViewModel.CreateLeagueStep.STORE, navigationData)
                }
            }
        } ?: showShopUnavailableState()
    }

    private fun showUpgradeExchangeOption(amount: Int) {
        // Uses the singular string only when amount is 1; for example, 3 selects the plural string
        // formatted with "3".
        viewBinding.tvUpgradeToPremiumLeaguePrice.text = getString(
            if (amount == 1) R.string.inapp_purchases_premiumFormBodyChange_singular
            else R.string.inapp_purchases_premiumFormBodyChange, amount.toString())
        viewBinding.fbUpgradeToPremiumLeagueUpgrade.apply {
            setLabel(getString(R.string.inapp_purchases_premiumExchange))
            setDebouncedClickAction {
                val description = getString(
                    if (amount == 1) R.string.inapp_purchases_premiumExchangeAlertDescriptionSingular
                    else R.string.inapp_purchases_premiumExchangeAlertDescription, amount.toString())
                // Cancel only dismisses; Exchange continues to configurations with the upgrade
                // flag set and no store purchase.
                ButtonDialog(requireContext()).apply {
                    setDialogTitle(getString(R.string.inapp_purchases_premiumExchangeAlertTitle))
                    setDescription(description)
                    addButton(getString(R.string.cancel), { dismiss() })
                    addButton(getString(R.string.exchange), {
                        navigateToLeagueConfigurations()
                        dismiss()
                    })
                    show()
                }
                // Tracked on the tap that opens the dialog, before the user picks an option.
                activityViewModel.trackScreen(ScreenType.PREMIUM_LEAGUES_UPGRADE_TO_PREMIUM_UPGRADE)
            }
        }
    }

    /**
     * This is the only place in the fragment that sets the button status, here to disabled, and it
     * also replaces the button label and the description.
     */
    private fun showShopUnavailableState() {
        viewBinding.run {
            tvUpgradeToPremiumLeagueDescription.text = getString(R.string.inapp_purchases_shopUnavailable)
            tvUpgradeToPremiumLeaguePrice.isGone = true
            fbUpgradeToPremiumLeagueUpgrade.run {
                setLabel(getString(R.string.inapp_purchases_shopUnavailableButton))
                setStatus(FantasyButtonV2.FantasyButtonV2Status.DISABLED)
            }
        }
    }

    companion object
}
