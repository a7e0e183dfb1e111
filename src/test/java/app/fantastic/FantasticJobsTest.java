/*
 * Starts a server from the seed file, signs in as the seeded manager, and builds the repositories
 * each test needs over that API. The tests chain real calls. Definitions and sponsored leagues
 * pick the league to join, and the team repository joins and deletes it. The lineup data source
 * buys and sells in the market, and the lineup repositories set a formation and read a rival's
 * lineup or a recovered one. Where teams are cached, clearCache runs before they are listed again,
 * so the list comes from the server.
 */
package app.fantastic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.api.FantasticApi;
import app.fantastic.lineup3.FantasticLineupCache;
import app.fantastic.lineup3.FantasticLineupRepository;
import app.fantastic.lineup3.FantasticLineupRepository2;
import app.lineup2.RecoveryRemoteDataSource;
import app.network.StandInGameApi;
import app.nornevik.NorneVikRemoteSource;
import app.nornevik.NorneVikRepository;
import app.tornero.TorneRoMemoryDataSource;
import app.tornero.TorneRoRemoteDataSource;
import app.tornero.TorneRoRepository;
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticFenveRel;
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticLineup;
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticTeam;
import com.zenvivex.laligafantasy.business.model.entities.fantastic.NorneVik;
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRoActivityLog;
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRoDefinition;
import com.zenvivex.laligafantasy.business.model.enums.FantasticGameTypes;
import com.zenvivex.laligafantasy.business.model.enums.OperationState;
import com.zenvivex.laligafantasy.business.model.enums.TorneRoOperationTypes;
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
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import selnoro.TorneRoActivityRepository;

/**
 * J56 (choose and join a fantastic league, then quit it), J57 (change the team's formation, recover
 * last week's lineup), J58
 * (buy and sell in its market), J59 (its standings), J60 (a rival's lineup, the activity feed) and
 * J61 (its prizes) through the app's league-definition,
 * sponsored-league, fantastic-team and lineup sources, against the stand-in server, signed in as
 * a seeded manager.
 */
@RunWith(RobolectricTestRunner.class)
public class FantasticJobsTest {

    private StandInServer server;
    private FantasticApi api;

    @Before
    public void signIn() throws Exception {
        // The seed path is chosen by whether a stubs directory exists relative to the working
        // directory, so the test runs from the module or from its parent.
        server = StandInServer.start(0, Path.of(Files.exists(Path.of("stubs")) ? "stubs/fantasyserver/seed.json" : "../stubs/fantasyserver/seed.json"));
        api = signIn("manager@example.com", "StandIn-1");
    }

