/*
 * Builds FindCanceledProductNotMarkedForNotShowDialogUseCase from four dependencies: a
 * UserRepository, a StoreRepository, a SubsCanceledDialogRepository and a
 * ShouldShowInAppStoreUseCase. Three are repositories and the fourth is a use case with its own
 * dependencies. get resolves all four providers left to right, and newInstance calls the
 * constructor, producing a new instance on every call.
 */
package com.zenvivex.laligafantasy.business.use_cases.store;

import app.user.repo.UserRepository;

import javax.inject.Provider;

import app.fantasy.store.StoreRepository;

import dialogs.SubsCanceledDialogRepository;

import dagger.internal.Factory;

public final class FindCanceledProductNotMarkedForNotShowDialogUseCase_Factory implements Factory<FindCanceledProductNotMarkedForNotShowDialogUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  /**
   * Imported from the dialogs package, while the other repositories here come from app packages.
   */
  private final Provider<SubsCanceledDialogRepository> subsCanceledDialogRepositoryProvider;

  /**
   * GetContactSupportReasonsUseCase_Factory and GetPremiumLeagueUpgradesProductInfoUseCase_Factory
   * depend on this same ShouldShowInAppStoreUseCase type, so all three factories take a provider
   * of it.
   */
  private final Provider<ShouldShowInAppStoreUseCase> shouldShowInAppStoreUseCaseProvider;

  public FindCanceledProductNotMarkedForNotShowDialogUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<SubsCanceledDialogRepository> subsCanceledDialogRepositoryProvider,
      Provider<ShouldShowInAppStoreUseCase> shouldShowInAppStoreUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.subsCanceledDialogRepositoryProvider = subsCanceledDialogRepositoryProvider;
    this.shouldShowInAppStoreUseCaseProvider = shouldShowInAppStoreUseCaseProvider;
  }

  @Override
  public FindCanceledProductNotMarkedForNotShowDialogUseCase get() {
    // All four dependencies are resolved on every get, whether or not the use case later uses each
    // one.
    return newInstance(userRepositoryProvider.get(), storeRepositoryProvider.get(), subsCanceledDialogRepositoryProvider.get(), shouldShowInAppStoreUseCaseProvider.get());
  }

  public static FindCanceledProductNotMarkedForNotShowDialogUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<SubsCanceledDialogRepository> subsCanceledDialogRepositoryProvider,
      Provider<ShouldShowInAppStoreUseCase> shouldShowInAppStoreUseCaseProvider) {
    return new FindCanceledProductNotMarkedForNotShowDialogUseCase_Factory(userRepositoryProvider, storeRepositoryProvider, subsCanceledDialogRepositoryProvider, shouldShowInAppStoreUseCaseProvider);
  }

  /**
   * Each parameter has its own type, so a mis-ordered call fails to compile instead of passing the
   * wrong repository.
   */
  public static FindCanceledProductNotMarkedForNotShowDialogUseCase newInstance(
      UserRepository userRepository, StoreRepository storeRepository,
      SubsCanceledDialogRepository subsCanceledDialogRepository,
      ShouldShowInAppStoreUseCase shouldShowInAppStoreUseCase) {
    return new FindCanceledProductNotMarkedForNotShowDialogUseCase(userRepository, storeRepository, subsCanceledDialogRepository, shouldShowInAppStoreUseCase);
  }
}
