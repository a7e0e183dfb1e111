/*
 * Edits one fantasy league's settings: its name, which stays read-only, its description, a list of
 * standard configuration options and a list of premium ones, and a flow to buy or exchange a
 * premium upgrade. `onCreate` registers the store launcher, and `onViewCreated` wires the title,
 * toolbar, both lists and every ViewModel observer. Each league emitted by `currentLeagueLiveData`
 * picks a button and paywall state, then either upgrades the league at once or loads both option
 * lists. The upgrade chain goes from product info to token count, then to an exchange or purchase
 * button, then to `upgradedLeagueLiveData`. Saving goes through `loadInitialActivationStatus`,
 * then a confirm dialog, then `updateLeagueDescription`, and ends in `updatedLeagueLiveData`,
 * which finishes with OK.
 */
package app.league.configurations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LeagueConfigurationsFragmentBinding
import app.fantasy.ui.ButtonDialog
import app.forms.getColor
import app.forms.setDebouncedClickAction
import app.forms.toSpannedText
import app.main.brirefen_configurations.BaseEditLeagueConfigurationsFragment
import app.util.TextFormatUtils
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2
import com.zenvivex.laligafantasy.app.common.custom_views.OperationAmountDialog
import com.zenvivex.laligafantasy.app.main.brirefen_configurations.activity.EditLeagueConfigurationsViewModel.Screen
import com.zenvivex.laligafantasy.app.store.activity.StoreViewModel
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurationOption
import com.zenvivex.laligafantasy.business.model.entities.LeagueSubConfigurationOption
import com.zenvivex.laligafantasy.business.model.entities.store.StoreProduct
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import javax.inject.Inject
import league.configuration.LeagueConfigurationAdapter

class PremiumLeagueConfigsFragment : BaseEditLeagueConfigurationsFragment() {

    /**
     * Factory passed to `ViewModelProvider` in `observeViewModel` to get a ViewModel scoped to
     * this fragment.
     */
    @Inject
    lateinit var viewModelFactory: LeagueViewModelFactory
    /**
     * Set only in `observeViewModel`, so any code that reads it before `onViewCreated` reaches
     * that call throws `UninitializedPropertyAccessException`.
     */
    private lateinit var viewModel: LeagueConfigurationsViewModel

    /**
     * The two adapters share a type but drive different lists. Both get the same
     * `optionsListener`, so clicks in either list reach the same ViewModel calls.
     */
    @Inject
    lateinit var standardLeagueConfigsRvAdapter: LeagueConfigurationAdapter

    @Inject
    lateinit var premiumLeagueConfigsRvAdapter: LeagueConfigurationAdapter

    private var _binding: LeagueConfigurationsFragmentBinding? = null
    /**
     * Non-null view binding. It throws `NullPointerException` if read while `_binding` is null,
     * that is, before `onCreateView` has run.
     */
    private val binding get() = _binding!!
    /**
     * Registered in `onCreate`, because the Activity Result API only allows registration before
     * the fragment is started.
     */
    private lateinit var storeActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * True only when the host intent carries the extra as true and the league is not already
     * premium. A missing intent or extra counts as false, and so does a premium league even when
     * the extra is true.
     */
    private fun shouldAutoUpgrade(
            league: FantasyLeague
    ) = (requireActivity().intent
            ?.getBooleanExtra(
                    KEY_EXTRA_HAS_AUTO_PREMIUM_UPGRADE,
                    false
            ) ?: false) && !league.isPremiumLeague

