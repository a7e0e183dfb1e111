/*
 * Shows a screen that suggests upgrading a league to premium. It binds view-model LiveData to the
 * views and sends every navigation request through the view model, whose screen LiveData the
 * injected navigator acts on. onCreate registers the two result launchers and inflates the layout.
 * onPostCreate then creates the view model inside observeViewModel before calling loadData. The
 * purchase button opens the store, a RESULT_OK from the store opens the league configuration
 * editor, and any return from that editor finishes this screen.
 */
package com.zenvivex.laligafantasy.app.main.braletra

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvivex.laligafantasy.R
import databinding.ActivityUpgradeToPremiumSuggestV2Binding
import com.zenvivex.laligafantasy.app.common.base.LoadingStateActivity
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2
import app.forms.replaceWrapped
import app.forms.setDebouncedClickAction
import app.forms.toSpannedText
import com.zenvivex.laligafantasy.app.store.activity.StoreViewModel
import app.braletra.UpgradeToPremiumSuggestAdapter
import app.braletra.UpgradeToPremiumSuggestViewModelFactory
import com.zenvivex.laligafantasy.business.analytics.CategoryType
import com.zenvivex.laligafantasy.business.analytics.EventLabel
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.entities.store.StoreProduct
import javax.inject.Inject

class UpgradeToPremiumSuggestActivity : LoadingStateActivity() {

	@Inject
	lateinit var navigator: UpgradeToPremiumSuggestNavigator

	@Inject
	lateinit var viewModelFactory: UpgradeToPremiumSuggestViewModelFactory

	private lateinit var viewModel: UpgradeToPremiumSuggestViewModel

	@Inject
	lateinit var rvAdapter: UpgradeToPremiumSuggestAdapter

	private lateinit var binding: ActivityUpgradeToPremiumSuggestV2Binding

	private lateinit var editLeagueResultLauncher: ActivityResultLauncher<Intent>
	private lateinit var storeResultLauncher: ActivityResultLauncher<Intent>

