/*
 * Supplies GetAFantasticLineupDataByWeekUseCase instances from five providers:
 * FantasticLineupRepository2, FantasticLineupUtils, WeekRepository, MelbeLorRepository and
 * GetStandardTacticalFormationsUseCase. The constructor and create store them unchanged. get()
 * fetches one value from each in field order, and newInstance passes them in the same order to the
 * use case constructor. FantasticLineupUtils and GetStandardTacticalFormationsUseCase come from
 * other business packages, so this use case depends on a utility and a second use case as well as
 * on repositories.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import com.zenvivex.laligafantasy.business.use_cases.GetStandardTacticalFormationsUseCase;
import com.zenvivex.laligafantasy.business.utils.FantasticLineupUtils;

import javax.inject.Provider;

import app.fantastic.lineup3.FantasticLineupRepository2;

import app.melbelor.MelbeLorRepository;

import weeks.WeekRepository;

import dagger.internal.Factory;

public final class GetAFantasticLineupDataByWeekUseCase_Factory implements Factory<GetAFantasticLineupDataByWeekUseCase> {
  private final Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider;

  /**
   * Because FantasticLineupUtils is requested through a provider, the injection graph must be able
   * to produce it just like any repository.
   */
  private final Provider<FantasticLineupUtils> fantasticLineupUtilsProvider;

  /**
   * WeekRepository, from the weeks package, is not requested by any other factory shown here.
   */
  private final Provider<WeekRepository> weekRepositoryProvider;

  /**
   * The field is named for live points, but its type is MelbeLorRepository, and only the
   * type governs injection.
   */
  private final Provider<MelbeLorRepository> fantasticLivePointsRepositoryProvider;

  /**
   * This use case is imported from the parent use_cases package rather than from this fantastic
   * package.
   */
  private final Provider<GetStandardTacticalFormationsUseCase> getStandardTacticalFormationsUseCaseProvider;

  public GetAFantasticLineupDataByWeekUseCase_Factory(
      Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider,
      Provider<FantasticLineupUtils> fantasticLineupUtilsProvider,
      Provider<WeekRepository> weekRepositoryProvider,
      Provider<MelbeLorRepository> fantasticLivePointsRepositoryProvider,
      Provider<GetStandardTacticalFormationsUseCase> getStandardTacticalFormationsUseCaseProvider) {
    this.fantasticLineupsRepositoryProvider = fantasticLineupsRepositoryProvider;
    this.fantasticLineupUtilsProvider = fantasticLineupUtilsProvider;
    this.weekRepositoryProvider = weekRepositoryProvider;
    this.fantasticLivePointsRepositoryProvider = fantasticLivePointsRepositoryProvider;
    this.getStandardTacticalFormationsUseCaseProvider = getStandardTacticalFormationsUseCaseProvider;
  }

  public static GetAFantasticLineupDataByWeekUseCase_Factory create(
      Provider<FantasticLineupRepository2> fantasticLineupsRepositoryProvider,
      Provider<FantasticLineupUtils> fantasticLineupUtilsProvider,
      Provider<WeekRepository> weekRepositoryProvider,
      Provider<MelbeLorRepository> fantasticLivePointsRepositoryProvider,
      Provider<GetStandardTacticalFormationsUseCase> getStandardTacticalFormationsUseCaseProvider) {
    return new GetAFantasticLineupDataByWeekUseCase_Factory(fantasticLineupsRepositoryProvider, fantasticLineupUtilsProvider, weekRepositoryProvider, fantasticLivePointsRepositoryProvider, getStandardTacticalFormationsUseCaseProvider);
  }

  /**
   * The parameter names utils and gstfuc differ from the field names, but only position and type
   * matter when get() calls this method.
   */
  public static GetAFantasticLineupDataByWeekUseCase newInstance(
      FantasticLineupRepository2 fantasticLineupsRepository, FantasticLineupUtils utils,
      WeekRepository weekRepository, MelbeLorRepository fantasticLivePointsRepository,
      GetStandardTacticalFormationsUseCase gstfuc) {
    return new GetAFantasticLineupDataByWeekUseCase(fantasticLineupsRepository, utils, weekRepository, fantasticLivePointsRepository, gstfuc);
  }

  @Override
  public GetAFantasticLineupDataByWeekUseCase get() {
    // Five provider lookups run on each call; a failure in any one of them aborts construction
    // before the later providers are queried.
    return newInstance(fantasticLineupsRepositoryProvider.get(), fantasticLineupUtilsProvider.get(), weekRepositoryProvider.get(), fantasticLivePointsRepositoryProvider.get(), getStandardTacticalFormationsUseCaseProvider.get());
  }
}
