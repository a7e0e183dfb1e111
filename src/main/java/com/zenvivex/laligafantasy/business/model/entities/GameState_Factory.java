/*
 * javax.inject Provider that builds a GameState from three use cases. create wraps the three
 * use-case providers in a factory. Each get call pulls one instance from each provider and passes
 * them to newInstance, so every call builds a new GameState. Whether the use cases are shared
 * depends on what the providers return.
 */
package com.zenvivex.laligafantasy.business.model.entities;

import com.zenvivex.laligafantasy.business.use_cases.GetAppConfigsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentLeagueUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase;

import javax.inject.Provider;

public final class GameState_Factory implements Provider<GameState> {
  /**
   * Queried on each get call, not once at construction.
   */
  private final Provider<GetAppConfigsUseCase> getAppConfigsUseCaseProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<GetCurrentWeekUseCase> getCurrentWeekUseCaseProvider;

  public GameState_Factory(Provider<GetAppConfigsUseCase> getAppConfigsUseCaseProvider, Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider, Provider<GetCurrentWeekUseCase> getCurrentWeekUseCaseProvider) {
    this.getAppConfigsUseCaseProvider = getAppConfigsUseCaseProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.getCurrentWeekUseCaseProvider = getCurrentWeekUseCaseProvider;
  }

  public static GameState_Factory create(Provider<GetAppConfigsUseCase> getAppConfigsUseCaseProvider, Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider, Provider<GetCurrentWeekUseCase> getCurrentWeekUseCaseProvider) {
    return new GameState_Factory(getAppConfigsUseCaseProvider, getCurrentLeagueUseCaseProvider, getCurrentWeekUseCaseProvider);
  }

  /**
   * Builds directly from instances already in hand, bypassing the providers.
   */
  public static GameState newInstance(GetAppConfigsUseCase getAppConfigsUseCase, GetCurrentLeagueUseCase getCurrentLeagueUseCase, GetCurrentWeekUseCase getCurrentWeekUseCase) {
    return new GameState(getAppConfigsUseCase, getCurrentLeagueUseCase, getCurrentWeekUseCase);
  }

  @Override
  public GameState get() {
    // Arguments are fetched in constructor order: app configs, current league, current week.
    return newInstance(getAppConfigsUseCaseProvider.get(), getCurrentLeagueUseCaseProvider.get(), getCurrentWeekUseCaseProvider.get());
  }
}
