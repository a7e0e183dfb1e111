/*
 * Builds the DspFanApi through ApiModule.provideApiService, forwarding the user auth interceptor,
 * user authenticator, header interceptor and connectivity interceptor in that order.
 */
package app.network;

import app.auth.HeaderInterceptor;
import app.auth.NetworkConnectivityInterceptor;
import app.auth.UserAuthInterceptor;
import app.auth.UserAuthenticator;
import dsp.api.DspFanApi;

public final class AnalyticsPresenterFactoryB {
  public static DspFanApi provideAnalyticsB(ApiModule apiModule,
      UserAuthInterceptor userAuthInterceptor, UserAuthenticator userAuthenticator,
      HeaderInterceptor headerInterceptor, NetworkConnectivityInterceptor networkInterceptor) {
    // A null from the module makes checkNotNullFromProvides throw instead of returning.
    return dagger.internal.Preconditions.checkNotNullFromProvides(apiModule.provideApiService(userAuthInterceptor, userAuthenticator, headerInterceptor, networkInterceptor));
  }
}
