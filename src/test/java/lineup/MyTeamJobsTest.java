/*
 * Drives the my-team and player jobs end to end under Robolectric. Before each test a new server
 * is started and a new API client signed in, and after each test the server is stopped, so no test
 * sees another's changes. Screen tests build real activities, poll with await until a condition
 * holds, and find views by their exact text with shows. Robolectric only records activity starts
 * and results, so the tests build each started activity from its recorded intent and pass results
 * back by hand. Repository tests block on the Rx results of the app's repositories over the same
 * API, and the line-up repository also confirms what a screen saved.
 */
package lineup;

import static app.login.Screens.await;
import static app.login.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.api.FantasyApi;
import app.network.StandInGameApi;
import app.rewards.RewardMemoryDataSource;
import app.rewards.RewardRemoteDataSource;
import app.rewards.RewardRepository;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.fragments.search_players.SearchPlayersFragment;
import com.zenvivex.laligafantasy.app.main.activity.MainActivity;
import com.zenvivex.laligafantasy.app.main.my_team.change_player.ChangePlayerActivity;
import com.zenvivex.laligafantasy.app.main.market.search_players.activity.SearchPlayersActivity;
import com.zenvivex.laligafantasy.app.player_detail.activity.PlayerDetailActivity;
import com.zenvivex.laligafantasy.business.model.entities.Lineup;
import com.zenvivex.laligafantasy.business.model.entities.Reward;
import com.zenvivex.laligafantasy.business.model.entities.TacticalFormation;
import com.zenvivex.laligafantasy.business.model.enums.RewardType;
import com.zenvivex.laligafantasy.business.model.errors.FantasyEmptyElementException;
import fantasyserver.StandInServer;
import formations.TacticalFormationsMemoryDataSource;
import formations.TacticalFormationsRemoteDataSource;
import formations.TacticalFormationsRepository;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import teamfinance.TeamFinanceRepository;

/**
 * The my-team jobs (J40 line-up, J41 finances, J42 week score and rewards) and the player jobs
 * (J44 search, J43 detail) through the app's repositories and screens, against the stand-in server,
 * signed in as the seeded manager (team 11 of league 1).
 */
@RunWith(RobolectricTestRunner.class)
public class MyTeamJobsTest {

    /**
     * Team id of the seeded manager; every repository call and the favourites check pass it.
     */
    private static final String TEAM = "11";

    private StandInServer server;
    private FantasyApi api;
    private LineupRepository lineups;

    @Before
    public void signIn() throws Exception {
        server = StandInGameApi.startServer();
        api = StandInGameApi.signIn("manager@example.com", "StandIn-1");
        // Shares the freshly signed-in API, so line-up reads and writes go to the server started
        // for this test.
        lineups = new LineupRepository(api);
    }

    @After
    public void stop() {
        StandInGameApi.stopServer(server);
    }

    /** The my-team tab of the main screen, with its line-up loaded. */
    private static MainActivity openMyTeam() throws InterruptedException {
        // setup() takes the activity through create, start and resume. The wait for three spinner
        // entries is the sign that formations and line-up have loaded; if the server gave another
        // count, the condition would never be met.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.findViewById(R.id.bnvMain).isShown());
        ((BottomNavigationView) main.findViewById(R.id.bnvMain)).setSelectedItemId(R.id.mainTabTeam);
        await(() -> main.findViewById(R.id.sMyTeamLineupTacticalFormations) instanceof Spinner s && s.getCount() == 3);
        return main;
    }

    private static boolean shows(View view, String text) {
        // Walks the tree under view for a TextView whose text equals text in full; contentEquals
        // lets styled text with the same characters match, but a partial match does not count.
        return find(view, v -> v instanceof TextView t && text.contentEquals(t.getText())) != null;
    }