    private FantasticApi signIn(String email, String password) throws Exception {
        // One sign-in per account, so the recovery test can use the newcomer's API next to the
        // manager's.
        return StandInGameApi.api(server, email, password, FantasticApi.class);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void joinsTheChosenLeagueAndQuitsIt() {
        TorneRoRepository definitions = new TorneRoRepository(new TorneRoMemoryDataSource(), new TorneRoRemoteDataSource(api));
        // Definition 1 must be a fantastic league; its LeagueDefinitionId then picks the matching
        // sponsored league.
        TorneRoDefinition chosen = definitions.findLeagueDefinitionById(1).blockingGet();
        assertEquals(FantasticGameTypes.FANTASTIC_LEAGUE, chosen.getType());

        // get() throws when no sponsored league matches the definition, which fails the test at
        // this step.
        FantasticFenveRel league = sponsoredLeagues().getOrFetch().blockingGet().stream()
                .filter(l -> chosen.getLeagueDefinitionId().equals(l.getLeagueDefinitionId())).findFirst().get();

        FantasticTeamRepository2 teams = new FantasticTeamRepository2(new FantasticTeamRepository(), new FantasticTeamApiRepository(api));
        // Called with the league's FenveRel id, this is the join; the returned team must carry an
        // id.
        FantasticTeam joined = teams.getSponsoredTeam(league.getFenveRelId()).blockingGet();
        assertNotNull(joined.getTeamId());
        // Cleared so that getAllTeams reads the teams again after the join instead of serving an
        // earlier list.
        teams.clearCache().blockingGet();
        List<FantasticTeam> mine = teams.getAllTeams().blockingGet();
        assertTrue(mine.stream().anyMatch(t -> joined.getTeamId().equals(t.getTeamId())));

        // Deleting must succeed, and after another cache clear the team must be gone from the
        // list.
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
        // Joins sponsored league 1 to get a team id to trade with.
        String team = teams.getSponsoredTeam(1).blockingGet().getTeamId();
        FantasticLineupDataSource market = new FantasticLineupDataSource(new FantasticLineupRemoteDataSource(api));

        // Buying "1" takes the balance from 100,000,000 to 96,000,000, a cost of 4,000,000, and
        // lines up one player.
        FantasticLineup bought = market.loadMarketLineup(team, "1").blockingGet();
        assertEquals(Integer.valueOf(96_000_000), bought.getBalance());
        assertEquals(1, bought.getFormation().getNumberOfLinedUpPlayers());

        // The fallback call with the same id sells the player back: the balance returns to
        // 100,000,000 and no one is lined up.
        FantasticLineup sold = market.loadMarketLineupFallback(team, "1").blockingGet();
        assertEquals(Integer.valueOf(100_000_000), sold.getBalance());
        assertEquals(0, sold.getFormation().getNumberOfLinedUpPlayers());
    }

    @Test
    public void changesTheFormationKeepingTheLinedUpPlayers() {
        FantasticTeamRepository2 teams = new FantasticTeamRepository2(new FantasticTeamRepository(), new FantasticTeamApiRepository(api));
        String team = teams.getSponsoredTeam(1).blockingGet().getTeamId();
        // Buys "2" first, so there is a lined-up player whose place the formation change must
        // keep.
        new FantasticLineupDataSource(new FantasticLineupRemoteDataSource(api)).loadMarketLineup(team, "2").blockingGet();
        FantasticLineupRepository lineups = new FantasticLineupRepository(api);

        // After switching to 1-3-5-2, the one bought player must count in the second line, [0, 1,
        // 0, 0].
        lineups.updateLineup(team, Arrays.asList(1, 3, 5, 2)).blockingGet();

        FantasticLineup lineup = lineups.getLineupByOwnerTeam(team).blockingGet();
        assertEquals(Arrays.asList(1, 3, 5, 2), lineup.getFormation().getTacticalFormation());
        assertEquals(Arrays.asList(0, 1, 0, 0), lineup.getFormation().getNumberOfLinedUpPlayersByLine());
    }

    @Test
    public void standingsOfTheSponsoredLeagueLeadToARivalsLineup() {
        // Standings of FenveRel 1; the first entry must be the rival, in position 1.
        NorneVik rival = new NorneVikRepository(new NorneVikRemoteSource(api)).fetchByFenveRel(1).blockingGet().get(0);
        assertEquals("Rival", rival.getManagerName());
        assertEquals(Integer.valueOf(1), rival.getPosition());

        // The rival's week 1 lineup, read through a cache in front of the API repository, must
        // hold only player 1.
        FantasticLineup lineup = new FantasticLineupRepository2(new FantasticLineupCache(), new FantasticLineupRepository(api))
                .fetchLineupForWeek(rival.getTeamId(), 1).blockingGet();
        assertEquals(Arrays.asList(1), lineup.getLinedUpPlayers());
    }

    @Test
    public void theActivityFeedListsTheTeamsOperations() {
        FantasticTeamRepository2 teams = new FantasticTeamRepository2(new FantasticTeamRepository(), new FantasticTeamApiRepository(api));
        String team = teams.getSponsoredTeam(1).blockingGet().getTeamId();
        // Buys "1" first, so the activity feed has an operation to list.
        new FantasticLineupDataSource(new FantasticLineupRemoteDataSource(api)).loadMarketLineup(team, "1").blockingGet();

        // The first item of page 1 must be a BUY whose TorreMex id is the "1" just bought; getType
        // returns a string that Companion.fromString maps onto the enum.
        TorneRoActivityLog bought = new TorneRoActivityRepository(api).getActivity(team, 1).blockingGet().getItems().get(0);
        assertEquals(TorneRoOperationTypes.BUY, TorneRoOperationTypes.Companion.fromString(bought.getType()));
        assertEquals("1", bought.getOperationData().getTorreMexId());
    }

    @Test
    public void recoversLastWeeksLineupOnce() throws Exception {
        // The seeded newcomer's team kept last week's lineup (goalkeeper 1) and has none this week.
        FantasticApi newcomer = signIn("newcomer@example.com", "StandIn-2");
        // Before any fetch, the status of team 901 must allow a recovery.
        assertTrue(new RecoveryRemoteDataSource(newcomer).getRecoveryStatus("901").blockingGet().getCanRecoverLineup());
        FantasticLineupRepository2 lineups = new FantasticLineupRepository2(new FantasticLineupCache(), new FantasticLineupRepository(newcomer));

        // The first fetchLineupAfterCheck recovers goalkeeper 1. The status then turns false and a
        // second fetch errors, so the recovery happens only once.
        assertEquals(Arrays.asList(1), lineups.fetchLineupAfterCheck("901").blockingGet().getLinedUpPlayers());
        assertFalse(new RecoveryRemoteDataSource(newcomer).getRecoveryStatus("901").blockingGet().getCanRecoverLineup());
        assertTrue(lineups.fetchLineupAfterCheck("901").toObservable().materialize().blockingFirst().isOnError());
    }
}
