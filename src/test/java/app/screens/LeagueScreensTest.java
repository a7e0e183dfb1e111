package app.screens;

import static app.login.Screens.find;
import static app.login.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.api.FantasyApi;
import app.belvolin.BelvoLinDialogFragment;
import app.fantasy.di.ReportDialogFragment;
import app.market.viewmodel.MakeABuyOfferDialog;
import app.network.StandInGameApi;
import app.report.resolve.ResolveReportDialogFragment;
import app.selsanor.MakeDirectOfferDialogFragment;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.absences.AbsencesActivity;
import com.zenvivex.laligafantasy.app.best_week_lineup.activity.TallaLiaActivity;
import com.zenvivex.laligafantasy.app.calendar.CalendarActivity;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.configuration.activity.ConfigurationActivity;
import com.zenvivex.laligafantasy.app.divisions.DivisionActivity;
import com.zenvivex.laligafantasy.app.global_ranking.activity.GarleNiaActivity;
import com.zenvivex.laligafantasy.app.main.activity.MainActivity;
import com.zenvivex.laligafantasy.app.main.activity.MainViewModel;
import com.zenvivex.laligafantasy.app.main.standings.rival_team.activity.GarnoBexActivity;
import com.zenvivex.laligafantasy.app.matches.activity.MatchesActivity;
import com.zenvivex.laligafantasy.app.news.activity.NewsActivity;
import com.zenvivex.laligafantasy.app.news_webview.activity.NewsWebViewActivity;
import com.zenvivex.laligafantasy.app.splash.SplashActivity;
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket;
import com.zenvivex.laligafantasy.business.model.enums.SideOperationTypes;
import fantasyserver.StandInServer;
import io.reactivex.Single;
import java.time.Duration;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * J45-J55: the main screen's standings and activity tabs and the screens it opens (its views' navigation requests,
 * through its navigator), after the app has started signed in (splash) against the stand-in server; each shows
 * what the server holds, and what a screen sends reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LeagueScreensTest {

    private StandInServer server;
    private FantasyApi api;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startTheSignedInApp() throws Exception {
        server = StandInGameApi.startServer();
        api = StandInGameApi.signIn("manager@example.com", "StandIn-1");
        // Granted before the splash is built, so they are already held when its setup runs.
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET,
                android.Manifest.permission.ACCESS_NETWORK_STATE, android.Manifest.permission.POST_NOTIFICATIONS);
        // setup() drives the splash through create, start and resume, from the package's launch
        // intent, as the launcher would start it.
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // With a signed-in session the splash must hand over to the main screen; any other next
        // screen fails the setup of every test.
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @After
    public void stop() {
        StandInGameApi.stopServer(server);
    }

    private static void idle() throws InterruptedException {
        // Five rounds, each advancing the paused main looper by 200 ms with a 20 ms real sleep
        // between, let results posted from background threads reach the main thread: about one
        // second of looper time per call.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    private static <A extends Activity> A open(Class<A> screen, Intent intent) throws InterruptedException {
        // Intent.setClass changes the caller's own intent and returns it, so the intent handed in
        // is reused and pointed at screen; setup() reaches resumed before idle() lets loads land.
        A activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        idle();
        return activity;
    }

    /** The item of the list that shows [text], bound as the list's adapter binds it; null if none. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static View item(RecyclerView list, String text) {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // A new holder is created and bound for each position outside the list's layout, so
            // rows that would be off-screen are checked too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            // contentEquals compares characters, so styled text matches a plain String; the first
            // matching position wins, and null comes back when the adapter has no rows.
            if (find(holder.itemView, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())) != null) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** Whether the screen shows [text] in a view or in a list's item, once its loads are in. */
    private static boolean shows(Activity screen, String text) throws InterruptedException {
        // Up to 30 checks with an idle() after each failed one, about 30 seconds of looper time.
        // Each check walks the window: a RecyclerView is tested through its bound items, and any
        // other view counts only as a TextView with this exact text.
        for (int i = 0; i < 30; i++, idle()) {
            if (find(screen.getWindow().getDecorView(), v -> v instanceof RecyclerView list ? item(list, text) != null
                    : v instanceof TextView t && text.contentEquals(t.getText())) != null) return true;
        }
        return false;
    }

    /** The main screen's view model: what the main screen's views ask its navigator for. */
    private static MainViewModel model(MainActivity main) {
        // ViewModelProvider returns the model already held in the activity's store, so calls on it
        // reach the one the main screen's views use.
        return new ViewModelProvider(main).get(MainViewModel.class);
    }

    /**
     * The screen the main screen's navigator opens for [screen], asked as its views ask (with their result launcher).
     * No view in the app asks for GLOBAL_RANKING, MATCHES, ABSENCES, BEST_WEEK or SETTINGS: their caller is missing.
     */
    private Intent fromMain(int menuItem) throws InterruptedException {
        // A fresh MainActivity for each call. performIdentifierAction runs the toolbar item's
        // action as a tap would, and next() returns the intent that action started.
        MainActivity main = open(MainActivity.class, new Intent());
        ((MaterialToolbar) main.findViewById(R.id.tbMain)).getMenu().performIdentifierAction(menuItem, 0);
        idle();
        return next();
    }

    /** The view [id] of the main screen's my-leagues tab, once shown. */
    private View myLeagues(int id) throws InterruptedException {
        MainActivity main = open(MainActivity.class, new Intent());
        // The tab fills in after its loads, so the lookup is retried for up to 30 idle rounds; the
        // result is null if the view never appears.
        for (int i = 0; i < 30 && main.findViewById(id) == null; i++) idle();
        return main.findViewById(id);
    }

    @Test
    public void globalRankingListsTheServersTopAndASponsorsTop() throws Exception {
        GarleNiaActivity ranking = open(GarleNiaActivity.class, fromMain(R.id.mainMenuGlobalRanking));
        RecyclerView top = ranking.findViewById(R.id.rvRankings);
        // The default list holds exactly the two seeded managers checked below.
        assertEquals(2, top.getAdapter().getItemCount());
        assertNotNull(item(top, "StandInManager"));
        assertNotNull(item(top, "Rival"));

        ((Spinner) find(ranking.findViewById(R.id.sGarleNiaTop100Sponsors), v -> v instanceof Spinner)).setSelection(1);
        // Selecting the spinner's second entry reloads the list for a sponsor's top. The wait ends
        // at exactly one row or after 30 rounds, and the assertions fail if the reload never came.
        for (int i = 0; i < 30 && top.getAdapter().getItemCount() != 1; i++) idle();
        assertNotNull(item(top, "Rival"));
        assertEquals(1, top.getAdapter().getItemCount());
    }

    /** The main screen the splash opened, on its bottom tab [tab]. */
    private Fragment mainScreenTab(int tab) throws InterruptedException {
        MainActivity main = open(MainActivity.class, new Intent());
        BottomNavigationView tabs = main.findViewById(R.id.bnvMain);
        // tab is a position in the bottom menu, not an item id: the tests use 1 for the standings
        // and 4 for the activity feed. The fragment then shown in flMain is returned.
        tabs.setSelectedItemId(tabs.getMenu().getItem(tab).getItemId());
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.flMain);
    }

    @Test
    public void standingsShowTheLeaguesTotalAndAWeeksRanking() throws Exception {
        View standings = mainScreenTab(1).getView();
        RecyclerView list = standings.findViewById(R.id.rvStandings);
        // item binds the row even when it is not laid out; in the total ranking, the leader's row
        // must contain the text "21".
        assertNotNull(find(item(list, "StandInManager"), v -> v instanceof TextView && "21".contentEquals(((TextView) v).getText())));

        ((Spinner) find(standings, v -> v instanceof Spinner)).setSelection(1);
        idle();
        // After the spinner switches to the week ranking (entry 1), the same list is bound from
        // the new data, and the Rival row must read "9".
        assertNotNull(find(item(list, "Rival"), v -> v instanceof TextView && "9".contentEquals(((TextView) v).getText())));
    }

    /** The rival's team screen, opened by a tap on the rival in the standings. */
    private GarnoBexActivity rivalTeamFromTheStandings() throws InterruptedException {
        View rival = item(mainScreenTab(1).getView().findViewById(R.id.rvStandings), "Rival");
        // The first view in the bound row that has a click listener is tapped, as the adapter
        // wired it; that tap asks for the rival's team screen.
        find(rival, View::hasOnClickListeners).performClick();
        Intent rivalTeam = next();
        assertEquals(GarnoBexActivity.class.getName(), rivalTeam.getComponent().getClassName());
        // The screen is opened from the very intent the tap produced, so its extras reach it.
        return open(GarnoBexActivity.class, rivalTeam);
    }

    @Test
    public void aRivalTappedInTheStandingsShowsItsSquadAndTakesAnOfferForAPlayer() throws Exception {
        GarnoBexActivity team = rivalTeamFromTheStandings();
        assertEquals("Rival", ((TextView) team.findViewById(R.id.tvProfileToolbarManagerName)).getText().toString());
        RecyclerView squad = team.findViewById(R.id.rvGarnoBexSquad);
        assertNotNull(item(squad, "Blanco"));

        offerFor(team, "Blanco", MakeDirectOfferDialogFragment.class); // not on sale: a direct offer to its manager
        // The offer is sent in the background, so the offers on player 9003 in league 1 are polled
        // until the body is non-null, for up to 30 rounds.
        for (int i = 0; i < 30 && api.getPlayerTeamBuyOffers("1", "9003").blockingGet().body() == null; i++) idle();
        // 3000000 is the amount the direct-offer dialog started at, which offerFor sends
        // unchanged.
        assertEquals(3000000, api.getPlayerTeamBuyOffers("1", "9003").blockingGet().body().get(0).getOfferValue());
    }

    @Test
    public void anOfferForARivalsPlayerOnSaleGoesToItsSale() throws Exception {
        offerFor(rivalTeamFromTheStandings(), "Quintana", MakeABuyOfferDialog.class);
        PlayerMarket sale = null;
        // The league 1 market is read again each round until player 502's sale carries a buy
        // offer. findFirst().get() throws if 502 is not on the market, which ends the test.
        for (int i = 0; i < 30 && (sale == null || sale.getBuyOffer() == null); i++, idle()) {
            sale = api.getLeagueMarket("1").blockingGet().stream().filter(p -> "502".equals(p.getId())).findFirst().get();
        }
        assertEquals(12000000, sale.getBuyOffer().getOfferValue());
    }

    /** Sends an offer for the rival's player [name] through its actions menu's offer entry, at the dialog's first amount. */
    private static void offerFor(GarnoBexActivity team, String name, Class<? extends DialogFragment> dialog) throws InterruptedException {
        RecyclerView squad = team.findViewById(R.id.rvGarnoBexSquad);
        View row = null;
        // Rows are visited one position at a time. A forced measure and layout at 1080x1920 makes
        // each scroll take effect, so the holder for position p is attached and can be searched.
        // The loop stops at the first row that shows name.
        for (int p = 0; row == null && p < squad.getAdapter().getItemCount(); p++) {
            squad.scrollToPosition(p);
            squad.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            squad.layout(0, 0, 1080, 1920);
            View item = squad.findViewHolderForAdapterPosition(p).itemView;
            if (find(item, v -> v instanceof TextView t && name.contentEquals(t.getText())) != null) row = item;
        }
        // The actions button is matched through a TextView inside it whose text starts with the
        // actions string, so a label with more text after it still matches.
        String actions = team.getString(R.string.actions);
        find(row, v -> v instanceof FantasyButtonV2 && find(v, t -> t instanceof TextView l && l.getText().toString().startsWith(actions)) != null).performClick();
        // The actions button opens a popup window. Robolectric's application shadow keeps the
        // latest one, and that popup's ListView holds MenuItem entries.
        ListView menu = (ListView) find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), v -> v instanceof ListView);
        for (int i = 0; i < menu.getCount(); i++) {
            // Every entry titled with the buy-offer string is clicked; the loop does not stop at
            // the first match.
            if (team.getString(R.string.market_buying_offer).contentEquals(((MenuItem) menu.getItemAtPosition(i)).getTitle())) menu.performItemClick(null, i, i);
        }
        // The dialog class tells a player on sale from one that is not. The caller passes the
        // class it expects, and dialog() throws if that class never shows.
        View offer = dialog(team, dialog);
        TextView value = offer.findViewById(R.id.tvMainBelnoVioDialogMarketValueText);
        for (int i = 0; i < 30 && !value.getText().toString().matches(".*\\d.*"); i++) idle(); // the amount starts at the player's value
        // The primary button sends the amount shown, unchanged.
        offer.findViewById(R.id.fbMainBelnoVioPrimaryButton).performClick();
    }

    @Test
    public void activityFeedShowsTheLeaguesNews() throws Exception {
        // Position 4 is the activity feed; its list must bind a row showing the join notice.
        assertNotNull(item(mainScreenTab(4).getView().findViewById(R.id.rvSelnoRo), "Rival joined the league"));
    }

    @Test
    public void absencesShowTheInjuredPlayersOfTheClubs() throws Exception {
        AbsencesActivity absences = open(AbsencesActivity.class, fromMain(R.id.mainMenuAbsences));
        // The club selector holds exactly one club, and the absences list binds a row for Blanco.
        assertEquals(1, ((RecyclerView) absences.findViewById(R.id.rvClubSelector)).getAdapter().getItemCount());
        assertNotNull(item(absences.findViewById(R.id.rvAbsences), "Blanco"));
    }

    @Test
    public void newsListOpensTheStoryInTheWebView() throws Exception {
        // The news card's button on the my-leagues tab starts the news list, whose intent next()
        // hands back.
        myLeagues(R.id.fbNewsCardButton).performClick();
        View story = item(open(NewsActivity.class, next()).findViewById(R.id.rvNewsList), "Club Norte win the opener");
        // Tapping the story's clickable view asks for the web view screen, checked by its
        // component below.
        find(story, View::hasOnClickListeners).performClick();
        Intent webView = next();
        assertEquals(NewsWebViewActivity.class.getName(), webView.getComponent().getClassName());

        NewsWebViewActivity page = open(NewsWebViewActivity.class, webView);
        // The shadow WebView records the last address given to it, so the page is checked without
        // any real loading.
        assertEquals("https://news.example/club-norte-win", shadowOf((WebView) page.findViewById(R.id.wbWebView)).getLastLoadedUrl());
    }

    @Test
    public void calendarCardOpensTheWeeksFixtures() throws Exception {
        myLeagues(R.id.fbCalendarCardButtonAllMatches).performClick();
        // shows waits through idle rounds, because the fixtures may arrive after the screen opens.
        assertTrue(shows(open(CalendarActivity.class, next()), "Club Norte"));
    }

    @Test
    public void matchesShowTheWeeksResults() throws Exception {
        MatchesActivity matches = open(MatchesActivity.class, fromMain(R.id.mainMenuMatches));
        // && stops early: the score is looked for only after the club name was found, and it gets
        // its own 30 rounds.
        assertTrue(shows(matches, "Club Norte") && shows(matches, "2 - 1"));
    }

    @Test
    public void bestWeekOffersNoWeekBeforeTheFirstIsLiveOrPlayed() throws Exception {
        // the server's current week is week 1, not live: the best lineups (BestWeekJobTest) wait for it
        TallaLiaActivity best = open(TallaLiaActivity.class, fromMain(R.id.mainMenuBestWeek));
        // Read right after open(), whose idle rounds give the week lookup time to settle.
        assertEquals(View.VISIBLE, best.findViewById(R.id.tvIxdeVikEmptyState).getVisibility());
        assertEquals(View.GONE, best.findViewById(R.id.rvIxdeVik).getVisibility());
    }

    @Test
    public void settingsOpenTheMonthsDivisionProgress() throws Exception {
        ConfigurationActivity settings = open(ConfigurationActivity.class, fromMain(R.id.mainMenuSettings));
        // Tapping the division name starts the division screen, whose text is then awaited through
        // shows.
        settings.findViewById(R.id.tvConfigurationManagerDivisionName).performClick();
        assertTrue(shows(open(DivisionActivity.class, next()), "Second division"));
    }

    /** The view of the dialog [type] the screen shows, once shown. */
    private static View dialog(FragmentActivity screen, Class<? extends DialogFragment> type) throws InterruptedException {
        // Up to 30 rounds. A fragment counts only once it has a view, so one that is added but not
        // yet created is skipped.
        for (int i = 0; i < 30; i++, idle()) {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) return f.getView();
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /**
     * A Retrofit interface whose GET returns the raw JSON array of reports on the team in the
     * path.
     */
    interface Reports {
        @GET("/api/v3/teams/{team}/report")
        Single<JsonArray> on(@Path("team") String team);
    }

    /** The reports the server keeps on the rival's team, once there are [count]. */
    private JsonArray reportsOnTheRival(int count) throws Exception {
        Reports reports = StandInGameApi.api(server, "manager@example.com", "StandIn-1", Reports.class);
        // Polls team 12's reports until there are at least count, then reads them once more; the
        // array returned may hold more than count.
        for (int i = 0; i < 30 && reports.on("12").blockingGet().size() < count; i++) idle();
        return reports.on("12").blockingGet();
    }

    @Test
    public void aReportOnARivalReachesTheServerAndTheAdminResolvesIt() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        // as a manager's menu entry in the standings asks for it (FantasyRankingAdapter: report, or resolve on a warned team)
        model(main).setScreenSubtitle("12");
        model(main).navigateTo(MainViewModel.MainScreen.REPORT_PLAYER, null);
        // Reporting adds the first report on team 12, whose status must be pending.
        dialog(main, ReportDialogFragment.class).findViewById(R.id.fbtReportDialogFragmentReport).performClick();
        assertEquals("pending", reportsOnTheRival(1).get(0).getAsJsonObject().get("status").getAsString());

        // Resolving without expelling adds a second entry, so the wait is for two reports and the
        // check reads index 1.
        model(main).navigateTo(MainViewModel.MainScreen.RESOLVE_REPORT, null);
        dialog(main, ResolveReportDialogFragment.class).findViewById(R.id.fbtResolveReportDialogFragmentNoExpel).performClick();
        assertEquals(SideOperationTypes.AGAINST.toString(), reportsOnTheRival(2).get(1).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void theAdminExpelsARivalFromItsMenuInTheStandings() throws Exception {
        Fragment standings = mainScreenTab(1);
        RecyclerView list = standings.getView().findViewById(R.id.rvStandings);
        list.scrollToPosition(2); // the rival's row, after the leader's and an ad
        // Measure and layout at a fixed size so the scroll takes effect and position 2 has an
        // attached holder whose context-menu button can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View rival = list.findViewHolderForAdapterPosition(2).itemView;
        assertNotNull(find(rival, v -> v instanceof TextView l && "Rival".contentEquals(l.getText())));
        rival.findViewById(R.id.ibCustomPlayerRankingItemContextMenu).performClick();
        // The context menu is a PopupMenu, and Robolectric's shadow keeps the latest one shown.
        // Its first item must be the expel entry.
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertEquals(standings.getString(R.string.expel), menu.getItem(0).getTitle().toString());
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);

        // Confirming the expel leaves one report on team 12, whose status is SUPPORT.
        dialog(standings.requireActivity(), BelvoLinDialogFragment.class).findViewById(R.id.fbtBelvoLinDialogFragmentExpel).performClick();
        assertEquals(SideOperationTypes.SUPPORT.toString(), reportsOnTheRival(1).get(0).getAsJsonObject().get("status").getAsString());
    }
}
