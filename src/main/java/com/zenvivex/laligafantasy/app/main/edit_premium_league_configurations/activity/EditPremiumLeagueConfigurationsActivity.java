/*
 * Hosts the premium-league settings flow. onCreate inflates the view binding and sets it as
 * content; onPostCreate then gets the view model, subscribes to it and starts navigation at
 * EDIT_PREMIUM_LEAGUE_CONFIGURATIONS. Each navigation state goes to the injected navigator
 * together with the view model and the binding, and errors go to the inherited handleError. Back
 * presses go through the view model's goBack.
 */
package com.zenvivex.laligafantasy.app.main.edit_premium_league_configurations.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zenvivex.laligafantasy.app.common.base.BaseActivity2;
import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel;

import fantasy.core.app.databinding.EditPremiumLeagueBinding;

import javax.inject.Inject;

public final class EditPremiumLeagueConfigurationsActivity
		extends BaseActivity2
{
	@Inject
	public EditPremiumLeagueViewModelFactory viewModelFactory;
	@Inject
	public EditPremiumLeagueNavigator navigator;

	private EditPremiumLeagueViewModel viewModel;
	private EditPremiumLeagueBinding activityBinding;

	@Override
	public void onBackPressed()
	{
		viewModel.goBack();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		activityBinding = EditPremiumLeagueBinding.inflate(getLayoutInflater());
		setContentView(activityBinding.getRoot());
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);
		initViewModel();
		NavigationViewModel.navigateTo(viewModel, EditPremiumLeagueViewModel.EditPremiumLeagueState.EDIT_PREMIUM_LEAGUE_CONFIGURATIONS, null, 2, null);
	}

	private void initViewModel()
	{
		viewModel = new ViewModelProvider(this, getViewModelFactory()).get(EditPremiumLeagueViewModel.class);

		viewModel.getNavigationState()
				.observe(this, it -> getNavigator().navigate(this, it, viewModel, activityBinding));
		viewModel.getError()
				.observe(this, this::handleError);
	}

	public EditPremiumLeagueNavigator getNavigator()
	{
		return navigator;
	}

	public EditPremiumLeagueViewModelFactory getViewModelFactory()
	{
		return viewModelFactory;
	}
}
