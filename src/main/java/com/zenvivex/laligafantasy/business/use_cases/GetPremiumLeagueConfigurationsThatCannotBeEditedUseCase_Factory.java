package com.zenvivex.laligafantasy.business.use_cases;

import yo.c_2;

/**
 * Has no dependencies, so one shared factory instance serves every caller.
 */
public final class GetPremiumLeagueConfigurationsThatCannotBeEditedUseCase_Factory implements c_2<GetPremiumLeagueConfigurationsThatCannotBeEditedUseCase> {
  @Override
  public GetPremiumLeagueConfigurationsThatCannotBeEditedUseCase get() {
    return newInstance();
  }

  public static GetPremiumLeagueConfigurationsThatCannotBeEditedUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetPremiumLeagueConfigurationsThatCannotBeEditedUseCase newInstance() {
    return new GetPremiumLeagueConfigurationsThatCannotBeEditedUseCase();
  }

  /**
   * INSTANCE is created on the first create() call. The holder class's initialization makes this
   * thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final GetPremiumLeagueConfigurationsThatCannotBeEditedUseCase_Factory INSTANCE = new GetPremiumLeagueConfigurationsThatCannotBeEditedUseCase_Factory();
  }
}
