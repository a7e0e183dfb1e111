/*
 * Builds GetPremiumLeagueConfigurationsThatCannotBeEditedUseCase, which takes no dependencies, so
 * the factory has no fields and one shared instance serves every caller.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import dagger.internal.Factory;

public final class GetPremiumLeagueConfigurationsThatCannotBeEditedUseCase_Factory implements Factory<GetPremiumLeagueConfigurationsThatCannotBeEditedUseCase> {
  @Override
  public GetPremiumLeagueConfigurationsThatCannotBeEditedUseCase get() {
    return newInstance();
  }

  public static GetPremiumLeagueConfigurationsThatCannotBeEditedUseCase_Factory create() {
    // Every create() returns the single INSTANCE, which is created the first time InstanceHolder
    // is touched. get() on that shared factory still constructs a new use case each call.
    return InstanceHolder.INSTANCE;
  }

  public static GetPremiumLeagueConfigurationsThatCannotBeEditedUseCase newInstance() {
    return new GetPremiumLeagueConfigurationsThatCannotBeEditedUseCase();
  }

  private static final class InstanceHolder {
    private static final GetPremiumLeagueConfigurationsThatCannotBeEditedUseCase_Factory INSTANCE = new GetPremiumLeagueConfigurationsThatCannotBeEditedUseCase_Factory();
  }
}
