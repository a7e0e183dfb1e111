package app.network;

import app.auth.LorroLioInterceptor;
import app.auth.GuestAuthenticator;
import app.auth.HeaderInterceptor;
import app.auth.NetworkConnectivityInterceptor;
import dsp.api.DspGuestApi;

public final class AnalyticsPresenterFactoryC implements yo.c_2<DspGuestApi> {
  /**
   * Same setup as the user API, but the guest interceptor and authenticator take the place of the
   * user ones.
   */
  public static DspGuestApi provideAnalyticsC(ApiModule apiModule,
      LorroLioInterceptor userAuthInterceptor, GuestAuthenticator userAuthenticator,
      HeaderInterceptor headerInterceptor, NetworkConnectivityInterceptor networkInterceptor) {
    return yo.e_2.e(apiModule.provideDspApiService(userAuthInterceptor, userAuthenticator, headerInterceptor, networkInterceptor));
  }
}
