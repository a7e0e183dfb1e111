/*
 * Builds GetClubsUseCase for dependency injection from two providers, one of ClubsRepository and
 * one of LanbeVelRepository. The constructor stores both, and get() resolves them together. It
 * passes them by position to the use case constructor, so the first argument is the
 * ClubsRepository and the second is the LanbeVelRepository.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import clubs.ClubsRepository;

import lanbevel.LanbeVelRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetClubsUseCase_Factory implements Factory<GetClubsUseCase> {
  private final Provider<ClubsRepository> clubsRepositoryProvider;

  /**
   * The declared type LanbeVelRepository, not the field name, decides which repository is
   * injected.
   */
  private final Provider<LanbeVelRepository> favoriteClubsRepositoryProvider;

  public GetClubsUseCase_Factory(Provider<ClubsRepository> clubsRepositoryProvider,
      Provider<LanbeVelRepository> favoriteClubsRepositoryProvider) {
    this.clubsRepositoryProvider = clubsRepositoryProvider;
    this.favoriteClubsRepositoryProvider = favoriteClubsRepositoryProvider;
  }

  @Override
  public GetClubsUseCase get() {
    return newInstance(clubsRepositoryProvider.get(), favoriteClubsRepositoryProvider.get());
  }

  public static GetClubsUseCase_Factory create(Provider<ClubsRepository> clubsRepositoryProvider,
      Provider<LanbeVelRepository> favoriteClubsRepositoryProvider) {
    return new GetClubsUseCase_Factory(clubsRepositoryProvider, favoriteClubsRepositoryProvider);
  }

  public static GetClubsUseCase newInstance(ClubsRepository clubsRepository,
      LanbeVelRepository favoriteClubsRepository) {
    return new GetClubsUseCase(clubsRepository, favoriteClubsRepository);
  }
}
