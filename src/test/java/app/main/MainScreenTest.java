/*
 * Checks that MainActivity, started through Robolectric with a user signed in on the
 * StandInServer, first shows SolnoBexFragment, and that picking each bottom navigation item puts
 * that item's fragment into flMain with a view. Each test gets its own server and sign-in from the
 * @Before method, torn down after it. The shown helper polls because the screens load off the main
 * thread.
 */
package app.main;

import static app.login.Screens.await;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import app.fantasy.home.StandingsFragment;
import app.league.MyTeamFragment;
import app.market2.MarketFragment;
import app.network.StandInGameApi;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.main.activity.MainActivity;
import fantasyserver.StandInServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import selnoro.SelnoRoFragment;
import solnobex.SolnoBexFragment;

/** P13: a signed-in user lands on the main screen on my leagues, and each bottom tab opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInGameApi.startServer();
        StandInGameApi.signIn("manager@example.com", "StandIn-1");
    }

    @After
    public void stopServer() {
        StandInGameApi.stopServer(server);
    }

    /** The tab's screen once shown: the app loads on background threads. */
    private static Fragment shown(MainActivity main, Class<?> screen) throws InterruptedException {
        // Screens.await repeats the check under a label made of the screen's simple class name.
        // The fragment is then looked up again because the lambda only yields a boolean.
        await(screen.getSimpleName(), () -> screen.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.flMain)));
        return main.getSupportFragmentManager().findFragmentById(R.id.flMain);
    }

    @Test
    public void eachTabOpensItsScreen() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main, SolnoBexFragment.class) instanceof SolnoBexFragment);
        BottomNavigationView tabs = main.findViewById(R.id.bnvMain);
        Class<?>[] screens = {SolnoBexFragment.class, StandingsFragment.class, MyTeamFragment.class,
                MarketFragment.class, SelnoRoFragment.class};
        // Walks from the last item to the first. The activity starts on item 0, so the order 4, 3,
        // 2, 1, 0 selects, at each step, an item other than the one already current.
        for (int i = screens.length - 1; i >= 0; i--) {
            tabs.setSelectedItemId(tabs.getMenu().getItem(i).getItemId());
            Fragment fragment = shown(main, screens[i]);
            assertTrue(i + ": " + fragment, screens[i].isInstance(fragment) && fragment.getView() != null);
        }
    }
}
