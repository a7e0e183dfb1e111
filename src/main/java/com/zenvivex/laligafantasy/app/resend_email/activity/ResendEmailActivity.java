/*
 * Hosts the resend-email screen, leaving decisions to a view model and a navigator. onCreate only
 * inflates the layout. onPostCreate builds the view model from the injected factory, subscribes so
 * each event reaches navigator.handleEvent with this activity, then posts RESEND_EMAIL_SCREEN
 * through BaseViewModel.postEvent. Back presses go to the view model instead of the default back
 * handling.
 */
package com.zenvivex.laligafantasy.app.resend_email.activity;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.base.BaseActivity;
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ResendEmailActivity extends BaseActivity {
  /**
   * Assigned in observeViewModel; a back press before onPostCreate throws on the unset property.
   */
  private ResendEmailViewModel viewModel;
  @Inject
  public ResendEmailNavigator navigator;
  @Inject
  public ResendEmailViewModelFactory viewModelFactory;

  private final void observeViewModel() {
    ResendEmailViewModelFactory factory = this.viewModelFactory;
    if (factory == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
    }

    ViewModel model = new ViewModelProvider(this, factory).get(ResendEmailViewModel.class);
    Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this, …ityViewModel::class.java)");
    ResendEmailViewModel newViewModel = (ResendEmailViewModel)model;
    this.viewModel = newViewModel;
    if (newViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    // Each event is passed, non-null checked, to the navigator together with this activity, which
    // acts on it.
    newViewModel.getEvents().observe(this, new Observer<ResendEmailViewModel.ResendEmailEvent>() {
      @Override
      public final void onChanged(ResendEmailViewModel.ResendEmailEvent it) {
        ResendEmailNavigator navigator = ResendEmailActivity.this.getNavigator();
        ResendEmailActivity activity = ResendEmailActivity.this;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        navigator.handleEvent(activity, it);
      }
    });
  }

  @Override
  public void onBackPressed() {
    ResendEmailViewModel currentViewModel = this.viewModel;
    if (currentViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    currentViewModel.handleBackPress();
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.resend_email_activity);
  }

  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    this.observeViewModel();
    ResendEmailViewModel currentViewModel = this.viewModel;
    if (currentViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    // Mask 2 lets postEvent use its default for the omitted String argument.
    BaseViewModel.postEvent(currentViewModel, ResendEmailViewModel.ResendEmailEvent.RESEND_EMAIL_SCREEN, (String)null, 2, (Object)null);
  }

  /**
   * Throws if injection has not set the navigator before an event arrives.
   */
  public final ResendEmailNavigator getNavigator() {
    ResendEmailNavigator navigator = this.navigator;
    if (navigator == null) {
      Intrinsics.throwUninitializedPropertyAccessException("navigator");
    }

    return navigator;
  }
}
