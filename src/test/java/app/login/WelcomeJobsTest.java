/*
 * Runs the welcome screen's sign-in jobs under Robolectric against a server that StandInGameApi
 * starts for each test. The jobs cover e-mail login, sign-up through the terms and e-mail
 * confirmation, Google sign-in through AppAuth, a wrong password, and password recovery.
 * openWelcome() initialises Firebase, sends RxJava's undeliverable errors to standard output, and
 * opens WelcomeActivity. Each test then taps and types through the Screens helpers and checks the
 * next started activity, the fragment in flWelcome, or the text of the latest dialog. stop()
 * restores RxJava's default error handling and stops the server.
 */
package app.login;

import static app.login.Screens.next;
import static app.login.Screens.open;
import static app.login.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.Signature;
import android.view.ViewGroup;
import android.widget.TextView;
import host.PlayServices;
import app.network.StandInGameApi;
import app.password.recovery.RestorePasswordFragment;
import app.welcome.confirmemail.ConfirmEmailFragment;
import com.google.firebase.FirebaseApp;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyFormField;
import com.zenvivex.laligafantasy.app.create_profile.activity.CreateProfileActivity;
import com.zenvivex.laligafantasy.app.legals.LegalsActivity;
import com.zenvivex.laligafantasy.app.main.activity.MainActivity;
import com.zenvivex.laligafantasy.app.welcome.activity.WelcomeActivity;
import fantasyserver.StandInServer;
import io.reactivex.plugins.RxJavaPlugins;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * J03 and J06 from the welcome screen: a manager logs in by e-mail, a wrong password shows the login
 * error, a forgotten password is reset. Play services' device ids come from host.PlayServices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServices.AppSetIds.class, PlayServices.AdIds.class},
        instrumentedPackages = {PlayServices.APP_SET, PlayServices.AD_ID})