    /**
     * Shared by both adapters. A sub-option click opens a dialog only for the "reward" key, and a
     * checkbox toggle updates the feature state and marks the form changed.
     */
    private val optionsListener = object : LeagueConfigurationAdapter.LeagueConfigurationItemBehaviour {
        override fun onSubConfigurationClicked(subConfigurationOption: LeagueSubConfigurationOption) {
            // Sub-options with any other key are ignored.
            if (subConfigurationOption.key == "reward") {
                showRewardDialog(subConfigurationOption)
            }
        }

        private fun showRewardDialog(idealElevenSubConfigurationOption: LeagueSubConfigurationOption) {
            // `idealElevenRewardMinAndMaxValues` is destructured in (min, max) order, so swapping
            // the pair would flip the bounds below.
            val (minValue, maxValue) = viewModel.idealElevenRewardMinAndMaxValues
            // Expects the option value to be a `Double`, and the cast throws otherwise. `toInt`
            // truncates, so 1500.9 becomes 1500.
            val rewardValue = (idealElevenSubConfigurationOption.value as Double).toInt()

            OperationAmountDialog(requireContext())
                    .setDialogTitle(getString(R.string.fantasyPremium_ideal_eleven_reward_amount))
                    .setAmount(rewardValue)
                    .addLabelValue("${getString(R.string.max)}:", Pair(
                            TextFormatUtils.formatNumber(maxValue), OperationAmountDialog.TextColor.SECONDARY_0),
                            R.drawable.ic_list_money_secondary_0)
                    .addLabelValue("${getString(R.string.min)}:  ", Pair(
                            TextFormatUtils.formatNumber(minValue), OperationAmountDialog.TextColor.SECONDARY_0),
                            R.drawable.ic_list_money_secondary_0)
                    .addButton(getString(R.string.confirm_purchase_amount),
                            OperationAmountDialog.ButtonStatusModifier.ENABLED) { dialog, reward ->
                        // Keep the chosen reward within the allowed range
                        val amount = if (reward < maxValue) {
                            // With min 1000 and max 5000, a reward of 7000 gives 5000, 500 gives
                            // 1000, and 3000 stays 3000. A reward equal to either bound also
                            // returns that bound.
                            if (reward > minValue) {
                                reward
                            } else minValue
                        } else maxValue
                        // A copy carrying the clamped amount is sent, and the original option is
                        // left unchanged. `markEnabled` follows, as it does after a toggle or a
                        // description edit.
                        viewModel.apply {
                            applySubConfigurationOption(idealElevenSubConfigurationOption.copy(value = amount.toDouble()))
                            markEnabled()
                        }
                        dialog.dismiss()
                    }
                    .show()
        }


        // Passes the option key and its new checked state to the ViewModel, then marks the form
        // changed.
        override fun onConfigurationOptionChecked(configurationOptionKey: String, isChecked: Boolean) {
            viewModel.setFeatureActivationState(configurationOptionKey, isChecked)
            viewModel.markEnabled()
        }

    }

    /**
     * The name field is always disabled here. The description stays editable unless
     * `showDisabledState` or `showLockedState` later turns it off.
     */
    private fun bindLeagueDetails(league: FantasyLeague) {
        binding.leagueNameField.apply {
            setText(league.name)
            isEnabled = false
        }

        binding.leagueDescriptionField.setText(league.description)
    }

    /**
     * When premium leagues are active, an admin of a non-premium league gets the upgrade UI, an
     * admin of a premium league gets the activated UI, and a non-admin gets the disabled state.
     * Otherwise admins get the editable state and everyone else the locked state.
     */
    private fun updateActionButtons(isAdmin: Boolean, isPremiumLeague: Boolean) {
        when {
            viewModel.isPremiumLeaguesActive -> {
                when {
                    isAdmin && !isPremiumLeague -> showFullyEditableState()
                    isAdmin && isPremiumLeague -> showPremiumActivatedState()
                    else -> showDisabledState()
                }
            }
            isAdmin -> showEditableState()
            else -> showLockedState()
        }
    }

    /**
     * Fills the activation message with the configuration title from `autoActivatedConfigTitle`
     * and shows the bubble.
     */
    private fun showActivatedMessage(premiumConfigurationName: String) = binding.bubbleMessage.apply {
        setMessage(getString(R.string.activated_premium_feature_configuration_success, premiumConfigurationName))
        show()
    }

