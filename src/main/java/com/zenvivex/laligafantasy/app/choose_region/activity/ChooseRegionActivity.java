/*
 * Hosts the region-choice flow and turns navigation states from the view model into screen
 * changes. onCreate only sets the layout; onPostCreate then gets the view model, copies the origin
 * screen from the launching intent and starts navigation at CHOOSE_REGION. Every emitted state
 * passes through handleState to the injected navigator. initViewModel must run before
 * loadScreenFromIntent, because the latter writes into viewModel.
 */
package com.zenvivex.laligafantasy.app.choose_region.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.base.BaseActivity2;
import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel;
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen;

import javax.inject.Inject;

public final class ChooseRegionActivity
		extends BaseActivity2
{
	@Inject
	public ChooseRegionViewModelFactory viewModelFactory;
	@Inject
	public ChooseRegionNavigator navigator;
	private ChooseRegionViewModel viewModel;

	/**
	 * Leaves the origin screen unchanged when the intent has no extras or no SCREEN_KEY string;
	 * otherwise it maps the name through OriginScreen.getFromName.
	 */
	private void loadScreenFromIntent()
	{
		Bundle extras = getIntent().getExtras();
		if(extras != null)
		{
			String screenName = extras.getString("SCREEN_KEY");
			if(screenName != null)
			{
				viewModel.setOriginScreen(OriginScreen.Companion
						.getFromName(screenName));
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		// The back key is handled by the view model's goBack rather than by finishing the activity
		// directly.
		viewModel.goBack();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_region_activity);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);
		initViewModel();
		loadScreenFromIntent();
		NavigationViewModel.navigateTo(viewModel, ChooseRegionViewModel.ChooseRegionState.CHOOSE_REGION, null, 2, null);
	}

	private void initViewModel()
	{
		viewModel = new ViewModelProvider(this, getViewModelFactory()).get(ChooseRegionViewModel.class);
		viewModel.getNavigationState()
				.observe(this, this::handleState);
	}

	private void handleState(ChooseRegionViewModel.ChooseRegionState state)
	{
		// When the flow was opened from CONFIGURATION, reaching CHOOSE_COUNTRY ends it: the state
		// is swapped for FINISH before the navigator sees it.
		if(state == ChooseRegionViewModel.ChooseRegionState.CHOOSE_COUNTRY
				&& viewModel.getOriginScreen() == OriginScreen.CONFIGURATION)
			state = ChooseRegionViewModel.ChooseRegionState.FINISH;
		getNavigator().navigate(this, state);
	}

	public ChooseRegionViewModelFactory getViewModelFactory()
	{
		return viewModelFactory;
	}

	public ChooseRegionNavigator getNavigator()
	{
		return navigator;
	}
}