    /** A tap past the click debounce, then the work it starts. */
    private static void tap(View view) throws InterruptedException {
        // One second of looper time first, so this click is not ignored as too close to an earlier
        // one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // Twenty rounds of 100 ms looper time plus 50 ms real sleep, about 2 s simulated and 1 s
        // wall time, let background work finish and post its results to the main thread.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    @Test
    public void j40_aFormationAndASwapMadeOnMyTeamAreSavedAndShowWhenTheTeamIsOpenedAgain() throws Exception {
        MainActivity main = openMyTeam();
        Spinner formations = main.findViewById(R.id.sMyTeamLineupTacticalFormations);
        // The spinner shows the formation with middle dots; the server check below reads the same
        // formation as a list led by the goalkeeper's 1.
        assertEquals("4 · 3 · 3", formations.getItemAtPosition(2));
        formations.setSelection(2);
        // Tapping the first defender's card asks for ChangePlayerActivity for a result;
        // Robolectric only records that request, so the swap screen is built from its intent.
        tap(((ViewGroup) main.findViewById(R.id.defendersContainer)).getChildAt(0).findViewById(R.id.rlPLayerCard));
        IntentForResult change = shadowOf(main).getNextStartedActivityForResult();
        ChangePlayerActivity swap = Robolectric.buildActivity(ChangePlayerActivity.class, change.intent).setup().get();
        RecyclerView candidates = swap.findViewById(R.id.rvMyTeamChangePlayer);
        await(() -> candidates.getAdapter() != null && candidates.getAdapter().getItemCount() > 0);
        // Each row is scrolled to, then the list is measured and laid out at 1080×1920 so a view
        // holder exists for position i; without layout findViewHolderForAdapterPosition gives
        // null. Only the row showing Rey is tapped.
        for (int i = 0; i < candidates.getAdapter().getItemCount(); i++) {
            candidates.scrollToPosition(i);
            candidates.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            candidates.layout(0, 0, 1080, 1920);
            View row = candidates.findViewHolderForAdapterPosition(i).itemView;
            if (shows(row, "Rey")) tap(row);
        }
        // The tap must finish the swap screen with a result, which is fed back to the main screen
        // by hand.
        assertTrue(swap.isFinishing());
        shadowOf(main).receiveResult(change.intent, shadowOf(swap).getResultCode(), shadowOf(swap).getResultIntent());
        tap(main.findViewById(R.id.fbMyTeamLineupSave));
        // Polls the server through the repository until the saved formation reads back as 1-4-3-3.
        await(() -> Arrays.asList(1, 4, 3, 3).equals(lineups.getLineup(TEAM).blockingGet().getFormation().getTacticalFormation()));

        // A new main screen loads the team again, so the swapped defender and the saved formation
        // must come back from the server.
        MainActivity again = openMyTeam();
        await(() -> shows(again.findViewById(R.id.defendersContainer), "Rey"));
        assertEquals("4 · 3 · 3", ((TextView) again.findViewById(R.id.tvMyTeamLineupSavedTacticalFormation)).getText().toString());
    }

    @Test
    public void j40_aLineupWithoutFormationIsNotSent() {
        // materialize turns the error into a notification, so blockingFirst returns it instead of
        // throwing; a Lineup without a formation must fail with FantasyEmptyElementException.
        Throwable error = lineups.updateLineup2(TEAM, new Lineup()).toObservable().materialize().blockingFirst().getError();
        assertTrue(error instanceof FantasyEmptyElementException);
    }

    @Test
    public void j40_formationsMissingFromTheStandardListArePremium() {
        List<TacticalFormation> all = new TacticalFormationsRepository(
                new TacticalFormationsMemoryDataSource(), new TacticalFormationsRemoteDataSource(api)).getTacticalFormations().blockingGet();
        // Entry 2, 1-3-4-3, must be flagged premium, while entry 0 must not.
        assertEquals(Arrays.asList(1, 3, 4, 3), all.get(2).getTacticalFormationAsList());
        assertTrue(all.get(2).isPremium());
        assertFalse(all.get(0).isPremium());
    }

    @Test
    public void j41_theTeamFinanceIsRead() {
        assertEquals(20000000, new TeamFinanceRepository(api).getTeamFinance(TEAM).blockingGet().getMoney());
    }

    @Test
    public void j42_theWeekScoreAndTheIdealElevenBonusAreReadAndTheBonusCollected() {
        // Week 1's line-up scored 21 points. The first reward must be the ideal-eleven bonus
        // naming team 9001; collecting it by its type code pays 500000, and a later fetch must
        // report it collected.
        assertEquals(Integer.valueOf(21), lineups.getLineupForWeek(TEAM, 1).blockingGet().getPoints());
        RewardRepository rewards = new RewardRepository(new RewardRemoteDataSource(api), new RewardMemoryDataSource());
        Reward bonus = rewards.fetchRewards(TEAM).blockingGet().get(0);
        assertEquals(RewardType.IDEAL_ELEVEN_REWARD, bonus.getType());
        assertEquals(Arrays.asList(9001), bonus.getRewardMetaData().getPlayerTeamsInIdealEleven());

        assertEquals(500000, rewards.collectReward(TEAM, RewardType.IDEAL_ELEVEN_REWARD.getCode()).blockingGet().getTotalRewarded());
        assertEquals("collected", rewards.fetchRewards(TEAM).blockingGet().get(0).getStatus());
    }

    @Test
    public void j44_j43_aPlayerFoundBySearchOpensWithItsValueHistoryAndIsMarkedFavourite() throws Exception {
        SearchPlayersActivity search = Robolectric.buildActivity(SearchPlayersActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // Waits for the unfiltered list of four players; filtering by name through the fragment
        // must leave one row.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        ((SearchPlayersFragment) search.getSupportFragmentManager().findFragmentByTag("SearchPlayersFragment")).setPlayerName("Vidal");
        await(() -> list.getAdapter().getItemCount() == 1);
        // MeasureSpec value 0 is UNSPECIFIED with size 0; measuring and then laying out creates
        // the first row's view holder before it is clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // A second of looper time clears the click debounce; idling after the click records the
        // started intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(PlayerDetailActivity.class.getName(), opened.getComponent().getClassName());

        PlayerDetailActivity detail = Robolectric.buildActivity(PlayerDetailActivity.class, opened).setup().get();
        await(() -> "Vidal".contentEquals(((TextView) detail.findViewById(R.id.playerName)).getText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The secondary button opens the value-history dialog; the wait ends when its last-week
        // difference text contains 16.67.
        detail.findViewById(R.id.secondaryButton).performClick();
        await(() -> detail.getSupportFragmentManager().findFragmentByTag("HISTORICAL_VALUE_DIALOG_TAG") instanceof DialogFragment d
                && d.getView() != null
                && ((TextView) d.getView().findViewById(R.id.tvHistoricalValueHeaderPlayerValueDiffLastWeekValue)).getText().toString().contains("16.67"));

        // The toolbar's right action marks the player favourite, so the team's favourites on the
        // server must then contain id 2.
        detail.findViewById(R.id.llCustomToolbarRightActionContainer).performClick();
        await(() -> api.getFavouritePlayers(TEAM).blockingGet().contains("2"));
    }
}
