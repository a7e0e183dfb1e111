package calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.network.StandInGameApi;
import com.zenvivex.laligafantasy.business.use_cases.GetCalendarUseCase;
import fantasyserver.StandInServer;
import java.time.Instant;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J50's rules (the job itself: app.screens.LeagueScreensTest): the season's start, weeks kept once loaded. */
@RunWith(RobolectricTestRunner.class)
public class CalendarJobTest {

    private StandInServer server;
    private GetCalendarUseCase calendar;

    @Before
    public void signIn() throws Exception {
        server = StandInGameApi.startServer();
        // The memory source comes first in the repository, and it is what lets a week outlive the
        // server in the second test.
        calendar = new GetCalendarUseCase(new CalendarRepository(new CalendarMemoryDataSource(),
                new CalendarRemoteDataSource(StandInGameApi.signIn("manager@example.com", "StandIn-1"))));
    }

    @After
    public void stop() {
        StandInGameApi.stopServer(server);
    }

    @Test
    public void theSeasonStartsAtTheEarliestMatchOfWeekOne() {
        // The seeded week 1 has its earliest match at 18:30 UTC on 16 August, which becomes the
        // season's start.
        assertEquals(Instant.parse("2025-08-16T18:30:00Z"), calendar.getSeasonStartDate().blockingGet().toInstant());
    }

    @Test
    public void aWeekOnceLoadedIsServedFromMemory() {
        calendar.getWeekCalendar(1).blockingGet();
        // Stopping the server after the first load means any answer from here on must come from
        // memory.
        server.stop();

        assertEquals(2, calendar.getWeekCalendar(1).blockingGet().size());
        // Week 2 was never loaded, so with the server gone it can only end in an error.
        assertTrue(calendar.getWeekCalendar(2).toObservable().materialize().blockingFirst().isOnError());
    }
}
