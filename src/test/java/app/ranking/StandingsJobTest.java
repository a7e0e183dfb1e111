package app.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.network.StandInGameApi;
import com.zenvivex.laligafantasy.business.model.entities.FantasyRanking;
import fantasyserver.StandInServer;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J45's rule (the job itself: app.screens.LeagueScreensTest): a week's standings carry the total standings' admin flags. */
@RunWith(RobolectricTestRunner.class)
public class StandingsJobTest {

    private StandInServer server;
    private RankingRepository rankings;

    @Before
    public void signIn() throws Exception {
        server = StandInGameApi.startServer();
        rankings = new RankingRepository(new RankingMemoryCache(),
                new RankingRemoteSource(StandInGameApi.signIn("manager@example.com", "StandIn-1")));
    }

    @After
    public void stop() {
        StandInGameApi.stopServer(server);
    }

    @Test
    public void aWeeksStandingsTakeTheAdminFlagsOfTheTotalStandings() {
        // blockingGet waits for the Single to finish, so the assertions run on loaded rows; the
        // arguments are league "1" and week 1.
        List<? extends FantasyRanking> week = rankings.getWeekRanking("1", 1).blockingGet();

        assertEquals("12", week.get(0).getTeam().getId());
        assertFalse(week.get(0).getTeam().isAdmin());
        assertTrue(week.get(1).getTeam().isAdmin());
    }
}
