/*
 * Drives the legal screens under Robolectric as a user would, against a server that StandInGameApi
 * starts before each test and stops after it. Each test signs a user in the way the app stores a
 * session and opens an activity with Robolectric.buildActivity. It then taps or toggles views and
 * runs the main looper with settle() so the app's background calls finish. Results are checked on
 * the next started activity, on the screen's own state, and on what the server returns when read
 * back over OkHttp with a freshly fetched token.
 */
package app.legals;

import static app.login.Screens.find;
import static app.login.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import app.network.StandInGameApi;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.belrolio.activity.ConsentsManagementActivity;
import com.zenvivex.laligafantasy.app.configuration.activity.ConfigurationActivity;
import com.zenvivex.laligafantasy.app.create_league.activity.CreateLeagueViewModel;
import com.zenvivex.laligafantasy.app.create_league.activity.CreateSelnoRo;
import com.zenvivex.laligafantasy.app.create_league.rallerix.SponsorLegalsActivity;
import com.zenvivex.laligafantasy.app.create_profile.activity.CreateProfileActivity;
import com.zenvivex.laligafantasy.app.legals.LegalsActivity;
import com.zenvivex.laligafantasy.app.main.activity.MainActivity;
import com.zenvivex.laligafantasy.app.show_legal_conditions.ShowBradeVikActivity;
import com.zenvivex.laligafantasy.app.splash.SplashActivity;
import com.zenvivex.laligafantasy.app.welcome.activity.WelcomeActivity;
import fantasyserver.StandInServer;
import host.PlayServices;
import java.io.IOException;
import java.time.Duration;
import java.util.function.Predicate;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The legal jobs (J13 to J18) through the app's screens, signed in the way the app stores a session,
 * against the stand-in server; what the server holds afterwards is read back over HTTP.
 */
@RunWith(RobolectricTestRunner.class)
public class LegalsJobsTest {

    /**
     * This user signs in with terms still to accept and no alias, so the splash sends them to
     * LegalsActivity.
     */
    private static final String NEWCOMER = "newcomer@example.com";
    /**
     * This user has accepted the current terms, so the splash sends them on to MainActivity unless
     * the server's policy version changes.
     */
    private static final String MANAGER = "manager@example.com";

    private StandInServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        server = StandInGameApi.startServer();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE,
                android.Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void stop() {
        StandInGameApi.stopServer(server);
    }

