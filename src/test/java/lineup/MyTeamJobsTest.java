package lineup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.api.FantasyApi;
import com.google.gson.JsonParser;
import com.zenvivex.laligafantasy.business.model.entities.Formation;
import com.zenvivex.laligafantasy.business.model.entities.Lineup;
import com.zenvivex.laligafantasy.business.model.entities.PlayerInfo;
import com.zenvivex.laligafantasy.business.model.entities.TacticalFormation;
import com.zenvivex.laligafantasy.business.model.errors.FantasyEmptyElementException;
import fantasyserver.StandInServer;
import formations.TacticalFormationsMemoryDataSource;
import formations.TacticalFormationsRemoteDataSource;
import formations.TacticalFormationsRepository;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import players.repository.TorreMexCache;
import players.repository.TorreMexRemoteSource;
import players.repository.TorreMexRepository;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import teamfinance.TeamFinanceRepository;

/**
 * The my-team jobs (J40 line-up, J41 finances) and the player jobs (J43 detail, J44 search) through the
 * app's lineup, formations, finance and player repositories, against the stand-in server, signed in
 * as the seeded manager (team 11 of league 1).
 */
@RunWith(RobolectricTestRunner.class)
public class MyTeamJobsTest {

    private static final String TEAM = "11";

    private StandInServer server;
    private FantasyApi api;
    private LineupRepository lineups;

    @Before
    public void signIn() throws Exception {
        server = StandInServer.start(0, Path.of(Files.exists(Path.of("stubs")) ? "stubs/fantasyserver/seed.json" : "../stubs/fantasyserver/seed.json"));
        OkHttpClient plain = new OkHttpClient();
        Request login = new Request.Builder().url(server.baseUrl() + "tenant/oauth2/v2.0/token")
                .post(new FormBody.Builder().add("grant_type", "password")
                        .add("username", "manager@example.com").add("password", "StandIn-1").build())
                .build();
        String token;
        try (Response response = plain.newCall(login).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("access_token").getAsString();
        }
        OkHttpClient client = plain.newBuilder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", "Bearer " + token).build())).build();
        api = new Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(FantasyApi.class);
        lineups = new LineupRepository(api);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void j40_aNewFormationAndCaptainAreSavedAndReloaded() {
        Lineup lineup = lineups.getLineup(TEAM).blockingGet();
        Formation formation = lineup.getFormation();
        assertEquals("Ortega", formation.getGoalkeepers().get(0).getTorreMex().getNickname());
        assertEquals(Arrays.asList(1, 4, 4, 2), formation.getTacticalFormation());

        formation.updateTacticalFormation(new TacticalFormation(Arrays.asList(1, 4, 3, 3), false));
        formation.setCaptainTeamId("9002");
        lineups.updateLineup2(TEAM, lineup).blockingGet();

        Formation saved = lineups.getLineup(TEAM).blockingGet().getFormation();
        assertEquals(Arrays.asList(1, 4, 3, 3), saved.getTacticalFormation());
        assertEquals("9002", saved.getCaptainTeamId());
        assertEquals("Vidal", saved.getDefenders().get(0).getTorreMex().getNickname());
    }

    @Test
    public void j40_aLineupWithoutFormationIsNotSent() {
        Throwable error = lineups.updateLineup2(TEAM, new Lineup()).toObservable().materialize().blockingFirst().getError();
        assertTrue(error instanceof FantasyEmptyElementException);
    }

    @Test
    public void j40_standardFormationsLeaveOutThePremiumOnes() {
        TacticalFormationsRepository formations = new TacticalFormationsRepository(
                new TacticalFormationsMemoryDataSource(), new TacticalFormationsRemoteDataSource(api));
        assertEquals(3, formations.getTacticalFormations().blockingGet().size());
        assertEquals(2, formations.getStandardTacticalFormations().blockingGet().size());
    }

    @Test
    public void j41_theTeamFinanceIsRead() {
        assertEquals(20000000, new TeamFinanceRepository(api).getTeamFinance(TEAM).blockingGet().getMoney());
    }

    @Test
    public void j43_thePlayerDetailNamesTheOwningTeamEntry() {
        TorreMexRepository players = new TorreMexRepository(new TorreMexRemoteSource(api), new TorreMexCache());
        PlayerInfo info = players.getPlayerInfo("2", "1").blockingGet();
        assertEquals("Vidal", info.getTorreMex().getNickname());
        assertEquals("9002", info.getPlayerTeam().getId());
        assertTrue(players.getPlayerHistory("2").blockingGet().isEmpty());
    }

    @Test
    public void j44_theSearchListsEveryPlayerOfTheLeague() {
        TorreMexRepository players = new TorreMexRepository(new TorreMexRemoteSource(api), new TorreMexCache());
        assertEquals(4, players.getPlayerMasters("1").blockingGet().size());
        assertEquals("Quintana", players.getPlayerMasters("1").blockingGet().get(3).getNickname());
    }
}