	/**
	 * The returned lambda reads viewModel only when invoked, and viewModel is assigned in
	 * onPostCreate.
	 */
	override fun getBackPressAction(): () -> Unit = { viewModel.close() }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Launchers are registered in onCreate because AndroidX requires registerForActivityResult
		// to be called before the activity reaches STARTED; a later call throws
		// IllegalStateException.
		registerActivityLaunchers()
		binding = ActivityUpgradeToPremiumSuggestV2Binding.inflate(layoutInflater)
		setContentView(binding.root)
	}

	override fun onPostCreate(savedInstanceState: Bundle?) {
		super.onPostCreate(savedInstanceState)
		setupToolbar()
		setupCancelButton()
		setupDescriptionText()
		setupRecyclerView()
		observeViewModel()
		// Data is loaded only after every observer is attached, so the first emissions reach the
		// views.
		viewModel.loadData()
	}

	override fun onResume() {
		super.onResume()
		// While isAdmin has no value yet, nothing is tracked here; updateStatus tracks the screen
		// once the value arrives.
		resolveScreenType()?.also {
			viewModel.trackScreen(it)
		}
	}

	private fun registerActivityLaunchers() {
		editLeagueResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
			onEditLeagueResult(it)
		}
		storeResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
			onStoreResult(it)
		}
	}

	/**
	 * Returns null while isAdmin is unset, ADMIN for true and NO_ADMIN for false, so every
	 * tracking call below is skipped until the flag is known.
	 */
	private fun resolveScreenType() = viewModel.isAdmin.value.let { isAdmin ->
		isAdmin?.let {
			if (isAdmin)
				ScreenType.PREMIUM_LEAGUES_UPGRADE_TO_PREMIUM_INFO_ADMIN
			else
				ScreenType.PREMIUM_LEAGUES_UPGRADE_TO_PREMIUM_INFO_NO_ADMIN
		}
	}

	private fun onEditLeagueResult(result: ActivityResult) {
		// The result code is ignored, so a cancelled editor finishes this screen just like a
		// completed one.
		viewModel.navigateTo(UpgradeToPremiumSuggestViewModel.Screen.FINISH)
	}

	// After a successful purchase in the store, continue to the league configuration editor
	private fun onStoreResult(result: ActivityResult) {
		if (result.resultCode == Activity.RESULT_OK)
			launchEditLeagueConfigurations()
	}

	private fun launchEditLeagueConfigurations() {
		// Forwards both extras from this activity's own launch intent; the list extra may be null
		// and the boolean falls back to false when absent.
		val intent = Intent()
		intent.putExtra("KEY_EXTRA_PREMIUM_FEATURES_TO_AUTO_ACTIVATE",
			getIntent().getStringArrayListExtra("KEY_EXTRA_PREMIUM_FEATURES_TO_AUTO_ACTIVATE"))
		intent.putExtra("KEY_EXTRA_HAS_AUTO_PREMIUM_UPGRADE",
			getIntent().getBooleanExtra("KEY_EXTRA_HAS_AUTO_PREMIUM_UPGRADE", false))
		// The editor is started through editLeagueResultLauncher, so its return arrives in
		// onEditLeagueResult.
		viewModel.navigateTo(
			UpgradeToPremiumSuggestViewModel.Screen.BRIREFEN_CONFIGURATIONS,
			navigationData = ActivityNavigationData(editLeagueResultLauncher,
				intent, null))
	}

	private fun setupToolbar() {
		// The premium string is passed to replaceWrapped with "_" and case-insensitive matching,
		// then converted to spanned text for the toolbar.
		val title = getString(R.string.inapp_purchases_fantasyTitleUnavailable).replaceWrapped(
			getString(R.string.premium),
			"_",
			ignoreCase = true).toSpannedText()
		// Tapping the right toolbar action records a CLOSE interaction when the screen type is
		// known, then finishes.
		binding.toolbar.setTitleText(title).setOnRightActionClick {
			resolveScreenType()?.also {
				viewModel.trackInteraction(
					it,
					EventType.CTA_PREMIUM_INFO.eventTitle,
					EventLabel.CLOSE.eventLabel,
					CategoryType.IN_APP)
			}
			viewModel.navigateTo(UpgradeToPremiumSuggestViewModel.Screen.FINISH)
		}
	}

	private fun setupCancelButton() {
		// Records a DENY interaction when possible, then finishes; the debounced action guards
		// against repeated taps.
		binding.cancelButton.setDebouncedClickAction {
			resolveScreenType()?.also {
				viewModel.trackInteraction(
					it,
					EventType.CTA_PREMIUM_INFO.eventTitle,
					EventLabel.DENY.eventLabel,
					CategoryType.IN_APP)
			}
			viewModel.navigateTo(UpgradeToPremiumSuggestViewModel.Screen.FINISH)
		}
	}

	private fun setupDescriptionText() {
		val descriptionText = getString(R.string.premium_league_action_description).replaceWrapped(
			getString(R.string.premium), "_", ignoreCase = true).toSpannedText()

		binding.subtitle.text = descriptionText
		// The cancel button label comes from a string resource here, not from the layout.
		binding.cancelButton.setLabel(getString(R.string.inapp_purchases_premiumContinue))
	}

	private fun observeViewModel() {
		// viewModel is first assigned here, so every use of it must happen after this line.
		viewModel = ViewModelProvider(
			this,
			viewModelFactory)[UpgradeToPremiumSuggestViewModel::class.java]
		/*Loading and Error*/
		viewModel.showState.observe(this) {
			binding.progressView.setShowState(it)
		}
		viewModel.error.observe(this) {
			showThrowableError(it)
		}
		/*Navigator*/
		viewModel.screenLiveData.observe(this) {
			// Each screen emission is handed to the navigator together with this activity and view
			// model.
			navigator.navigate(this, viewModel, it)
		}
		viewModel.message.observe(this) {
			showSnackbar(binding.root, message = it)
		}
		viewModel.configurationOptions.observe(this) {
			rvAdapter.setCollection(it)
		}
		viewModel.isAdmin.observe(this) {
			binding.updateStatus(it)
		}
		viewModel.productInfo.observe(this) {
			binding.updatePremiumProduct(it)
		}
	}

	private fun ActivityUpgradeToPremiumSuggestV2Binding.updatePremiumProduct(productInfo: StoreProduct?) {
		bindSubtitle(productInfo)
		bindPurchaseButton(productInfo)
	}

	private fun ActivityUpgradeToPremiumSuggestV2Binding.updateStatus(isAdmin: Boolean) {
		// Admins get the purchase button and no warning, non-admins get the warning and no button,
		// and the matching screen is tracked on every emission.
		if (isAdmin) {
			binding.premiumWarningContainer.visibility = View.GONE
			binding.continueButton.visibility = View.VISIBLE
			viewModel.trackScreen(ScreenType.PREMIUM_LEAGUES_UPGRADE_TO_PREMIUM_INFO_ADMIN)
		}
		else {
			binding.premiumWarningContainer.visibility = View.VISIBLE
			binding.continueButton.visibility = View.GONE
			viewModel.trackScreen(ScreenType.PREMIUM_LEAGUES_UPGRADE_TO_PREMIUM_INFO_NO_ADMIN)
		}
	}

	private fun ActivityUpgradeToPremiumSuggestV2Binding.bindPurchaseButton(productInfo: StoreProduct?) {
		continueButton.run {
			// The button is enabled only when the product has a fantasyStoreProduct; each new
			// productInfo emission rebinds both the status and the click action.
			productInfo?.fantasyStoreProduct?.also { fantasyProduct ->
				setStatus(FantasyButtonV2.FantasyButtonV2Status.ENABLED)
				setDebouncedClickAction {
					// Asks the store to open the consumable product detail for fantasyProduct.id;
					// its result returns through storeResultLauncher to onStoreResult.
					val intent = Intent()
					intent.putExtra("key_store_screen_destination",
						StoreViewModel.StoreState.CONSUMABLE_PRODUCT_DETAIL)
					intent.putExtra("key_consumable_product_id",
						fantasyProduct.id)
					val navData = ActivityNavigationData(storeResultLauncher, intent, null)
					resolveScreenType()?.also {
						viewModel.trackInteraction(
							it,
							EventType.CTA_PREMIUM_INFO.eventTitle,
							EventLabel.AGREE.eventLabel,
							CategoryType.IN_APP)
					}
					// An AGREE interaction is recorded before navigating to the store.
					viewModel.navigateTo(UpgradeToPremiumSuggestViewModel.Screen.STORE,
						navData)
				}
			} ?: run {
				setStatus(FantasyButtonV2.FantasyButtonV2Status.DISABLED)
				setLabel(getString(R.string.fantasyPremium_UnavailableButton))
				// Replaces any click action set by an earlier emission, so a disabled button no
				// longer opens the store.
				setDebouncedClickAction { }
			}

		}
	}

	private fun ActivityUpgradeToPremiumSuggestV2Binding.bindSubtitle(productInfo: StoreProduct?) {
		// If the product, its Google product or its one-time offer is null, null is passed as the
		// format argument for the price.
		binding.subtitle2.text =
			getString(R.string.fantasyPremium_advertisement_convert_subtitle_modal,
				productInfo?.googleStoreProduct?.oneTimePurchaseOfferDetails?.formattedPrice)
	}

	private fun setupRecyclerView() {
		binding.recyclerView.setHasFixedSize(false)
		binding.recyclerView.layoutManager = LinearLayoutManager(this)
		// The injected adapter is filled later by configurationOptions emissions via
		// setCollection.
		binding.recyclerView.adapter = rvAdapter
	}

	companion object

}