    /** Runs the main looper while the app's background calls finish. */
    private void settle() throws InterruptedException {
        // Each of the twenty rounds advances the looper by 100 ms and sleeps 50 ms of real time.
        // In total that is 2 s on the app's clock for delayed posts, and about 1 s of wall time
        // for threads off the main looper to post their results.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** A tap past the buttons' click debounce. */
    private void tap(Activity activity, int id) throws InterruptedException {
        // performClick skips touch handling entirely. The settle() afterwards advances the looper
        // 2 s, so the next tap lands past the debounce window.
        activity.findViewById(id).performClick();
        settle();
    }

    /** A button is off while it is disabled or its overlay covers it. */
    private static boolean enabled(View button) {
        // The overlay is looked up inside the button itself; a button without one is judged by
        // isEnabled() alone.
        View overlay = button.findViewById(R.id.overlay);
        return button.isEnabled() && (overlay == null || overlay.getVisibility() != View.VISIBLE);
    }

    private static View withText(View root, String text) {
        // Unlike Screens.withText, this does not require the view to be shown, so a label is found
        // whether or not it is on screen.
        return find(root, v -> v instanceof TextView t && text.contentEquals(t.getText()));
    }

    /** Taps the switch or box in the row that shows this text, as a finger does (pressed). */
    private void toggle(Activity activity, String label) throws InterruptedException {
        Predicate<View> isBox = v -> v instanceof CompoundButton;
        // Climbs from the label's view through its parents until one contains a CompoundButton.
        // The box found is then the first one depth-first inside the smallest ancestor that holds
        // any.
        View row = withText(activity.getWindow().getDecorView(), label);
        while (find(row, isBox) == null) row = (View) row.getParent();
        View box = find(row, isBox);
        // The pressed state is set around the click, so that code telling user taps from
        // programmatic changes by isPressed() takes this one as a user's.
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
        settle();
    }

    private final OkHttpClient http = new OkHttpClient();

    /**
     * Posts a password grant as a form to the token endpoint. The Response is returned unread so
     * the caller can check its status code, and the caller has to close it.
     */
    private Response login(String email, String password) throws IOException {
        return http.newCall(new Request.Builder().url(server.baseUrl() + "tenant/oauth2/v2.0/token")
                .post(new FormBody.Builder().add("grant_type", "password").add("username", email).add("password", password).build())
                .build()).execute();
    }

    /** What the server holds at this path for this user. */
    private JsonElement onServer(String email, String password, String path) throws IOException {
        // A new token is fetched for each read, so no session of the app is reused.
        String token = StandInGameApi.token(server, email, password);
        // path.substring(1) drops the leading slash, because the base URL is joined directly with
        // relative paths, as in login().
        try (Response response = http.newCall(new Request.Builder().url(server.baseUrl() + path.substring(1))
                .header("Authorization", "Bearer " + token).build()).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }

    /** Signs in, then starts the app: the splash takes up the stored session and picks the next screen. */
    private Intent startSignedIn(String email, String password) throws Exception {
        StandInGameApi.signIn(email, password);
        // The launch intent makes the splash run its start-up routing. next() then waits until the
        // splash starts the following activity and returns that intent.
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        return next();
    }

    @Test
    public void j13_pendingTermsAreShownAfterLoginAndAccepted() throws Exception {
        Intent legals = startSignedIn(NEWCOMER, "StandIn-2");
        assertEquals(LegalsActivity.class.getName(), legals.getComponent().getClassName());

        // The activity is built from the intent the splash sent, so LegalsActivity gets whatever
        // extras the splash set.
        LegalsActivity activity = Robolectric.buildActivity(LegalsActivity.class, legals).setup().get();
        settle();
        // Only the first line of the content is compared, which is the heading of the terms text.
        assertEquals("Terms of use", ((TextView) activity.findViewById(R.id.contentText)).getText().toString().split("\n")[0]);
        tap(activity, R.id.continueButton);
        // After continuing, the screen lists the consents, one child view per consent; two are
        // expected for this user.
        ViewGroup consents = activity.findViewById(R.id.llUserConsentsDSPConsentsContainer);
        assertEquals(2, consents.getChildCount());
        // no consent is mandatory, so the terms are accepted with the consents left as they are
        assertTrue(enabled(activity.findViewById(R.id.fbUserConsentsContinue)));
        tap(activity, R.id.fbUserConsentsContinue);

        // the newcomer has no alias yet: on to the profile
        assertEquals(CreateProfileActivity.class.getName(), next().getComponent().getClassName());
        // These are the policies for the app's client id. IsActualVersion being true means the
        // version the user accepted is the current one.
        String policies = "/api/v1/fan/me/policies?clientId=DSP_APP_ID_PLACEHOLDER";
        assertTrue(onServer(NEWCOMER, "StandIn-2", policies).getAsJsonObject().get("IsActualVersion").getAsBoolean());
        assertEquals(2, onServer(NEWCOMER, "StandIn-2", "/api/v1/fan/me/consents").getAsJsonArray().size());
    }

    @Test
    public void j14_theTermsAreShownToRead() throws Exception {
        StandInGameApi.signIn(MANAGER, "StandIn-1");
        // The activity is opened without extras and loads the terms itself for the signed-in user.
        ShowBradeVikActivity terms = Robolectric.buildActivity(ShowBradeVikActivity.class).setup().get();
        settle();
        assertTrue(((TextView) terms.findViewById(R.id.tvLegal)).getText().toString().startsWith("Terms of use"));
    }

    @Test
    public void j15_aConsentChangedStaysChangedOnTheServer() throws Exception {
        StandInGameApi.signIn(MANAGER, "StandIn-1");
        ConsentsManagementActivity activity = Robolectric.buildActivity(ConsentsManagementActivity.class).setup().get();
        settle();
        // Save starts off and only turns on after a consent is toggled.
        assertFalse(enabled(activity.findViewById(R.id.fbConsentsManagementSaveChanges)));
        toggle(activity, "Send me news by e-mail");
        assertTrue(enabled(activity.findViewById(R.id.fbConsentsManagementSaveChanges)));
        tap(activity, R.id.fbConsentsManagementSaveChanges);

        assertTrue(activity.isFinishing());
        JsonElement news = onServer(MANAGER, "StandIn-1", "/api/v1/fan/me/consents").getAsJsonArray().get(0);
        assertEquals("news-email", news.getAsJsonObject().get("IdConsent").getAsString());
        // The first consent on the server is the news one, and it now reads false after the single
        // toggle.
        assertFalse(news.getAsJsonObject().get("Consent").getAsBoolean());
    }

    @Test
    @Config(shadows = {PlayServices.AppSetIds.class, PlayServices.AdIds.class},
            instrumentedPackages = {PlayServices.APP_SET, PlayServices.AD_ID})
    public void j16_cookieSettingsOpenThroughOneTrustForTheDevicesGuest() throws Exception {
        // the choices go on to Firebase Analytics, which Firebase's provider starts with the process
        host.StartApp.createProviders(app);
        StandInGameApi.signIn(MANAGER, "StandIn-1");
        ConfigurationActivity settings = Robolectric.buildActivity(ConfigurationActivity.class).setup().get();
        settle();
        ((ViewGroup) settings.findViewById(R.id.rowManageCookies)).getChildAt(0).performClick();
        settle();

        // OneTrust started for the device's guest, which the server now knows by the device's ids; the
        // preference center (the stand-in closes it at once) handed the choices on to the analytics
        JsonObject guests = onServer(MANAGER, "StandIn-1", "/api/v1/guests").getAsJsonObject();
        // Exactly one guest is registered after the cookie settings open. Its first external
        // identity carries the app-set id the device reports.
        assertEquals(1, guests.size());
        assertEquals("app-set-1", guests.entrySet().iterator().next().getValue().getAsJsonObject()
                .getAsJsonArray("GuestExternalIdentities").get(0).getAsJsonObject().get("Id").getAsString());
    }

    @Test
    public void j17_theDeletedAccountIsGoneFromTheServer() throws Exception {
        StandInGameApi.signIn(MANAGER, "StandIn-1");
        ConsentsManagementActivity activity = Robolectric.buildActivity(ConsentsManagementActivity.class).setup().get();
        settle();
        ((View) activity.findViewById(R.id.tvConsentsManagementTextButtonItemLabel).getParent()).performClick();
        settle();
        // Clicking the row around tvConsentsManagementTextButtonItemLabel opened the account
        // deletion part, and its delete button is tapped here.
        tap(activity, R.id.fbAccountDeletionDeleteAccount);

        try (Response response = login(MANAGER, "StandIn-1")) {
            // A 400 from the token endpoint shows the deleted account no longer signs in with its
            // password.
            assertEquals(400, response.code());
        }
        // The app then shows a dialog. Its log-out entry is found by the app's string and tapped,
        // after which the app goes to the welcome screen.
        View logOut = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.log_out));
        logOut.performClick();
        settle();
        assertEquals(WelcomeActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void j18_aSponsorsTermsAndMandatoryConsentAreAccepted() throws Exception {
        // A start of MainActivity confirms the manager is signed in with current terms before the
        // league flow begins.
        assertEquals(MainActivity.class.getName(), startSignedIn(MANAGER, "StandIn-1").getComponent().getClassName());
        // the create-league screen, at the sponsor's terms for the classic-mode league of sponsor 1
        CreateSelnoRo create = Robolectric.buildActivity(CreateSelnoRo.class).setup().get();
        // The ViewModel is asked for with the activity as owner and the activity's own factory, so
        // the steps below act on the screen's ViewModel.
        CreateLeagueViewModel league = new ViewModelProvider(create, create.viewModelFactory).get(CreateLeagueViewModel.class);
        league.getInitialData().setTorneRoDefinitionId(1);
        league.getInitialData().setFantasticSponsorId(1);
        league.navigateTo(CreateLeagueViewModel.CreateLeagueStep.SPONSOR_LEGAL_CONDITIONS, null);
        // Runs the navigation posted to the main looper, so the sponsor screen has been started
        // for a result.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(create).getNextStartedActivityForResult().intent;
        SponsorLegalsActivity activity = Robolectric.buildActivity(SponsorLegalsActivity.class, intent).setup().get();
        settle();
        assertTrue(((TextView) activity.findViewById(R.id.tvSponsorBradeVikContent)).getText().toString().startsWith("Sponsor terms"));
        tap(activity, R.id.fbSponsorBradeVikContinue);

        // The continue button stays off until the sponsor's mandatory consent is accepted.
        assertFalse(enabled(activity.findViewById(R.id.fbSponsorUserConsentsContinue)));
        toggle(activity, "I accept the sponsor's prize rules");
        assertTrue(enabled(activity.findViewById(R.id.fbSponsorUserConsentsContinue)));
        tap(activity, R.id.fbSponsorUserConsentsContinue);
        // the sponsor's consents are sent, then the screen waits 3 s before it closes
        for (int i = 0; i < 10 && !activity.isFinishing(); i++) settle();

        // The loop above allows up to ten settles, about 20 s of looper time, which covers the 3 s
        // delay. RESULT_OK then shows the sponsor step finished.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The sponsor's terms are tracked under their own client id, separate from the app's.
        String policies = "/api/v1/fan/me/policies?clientId=SPONSOR_DSP_1";
        assertTrue(onServer(MANAGER, "StandIn-1", policies).getAsJsonObject().get("IsActualVersion").getAsBoolean());
    }

    @Test
    public void newerTermsAreShownAgainAtStart() throws Exception {
        // the manager accepted 1.0; the server now has 1.1
        http.newCall(new Request.Builder().url(server.baseUrl() + "api/v2/policies/DSP_APP_ID_PLACEHOLDER")
                .put(RequestBody.create("{\"Minor\": 1}", MediaType.get("application/json"))).build()).execute().close();
        // The PUT above raises the server's policy to minor version 1. The manager's accepted
        // version is then no longer current, so the splash routes to LegalsActivity again.
        assertEquals(LegalsActivity.class.getName(), startSignedIn(MANAGER, "StandIn-1").getComponent().getClassName());
    }

    @Test
    public void backFromTheTermsWhileCreatingTheAccountSignsOut() throws Exception {
        StandInGameApi.signIn(NEWCOMER, "StandIn-2");
        // This extra tells LegalsActivity it was opened during account creation. In that mode,
        // back cancels the screen and signs the user out, as the checks below show.
        Intent legals = new Intent(app, LegalsActivity.class).putExtra("KEY_INTENT_EXTRA_COMES_FROM_ACCOUNT_CREATION_FLOW", true);
        LegalsActivity activity = Robolectric.buildActivity(LegalsActivity.class, legals).setup().get();
        settle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // A fresh splash now routes to WelcomeActivity, which shows the stored session was
        // removed.
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        assertEquals(WelcomeActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void leavingConsentsWithUnsavedChangesAsksFirst() throws Exception {
        StandInGameApi.signIn(MANAGER, "StandIn-1");
        ConsentsManagementActivity activity = Robolectric.buildActivity(ConsentsManagementActivity.class).setup().get();
        settle();
        toggle(activity, "Personalise the game for me");
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle();

        // With a consent changed and not saved, back leaves the screen open and shows a dialog
        // instead.
        assertFalse(activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
