/*
 * Produces GetPlayerFantasticBelnoVioTypeUseCase for Dagger from one dependency,
 * GetMyFantasticLineupDataUseCase, from the fantastic subpackage. The provider is stored
 * unresolved and looked up in get(). Its value goes straight to newInstance and on to the use case
 * constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetMyFantasticLineupDataUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetPlayerFantasticBelnoVioTypeUseCase_Factory implements Factory<GetPlayerFantasticBelnoVioTypeUseCase> {
  private final Provider<GetMyFantasticLineupDataUseCase> getMyFantasticLineupDataUseCaseProvider;

  public GetPlayerFantasticBelnoVioTypeUseCase_Factory(
      Provider<GetMyFantasticLineupDataUseCase> getMyFantasticLineupDataUseCaseProvider) {
    this.getMyFantasticLineupDataUseCaseProvider = getMyFantasticLineupDataUseCaseProvider;
  }

  @Override
  public GetPlayerFantasticBelnoVioTypeUseCase get() {
    // Every call resolves the lineup-data provider again and returns a new use case instance.
    return newInstance(getMyFantasticLineupDataUseCaseProvider.get());
  }

  public static GetPlayerFantasticBelnoVioTypeUseCase_Factory create(
      Provider<GetMyFantasticLineupDataUseCase> getMyFantasticLineupDataUseCaseProvider) {
    return new GetPlayerFantasticBelnoVioTypeUseCase_Factory(getMyFantasticLineupDataUseCaseProvider);
  }

  public static GetPlayerFantasticBelnoVioTypeUseCase newInstance(
      GetMyFantasticLineupDataUseCase getMyFantasticLineupDataUseCase) {
    return new GetPlayerFantasticBelnoVioTypeUseCase(getMyFantasticLineupDataUseCase);
  }
}
