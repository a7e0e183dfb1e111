package app.notifications;

import static app.login.Screens.await;
import static app.login.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import com.google.firebase.messaging.RemoteMessage;
import com.selvario.pushsdk.appcomponents.PushSDKActivity;
import com.zenvivex.laligafantasy.app.main.activity.MainActivity;
import com.zenvivex.laligafantasy.app.splash.SplashActivity;
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes;
import com.zenvivex.laligafantasy.business.notifications.push_notifications.PushNotificationsFirebaseMessagingService;
import java.util.ArrayList;
import java.util.Map;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.fantasy.home.StandingsFragment;
import app.league.MyTeamFragment;
import app.market2.MarketFragment;
import solnobex.SolnoBexFragment;
import com.zenvivex.laligafantasy.app.create_league.activity.CreateSelnoRo;
import app.api.FantasyApi;
import app.currentleague.LeagueIdStorage;
import app.network.StandInGameApi;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.notification_center.activity.NotificationCenterActivity;
import com.zenvivex.laligafantasy.business.model.entities.NotificationsItem;
import fantasyserver.StandInServer;
import host.PlayServices;
import host.StartApp;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * J68/J69: a push through the app's messaging service, and the notification preferences, signed in
 * as the seeded manager against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServices.AppSetIds.class, PlayServices.AdIds.class},
        instrumentedPackages = {PlayServices.APP_SET, PlayServices.AD_ID})
public class NotificationJobsTest {

    // A new server is started for each test, and it only holds a value between signIn and stop.
    private StandInServer server;
    // The session-carrying API from StandInGameApi.signIn, used to read preferences back from the
    // server.
    private FantasyApi api;

    @Before
    public void signIn() throws Exception {
        // The server has to start first, because signIn builds its API from the property that
        // startServer sets.
        server = StandInGameApi.startServer();
        api = StandInGameApi.signIn("manager@example.com", "StandIn-1");
        // The league the manager plays in, kept as the app keeps the current league.
        new LeagueIdStorage(RuntimeEnvironment.getApplication()).saveCurrentLeagueId("1").blockingGet();
    }

    @After
    public void stop() {
        StandInGameApi.stopServer(server);
    }

    // This asks the server each time it is called, so calling it inside an await keeps polling for
    // fresh values. Only the first subscription group is searched, and orElseThrow throws if no
    // notification in it has this key.
    private NotificationsItem preference(String key) {
        return api.getNotificationSubscriptions().blockingGet().get(0).getNotifications().stream()
                .filter(n -> key.equals(n.getKey())).findFirst().orElseThrow();
    }

    /** The main screen started for a push, once its tab area shows this screen. */
    private static MainActivity opened(Intent intent, Class<?> screen) throws InterruptedException {
        // setup runs the activity through create, start and resume. The screen counts as open once
        // the fragment in the flMain container is an instance of the given class.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        await(screen.getSimpleName(), () -> screen.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.flMain)));
        return main;
    }

    private static Intent push(String type) {
        // These are the same two extras that the splash passes on in the first test, and league 1
        // matches the league saved in signIn.
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", type).putExtra("league_id", "1");
    }

