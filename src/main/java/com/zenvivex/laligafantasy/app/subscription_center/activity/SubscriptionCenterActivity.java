/*
 * Shows the user's consent choices in a list and carries them through to saving. Toggles from the
 * adapter update the view model and switch the continue button to its CONTINUE type. When the view
 * model emits consents to save, they are tracked and then saved. Its customized-ads result is
 * passed to the Tappx privacy manager, after which the view model is told to go back. All
 * observers and the list are set up in onPostCreate before loadConsents is called.
 */
package com.zenvivex.laligafantasy.app.subscription_center.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.base.BaseActivity;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButton;
import com.zenvivex.laligafantasy.business.analytics.EventLabel;
import com.zenvivex.laligafantasy.business.analytics.EventType;
import com.zenvivex.laligafantasy.business.analytics.ScreenType;
import com.zenvivex.laligafantasy.business.logger.Logger;
import com.zenvivex.laligafantasy.business.model.entities.Consent;
import com.tappx.sdk.android.Tappx;
import com.tappx.sdk.android.TappxPrivacyManager;

import fantasy.core.app.databinding.SubscriptionCenterBinding;
import fantasy.core.app.utils.views.DrawableResources;
import fantasy.core.app.utils.views.ViewUtilsKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class SubscriptionCenterActivity
		extends BaseActivity
		implements SubscriptionRvAdapter.SubscriptionRvAdapterListener
{
	@Inject
	public SubscriptionRvAdapter rvAdapter;
	@Inject
	public SubscriptionCenterViewModelFactory viewModelFactory;
	@Inject
	public SubscriptionCenterNavigator navigator;

	/**
	 * Resolved once per activity instance at construction and used as the list divider in
	 * setupRecyclerView.
	 */
	private final Drawable dividerDrawable = DrawableResources.getDrawable(R.drawable.shape_rv_divider_transparent);
	private SubscriptionCenterViewModel viewModel;
	private SubscriptionCenterBinding activityBinding;

	/**
	 * Called by the adapter, which gets this activity as its listener in setupRecyclerView. Every
	 * toggle updates the view model, and setupContinueButton only does work on the first one.
	 */
	@Override
	public void onConsentChanged(String key, boolean isChecked)
	{
		viewModel.updateConsent(key, isChecked);
		setupContinueButton();
	}

	@Override
	public void onBackPressed()
	{
		viewModel.goBack();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		activityBinding = SubscriptionCenterBinding.inflate(getLayoutInflater());
		setContentView(activityBinding.getRoot());
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);
		initViewModel();
		setupRecyclerView();
		setupBackButton();
		viewModel.loadConsents();
	}

	private void setupBackButton()
	{
		// The toolbar arrow reuses onBackPressed, so it follows the same view-model goBack path as
		// the system back key.
		activityBinding.toolbar.setOnBackClickListener(view -> onBackClicked(this, view), getString(R.string.blind_desc_go_back));
	}

	private static void onBackClicked(SubscriptionCenterActivity activity, View view)
	{
		activity.onBackPressed();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Runs on every resume, so coming back to this screen records another screen view.
		viewModel.trackScreen(ScreenType.USER_CONFIGURATION_SUBSCRIPTIONS_SETUP);
	}

	private void initViewModel()
	{
		viewModel = new ViewModelProvider(this, getViewModelFactory()).get(SubscriptionCenterViewModel.class);

		viewModel.getNavigationState()
				.observe(this, it -> getNavigator().navigate(this, it));
		viewModel.getShowState()
				.observe(this, it -> handleShowState(it, activityBinding.getRoot()));
		viewModel.getError()
				.observe(this, this::handleError);

		// Each emitted consent list is handed to the adapter.
		viewModel.getConsentItems()
				.observe(this, it -> getRvAdapter().setCollection(it));
		// Each emission of consents to save triggers tracking followed by saving.
		viewModel.getConsentsToSave()
				.observe(this, it -> handleConsentList(it));
		viewModel.getCustomizedAdsConsentGranted()
				.observe(this, it -> updateTappxConsent(it));
	}

	/**
	 * Grants or denies Tappx personal-info consent and logs the outcome. Any exception is logged
	 * rather than rethrown, and the finally block calls goBack whether or not the Tappx call
	 * succeeded, so this observer also drives the back navigation.
	 */
	private void updateTappxConsent(boolean isConsentGranted)
	{
		try
		{
			TappxPrivacyManager privacyManager = Tappx.getPrivacyManager(this);
			if(isConsentGranted)
				privacyManager.grantPersonalInfoConsent();
			else
				privacyManager.denyPersonalInfoConsent();

			// The log prefix uses the simple class name, which is the last piece after splitting
			// on dots:
			// com.zenvivex.laligafantasy.app.subscription_center.activity.SubscriptionCenterActivity
			// yields SubscriptionCenterActivity.
			Logger.Companion.d("WARNING_CONSENTS - " + CollectionsKt.last(StringsKt.split$default(getClass()
					.getName(), new String[]{"."}, false, 0, 6, null)) + " -> isCustomizedAdsConsentGrantedForTappxObserver(" + isConsentGranted + ")");
		}
		catch(Exception e)
		{
			Logger.Companion.e("WARNING_CONSENTS - " + CollectionsKt.last(StringsKt.split$default(getClass()
					.getName(), new String[]{"."}, false, 0, 6, null)) + " -> isCustomizedAdsConsentGrantedForTappxObserver(" + isConsentGranted + ") -> Error: " + e);
		}
		finally
		{
			viewModel.goBack();
		}
	}

	private void setupRecyclerView()
	{
		// Vertical dividers match the vertical LinearLayoutManager set below.
		int dividerOrientation = DividerItemDecoration.VERTICAL;
		final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), dividerOrientation);
		dividerItemDecoration.setDrawable(dividerDrawable);

		// Registers this activity so that adapter toggles arrive in onConsentChanged.
		getRvAdapter().setListener(this);

		RecyclerView rv = activityBinding.consentsRecyclerView;
		rv.addItemDecoration(dividerItemDecoration);
		rv.setHasFixedSize(false);
		rv.setLayoutManager(new LinearLayoutManager(this));
		rv.setAdapter(getRvAdapter());
	}

	/**
	 * Tracks the list first, then hands the same list to the view model for saving.
	 */
	private void handleConsentList(List<Consent> consentList)
	{
		trackConsents(consentList);
		viewModel.saveConsents(consentList);
	}

	/**
	 * Builds one key-value label per consent from its name and an activate or deactivate label,
	 * then sends them all as a single event. For example, two consents, one on and one off, give
	 * two labels, one for each state. An empty list still sends the event, with no labels.
	 */
	private void trackConsents(List<Consent> consentList)
	{
		ArrayList<String> eventLabels = new ArrayList<>(consentList.size());
		for(Consent consent : consentList)
		{
			EventLabel e = consent.isConsent() ? EventLabel.OPTION_ACTIVATE : EventLabel.OPTION_DEACTIVATE;
			eventLabels.add(EventLabel.Companion.getKeyValueEventLabel(consent.getName(), e.getEventLabel()));
		}
		viewModel.trackEvent(ScreenType.USER_CONFIGURATION_SUBSCRIPTIONS_SETUP, EventType.CREATE_ACCOUNT_LEGAL_CONDITIONS_GRANT.getEventTitle(), eventLabels);
	}

	/**
	 * Returns early once the button already has the CONTINUE type, so the click listener is
	 * attached only on the first toggle rather than on every change.
	 */
	private void setupContinueButton()
	{
		FantasyButton button = activityBinding.continueButton;
		if(button.getType() == FantasyButton.Type.CONTINUE)
			return;
		button.setType(FantasyButton.Type.CONTINUE);
		ViewUtilsKt.setOnSafeClickListener(button, 0L, new Function1()
		{
			@Override
			public Object invoke(Object o)
			{
				// The generic invoke required by Kotlin's Function1 casts its argument to View,
				// calls the typed overload and returns Unit.
				invoke((View) o);
				return Unit.INSTANCE;
			}

			public final void invoke(View it)
			{
				viewModel.onContinueClicked();
			}
		}, 1, null);
	}

	public SubscriptionCenterNavigator getNavigator()
	{
		return navigator;
	}

	public SubscriptionRvAdapter getRvAdapter()
	{
		return rvAdapter;
	}

	public SubscriptionCenterViewModelFactory getViewModelFactory()
	{
		return viewModelFactory;
	}
}
