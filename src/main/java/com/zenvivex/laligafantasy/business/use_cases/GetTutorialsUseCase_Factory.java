/*
 * Builds GetTutorialsUseCase for Dagger from providers of the tutorial-state and user
 * repositories. Both are resolved together on each get() and passed to newInstance() with the
 * tutorial repository first, matching the use case constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import tutorial.TutorialStateRepository;

import app.user.repo.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetTutorialsUseCase_Factory implements Factory<GetTutorialsUseCase> {
  private final Provider<TutorialStateRepository> tutorialRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Providers are stored without null checks; a null one is only noticed when get() calls it and
   * throws NullPointerException.
   */
  public GetTutorialsUseCase_Factory(Provider<TutorialStateRepository> tutorialRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.tutorialRepositoryProvider = tutorialRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetTutorialsUseCase get() {
    return newInstance(tutorialRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static GetTutorialsUseCase_Factory create(
      Provider<TutorialStateRepository> tutorialRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetTutorialsUseCase_Factory(tutorialRepositoryProvider, userRepositoryProvider);
  }

  public static GetTutorialsUseCase newInstance(TutorialStateRepository tutorialRepository,
      UserRepository userRepository) {
    return new GetTutorialsUseCase(tutorialRepository, userRepository);
  }
}
