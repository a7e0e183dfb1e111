/*
 * Dagger factory for AreLatestBradeVikAndUserConsentsBeenGrantedUseCase, which takes five
 * dependencies: a DspConsentsStatusesAppRepository, a UserRepository, a
 * GetAppConfigValueIfEnabledUseCase, and broadcaster repositories for the BradeVik last version
 * and for acceptances. The factory holds one provider per dependency. get pulls a value from each
 * provider and hands all five to newInstance, which calls the use case constructor in that same
 * order. create only forwards its providers to the constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.broadcaster;

import an.BradeVikAcceptanceBroadcasterRepository;

import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase;

import en.BradeVikLastVersionBroadcasterRepository;

import app.user.repo.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jl.DspConsentsStatusesAppRepository;

public final class AreLatestBradeVikAndUserConsentsBeenGrantedUseCase_Factory implements Factory<AreLatestBradeVikAndUserConsentsBeenGrantedUseCase> {
  /**
   * Each field holds the provider for one constructor argument, stored unchanged, and the field
   * order matches the argument order used by get and newInstance.
   */
  private final Provider<DspConsentsStatusesAppRepository> dspConsentsStatusesAppRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider;

  private final Provider<BradeVikLastVersionBroadcasterRepository> bradeVikLastVersionBroadcasterRepositoryProvider;

  private final Provider<BradeVikAcceptanceBroadcasterRepository> bradeVikAcceptanceBroadcasterRepositoryProvider;

  /**
   * This constructor only stores the five providers and resolves nothing, so no repository or use
   * case is requested until get runs.
   */
  public AreLatestBradeVikAndUserConsentsBeenGrantedUseCase_Factory(
      Provider<DspConsentsStatusesAppRepository> dspConsentsStatusesAppRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider,
      Provider<BradeVikLastVersionBroadcasterRepository> bradeVikLastVersionBroadcasterRepositoryProvider,
      Provider<BradeVikAcceptanceBroadcasterRepository> bradeVikAcceptanceBroadcasterRepositoryProvider) {
    this.dspConsentsStatusesAppRepositoryProvider = dspConsentsStatusesAppRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.getAppConfigValueIfEnabledUseCaseProvider = getAppConfigValueIfEnabledUseCaseProvider;
    this.bradeVikLastVersionBroadcasterRepositoryProvider = bradeVikLastVersionBroadcasterRepositoryProvider;
    this.bradeVikAcceptanceBroadcasterRepositoryProvider = bradeVikAcceptanceBroadcasterRepositoryProvider;
  }

  @Override
  public AreLatestBradeVikAndUserConsentsBeenGrantedUseCase get() {
    // Each provider is asked once per call, in constructor-parameter order, and a new use case is
    // built every time. All five parameter types differ, so passing two arguments in the wrong
    // order fails to compile rather than silently miswiring.
    return newInstance(dspConsentsStatusesAppRepositoryProvider.get(), userRepositoryProvider.get(), getAppConfigValueIfEnabledUseCaseProvider.get(), bradeVikLastVersionBroadcasterRepositoryProvider.get(), bradeVikAcceptanceBroadcasterRepositoryProvider.get());
  }

  public static AreLatestBradeVikAndUserConsentsBeenGrantedUseCase_Factory create(
      Provider<DspConsentsStatusesAppRepository> dspConsentsStatusesAppRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider,
      Provider<BradeVikLastVersionBroadcasterRepository> bradeVikLastVersionBroadcasterRepositoryProvider,
      Provider<BradeVikAcceptanceBroadcasterRepository> bradeVikAcceptanceBroadcasterRepositoryProvider) {
    return new AreLatestBradeVikAndUserConsentsBeenGrantedUseCase_Factory(dspConsentsStatusesAppRepositoryProvider, userRepositoryProvider, getAppConfigValueIfEnabledUseCaseProvider, bradeVikLastVersionBroadcasterRepositoryProvider, bradeVikAcceptanceBroadcasterRepositoryProvider);
  }

  /**
   * Builds the use case directly from ready instances, without the providers. get delegates here,
   * so a change to the use case constructor needs matching edits in both places.
   */
  public static AreLatestBradeVikAndUserConsentsBeenGrantedUseCase newInstance(
      DspConsentsStatusesAppRepository dspConsentsStatusesAppRepository,
      UserRepository userRepository, GetAppConfigValueIfEnabledUseCase getAppConfigValueIfEnabledUseCase,
      BradeVikLastVersionBroadcasterRepository bradeVikLastVersionBroadcaster,
      BradeVikAcceptanceBroadcasterRepository bradeVikAcceptanceBroadcaster) {
    return new AreLatestBradeVikAndUserConsentsBeenGrantedUseCase(dspConsentsStatusesAppRepository, userRepository, getAppConfigValueIfEnabledUseCase, bradeVikLastVersionBroadcaster, bradeVikAcceptanceBroadcaster);
  }
}
