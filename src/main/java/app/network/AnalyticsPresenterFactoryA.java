package app.network;

import app.auth.NetworkConnectivityInterceptor;
import dsp.api.DspAuthApi;

public final class AnalyticsPresenterFactoryA implements yo.c_2<DspAuthApi> {
  /**
   * Builds the login API with only the connectivity interceptor and no auth pieces.
   */
  public static DspAuthApi provideAnalyticsA(ApiModule apiModule,
      NetworkConnectivityInterceptor networkConnectivityInterceptor) {
    return yo.e_2.e(apiModule.provideLoginApi(networkConnectivityInterceptor));
  }
}
