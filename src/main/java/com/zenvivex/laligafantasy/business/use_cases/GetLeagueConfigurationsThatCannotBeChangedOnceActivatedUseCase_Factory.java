/*
 * Provides GetLeagueConfigurationsThatCannotBeChangedOnceActivatedUseCase, which takes no
 * dependencies. The factory therefore has no fields, and get() just calls newInstance.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import dagger.internal.Factory;

public final class GetLeagueConfigurationsThatCannotBeChangedOnceActivatedUseCase_Factory implements Factory<GetLeagueConfigurationsThatCannotBeChangedOnceActivatedUseCase> {
  @Override
  public GetLeagueConfigurationsThatCannotBeChangedOnceActivatedUseCase get() {
    return newInstance();
  }

  public static GetLeagueConfigurationsThatCannotBeChangedOnceActivatedUseCase_Factory create() {
    // Returns the one shared factory held in InstanceHolder instead of allocating a new one.
    // Sharing works because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static GetLeagueConfigurationsThatCannotBeChangedOnceActivatedUseCase newInstance() {
    return new GetLeagueConfigurationsThatCannotBeChangedOnceActivatedUseCase();
  }

  /**
   * The holder class is initialised only when create first reads INSTANCE. JVM class
   * initialisation then guarantees the factory is built once, lazily.
   */
  private static final class InstanceHolder {
    private static final GetLeagueConfigurationsThatCannotBeChangedOnceActivatedUseCase_Factory INSTANCE = new GetLeagueConfigurationsThatCannotBeChangedOnceActivatedUseCase_Factory();
  }
}
