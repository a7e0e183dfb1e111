package app.configuration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import alias.ChangeAliasFragment;
import app.network.StandInGameApi;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.configuration.activity.ConfigurationActivity;
import fantasyserver.StandInServer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J12: the settings screen opens on its list; back from the alias editor returns to it, back from the list closes it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, Path.of(Files.exists(Path.of("stubs")) ? "stubs/fantasyserver/seed.json" : "../stubs/fantasyserver/seed.json"));
        System.setProperty("fantasy.server", server.baseUrl());
        // Settings open only for a signed-in user on a network: the list loads the user's data.
        StandInGameApi.signIn("manager@example.com", "StandIn-1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void settingsNavigateBetweenListAndAliasEditor() {
        ConfigurationActivity settings = Robolectric.buildActivity(ConfigurationActivity.class).setup().get();
        // Past the rows' 600 ms click debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.flConfiguration) instanceof ConfigurationFragment);

        ((ViewGroup) settings.findViewById(R.id.rowNameField)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.flConfiguration) instanceof ChangeAliasFragment);

        settings.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.flConfiguration) instanceof ConfigurationFragment);

        // The list shrinks its avatar button for 100 ms before it closes.
        settings.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(settings.isFinishing());
    }
}