    /**
     * Colours the text from its first space to its end. For "ab cd", `indexOf(" ")` is 2 and the
     * suffix " cd" has length 3, so the span runs from 5 - 3 = 2 to 5. With no space, `indexOf`
     * returns -1 and `substring` throws.
     */
    private fun setupUnavailableTitle() {
        getString(R.string.inapp_purchases_fantasyTitleUnavailable).let { unavailableText ->
            val customString = unavailableText
                    .substring(unavailableText.indexOf(" "))
                    .length
            binding.premiumConfigsTitle.text = SpannableString(unavailableText).apply {
                setSpan(
                        ForegroundColorSpan(getColor(R.color.purple)),
                        unavailableText.length - customString,
                        unavailableText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Only `RESULT_OK` from the store screen upgrades the league. A cancelled or failed purchase
     * leaves the screen unchanged.
     */
    private fun registerResultLauncher() {
        storeActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.upgradeLeagueToPremium()
            }
        }
    }

    private fun setupToolbarAndBackNavigation() {
        setupToolbarListeners()
        setupPremiumAccessTokenClick()
    }

    /**
     * The click loads the token id only while `premiumConfigsEditable` is true.
     * `showPremiumAccessToken` sets it to false, so later clicks do nothing.
     */
    private fun setupPremiumAccessTokenClick() = binding.premiumAccessTokenText
            .setDebouncedClickAction { if (premiumConfigsEditable) viewModel.loadPurchasedAccessTokenId() }

    /**
     * Starts true and is set to false the first time a token id (or "-") is shown. No shown code
     * sets it back to true.
     */
    private var premiumConfigsEditable = true

    /**
     * The toolbar's left button and the system back both cancel through the activity ViewModel.
     * The back callback is tied to `viewLifecycleOwner`, so it is removed along with the view.
     */
    private fun setupToolbarListeners() {
        binding.toolbar.setLeftButtonOnClickListener { activityViewModel.finishCancelled() }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            activityViewModel.finishCancelled()
        }
    }

    private fun setupPremiumList() {
        premiumLeagueConfigsRvAdapter.setLeagueConfigurationItemBehaviour(optionsListener)

        binding.premiumConfigsList.apply {
            // Fixed size is off because the list length changes whenever `setCollection` receives
            // a new list.
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = premiumLeagueConfigsRvAdapter
        }
    }

    private fun setupRecyclerViews() {
        setupStandardList()
        setupPremiumList()
    }

    private fun setupStandardList() {
        standardLeagueConfigsRvAdapter.setLeagueConfigurationItemBehaviour(optionsListener)

        binding.standardConfigsList.apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = standardLeagueConfigsRvAdapter
        }
    }

    /**
     * Creates the ViewModel first because every observer below and `sendAutoActivateFeatures` need
     * it. Observers are bound to `viewLifecycleOwner` so they stop when the view is destroyed.
     */
    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[LeagueConfigurationsViewModel::class.java]

        viewModel.showState.observe(viewLifecycleOwner) { binding.progressView.setShowState(it) }
        viewModel.error.observe(viewLifecycleOwner) { showError(it) }
        viewModel.currentLeagueLiveData.observe(viewLifecycleOwner) { bindLeague(it) }
        viewModel.standardConfigurationOptionsLiveData.observe(viewLifecycleOwner) { setStandardConfigs(it) }
        viewModel.configurationOptionsLiveData.observe(viewLifecycleOwner) { showPremiumConfigs(it) }

        // Product info drives `handleUpgradeProduct`, which may load the token count observed on
        // the next line.
        viewModel.premiumLeagueUpgradeProductLiveData.observe(viewLifecycleOwner) { handleUpgradeProduct(it) }
        viewModel.premiumUpgradeTokenCount.observe(viewLifecycleOwner) { handleUpgradesCount(it) }

        // The emitted value is ignored, and any emission counts as a completed upgrade.
        viewModel.upgradedLeagueLiveData.observe(viewLifecycleOwner) { showPurchaseSuccess() }
        viewModel.premiumLeaguesActiveLiveData.observe(viewLifecycleOwner) { updateSaveButtonVisibility(it) }
        viewModel.premiumConfigChangeRestrictionHours.observe(viewLifecycleOwner) { showChangesRestrictionHours(it) }

