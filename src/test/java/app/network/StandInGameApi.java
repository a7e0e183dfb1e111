package app.network;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import app.api.FantasyApi;
import app.auth.HeaderInterceptor;
import app.auth.NetworkConnectivityInterceptor;
import app.auth.UserAuthInterceptor;
import app.auth.UserAuthenticator;
import app.loginpolicy.AccessTokenRepository;
import app.loginpolicy.AuthRepository;
import app.loginpolicy.DspTokenService;
import app.loginpolicy.LoginPolicyRepository;
import app.loginpolicy.SessionStringRepository;
import app.loginpolicy.UserAuthStorage;
import com.google.gson.JsonParser;
import fantasyserver.StandInServer;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * For tests: the stand-in server, and the game API as ApiModule builds it, pointed at that server
 * through the fantasy.server property and signed in with a password through the app's AuthRepository.
 */
public final class StandInGameApi {

    private StandInGameApi() {
    }

    public static StandInServer startServer() throws IOException {
        // The seed is first looked up relative to the working directory; if it is not there, the
        // same relative path is tried from the parent directory, which lets tests run from either
        // the project root or a module one level below it.
        Path seed = Path.of("stubs/fantasyserver/seed.json");
        StandInServer server = StandInServer.start(0, Files.exists(seed) ? seed : Path.of("..").resolve(seed));
        // This is set before any ApiModule is built, so clients created afterwards point at this
        // server.
        System.setProperty(ApiModule.SERVER_PROPERTY, server.baseUrl());
        return server;
    }

    public static void stopServer(StandInServer server) {
        // The property is cleared before stopping, so a later test cannot pick up the address of a
        // server that is already gone.
        System.clearProperty(ApiModule.SERVER_PROPERTY);
        server.stop();
    }

    /** A bearer token of the stand-in server for this user, from its password login. */
    public static String token(StandInServer server, String email, String password) throws IOException {
        // The path is appended straight to baseUrl, so the base URL has to end with a slash.
        // Retrofit in api also requires that.
        Request login = new Request.Builder().url(server.baseUrl() + "tenant/oauth2/v2.0/token")
                .post(new FormBody.Builder().add("grant_type", "password")
                        .add("username", email).add("password", password).build())
                .build();
        try (Response response = new OkHttpClient().newCall(login).execute()) {
            // The response is read without checking its status. If the JSON body has no
            // access_token field, get returns null and the next call throws.
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("access_token").getAsString();
        }
    }

    /** The Retrofit API [type] on the stand-in server as this user, without the app's session. */
    public static <T> T api(StandInServer server, String email, String password, Class<T> type) throws IOException {
        String token = token(server, email, password);
        // Every request made by this client gets the token from one password login. The header
        // call replaces any Authorization header that is already there.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", "Bearer " + token).build())).build();
        // Gson converts the bodies, and the RxJava 2 adapter lets interface methods return Rx
        // types such as Single.
        return new Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(type);
    }

    public static FantasyApi signIn(String email, String password) {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // The shadowed connectivity manager reports the active network as Wi-Fi, so connectivity
        // checks made while logging in and calling the API find a transport.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);

        ApiModule module = new ApiModule();
        // One connectivity interceptor is shared by the login API and the game API.
        NetworkConnectivityInterceptor online = new NetworkConnectivityInterceptor(context);
        AuthRepository auth = new AuthRepository(new DspTokenService(module.provideLoginApi(online)),
                new UserAuthStorage(context), new LoginPolicyRepository(context),
                new AccessTokenRepository(), new SessionStringRepository());
        // blockingGet waits for the login and rethrows its error, so a failed login fails the test
        // setup. The session stays in auth, which the interceptor and authenticator below both
        // read.
        auth.loginWithPassword(email, password).blockingGet();
        return module.provideFantasyApi(new UserAuthInterceptor(auth), new UserAuthenticator(auth),
                new HeaderInterceptor(), online);
    }
}
