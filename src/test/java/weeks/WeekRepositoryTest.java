/*
 * Checks that WeekRepository keeps the current week after its first fetch. The test stops the
 * server after one read, so a second read can only be answered from the cache, and once clearCache
 * is called a read must fail.
 */
package weeks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.network.StandInGameApi;
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase;
import fantasyserver.StandInServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The current week, which the standings, rankings and calendar rest on: fetched once, until cleared. */
@RunWith(RobolectricTestRunner.class)
public class WeekRepositoryTest {

    private StandInServer server;
    private WeekRepository weeks;

    @Before
    public void signIn() throws Exception {
        server = StandInGameApi.startServer();
        weeks = new WeekRepository(StandInGameApi.signIn("manager@example.com", "StandIn-1"));
    }

    @After
    public void stop() {
        StandInGameApi.stopServer(server);
    }

    @Test
    public void theCurrentWeekIsKeptUntilTheCacheIsCleared() {
        // The first read goes through the use case to the server and gives week 1.
        assertEquals(1, new GetCurrentWeekUseCase(weeks).execute().blockingGet().getWeekNumber());
        server.stop();

        // The server is stopped, so next week 2 must come from the cached answer.
        assertEquals(2, (int) weeks.getCurrentWeek().blockingGet().getNextWeekNumber());

        weeks.clearCache();
        // materialize returns the error as a notification instead of throwing; with the cache
        // cleared and the server down, the read must fail.
        assertTrue(weeks.getCurrentWeek().toObservable().materialize().blockingFirst().isOnError());
    }
}
