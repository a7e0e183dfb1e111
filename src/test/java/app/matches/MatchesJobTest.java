package app.matches;

import static org.junit.Assert.assertEquals;

import app.network.StandInGameApi;
import com.zenvivex.laligafantasy.business.model.entities.MatchItem;
import com.zenvivex.laligafantasy.business.use_cases.GetMatchesUseCase;
import fantasyserver.StandInServer;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J51: a week's match results, from the server through the app's repository. */
@RunWith(RobolectricTestRunner.class)
public class MatchesJobTest {

    private StandInServer server;
    private GetMatchesUseCase matches;

    @Before
    public void signIn() throws Exception {
        server = StandInGameApi.startServer();
        matches = new GetMatchesUseCase(new MatchRepository(new MatchMemoryDataSource(),
                new MatchRemoteDataSource(StandInGameApi.signIn("manager@example.com", "StandIn-1"))));
    }

    @After
    public void stop() {
        StandInGameApi.stopServer(server);
    }

    @Test
    public void aWeeksResultsComeFromTheServer() {
        List<MatchItem> week = matches.getMatches(1).blockingGet();

        assertEquals(1, week.size());
        assertEquals("Club Norte", week.get(0).getLocal().getName());
        assertEquals(2, (int) week.get(0).getLocalScore());
    }
}
