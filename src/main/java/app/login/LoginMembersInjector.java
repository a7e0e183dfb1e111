/*
 * Assigns the supplied factory to a LoginFragment's viewModelFactory field.
 */
package app.login;

public final class LoginMembersInjector {

  public static void injectRequest(LoginFragment instance, LoginViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
