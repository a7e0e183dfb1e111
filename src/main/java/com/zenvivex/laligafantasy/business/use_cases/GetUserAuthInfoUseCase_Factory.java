/*
 * Supplies GetUserAuthInfoUseCase to Dagger by resolving an AuthRepository provider on each get()
 * and passing the result to newInstance().
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import app.loginpolicy.AuthRepository;

import dagger.internal.Factory;

public final class GetUserAuthInfoUseCase_Factory implements Factory<GetUserAuthInfoUseCase> {
  private final Provider<AuthRepository> authInfoRepositoryProvider;

  public GetUserAuthInfoUseCase_Factory(Provider<AuthRepository> authInfoRepositoryProvider) {
    this.authInfoRepositoryProvider = authInfoRepositoryProvider;
  }

  @Override
  public GetUserAuthInfoUseCase get() {
    return newInstance(authInfoRepositoryProvider.get());
  }

  public static GetUserAuthInfoUseCase_Factory create(
      Provider<AuthRepository> authInfoRepositoryProvider) {
    return new GetUserAuthInfoUseCase_Factory(authInfoRepositoryProvider);
  }

  /**
   * Direct constructor path with no Provider involved; the same AuthRepository type also backs
   * GoogleLoginUseCase_Factory.
   */
  public static GetUserAuthInfoUseCase newInstance(AuthRepository authInfoRepository) {
    return new GetUserAuthInfoUseCase(authInfoRepository);
  }
}
