package calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.network.StandInGameApi;
import com.zenvivex.laligafantasy.business.model.entities.CalendarItem;
import com.zenvivex.laligafantasy.business.use_cases.GetCalendarUseCase;
import fantasyserver.StandInServer;
import java.time.Instant;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J50: the fixtures calendar of a week, from the server through the app's repository. */
@RunWith(RobolectricTestRunner.class)
public class CalendarJobTest {

    private StandInServer server;
    private GetCalendarUseCase calendar;

    @Before
    public void signIn() throws Exception {
        server = StandInGameApi.startServer();
        calendar = new GetCalendarUseCase(new CalendarRepository(new CalendarMemoryDataSource(),
                new CalendarRemoteDataSource(StandInGameApi.signIn("manager@example.com", "StandIn-1"))));
    }

    @After
    public void stop() {
        StandInGameApi.stopServer(server);
    }

    @Test
    public void aWeeksMatchesComeFromTheServer() {
        List<CalendarItem> week = calendar.getWeekCalendar(1).blockingGet();

        assertEquals(2, week.size());
        assertEquals("m2", week.get(0).getId());
        assertEquals("Club Norte", week.get(1).getLocal().getName());
    }

    @Test
    public void theSeasonStartsAtTheEarliestMatchOfWeekOne() {
        assertEquals(Instant.parse("2025-08-16T18:30:00Z"), calendar.getSeasonStartDate().blockingGet().toInstant());
    }

    @Test
    public void aWeekOnceLoadedIsServedFromMemory() {
        calendar.getWeekCalendar(1).blockingGet();
        server.stop();

        assertEquals(2, calendar.getWeekCalendar(1).blockingGet().size());
        assertTrue(calendar.getWeekCalendar(2).toObservable().materialize().blockingFirst().isOnError());
    }
}
