package app.inappreview;

import static app.login.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import app.inappreview.InAppReviewChecksRepository.InAppReviewCondition;
import app.network.StandInGameApi;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.main.activity.MainActivity;
import com.zenvivex.laligafantasy.app.splash.SplashActivity;
import com.zenvivex.laligafantasy.business.model.entities.InAppReviewChecksData;
import fantasyserver.StandInServer;
import host.PlayServices;
import host.StartApp;
import io.reactivex.Single;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.PUT;

/**
 * J67's counters: what a manager did towards an in-app review (sales, accepted offers, clauses) is
 * kept per user and league on the device, so it outlasts the app's process, and can be cleared. J67 itself: the
 * standings ask Play for a review once a week after the manager scored well the week before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServices.Review.class, instrumentedPackages = PlayServices.REVIEW)
public class InAppReviewChecksTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private InAppReviewChecksRepository startedApp() {
        return new InAppReviewChecksRepository(new InAppReviewChecksCache(), new InAppReviewPreferencesDataSource(context));
    }

    @Test
    public void countersAreKeptPerUserAndLeagueAcrossRestartsUntilCleared() {
        startedApp().saveChecks(InAppReviewCondition.SALES_MADE, "u1", "1", new InAppReviewChecksData(5, 0L)).blockingGet();

        InAppReviewChecksRepository restarted = startedApp();
        assertEquals(5, restarted.getChecks(InAppReviewCondition.SALES_MADE, "u1", "1").blockingGet().getMetConditions());
        assertEquals(0, restarted.getChecks(InAppReviewCondition.SALES_MADE, "u1", "2").blockingGet().getMetConditions());
        assertEquals(0, restarted.getChecks(InAppReviewCondition.OFFERS_ACCEPTED, "u1", "1").blockingGet().getMetConditions());

        restarted.removeAllConditions("u1", "1").blockingGet();
        assertEquals(0, startedApp().getChecks(InAppReviewCondition.SALES_MADE, "u1", "1").blockingGet().getMetConditions());
    }

    interface GameWeek {
        @PATCH("/api/v3/week/current")
        Single<JsonObject> current(@Body JsonObject week);

        @PUT("/api/v5/leagues/1/ranking/1")
        Single<JsonArray> firstWeekRanking(@Body JsonArray ranking);
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    /** The standings tab of the main screen, opened as the manager taps it. */
    private void openStandings() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.bnvMain);
        tabs.setSelectedItemId(tabs.getMenu().getItem(1).getItemId());
        for (int i = 0; i < 5; i++) idle();
    }

    @Test
    public void theStandingsAskForAReviewOnceAWeekAfterAWeekOfMoreThan60Points() throws Exception {
        StandInServer server = StandInGameApi.startServer();
        try {
            // the first week is over (week 2 is on, not live yet) and the manager's team (11) made 61 points in it
            GameWeek game = StandInGameApi.api(server, "manager@example.com", "StandIn-1", GameWeek.class);
            game.current(JsonParser.parseString("{\"weekNumber\": 2}").getAsJsonObject()).blockingGet();
            game.firstWeekRanking(JsonParser.parseString("[{\"position\": 1, \"points\": 61, \"team\": {\"id\": \"11\"}}]").getAsJsonArray()).blockingGet();
            StandInGameApi.signIn("manager@example.com", "StandIn-1");
            Application app = RuntimeEnvironment.getApplication();
            StartApp.createProviders(app); // Firebase, which reports the screens' errors (no calendar for week 2 here)
            Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
            for (int i = 0; i < 20 && shadowOf(app).getNextStartedActivity() == null; i++) idle();
            PlayServices.Review.launched = 0;

            openStandings();
            await("the review flow", () -> PlayServices.Review.launched > 0);
            assertEquals(1, PlayServices.Review.launched);
            openStandings(); // this week's review was asked for already
            assertEquals(1, PlayServices.Review.launched);
        } finally {
            StandInGameApi.stopServer(server);
        }
    }
}
