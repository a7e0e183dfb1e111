/*
 * Creates GetStandardLeagueConfigurationsThatCannotBeEditedUseCase, which needs no dependencies,
 * so the factory has no fields and create() always returns one shared instance.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import dagger.internal.Factory;

public final class GetStandardLeagueConfigurationsThatCannotBeEditedUseCase_Factory implements Factory<GetStandardLeagueConfigurationsThatCannotBeEditedUseCase> {
  @Override
  public GetStandardLeagueConfigurationsThatCannotBeEditedUseCase get() {
    return newInstance();
  }

  public static GetStandardLeagueConfigurationsThatCannotBeEditedUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetStandardLeagueConfigurationsThatCannotBeEditedUseCase newInstance() {
    return new GetStandardLeagueConfigurationsThatCannotBeEditedUseCase();
  }

  /**
   * Holder idiom: INSTANCE is built on the first create(), and JVM class initialization makes that
   * one-time setup thread-safe; get() still builds a new use case each time.
   */
  private static final class InstanceHolder {
    private static final GetStandardLeagueConfigurationsThatCannotBeEditedUseCase_Factory INSTANCE = new GetStandardLeagueConfigurationsThatCannotBeEditedUseCase_Factory();
  }
}
