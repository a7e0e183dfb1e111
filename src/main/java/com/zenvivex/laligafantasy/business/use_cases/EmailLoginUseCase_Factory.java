/*
 * Produces EmailLoginUseCase objects from four providers: an AuthRepository, a UserRepository, the
 * session-data deletion use case and the guest-to-fan conversion use case. get() reads each
 * provider once per call, in field order, and passes the results through newInstance into the
 * use-case constructor, creating a new use case each time. create and the public constructor are
 * equivalent ways to build the factory, and neither reads the providers.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;

import javax.inject.Provider;

import app.loginpolicy.AuthRepository;

import dagger.internal.Factory;

public final class EmailLoginUseCase_Factory implements Factory<EmailLoginUseCase> {
  private final Provider<AuthRepository> authInfoRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DeleteSessionDataUseCase> deleteSessionDataUseCaseProvider;

  private final Provider<ConvertGuestUserToFanUserIfNecessaryUseCase> convertGuestUserToFanUserIfNecessaryUseCaseProvider;

  public EmailLoginUseCase_Factory(Provider<AuthRepository> authInfoRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DeleteSessionDataUseCase> deleteSessionDataUseCaseProvider,
      Provider<ConvertGuestUserToFanUserIfNecessaryUseCase> convertGuestUserToFanUserIfNecessaryUseCaseProvider) {
    this.authInfoRepositoryProvider = authInfoRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.deleteSessionDataUseCaseProvider = deleteSessionDataUseCaseProvider;
    this.convertGuestUserToFanUserIfNecessaryUseCaseProvider = convertGuestUserToFanUserIfNecessaryUseCaseProvider;
  }

  @Override
  public EmailLoginUseCase get() {
    // Provider values are fetched at each call, so a provider that is null or throws fails only
    // here, not when the factory is constructed or created.
    return newInstance(authInfoRepositoryProvider.get(), userRepositoryProvider.get(), deleteSessionDataUseCaseProvider.get(), convertGuestUserToFanUserIfNecessaryUseCaseProvider.get());
  }

  public static EmailLoginUseCase_Factory create(
      Provider<AuthRepository> authInfoRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DeleteSessionDataUseCase> deleteSessionDataUseCaseProvider,
      Provider<ConvertGuestUserToFanUserIfNecessaryUseCase> convertGuestUserToFanUserIfNecessaryUseCaseProvider) {
    return new EmailLoginUseCase_Factory(authInfoRepositoryProvider, userRepositoryProvider, deleteSessionDataUseCaseProvider, convertGuestUserToFanUserIfNecessaryUseCaseProvider);
  }

  /**
   * Passes the four arguments unchanged and without null checks, in the same order as the use-case
   * constructor.
   */
  public static EmailLoginUseCase newInstance(AuthRepository authInfoRepository,
      UserRepository userRepository, DeleteSessionDataUseCase deleteSessionDataUseCase,
      ConvertGuestUserToFanUserIfNecessaryUseCase convertGuestUserToFanUserIfNecessaryUseCase) {
    return new EmailLoginUseCase(authInfoRepository, userRepository, deleteSessionDataUseCase, convertGuestUserToFanUserIfNecessaryUseCase);
  }
}
