/*
 * Supplies SponsorRequirementsUseCase to Dagger with its single dependency, a
 * SponsorRequirementRepository. get() fetches the repository from the stored provider and passes
 * it to newInstance(), which calls the constructor. Each get() therefore produces a separate use
 * case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import sponsor.requirement.SponsorRequirementRepository;

import dagger.internal.Factory;

public final class SponsorRequirementsUseCase_Factory implements Factory<SponsorRequirementsUseCase> {
  private final Provider<SponsorRequirementRepository> sponsorRequirementsRepositoryProvider;

  public SponsorRequirementsUseCase_Factory(
      Provider<SponsorRequirementRepository> sponsorRequirementsRepositoryProvider) {
    this.sponsorRequirementsRepositoryProvider = sponsorRequirementsRepositoryProvider;
  }

  public static SponsorRequirementsUseCase_Factory create(
      Provider<SponsorRequirementRepository> sponsorRequirementsRepositoryProvider) {
    return new SponsorRequirementsUseCase_Factory(sponsorRequirementsRepositoryProvider);
  }

  /**
   * Static path that skips the provider and wraps a repository the caller already has.
   */
  public static SponsorRequirementsUseCase newInstance(
      SponsorRequirementRepository sponsorRequirementsRepository) {
    return new SponsorRequirementsUseCase(sponsorRequirementsRepository);
  }

  @Override
  public SponsorRequirementsUseCase get() {
    return newInstance(sponsorRequirementsRepositoryProvider.get());
  }
}
