package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.login.Screens;
import com.zenvivex.laligafantasy.app.splash.SplashActivity;
import com.zenvivex.laligafantasy.app.welcome.activity.WelcomeActivity;
import com.zenvivex.laligafantasy.injection.FantasyApp;
import fantasyserver.StandInServer;
import java.nio.file.Path;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import welcome.WelcomeFragment;

/** J01/J02: the launcher, through FantasyApp's graph, checks the version and, with no session, opens the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // The seed path is tried relative to the working directory first and one level up
        // otherwise, so the test finds it from either directory.
        server = StandInServer.start(0, Path.of(java.nio.file.Files.exists(Path.of("stubs")) ? "stubs/fantasyserver/seed.json" : "../stubs/fantasyserver/seed.json"));
        // Set in setup, before the test builds the splash, to the address the started server
        // reports.
        System.setProperty("fantasy.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void launcherGoesToWelcomeWithoutSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof FantasyApp);
        // granted as Android grants the manifest's permissions at install and the person allows notifications
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE,
                android.Manifest.permission.POST_NOTIFICATIONS);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent must resolve to the splash, so the test starts the app exactly where
        // the launcher does.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Screens.next returns the intent the splash started during setup(), with no looper idling
        // needed first.
        Intent next = Screens.next();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // The splash must finish itself, so back does not return to it from the welcome screen.
        assertTrue(splash.isFinishing());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        // Idled once so fragment transactions posted during the welcome screen's creation run
        // before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(welcome.getSupportFragmentManager().findFragmentById(com.zenvivex.laligafantasy.R.id.flWelcome) instanceof WelcomeFragment);
    }
}
