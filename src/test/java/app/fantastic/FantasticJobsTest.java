package app.fantastic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.api.FantasticApi;
import app.fantastic.lineup3.FantasticLineupRepository;
import app.tornero.TorneRoMemoryDataSource;
import app.tornero.TorneRoRemoteDataSource;
import app.tornero.TorneRoRepository;
import com.google.gson.JsonParser;
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticFenveRel;
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticLineup;
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticTeam;
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRoDefinition;
import com.zenvivex.laligafantasy.business.model.enums.FantasticGameTypes;
import com.zenvivex.laligafantasy.business.model.enums.OperationState;
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticFenveRelUseCase;
import fantastic2.FantasticTeamApiRepository;
import fantastic2.FantasticTeamRepository2;
import fantastic2.FantasticTeamRepository;
import fantasy.lineup.FantasticLineupDataSource;
import fantasy.lineup.FantasticLineupRemoteDataSource;
import fantasyserver.StandInServer;
import fenverel.SponsoredLeaguesMemoryDataSource;
import fenverel.SponsoredLeaguesRemoteDataSource;
import fenverel.SponsoredLeaguesRepository;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * J56 (choose and join a fantastic league, then quit it), J57 (change the team's formation), J58
 * (buy and sell in its market) and J61 (its prizes) through the app's league-definition,
 * sponsored-league, fantastic-team and lineup sources, against the stand-in server, signed in as
 * the seeded manager.
 */
@RunWith(RobolectricTestRunner.class)
public class FantasticJobsTest {

    private StandInServer server;
    private FantasticApi api;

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
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(FantasticApi.class);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void joinsTheChosenLeagueAndQuitsIt() {
        TorneRoRepository definitions = new TorneRoRepository(new TorneRoMemoryDataSource(), new TorneRoRemoteDataSource(api));
        TorneRoDefinition chosen = definitions.findLeagueDefinitionById(1).blockingGet();
        assertEquals(FantasticGameTypes.FANTASTIC_LEAGUE, chosen.getType());

        FantasticFenveRel league = sponsoredLeagues().getOrFetch().blockingGet().stream()
                .filter(l -> chosen.getLeagueDefinitionId().equals(l.getLeagueDefinitionId())).findFirst().get();

        FantasticTeamRepository2 teams = new FantasticTeamRepository2(new FantasticTeamRepository(), new FantasticTeamApiRepository(api));
        FantasticTeam joined = teams.getSponsoredTeam(league.getFenveRelId()).blockingGet();
        assertNotNull(joined.getTeamId());
        teams.clearCache().blockingGet();
        List<FantasticTeam> mine = teams.getAllTeams().blockingGet();
        assertTrue(mine.stream().anyMatch(t -> joined.getTeamId().equals(t.getTeamId())));

        assertEquals(OperationState.SUCCESS, teams.deleteTeam(joined.getTeamId()).blockingGet());
        teams.clearCache().blockingGet();
        assertFalse(teams.getAllTeams().blockingGet().stream().anyMatch(t -> joined.getTeamId().equals(t.getTeamId())));
    }

    @Test
    public void showsThePrizesOfTheLeague() {
        FantasticFenveRel league = new GetFantasticFenveRelUseCase(sponsoredLeagues()).execute(1).blockingGet();
        assertEquals("Prizes", league.getPrizesInformation().getTitle());
    }

    private SponsoredLeaguesRepository sponsoredLeagues() {
        return new SponsoredLeaguesRepository(new SponsoredLeaguesMemoryDataSource(), new SponsoredLeaguesRemoteDataSource(api));
    }

    @Test
    public void buysAndSellsAPlayerInTheMarket() {
        FantasticTeamRepository2 teams = new FantasticTeamRepository2(new FantasticTeamRepository(), new FantasticTeamApiRepository(api));
        String team = teams.getSponsoredTeam(1).blockingGet().getTeamId();
        FantasticLineupDataSource market = new FantasticLineupDataSource(new FantasticLineupRemoteDataSource(api));

        FantasticLineup bought = market.loadMarketLineup(team, "1").blockingGet();
        assertEquals(Integer.valueOf(96_000_000), bought.getBalance());
        assertEquals(1, bought.getFormation().getNumberOfLinedUpPlayers());

        FantasticLineup sold = market.loadMarketLineupFallback(team, "1").blockingGet();
        assertEquals(Integer.valueOf(100_000_000), sold.getBalance());
        assertEquals(0, sold.getFormation().getNumberOfLinedUpPlayers());
    }

    @Test
    public void changesTheFormationKeepingTheLinedUpPlayers() {
        FantasticTeamRepository2 teams = new FantasticTeamRepository2(new FantasticTeamRepository(), new FantasticTeamApiRepository(api));
        String team = teams.getSponsoredTeam(1).blockingGet().getTeamId();
        new FantasticLineupDataSource(new FantasticLineupRemoteDataSource(api)).loadMarketLineup(team, "2").blockingGet();
        FantasticLineupRepository lineups = new FantasticLineupRepository(api);

        lineups.updateLineup(team, Arrays.asList(1, 3, 5, 2)).blockingGet();

        FantasticLineup lineup = lineups.getLineupByOwnerTeam(team).blockingGet();
        assertEquals(Arrays.asList(1, 3, 5, 2), lineup.getFormation().getTacticalFormation());
        assertEquals(Arrays.asList(0, 1, 0, 0), lineup.getFormation().getNumberOfLinedUpPlayersByLine());
    }
}
