/*
 * Provides the DspAuthApi by passing only the network connectivity interceptor to
 * ApiModule.provideLoginApi. A null result is rejected by Dagger's checkNotNullFromProvides.
 */
package app.network;

import app.auth.NetworkConnectivityInterceptor;
import dsp.api.DspAuthApi;

public final class AnalyticsPresenterFactoryA {
  public static DspAuthApi provideAnalyticsA(ApiModule apiModule,
      NetworkConnectivityInterceptor networkConnectivityInterceptor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(apiModule.provideLoginApi(networkConnectivityInterceptor));
  }
}