    /** The switch row whose label is this text. */
    private static CompoundButton row(RecyclerView list, String label) {
        // Only rows the RecyclerView has laid out are its children, so the list must be measured
        // and laid out before this can find anything.
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            TextView text = item.findViewById(R.id.tvCustomSwitchLabel);
            // contentEquals compares the label text as a CharSequence, so styled text still
            // matches plain text. The switch returned belongs to the same row as the label.
            if (text != null && label.contentEquals(text.getText())) return item.findViewById(R.id.fsbCustomSwitchSwitch);
        }
        return null;
    }

    /** A finger's tap: the row reports only switches that are pressed. */
    private static void tap(View view) {
        // Pressed is set only for the length of the click and then cleared, so the view does not
        // stay pressed for later taps.
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    @Test
    public void j68_aPushIsShownAndItsTapOpensTheAppOnItsType() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // POST_NOTIFICATIONS is needed for the notification to be posted. The network permissions
        // are needed for the push SDK to fetch the payload.
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET,
                android.Manifest.permission.ACCESS_NETWORK_STATE, android.Manifest.permission.POST_NOTIFICATIONS);
        // The push SDK's work waits for a validated network.
        StartApp.online(app);
        PushNotificationsFirebaseMessagingService service = Robolectric.buildService(PushNotificationsFirebaseMessagingService.class).create().get();
        // As FCM hands over a push of the SDK: its payload's address, and the app's extras (a bid won in league 1).
        service.onMessageReceived(new RemoteMessage.Builder("app").setData(Map.of(
                "root", server.baseUrl() + "push/payloads/offer-1", "source", "PSDKNotification",
                "metadata", "{\"android\": {\"extra\": {\"type\": \"0207\", \"league_id\": \"1\"}}}")).build());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Posting happens after the payload is fetched from the server, so the test waits. The
        // first notification posted is the one checked.
        await("the notification", () -> !shadowOf(notifications).getAllNotifications().isEmpty());
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("New offer", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));

        // The saved intent is what tapping the notification would fire, and it is expected to open
        // the push activity rather than the app directly.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(PushSDKActivity.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildActivity(PushSDKActivity.class, tap).setup();
        // A one-element array lets the lambda store a result across polls. Started intents without
        // a type extra are drained and skipped until the forwarded one appears.
        Intent[] splash = new Intent[1];
        await("the app opened on the push", () -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.hasExtra("type")) splash[0] = next;
            return splash[0] != null;
        });
        assertEquals(SplashActivity.class.getName(), splash[0].getComponent().getClassName());
        // The payload's type 0207 has to map to BID_WON, and the league id has to be carried
        // across unchanged.
        assertEquals(AutoNavigationTypes.BID_WON, AutoNavigationTypes.Companion.getType(splash[0].getStringExtra("type")));
        assertEquals("1", splash[0].getStringExtra("league_id"));

        // the signed-in start goes on to the main screen with the push's type
        Robolectric.buildActivity(SplashActivity.class, splash[0]).setup();
        Intent[] next = new Intent[1];
        // Other activities the splash may start are skipped; only the MainActivity start is kept.
        await("the main screen", () -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && MainActivity.class.getName().equals(started.getComponent().getClassName())) next[0] = started;
            return next[0] != null;
        });
        assertEquals(AutoNavigationTypes.BID_WON, AutoNavigationTypes.Companion.getType(next[0].getStringExtra("type")));
        // which opens my team on its squad page
        ViewPager pages = opened(next[0], MyTeamFragment.class).findViewById(R.id.vpMyTeam);
        // Page index 1 of the team pager is the squad page.
        await("the squad page", () -> pages.getCurrentItem() == 1);
    }

    /** The screens that read the other groups of types: market, standings, the create-league flow. */
    @Test
    public void j68_eachGroupOfTypesOpensItsScreen() throws Exception {
        // an offer received: the market on my operations
        ViewPager market = opened(push("0201"), MarketFragment.class).findViewById(R.id.vpMarket);
        // Page index 1 of the market pager is the operations page.
        await("my operations", () -> market.getCurrentItem() == 1);
        // a duplicated league: the standings, which offer to join its second round
        MainActivity standings = opened(push("0102"), StandingsFragment.class);
        // The second-round offer is found by its fragment tag, not by a view.
        await("the second-round dialog", () -> standings.getSupportFragmentManager().findFragmentByTag("JoinSecondRoundDialogFragment") != null);
        // create a private league: the create-league flow, given the push
        MainActivity main = Robolectric.buildActivity(MainActivity.class, push("1300")).setup().get();
        // Type 1300 is expected to start a separate activity that carries the type, not to put a
        // fragment into the main tab area.
        Intent create = next();
        assertEquals(CreateSelnoRo.class.getName(), create.getComponent().getClassName());
        assertEquals("1300", create.getStringExtra("type"));
        // a report against me upheld: my leagues say why I was expelled, and Understood removes the league
        ShadowDialog.reset();
        opened(push("0401").putExtra("report_msg", "Bought and sold to a friend"), SolnoBexFragment.class);
        await("the expelled dialog", () -> ShadowDialog.getLatestDialog() != null);
        // The dialog's text is searched from the decor view of its window, which covers its whole
        // layout.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        dialog.findViewsWithText(found, "Bought and sold to a friend", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
        // The list is not cleared between the two searches, so the Understood matches are added
        // after the report text, and the last element comes from this second search.
        dialog.findViewsWithText(found, RuntimeEnvironment.getApplication().getString(R.string.understood), View.FIND_VIEWS_WITH_TEXT);
        View understood = found.get(found.size() - 1);
        while (!understood.hasOnClickListeners()) understood = (View) understood.getParent();
        // The loop above climbs from the matched text view to its nearest ancestor that has a
        // click listener, which is the view that acts on the click.
        understood.performClick();
        await("the league removed", () -> {
            try {
                // The league counts as removed once the stored current league is no longer 1. Any
                // error while reading it, such as nothing being stored, also counts as removed.
                return !"1".equals(new LeagueIdStorage(RuntimeEnvironment.getApplication()).getCurrentLeagueId().blockingGet());
            } catch (Throwable none) {
                return true;
            }
        });
    }

    @Test
    public void j69_aSwitchedPreferenceChangesOnTheServer() throws Exception {
        // Opened without an intent, as from the app's own menu.
        NotificationCenterActivity screen = Robolectric.buildActivity(NotificationCenterActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.notificationsList);
        await("the preferences", () -> {
            // The list is measured at 1080 wide and up to 4000 tall, then laid out again on every
            // poll, because the rows only appear once the preferences arrive from the server.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 4000);
            return row(list, "Bids won") != null;
        });
        // The seeded manager starts with bids won switched off, so the first tap subscribes.
        assertFalse(row(list, "Bids won").isChecked());

        tap(row(list, "Bids won"));
        // The check reads the server, not the switch, so it shows that the tap reached the API.
        await("the subscription", () -> Boolean.TRUE.equals(preference("bid_won").getSubscribed()));
        // The second tap is expected to turn the offers preference off, which its key
        // buy_offer_received then shows on the server.
        tap(row(list, "Offers for my players"));
        await("the unsubscription", () -> Boolean.FALSE.equals(preference("buy_offer_received").getSubscribed()));
    }
}
