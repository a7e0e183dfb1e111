package app.login;

import xo.a_2;

/**
 * Assigns the login fragment's view-model factory field.
 */
public final class LoginMembersInjector implements a_2<LoginFragment> {

  public static void injectRequest(LoginFragment instance, LoginViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
