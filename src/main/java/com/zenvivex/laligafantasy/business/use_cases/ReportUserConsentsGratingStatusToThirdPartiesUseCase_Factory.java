/*
 * Dagger factory for ReportUserConsentsGratingStatusToThirdPartiesUseCase. It keeps providers for
 * the user, app-consent-status, broadcaster-consent-status and third-party-consent repositories.
 * On each get() it reads all four and builds a new use case through newInstance. No provider is
 * read at construction.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.fantasy.core.data.repository.thirdpartyconsents.ThirdPartyConsentsRepository;
import app.user.repo.UserRepository;
import app.fantasy.core.data.repository.consents.statuses.app.ConsentsStatusesAppRepository;
import app.fantasy.core.data.repository.consents.statuses.broadcaster.ConsentsStatusesBroadcasterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportUserConsentsGratingStatusToThirdPartiesUseCase_Factory implements Factory<ReportUserConsentsGratingStatusToThirdPartiesUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConsentsStatusesAppRepository> consentsStatusesAppRepositoryProvider;

  private final Provider<ConsentsStatusesBroadcasterRepository> consentsStatusesBroadcasterRepositoryProvider;

  private final Provider<ThirdPartyConsentsRepository> thirdPartyConsentsRepositoryProvider;

  /**
   * Stores the providers without calling them. Parameter order is the one create() relies on when
   * forwarding.
   */
  public ReportUserConsentsGratingStatusToThirdPartiesUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConsentsStatusesAppRepository> consentsStatusesAppRepositoryProvider,
      Provider<ConsentsStatusesBroadcasterRepository> consentsStatusesBroadcasterRepositoryProvider,
      Provider<ThirdPartyConsentsRepository> thirdPartyConsentsRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.consentsStatusesAppRepositoryProvider = consentsStatusesAppRepositoryProvider;
    this.consentsStatusesBroadcasterRepositoryProvider = consentsStatusesBroadcasterRepositoryProvider;
    this.thirdPartyConsentsRepositoryProvider = thirdPartyConsentsRepositoryProvider;
  }

  /**
   * Providers are read left to right in field order. A throwing provider aborts the build before
   * any later provider is queried.
   */
  @Override
  public ReportUserConsentsGratingStatusToThirdPartiesUseCase get() {
    return newInstance(userRepositoryProvider.get(), consentsStatusesAppRepositoryProvider.get(), consentsStatusesBroadcasterRepositoryProvider.get(), thirdPartyConsentsRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, forwarding the four providers positionally.
   */
  public static ReportUserConsentsGratingStatusToThirdPartiesUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConsentsStatusesAppRepository> consentsStatusesAppRepositoryProvider,
      Provider<ConsentsStatusesBroadcasterRepository> consentsStatusesBroadcasterRepositoryProvider,
      Provider<ThirdPartyConsentsRepository> thirdPartyConsentsRepositoryProvider) {
    return new ReportUserConsentsGratingStatusToThirdPartiesUseCase_Factory(userRepositoryProvider, consentsStatusesAppRepositoryProvider, consentsStatusesBroadcasterRepositoryProvider, thirdPartyConsentsRepositoryProvider);
  }

  /**
   * Parameter order mirrors the use case constructor. All four types differ, so a mismatch is
   * caught at compile time.
   */
  public static ReportUserConsentsGratingStatusToThirdPartiesUseCase newInstance(
      UserRepository userRepository, ConsentsStatusesAppRepository consentsStatusesAppRepository,
      ConsentsStatusesBroadcasterRepository consentsStatusesBroadcasterRepository,
      ThirdPartyConsentsRepository thirdPartyConsentsRepository) {
    return new ReportUserConsentsGratingStatusToThirdPartiesUseCase(userRepository, consentsStatusesAppRepository, consentsStatusesBroadcasterRepository, thirdPartyConsentsRepository);
  }
}
