/*
 * Builds the repository from two parts. One is a league repository over the signed-in API with a
 * map cache in front. The other is a current-league repository with memory and storage sources for
 * both the league and its id, using the application context. A server is started and signed into
 * before each test and stopped after it. One test lists the user's single league, selects it and
 * reads back its id and name; the other selects an id the server does not list and expects an
 * error.
 */
package app.core.data.domain.repository.currentleagues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.api.FantasyApi;
import app.currentleague.CurrentLeagueRepository;
import app.currentleague.LeagueIdMemoryDataSource;
import app.currentleague.LeagueIdStorage;
import app.currentleague.LeagueMemoryDataSource;
import app.currentleague.LeagueStorage;
import app.league2.LeagueMapCache;
import app.league2.LeagueRepository;
import app.league2.LeagueRepository2;
import app.network.StandInGameApi;
import com.zenvivex.laligafantasy.business.model.enums.OperationState;
import com.zenvivex.laligafantasy.business.model.errors.LeagueIdNotFoundException;
import fantasyserver.StandInServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Selecting the current league among the user's leagues, which the server lists. */
@RunWith(RobolectricTestRunner.class)
public class CurrentLeaguesRepositoryTest {

    private StandInServer server;
    private CurrentLeaguesRepository repository;

    @Before
    public void signIn() throws Exception {
        server = StandInGameApi.startServer();
        FantasyApi api = StandInGameApi.signIn("manager@example.com", "StandIn-1");
        Context context = RuntimeEnvironment.getApplication();
        repository = new CurrentLeaguesRepository(
                new LeagueRepository2(new LeagueMapCache(), new LeagueRepository(api)),
                new CurrentLeagueRepository(new LeagueMemoryDataSource(), new LeagueStorage(context),
                        new LeagueIdMemoryDataSource(), new LeagueIdStorage(context)));
    }

    @After
    public void stop() {
        StandInGameApi.stopServer(server);
    }

    @Test
    public void oneOfTheUsersLeaguesBecomesTheCurrentOne() {
        // The signed-in manager is expected to belong to exactly one league, which id "1" then
        // selects.
        assertEquals(1, repository.getAllLeagues().blockingGet().size());

        assertEquals(OperationState.SUCCESS, repository.setCurrentLeague("1").blockingGet());
        assertEquals("1", repository.getCurrentLeagueId().blockingGet());
        assertEquals("Stand-in League", repository.getCurrentLeague().blockingGet().getName());
    }

    @Test
    public void aLeagueTheUserIsNotInIsRefused() {
        // materialize surfaces the failure as a value; blockingGet alone would throw it instead.
        Throwable error = repository.setCurrentLeague("99").toObservable().materialize().blockingFirst().getError();
        assertTrue(String.valueOf(error), error instanceof LeagueIdNotFoundException);
    }
}
