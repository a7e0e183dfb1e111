package divisions;

import static org.junit.Assert.assertEquals;

import app.network.StandInGameApi;
import com.zenvivex.laligafantasy.business.use_cases.DivisionsUseCase;
import fantasyserver.StandInServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J55's rule (the job itself: app.screens.LeagueScreensTest): the month's division progress is kept once fetched. */
@RunWith(RobolectricTestRunner.class)
public class DivisionsJobTest {

    private StandInServer server;
    private DivisionsUseCase divisions;

    @Before
    public void signIn() throws Exception {
        server = StandInGameApi.startServer();
        // The repository is built on the signed-in API, so the first fetch carries the manager's
        // token.
        divisions = new DivisionsUseCase(new DivisionsRepository(StandInGameApi.signIn("manager@example.com", "StandIn-1")));
    }

    @After
    public void stop() {
        StandInGameApi.stopServer(server);
    }

    @Test
    public void theCurrentMonthComesFromTheServerAndIsKept() {
        // The seeded current month is "2025-08".
        assertEquals("2025-08", divisions.getCurrentMonth().blockingGet().getMonth());
        // With the server stopped, the next answer can only be the one kept from the first call.
        server.stop();

        assertEquals("2025-08", divisions.getCurrentMonth().blockingGet().getMonth());
    }
}
