package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.network.StandInGameApi;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.absences.AbsencesActivity;
import com.zenvivex.laligafantasy.app.global_ranking.activity.GarleNiaActivity;
import com.zenvivex.laligafantasy.app.main.activity.MainActivity;
import com.zenvivex.laligafantasy.app.main.standings.rival_team.activity.GarnoBexActivity;
import com.zenvivex.laligafantasy.app.news.activity.NewsActivity;
import com.zenvivex.laligafantasy.app.news_webview.activity.NewsWebViewActivity;
import com.zenvivex.laligafantasy.app.splash.SplashActivity;
import fantasyserver.StandInServer;
import java.time.Duration;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J45, J46, J48, J49, J52, J54: the main screen's standings and activity tabs and the screens it opens (started
 * with the intents its navigators build), after the app has started signed in (splash) against the stand-in
 * server; each shows what the server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class LeagueScreensTest {

    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startTheSignedInApp() throws Exception {
        server = StandInGameApi.startServer();
        StandInGameApi.signIn("manager@example.com", "StandIn-1");
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET,
                android.Manifest.permission.ACCESS_NETWORK_STATE, android.Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @After
    public void stop() {
        StandInGameApi.stopServer(server);
    }

    private Intent nextStarted() throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    private static <A extends Activity> A open(Class<A> screen, Intent intent) throws InterruptedException {
        A activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        idle();
        return activity;
    }

    /** The item of the list that shows [text], bound as the list's adapter binds it; null if none. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static View item(RecyclerView list, String text) {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            if (find(holder.itemView, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())) != null) {
                return holder.itemView;
            }
        }
        return null;
    }

    private static View find(View view, Predicate<View> test) {
        if (test.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void globalRankingListsTheServersTop() throws Exception {
        RecyclerView top = open(GarleNiaActivity.class, new Intent()).findViewById(R.id.rvRankings);
        assertEquals(2, top.getAdapter().getItemCount());
        assertNotNull(item(top, "StandInManager"));
        assertNotNull(item(top, "Rival"));
    }

    /** The main screen the splash opened, on its bottom tab [tab]. */
    private Fragment mainScreenTab(int tab) throws InterruptedException {
        MainActivity main = open(MainActivity.class, new Intent());
        BottomNavigationView tabs = main.findViewById(R.id.bnvMain);
        tabs.setSelectedItemId(tabs.getMenu().getItem(tab).getItemId());
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.flMain);
    }

    @Test
    public void standingsShowTheLeaguesTotalAndAWeeksRanking() throws Exception {
        View standings = mainScreenTab(1).getView();
        RecyclerView list = standings.findViewById(R.id.rvStandings);
        assertNotNull(find(item(list, "StandInManager"), v -> v instanceof TextView && "21".contentEquals(((TextView) v).getText())));

        ((Spinner) find(standings, v -> v instanceof Spinner)).setSelection(1);
        idle();
        assertNotNull(find(item(list, "Rival"), v -> v instanceof TextView && "9".contentEquals(((TextView) v).getText())));
    }

    @Test
    public void aRivalTappedInTheStandingsShowsItsSquad() throws Exception {
        View rival = item(mainScreenTab(1).getView().findViewById(R.id.rvStandings), "Rival");
        find(rival, View::hasOnClickListeners).performClick();
        Intent rivalTeam = nextStarted();
        assertEquals(GarnoBexActivity.class.getName(), rivalTeam.getComponent().getClassName());

        GarnoBexActivity team = open(GarnoBexActivity.class, rivalTeam);
        assertEquals("Rival", ((TextView) team.findViewById(R.id.tvProfileToolbarManagerName)).getText().toString());
        assertNotNull(item(team.findViewById(R.id.rvGarnoBexSquad), "Blanco"));
    }

    @Test
    public void activityFeedShowsTheLeaguesNews() throws Exception {
        assertNotNull(item(mainScreenTab(4).getView().findViewById(R.id.rvSelnoRo), "Rival joined the league"));
    }

    @Test
    public void absencesShowTheInjuredPlayersOfTheClubs() throws Exception {
        AbsencesActivity absences = open(AbsencesActivity.class, new Intent());
        assertEquals(1, ((RecyclerView) absences.findViewById(R.id.rvClubSelector)).getAdapter().getItemCount());
        assertNotNull(item(absences.findViewById(R.id.rvAbsences), "Blanco"));
    }

    @Test
    public void newsListOpensTheStoryInTheWebView() throws Exception {
        View story = item(open(NewsActivity.class, new Intent()).findViewById(R.id.rvNewsList), "Club Norte win the opener");
        find(story, View::hasOnClickListeners).performClick();
        Intent webView = nextStarted();
        assertEquals(NewsWebViewActivity.class.getName(), webView.getComponent().getClassName());

        NewsWebViewActivity page = open(NewsWebViewActivity.class, webView);
        assertEquals("https://news.example/club-norte-win", shadowOf((WebView) page.findViewById(R.id.wbWebView)).getLastLoadedUrl());
    }
}