public class WelcomeJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private WelcomeActivity welcome;

    @Before
    public void openWelcome() throws Exception {
        server = StandInGameApi.startServer();
        // What Firebase's provider does at start on a device (Robolectric installs no content provider).
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app);
        // The app sets no RxJava error handler, so a late error of a disposed stream (an interrupted
        // wait in AppSetIdRepository/AdIdRepository) would reach Crashlytics' handler, which ends the process.
        RxJavaPlugins.setErrorHandler(e -> System.out.println("undeliverable: " + e));
        // Screens.open starts the activity with a plain intent and idles one second, so the first
        // tap lands past the debounce.
        welcome = open(WelcomeActivity.class);
    }

    @After
    public void stop() {
        // Resetting the plugins removes the handler set in openWelcome(), so it does not stay in
        // place for later tests in the same process.
        RxJavaPlugins.reset();
        StandInGameApi.stopServer(server);
    }

    // Typing sets the form field's text directly, then idles so text watchers and validation run
    // before the next step.
    private void type(int field, String text) {
        ((FantasyFormField) welcome.findViewById(field)).setText(text);
        Screens.idle();
    }

    private String dialogText() throws InterruptedException {
        // The wait is for a dialog that is actually showing, since getLatestDialog may still
        // return an earlier, dismissed one.
        Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        StringBuilder texts = new StringBuilder();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(android.view.View v, StringBuilder texts) {
        // Appends each TextView's text depth-first, followed by a newline, so a caller can check
        // with contains() without knowing the dialog's layout.
        if (v instanceof TextView t) texts.append(t.getText()).append('\n');
        for (int i = 0; v instanceof android.view.ViewGroup g && i < g.getChildCount(); i++) collect(g.getChildAt(i), texts);
    }

    @Test
    public void j03_aManagerLogsInByEmailAndReachesTheLeagues() throws Exception {
        tap(welcome, R.id.fbWelcomeLoginButton);
        type(R.id.fffLoginEmail, "manager@example.com");
        type(R.id.fffLoginPassword, "StandIn-1");
        tap(welcome, R.id.fbLoginStartSession);

        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void j05_aNewUserSignsUpAcceptsTheConditionsConfirmsAndGoesOnToTheAlias() throws Exception {
        tap(welcome, R.id.fbWelcomeCreateAccountButton);
        tap(welcome, R.id.fbCreateAccountWithEmailButton);
        type(R.id.fffCreateAccountEmailEmail, "rookie@example.com");
        type(R.id.fffCreateAccountEmailPassword, "Rookie-2026");
        ((ViewGroup) welcome.findViewById(R.id.fcCreateAccountEmailAgreeWithTerms)).findViewById(R.id.checkbox).performClick();
        Screens.idle();
        tap(welcome, R.id.fbCreateAccountEmail);

        Intent legals = next();
        assertEquals(LegalsActivity.class.getName(), legals.getComponent().getClassName());
        // Answering the terms request with RESULT_OK, as LegalsActivity would, moves the welcome
        // screen on to ConfirmEmailFragment.
        shadowOf(welcome).receiveResult(legals, Activity.RESULT_OK, null);
        Screens.idle();
        assertTrue(welcome.getSupportFragmentManager().findFragmentById(R.id.flWelcome) instanceof ConfirmEmailFragment);
        tap(welcome, R.id.fbConfirmEmail);
        assertEquals(CreateProfileActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void j04_aManagerLogsInWithGoogleThroughTheBrowser() throws Exception {
        // A browser on the device, for AppAuth to open the sign-in page in.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("http");
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);
        // AppAuth's browser selection reads a package's signatures, so the browser registered
        // above is given one.
        packages.getInternalMutablePackageInfo("org.example.browser").signatures = new Signature[] {new Signature("00")};

        tap(welcome, R.id.fbWelcomeLoginButton);
        tap(welcome, R.id.fpbLoginGoogleButton);
        Intent signIn = next();
        // The request AppAuth put into the extra is read back so that the response can be built
        // from it.
        AuthorizationRequest request = AuthorizationRequest.jsonDeserialize(signIn.getStringExtra("authRequest"));
        // The sign-in page answers with the code the stand-in server knows for the manager.
        shadowOf(welcome).receiveResult(signIn, Activity.RESULT_OK, new AuthorizationResponse.Builder(request)
                .setState(request.getState()).setAuthorizationCode("social-code-u1").build().toIntent());

        // The response carries the request's own state, which AppAuth compares, and a code the
        // server knows for the manager. Exchanging that code leads on to MainActivity.
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void j03_aWrongPasswordShowsTheLoginError() throws Exception {
        tap(welcome, R.id.fbWelcomeLoginButton);
        type(R.id.fffLoginEmail, "manager@example.com");
        type(R.id.fffLoginPassword, "wrong");
        tap(welcome, R.id.fbLoginStartSession);

        assertTrue(dialogText().contains(app.getString(R.string.login_error_message)));
        // The login fragment stays in place behind the error dialog.
        assertTrue(welcome.getSupportFragmentManager().findFragmentById(R.id.flWelcome) instanceof LoginFragment);
    }

    @Test
    public void j06_aForgottenPasswordSendsTheRecoveryMailAndReturnsToTheLogin() throws Exception {
        tap(welcome, R.id.fbWelcomeLoginButton);
        tap(welcome, R.id.tvLoginRestorePasswordLink);
        assertTrue(welcome.getSupportFragmentManager().findFragmentById(R.id.flWelcome) instanceof RestorePasswordFragment);
        // An address in mixed case with a trailing space still gets the recovery mail sent.
        type(R.id.fffRestorePasswordEmail, "Manager@Example.com ");
        tap(welcome, R.id.fbRestorePasswordContinue);

        assertTrue(dialogText().contains(app.getString(R.string.confirm_email_sent_restore_password)));
        // Tapping accept on that dialog returns the welcome screen to the login form.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.accept));
        assertTrue(welcome.getSupportFragmentManager().findFragmentById(R.id.flWelcome) instanceof LoginFragment);
    }
}
