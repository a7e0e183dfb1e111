/*
 * Gets a LoginViewModelFactory from the module's provideLoginViewModelFactory using the email
 * login use case, and throws a NullPointerException if the module returns null.
 */
package app.login;

import com.zenvivex.laligafantasy.business.use_cases.EmailLoginUseCase;

public final class LoginProviderFactory {

  public static LoginViewModelFactory provideViewModelFactory(
      LoginFactoryModule module, EmailLoginUseCase emailLoginUseCase2) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        module.provideLoginViewModelFactory(emailLoginUseCase2));
  }

}
