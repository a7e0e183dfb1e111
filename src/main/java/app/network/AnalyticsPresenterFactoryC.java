/*
 * Provides the DspGuestApi from ApiModule.provideDspApiService. The parameters named
 * userAuthInterceptor and userAuthenticator carry a LorroLioInterceptor and a GuestAuthenticator.
 */
package app.network;

import app.auth.LorroLioInterceptor;
import app.auth.GuestAuthenticator;
import app.auth.HeaderInterceptor;
import app.auth.NetworkConnectivityInterceptor;
import dsp.api.DspGuestApi;

public final class AnalyticsPresenterFactoryC {
  public static DspGuestApi provideAnalyticsC(ApiModule apiModule,
      LorroLioInterceptor userAuthInterceptor, GuestAuthenticator userAuthenticator,
      HeaderInterceptor headerInterceptor, NetworkConnectivityInterceptor networkInterceptor) {
    // The four collaborators go to the module unchanged. A null module result makes
    // checkNotNullFromProvides throw rather than return.
    return dagger.internal.Preconditions.checkNotNullFromProvides(apiModule.provideDspApiService(userAuthInterceptor, userAuthenticator, headerInterceptor, networkInterceptor));
  }
}
