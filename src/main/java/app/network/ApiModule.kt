/*
 * Builds one Dagger singleton Retrofit service per remote API. Each provider assembles an OkHttp
 * client builder, resolves its host through serverUrl and hands both to createService, which
 * builds the client and adds Gson conversion and RxJava2 call adaptation. The clients differ in
 * what they attach: login has no auth, the fan and game APIs use the user's interceptor and
 * authenticator, the guest API uses its own pair, and the info modal API only adds headers.
 * Setting the fantasy.server system property sends every API to that one server.
 */
package app.network

import app.auth.LorroLioInterceptor
import app.auth.GuestAuthenticator
import app.auth.HeaderInterceptor
import app.auth.NetworkConnectivityInterceptor
import app.auth.UserAuthInterceptor
import app.auth.UserAuthenticator
import app.api.FantasticApi
import app.api.FantasyApi
import api.InfoModalApi
import app.resources.BuildConfig
import dagger.Module
import dagger.Provides
import dsp.api.DspAuthApi
import dsp.api.DspFanApi
import dsp.api.DspGuestApi
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ApiModule {
    /**
     * The login client has no header or authorization interceptor, so login requests carry only
     * the connectivity check and, when enabled, logging.
     */
    @Singleton
    @Provides
    fun provideLoginApi(
        noNetworkInterceptor: NetworkConnectivityInterceptor
    ): DspAuthApi {

        val httpClientBuilder = OkHttpClient.Builder()

        // BODY level logs full request and response headers and bodies, so it is added only when
        // BuildConfig.LOGS_ENABLED is true.
        if (BuildConfig.LOGS_ENABLED) {
            val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
            httpClientBuilder.addInterceptor(httpLoggingInterceptor)
        }

        // OkHttp runs application interceptors in the order they were added, so the connectivity
        // check runs last, just before the network. callTimeout limits the whole call, retries and
        // redirects included, to 60 seconds, while connect, read and write each get 60 seconds per
        // operation.
        httpClientBuilder.addInterceptor(noNetworkInterceptor).callTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)

        // Passes the builder rather than a built client, so the client is built inside
        // createService.
        return createService(serverUrl("https://login.service.example"), DspAuthApi::class.java, httpClientBuilder)
    }

    @Singleton
    @Provides
    fun provideApiService(
        authorizationInterceptor: UserAuthInterceptor,
        authenticator: UserAuthenticator,
        headerInterceptor: HeaderInterceptor,
        noNetworkInterceptor: NetworkConnectivityInterceptor
    ): DspFanApi {

        val httpClientBuilder = OkHttpClient.Builder()

        // Headers are added first and authorization second, so logging sees the request with both.
        // OkHttp calls the authenticator only when a response comes back 401; it then either
        // supplies a retried request or gives up by returning null.
        httpClientBuilder.addInterceptor(headerInterceptor).authenticator(authenticator)
            .addInterceptor(authorizationInterceptor)

        if (BuildConfig.LOGS_ENABLED) {
            val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
            httpClientBuilder.addInterceptor(httpLoggingInterceptor)
        }

        httpClientBuilder.addInterceptor(noNetworkInterceptor).callTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)


        // Uses the same host as DspGuestApi but its own client, which carries the user interceptor
        // and authenticator.
        return createService(serverUrl("https://api.service.example"), DspFanApi::class.java, httpClientBuilder)

    }

    /**
     * Same chain and order as provideApiService, with LorroLioInterceptor and GuestAuthenticator
     * in place of the user pair.
     */
    @Singleton
    @Provides
    fun provideDspApiService(
        authorizationInterceptor: LorroLioInterceptor,
        authenticator: GuestAuthenticator,
        headerInterceptor: HeaderInterceptor,
        noNetworkInterceptor: NetworkConnectivityInterceptor
    ): DspGuestApi {

        val httpClientBuilder = OkHttpClient.Builder()

        httpClientBuilder.addInterceptor(headerInterceptor).authenticator(authenticator)
            .addInterceptor(authorizationInterceptor)

        if (BuildConfig.LOGS_ENABLED) {
            val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
            httpClientBuilder.addInterceptor(httpLoggingInterceptor)
        }

        httpClientBuilder.addInterceptor(noNetworkInterceptor).callTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)


        return createService(serverUrl("https://api.service.example"), DspGuestApi::class.java, httpClientBuilder)

    }

    /**
     * Both game APIs share a host and the client setup from userClientBuilder. Each still gets its
     * own OkHttpClient, because createService builds a new one on every call.
     */
    @Singleton
    @Provides
    fun provideFantasyApi(
        authorizationInterceptor: UserAuthInterceptor,
        authenticator: UserAuthenticator,
        headerInterceptor: HeaderInterceptor,
        noNetworkInterceptor: NetworkConnectivityInterceptor
    ): FantasyApi = createService(
        serverUrl("https://game.service.example"), FantasyApi::class.java,
        userClientBuilder(authorizationInterceptor, authenticator, headerInterceptor, noNetworkInterceptor)
    )

    @Singleton
    @Provides
    fun provideFantasticApi(
        authorizationInterceptor: UserAuthInterceptor,
        authenticator: UserAuthenticator,
        headerInterceptor: HeaderInterceptor,
        noNetworkInterceptor: NetworkConnectivityInterceptor
    ): FantasticApi = createService(
        serverUrl("https://game.service.example"), FantasticApi::class.java,
        userClientBuilder(authorizationInterceptor, authenticator, headerInterceptor, noNetworkInterceptor)
    )

    /**
     * This client adds only headers and the connectivity check. It has no token or logging, and it
     * keeps OkHttp's default timeouts (10 seconds each for connect, read and write, with no
     * overall call timeout) instead of 60 seconds.
     */
    @Singleton
    @Provides
    fun provideInfoModalApi(
        headerInterceptor: HeaderInterceptor,
        noNetworkInterceptor: NetworkConnectivityInterceptor
    ): InfoModalApi = createService(
        serverUrl("https://game.service.example"), InfoModalApi::class.java,
        OkHttpClient.Builder().addInterceptor(headerInterceptor).addInterceptor(noNetworkInterceptor)
    )

    /** The game APIs use the user's token, like DspFanApi. */
    private fun userClientBuilder(
        authorizationInterceptor: UserAuthInterceptor,
        authenticator: UserAuthenticator,
        headerInterceptor: HeaderInterceptor,
        noNetworkInterceptor: NetworkConnectivityInterceptor
    ): OkHttpClient.Builder {
        // Keeps the order of the other providers: headers, authorization, optional logging, then
        // the connectivity check last.
        val httpClientBuilder = OkHttpClient.Builder()
        httpClientBuilder.addInterceptor(headerInterceptor).authenticator(authenticator)
            .addInterceptor(authorizationInterceptor)
        if (BuildConfig.LOGS_ENABLED) {
            httpClientBuilder.addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
        }
        return httpClientBuilder.addInterceptor(noNetworkInterceptor).callTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
    }

    /** The server the system property fantasy.server names (e.g. a stand-in on this machine), else [host]. */
    private fun serverUrl(host: String): String = System.getProperty(SERVER_PROPERTY) ?: host

    /**
     * Create service
     *
     * @return the service for the API
     */
    private fun <T> createService(
        baseUrl: String, modelClass: Class<T>, httpClientBuilder: OkHttpClient.Builder
    ): T {
        // Each call builds a new OkHttpClient, so each service has its own connection pool and
        // dispatcher. Retrofit's baseUrl throws IllegalArgumentException for a string that is not
        // an HTTP or HTTPS URL, or whose path does not end in a slash, and a bad fantasy.server
        // value hits the same check.
        val retrofit = Retrofit.Builder().baseUrl(baseUrl).client(httpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        // Returns a proxy for the interface. Gson maps the JSON bodies, and the RxJava2 adapter
        // lets its methods return Single and other Rx types.
        return retrofit.create(modelClass)
    }

    companion object {
        /**
         * Code must set this with System.setProperty or -D before the first injection. The
         * services are singletons, so a later change does not move services that already exist.
         */
        const val SERVER_PROPERTY = "fantasy.server"
    }

}