        viewModel.premiumLeaguesActiveState.observe(viewLifecycleOwner) { handleActivationResult(it) }
        viewModel.purchasedAccessTokenId.observe(viewLifecycleOwner) { showPremiumAccessToken(it) }
        // A null title shows nothing.
        viewModel.autoActivatedConfigTitle.observe(viewLifecycleOwner) { it?.let(::showActivatedMessage) }
        viewModel.updatedLeagueLiveData.observe(viewLifecycleOwner) { finishWithOk() }
        viewModel.enablingStateLiveData.observe(viewLifecycleOwner) { setSaveButtonState(it) }
    }

    /**
     * Runs once when the view is created and again after a successful upgrade in
     * `showPurchaseSuccess`.
     */
    private fun sendAutoActivateFeatures() {
        viewModel.setPremiumConfigurationsToAutoActivate(getAutoActivateFeatures())
    }

    /**
     * A missing intent or extra gives an empty list rather than null.
     */
    private fun getAutoActivateFeatures() =
            requireActivity().intent?.getStringArrayListExtra(KEY_EXTRA_PREMIUM_FEATURES_TO_AUTO_ACTIVATE)?.toList()
                    ?: emptyList()

    /**
     * Uses the singular string only for exactly 1 hour, so 0 and 2 both use the plural text.
     */
    private fun showChangesRestrictionHours(changesRestrictionHours: Int) {
        binding.premiumConfigsDisabledExplanation.text = this.getString(
                if (changesRestrictionHours == 1) R.string.apierror_020_01_16_singular else R.string.apierror_020_01_16,
                changesRestrictionHours.toString())
    }

    /**
     * A null id shows "-". Either way the text turns gray and further token clicks are blocked.
     */
    private fun showPremiumAccessToken(tokenId: String?) {
        binding.premiumAccessTokenText.setTextColor(getColor(R.color.gray_400))
        binding.premiumAccessTokenText.text = tokenId ?: "-"
        premiumConfigsEditable = false
    }

    /**
     * An empty list hides the whole premium container instead of showing an empty list.
     */
    private fun showPremiumConfigs(premiumLeagueConfigsInfo: List<LeagueConfigurationOption>) {
        setPremiumSectionVisibility(premiumLeagueConfigsInfo.isNotEmpty())
        premiumLeagueConfigsRvAdapter.setCollection(premiumLeagueConfigsInfo)
    }

    private fun setPremiumSectionVisibility(isVisible: Boolean) {
        binding.premiumConfigsContainer.isVisible = isVisible
    }

    /**
     * Needs a product with a non-null `fantasyStoreProduct` to go on to the token count. A null
     * product or a missing store entry shows the unavailable button instead.
     */
    private fun handleUpgradeProduct(premiumLeagueUpgradeProduct: StoreProduct?) {
        when {
            premiumLeagueUpgradeProduct?.fantasyStoreProduct != null -> viewModel.loadPremiumUpgradeTokenCount()
            else -> {
                showUnavailableButton()
            }
        }
    }

    /**
     * Any state other than `ENABLED` disables the save button.
     */
    private fun setSaveButtonState(enablingState: EnablingState) {
        binding.saveOrContinueButton.setStatus(
                if (enablingState == EnablingState.ENABLED) FantasyButtonV2.FantasyButtonV2Status.ENABLED else FantasyButtonV2.FantasyButtonV2Status.DISABLED
        )
    }

    /**
     * Also loads the premium options, whose result arrives through `configurationOptionsLiveData`.
     */
    private fun showPremiumActivatedState() {
        binding.buttonsContainer.isVisible = true
        binding.upgradeToPremiumButton.isVisible = false
        binding.premiumConfigsPaywall.isVisible = false
        binding.premiumAccessTokenContainer.isVisible = true
        viewModel.loadPremiumConfigurationOptions()
    }

    private fun showDisabledState() {
        binding.leagueDescriptionField.isEnabled = false
        binding.buttonsContainer.isVisible = false
        binding.premiumConfigsPaywall.isVisible = true
    }

    private fun showEditableState() {
        binding.buttonsContainer.isVisible = true
        binding.upgradeToPremiumButton.isVisible = false
        binding.premiumConfigsPaywall.isVisible = false
    }

    private fun showLockedState() {
        binding.leagueDescriptionField.isEnabled = false
        binding.buttonsContainer.isVisible = false
        binding.premiumConfigsPaywall.isVisible = false
    }

    /**
     * Shows the paywall with the upgrade button and starts the product-info, token-count and
     * button chain.
     */
    private fun showFullyEditableState() {
        binding.buttonsContainer.isVisible = true
        binding.premiumConfigsPaywall.isVisible = true
        binding.upgradeToPremiumButton.isVisible = true
        viewModel.loadPremiumUpgradeProductInfo()
    }


    /**
     * Reads the product LiveData's current value rather than taking it as a parameter. If that
     * value is null, the unavailable button is shown. The price label comes from the Play Billing
     * one-time offer details.
     */
    private fun setupPurchaseButton() = viewModel.premiumLeagueUpgradeProductLiveData.value
        ?.let { storeProduct ->
            binding.upgradeToPremiumButton.apply {
                setLabel(getString(R.string.fantasyPremium_PurchaseButton, storeProduct.googleStoreProduct?.oneTimePurchaseOfferDetails?.formattedPrice))
                setStatus(FantasyButtonV2.FantasyButtonV2Status.ENABLED)
                // Opens the store on the consumable detail screen for this product, and
                // `storeActivityResultLauncher` receives the result.
                setDebouncedClickAction {
                    Intent().apply {
                        putExtra("key_store_screen_destination", StoreViewModel.StoreState.CONSUMABLE_PRODUCT_DETAIL)
                        putExtra("key_consumable_product_id", storeProduct.fantasyStoreProduct?.id)
                    }.run {
                        activityViewModel.navigateToActivity(
                                Screen.STORE,
                                ActivityNavigationData(storeActivityResultLauncher, this, null)
                        )
                    }
                }
            }
        }
        ?: showUnavailableButton()

    /**
     * Exchanging spends an already-owned upgrade. Confirming calls `upgradeLeagueToPremium`
     * directly without going through the store.
     */
    private fun setupExchangeButton(upgradesCount: Int) {
        binding.upgradeToPremiumButton.apply {
            setLabel(getString(R.string.fantasyPremium_ActivateButton))
            setStatus(FantasyButtonV2.FantasyButtonV2Status.ENABLED)
            setDebouncedClickAction {
                // The singular text is used only when the count is exactly 1.
                val content = getString(
                        if (upgradesCount == 1)
                            R.string.inapp_purchases_premiumExchangeAlertDescriptionSingular
                        else
                            R.string.inapp_purchases_premiumExchangeAlertDescription,
                        upgradesCount.toString()
                )
                showConfirmDialog(
                        title = getString(R.string.inapp_purchases_premiumExchangeAlertTitle),
                        description = content,
                        buttonLabel = getString(R.string.exchange),
                        buttonClickListener = { viewModel.upgradeLeagueToPremium() }
                )
            }

        }
    }

    /**
     * Shows a dialog with a cancel button and a button that runs [buttonClickListener] and closes the dialog.
     */
    private fun showConfirmDialog(
            title: CharSequence,
            description: CharSequence,
            buttonLabel: CharSequence,
            buttonClickListener: () -> Unit
    ) {
        // Cancel is added first and only dismisses. The second button runs the listener before
        // dismissing.
        ButtonDialog(requireContext()).apply {
            setDialogTitle(title)
            setDescription(description)
            addButton(getString(R.string.cancel), { dismiss() })
            addButton(buttonLabel, {
                buttonClickListener()
                dismiss()
            })
        }.show()
    }

    /**
     * Disables the upgrade button and relabels it, but does not hide it.
     */
    private fun showUnavailableButton() {
        binding.upgradeToPremiumButton.apply {
            setLabel(getString(R.string.fantasyPremium_UnavailableButton))
            setStatus(FantasyButtonV2.FantasyButtonV2Status.DISABLED)
        }
    }

    private fun setStandardConfigs(standardLeagueConfigsInfo: List<LeagueConfigurationOption>) {
        standardLeagueConfigsRvAdapter.setCollection(standardLeagueConfigsInfo)
    }

    private fun finishWithOk() {
        activityViewModel.navigateTo(Screen.FINISH_OK)
    }

    /**
     * Switches to the activated layout, shows an info message with an empty title, and resends the
     * auto-activate list for the newly premium league.
     */
    private fun showPurchaseSuccess() {
        showPremiumActivatedState()
        showInfo("", getString(R.string.purchase_consumable_successful_body))
        sendAutoActivateFeatures()
    }

    /**
     * Any count above 0 offers an exchange, and 0 or a negative count falls back to the purchase
     * button.
     */
    private fun handleUpgradesCount(amountOfPremiumLeagueUpgradesPurchasedByUser: Int) {
        when {
            amountOfPremiumLeagueUpgradesPurchasedByUser > 0 -> setupExchangeButton(amountOfPremiumLeagueUpgradesPurchasedByUser)
            else -> setupPurchaseButton()
        }
    }

    /**
     * Picks the longer premium save dialog when any final premium configuration was activated, and
     * the plain one otherwise.
     */
    private fun handleActivationResult(anyFinalPremiumConfigurationHasBeenActivated: Boolean) {
        when {
            anyFinalPremiumConfigurationHasBeenActivated -> showSaveConfirmation()
            else -> showSaveDialogSimple()
        }
    }

    /**
     * Builds a (content, title) pair with `to`. The underscores around the second message are
     * passed into `toSpannedText` along with the rest of the content.
     */
    private fun showSaveConfirmation() = (
            "${getString(R.string.fantasyPremium_activate_loan_or_barters_feature_msg)}\n" +
                    "_${getString(R.string.fantasyPremium_saveMsgPremium)}_" to getString(R.string.fantasyPremium_saveTitlePremium)
            ).let { (content, title) ->
                showConfirmDialog(
                        title = title,
                        description = content.toSpannedText(),
                        buttonLabel = getString(R.string.save),
                        buttonClickListener = ::saveTokenId
                )
            }

    private fun showSaveDialogSimple() = getString(R.string.fantasyPremium_saveMsgPremium)
            .let { content ->
                showConfirmDialog(
                        title = getString(R.string.save),
                        description = content,
                        buttonLabel = getString(R.string.save),
                        buttonClickListener = ::saveTokenId
                )
            }

    /**
     * Sends the current description text. The reply arrives through `updatedLeagueLiveData`, which
     * finishes the screen with OK.
     */
    private fun saveTokenId() {
        viewModel.updateLeagueDescription(binding.leagueDescriptionField.text)
    }

    /**
     * Acts only when changes are not allowed and the league is not upgraded. A true value does not
     * re-enable anything changed here.
     */
    private fun updateSaveButtonVisibility(canModify: Boolean) {
        if (!canModify && !viewModel.isUpgradedToPremium) {
            binding.upgradeToPremiumButton.setStatus(FantasyButtonV2.FantasyButtonV2Status.DISABLED)
            binding.premiumConfigsPaywall.isVisible = true
            binding.premiumConfigsDisabledExplanation.isVisible = true
        }
    }

    /**
     * A league with no team is treated as non-admin. Because this runs on every emission, the save
     * and text listeners are set again each time.
     */
    private fun bindLeague(currentLeague: FantasyLeague) {
        bindLeagueDetails(currentLeague)
        updateActionButtons(currentLeague.team?.isAdmin ?: false, currentLeague.isPremiumLeague)

        setupSaveButton()

        // Auto-upgrade skips both list loads. The lists are filled later through
        // `showPurchaseSuccess`, which calls `showPremiumActivatedState`.
        if (shouldAutoUpgrade(currentLeague)) {
            viewModel.upgradeLeagueToPremium()
        } else {
            viewModel.loadStandardLeagueConfigurations()
            viewModel.loadAllPremiumConfigurationOptions()
        }
    }

    /**
     * The click starts the save flow only while the button's overlay is hidden, and the result
     * comes back through `premiumLeaguesActiveState`.
     */
    private fun setupSaveButton() {
        setupTextChangeListener()

        binding.saveOrContinueButton.apply {
            setDebouncedClickAction {
                if (binding.saveOrContinueButton.isOverlayHidden())
                    viewModel.loadInitialActivationStatus()
            }
        }
    }

    private fun setupTextChangeListener() {
        binding.leagueDescriptionField
                .setTextChangesListener { viewModel.markEnabled() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes `attachToRoot = false` because the fragment manager adds the returned root
        // itself.
        _binding = LeagueConfigurationsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters here. `observeViewModel` creates the ViewModel, which
     * `sendAutoActivateFeatures` then uses, and the lists must have their adapters before the
     * observers push data into them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUnavailableTitle()
        setupToolbarAndBackNavigation()
        setupRecyclerViews()
        observeViewModel()
        sendAutoActivateFeatures()
    }

    /**
     * The launcher is registered here so it exists before any store result can arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerResultLauncher()
    }

    companion object {
        /**
         * Intent extra telling whether a non-premium league is upgraded to premium as soon as it is loaded.
         */
        const val KEY_EXTRA_HAS_AUTO_PREMIUM_UPGRADE = "KEY_EXTRA_HAS_AUTO_PREMIUM_UPGRADE"

        /**
         * Intent extra with the keys of the premium configurations to activate automatically.
         */
        const val KEY_EXTRA_PREMIUM_FEATURES_TO_AUTO_ACTIVATE = "KEY_EXTRA_PREMIUM_FEATURES_TO_AUTO_ACTIVATE"
    }

}
