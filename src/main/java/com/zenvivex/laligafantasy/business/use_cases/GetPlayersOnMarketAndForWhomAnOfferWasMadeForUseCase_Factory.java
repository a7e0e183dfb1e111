/*
 * Builds GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase from two collaborators,
 * GetMarketPlayersWithMarketDataUseCase and a UserRepository. The factory holds only providers, so
 * each get() asks both for a value and hands them to newInstance. newInstance also serves callers
 * that already hold the objects.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase_Factory implements Factory<GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase> {
  private final Provider<GetMarketPlayersWithMarketDataUseCase> getMarketPlayersWithMarketDataUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase_Factory(
      Provider<GetMarketPlayersWithMarketDataUseCase> getMarketPlayersWithMarketDataUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.getMarketPlayersWithMarketDataUseCaseProvider = getMarketPlayersWithMarketDataUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase get() {
    // Arguments are resolved left to right: the market-data use case first, then the user
    // repository. This order matches the parameters of newInstance and of the use case
    // constructor.
    return newInstance(getMarketPlayersWithMarketDataUseCaseProvider.get(), userRepositoryProvider.get());
  }

  public static GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase_Factory create(
      Provider<GetMarketPlayersWithMarketDataUseCase> getMarketPlayersWithMarketDataUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase_Factory(getMarketPlayersWithMarketDataUseCaseProvider, userRepositoryProvider);
  }

  /**
   * Static and provider-free, so it can be called with concrete objects without creating a
   * factory.
   */
  public static GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase newInstance(
      GetMarketPlayersWithMarketDataUseCase getMarketPlayersWithMarketDataUseCase,
      UserRepository userRepository) {
    return new GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase(getMarketPlayersWithMarketDataUseCase, userRepository);
  }
}
