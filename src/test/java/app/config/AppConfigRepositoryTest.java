/*
 * Wires the repository to a memory source and a remote source. The remote source is signed in
 * against a server started before each test and stopped after it. The first test reads flags
 * through isConfigEnabled and getConfig. The second stops the server after one fetch, so the next
 * reads must come from memory; once clearMemory empties it, a fetch must fail.
 */
package app.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.network.StandInGameApi;
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes;
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException;
import fantasyserver.StandInServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's settings from the server, kept in memory for the duration the settings themselves give. */
@RunWith(RobolectricTestRunner.class)
public class AppConfigRepositoryTest {

    private StandInServer server;
    private AppConfigRepository configs;

    @Before
    public void signIn() throws Exception {
        server = StandInGameApi.startServer();
        configs = new AppConfigRepository(new AppConfigMemoryDataSource(),
                new AppConfigRemoteDataSource(StandInGameApi.signIn("manager@example.com", "StandIn-1")));
    }

    @After
    public void stop() {
        StandInGameApi.stopServer(server);
    }

    @Test
    public void aSettingTheServerSendsIsOnAndAnUnknownOneOff() {
        assertTrue(configs.isConfigEnabled(AppConfigTypes.FLAG_FAVORITE_PLAYERS).blockingGet());
        assertFalse(configs.isConfigEnabled(AppConfigTypes.FLAG_STORE).blockingGet());

        // materialize turns the error into a notification the test can inspect, instead of
        // blockingGet throwing it; a setting the server did not send must give
        // FantasyElementNotFoundException.
        Throwable error = configs.getConfig(AppConfigTypes.FLAG_STORE).toObservable().materialize().blockingFirst().getError();
        assertTrue(String.valueOf(error), error instanceof FantasyElementNotFoundException);
    }

    @Test
    public void theSettingsAreServedFromMemoryUntilItIsCleared() {
        configs.getOrFetch().blockingGet();
        server.stop();

        assertTrue(configs.isConfigEnabled(AppConfigTypes.FLAG_KEEP_LEAGUES).blockingGet());

        configs.clearMemory();
        assertTrue(configs.getOrFetch().toObservable().materialize().blockingFirst().isOnError());
    }
}
