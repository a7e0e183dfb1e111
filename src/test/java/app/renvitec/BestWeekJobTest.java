/*
 * Loads week 1's ideal lineup and its most profitable lineup through two use cases. Each use case
 * has its own repository, built from a memory source and a remote source that share one signed-in
 * FantasyApi. The test checks that the two lineups differ in team value and in goalkeepers; the
 * server is started before each test and stopped after it.
 */
package app.renvitec;

import static org.junit.Assert.assertEquals;

import app.api.FantasyApi;
import app.network.StandInGameApi;
import com.zenvivex.laligafantasy.business.model.entities.RenviTec;
import com.zenvivex.laligafantasy.business.use_cases.GetBestProfitableUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetElleLioUseCase;
import fantasyserver.StandInServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J53: the week's ideal lineup and most profitable lineup, each from its own endpoint. */
@RunWith(RobolectricTestRunner.class)
public class BestWeekJobTest {

    private StandInServer server;
    private FantasyApi api;

    @Before
    public void signIn() throws Exception {
        server = StandInGameApi.startServer();
        api = StandInGameApi.signIn("manager@example.com", "StandIn-1");
    }

    @After
    public void stop() {
        StandInGameApi.stopServer(server);
    }

    @Test
    public void theIdealAndTheProfitableLineupsAreDifferentLineups() {
        RenviTec ideal = new GetElleLioUseCase(new RenviTecRepository(new RenviTecMemorySource(),
                new RenviTecRemoteSource(api))).execute(1).blockingGet();
        // This repository, its memory source and its remote source come from the yj.lineup.data
        // package, so the two use cases read through separate repositories and caches while
        // sharing only the api.
        RenviTec profitable = new GetBestProfitableUseCase(new yj.lineup.data.RenviTecRepository(
                new yj.lineup.data.RenviTecMemorySource(), new yj.lineup.data.RenviTecRemoteSource(api))).execute(1).blockingGet();

        assertEquals(10000000, (int) ideal.getTeamValue());
        assertEquals("Ortega", ideal.getFormation().getGoalkeepers().get(0).getTorreMex().getNickname());
        assertEquals(6000000, (int) profitable.getTeamValue());
        // An empty goalkeeper list is a valid result here: the profitable lineup holds no
        // goalkeeper.
        assertEquals(0, profitable.getFormation().getGoalkeepers().size());
    }
}
