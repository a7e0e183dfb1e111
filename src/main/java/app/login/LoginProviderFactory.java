package app.login;

import com.zenvivex.laligafantasy.business.use_cases.EmailLoginUseCase;

import yo.c_2;

public final class LoginProviderFactory implements c_2<LoginViewModelFactory> {

  /**
   * Builds a new login view-model factory from the module on each call.
   */
  public static LoginViewModelFactory provideViewModelFactory(
      LoginFactoryModule module, EmailLoginUseCase emailLoginUseCase2) {
    return yo.e_2.e(
        module.provideLoginViewModelFactory(emailLoginUseCase2));
  }

}
