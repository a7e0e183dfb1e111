package app.league2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.api.FantasyApi;
import app.network.StandInGameApi;
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague;
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumableItemType;
import com.zenvivex.laligafantasy.business.model.enums.OperationState;
import fantasyserver.StandInServer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My leagues (J19), creating a private league (J21), joining it by code (J22) and leaving it (J26)
 * through the app's league repository, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MyLeaguesJobsTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start(0, Path.of(Files.exists(Path.of("stubs")) ? "stubs/fantasyserver/seed.json" : "../stubs/fantasyserver/seed.json"));
    }

    @After
    public void stop() {
        server.stop();
    }

    private LeagueRepository2 leaguesOf(String email, String password) throws Exception {
        FantasyApi api = StandInGameApi.api(server, email, password, FantasyApi.class);
        return new LeagueRepository2(new LeagueMapCache(), new LeagueRepository(api));
    }

    private static boolean has(List<FantasyLeague> leagues, String id) {
        for (FantasyLeague l : leagues) if (id.equals(l.getLeagueId())) return true;
        return false;
    }

    @Test
    public void j21_j22_j26_aCreatedLeagueIsJoinedByCodeAndLeft() throws Exception {
        LeagueRepository2 owner = leaguesOf("manager@example.com", "StandIn-1");
        FantasyLeague league = owner.createLeague("Friends", "Our league", "1", null, false,
                FantasyStoreConsumableItemType.PREMIUM_LEAGUES_UPGRADE).blockingGet();
        assertEquals("Friends", league.getLeagueName());
        assertTrue(has(owner.getLeagues().blockingGet(), league.getLeagueId()));

        LeagueRepository2 newcomer = leaguesOf("newcomer@example.com", "StandIn-2");
        assertEquals(league.getLeagueId(), newcomer.joinLeagueByCode(league.getToken()).blockingGet().getLeagueId());
        assertTrue(has(newcomer.getLeagues().blockingGet(), league.getLeagueId()));

        assertEquals(OperationState.SUCCESS, newcomer.deleteLeague(league.getLeagueId()).blockingGet());
        assertFalse(has(newcomer.getLeagues().blockingGet(), league.getLeagueId()));
        newcomer.clearCache();
        assertFalse(has(newcomer.getLeagues().blockingGet(), league.getLeagueId()));
    }
}
