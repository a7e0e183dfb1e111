package com.selvario.pushsdk;

import static app.login.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.selvario.pushsdk.appcomponents.PushSDKActivity;
import fantasyserver.StandInServer;
import java.nio.file.Files;
import host.StartApp;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The push SDK's jobs through its facade PushSDK, against the stand-in server: start, FCM token,
 * a received push shown as a notification, and a tap on it. PushSDK lives once per process (Koin
 * and its view model), so it is started once for these tests, as an application would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushSdkJobsTest {

    /**
     * Static so it outlives each test instance; a null value marks the first test of the run.
     */
    private static StandInServer server;
    private static Application app;

    @Before
    public void startOnce() throws Exception {
        // The application is captured once, so later tests keep using the one the SDK was
        // initialised with.
        if (app == null) app = RuntimeEnvironment.getApplication();
        // Robolectric resets the network before every test; the SDK's work waits for a validated one.
        StartApp.online(app);
        // After the first test has started the server and the SDK, later tests only need the
        // network marked online again.
        if (server != null) return;
        Path seed = Path.of("stubs/fantasyserver/seed.json");
        // The seed is looked up relative to the working directory and, failing that, one directory
        // up, so tests find it whether they run from the module or from its parent. Port 0 lets
        // the server pick a free port.
        server = StandInServer.start(0, Files.exists(seed) ? seed : Path.of("..").resolve(seed));
        // The server's base URL is published under fantasy.server before the SDK starts.
        System.setProperty("fantasy.server", server.baseUrl());
        PushSDK.INSTANCE.init(app, new PushConfig("stand-in-key", "stand-in-secret", "1.0.0", ConnectionType.ANY, false, false, false));
    }

    /**
     * Robolectric drops the main looper's pending messages after each test, while the SDK lives on
     * for the next one. A store edit runs its change on the main thread, so one dropped would hold
     * every later edit: a test ends once the main thread has had nothing to do for a second.
     */
    @After
    public void settle() throws InterruptedException {
        // Counts consecutive checks that found the main looper idle; any busy check resets it to
        // 0, so 20 quiet checks 50 ms apart are needed in a row.
        int quiet = 0;
        while (quiet < 20) {
            ShadowLooper main = shadowOf(Looper.getMainLooper());
            quiet = main.isIdle() ? quiet + 1 : 0;
            // Runs whatever is pending, so a busy looper gets drained before the next check.
            main.idle();
            Thread.sleep(50);
        }
    }

    /**
     * GETs a server log at path and returns its entries. A failed status or a body that is not a
     * JSON array yields an empty array, so callers simply find nothing and keep polling. An I/O
     * failure fails the test.
     */
    private static JsonArray received(String path) {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).build()).execute()) {
            JsonElement e = r.isSuccessful() ? JsonParser.parseString(r.body().string()) : null;
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * True when the server's event log holds an entry for this notification id with this status.
     * Entries missing either field are skipped.
     */
    private static boolean hasEvent(String notificationId, String status) {
        for (JsonElement e : received("notification/event")) {
            JsonElement id = e.getAsJsonObject().get("notificationId");
            JsonElement s = e.getAsJsonObject().get("status");
            if (id != null && s != null && notificationId.equals(id.getAsString()) && status.equals(s.getAsString())) return true;
        }
        return false;
    }

    /**
     * Returns the first posted notification whose title equals the one given, or null.
     * String.valueOf turns a missing title into "null", so a missing title never throws.
     */
    private static Notification shown(String title) {
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        for (Notification n : all) {
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) return n;
        }
        return null;
    }

    /** Delivers a push whose payload the server keeps at push/payloads/ID, as FCM would hand it over. */
    private static Notification deliver(String id, String title) throws InterruptedException {
        // root points the SDK at the server's copy of the payload, and source marks the data as
        // this SDK's own.
        Map<String, String> data = Map.of("root", server.baseUrl() + "push/payloads/" + id, "metadata", "{}", "source", "PSDKNotification");
        // The SDK must recognise the data as its own message before it is handled.
        assertTrue(PushSDK.INSTANCE.isSelvarioMessage(data));
        PushSDK.INSTANCE.handlePushMessage(data);
        await("the notification " + title, () -> shown(title) != null);
        // Looked up again after await, which only reported that the notification exists.
        return shown(title);
    }

    /** Keeps a payload on the server at push/payloads/ID. */
    private static void keep(String id, String payload) {
        // PUTs the JSON payload; a failed status or an I/O error fails the test.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "push/payloads/" + id)
                .put(RequestBody.create(payload, MediaType.get("application/json"))).build()).execute()) {
            assertTrue(r.isSuccessful());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The answer a PushSDKResponse gets, "error: ..." for an error. */
    private static final class Answer implements PushSDKResponse<String> {
        /**
         * Volatile because the SDK answers on its own thread while await polls the field from the
         * test thread. null means no answer yet.
         */
        volatile String value;
        public void onSuccess(String result) { value = result; }
        public void onError(Throwable t) { value = "error: " + t.getMessage(); }
    }

    /**
     * True when the server log at path holds an entry whose tag field equals tag.
     */
    private static boolean sent(String path, String tag) {
        for (JsonElement e : received(path)) {
            JsonElement t = e.getAsJsonObject().get("tag");
            if (t != null && tag.equals(t.getAsString())) return true;
        }
        return false;
    }

    @Test
    public void s1_initGivesTheDeviceAStableId() {
        String id = PushSDK.INSTANCE.getDeviceId();
        // The device id must already exist after init, with no other call made.
        assertFalse(id.isEmpty());
        // A second read returns the same id.
        assertEquals(id, PushSDK.INSTANCE.getDeviceId());
    }

    @Test
    public void s2_theFcmTokenIsRegisteredWithTheServerAndKept() throws InterruptedException {
        PushSDK.INSTANCE.setFCMToken("fcm-token-1");
        // Waits until the token is kept locally before reading the server's log.
        await("the token kept", () -> "fcm-token-1".equals(PushSDK.INSTANCE.getFCMToken()));
        JsonArray registrations = received("subscriber/register");
        // Only the latest registration is checked, since other tests may have registered before
        // this one.
        JsonElement last = registrations.get(registrations.size() - 1);
        assertEquals("fcm-token-1", last.getAsJsonObject().get("fcmToken").getAsString());
        assertEquals(PushSDK.INSTANCE.getDeviceId(), last.getAsJsonObject().get("deviceId").getAsString());
    }

    @Test
    public void s4_aReceivedPushIsShownAndReportedToTheServer() throws InterruptedException {
        Notification n = deliver("offer-1", "New offer");
        assertEquals("You have a new offer for a player", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // Both the received and the downloaded events must reach the server for this notification.
        await("the received and downloaded events", () -> hasEvent("offer-1", "received") && hasEvent("offer-1", "downloaded"));
    }

    @Test
    public void s5_tappingThePushOpensTheAppAndReportsTheTap() throws InterruptedException {
        String payload = "{\"notification\": {\"id\": \"bid-1\", \"title\": \"Bid won\", \"message\": \"You won a bid\","
                + " \"type\": \"STANDARD\", \"ttl\": 3600, \"contents\": [], \"personalisation\": [], \"time\": 0}}";
        keep("bid-1", payload);
        // The notification's content intent is a PendingIntent; its saved intent is what a tap
        // would fire.
        Intent tap = shadowOf(deliver("bid-1", "Bid won").contentIntent).getSavedIntent();
        // A tap goes to the SDK's own activity first.
        assertEquals(PushSDKActivity.class.getName(), tap.getComponent().getClassName());

        PushSDKActivity activity = Robolectric.buildActivity(PushSDKActivity.class, tap).setup().get();
        ShadowLooper.idleMainLooper();
        // The SDK activity hands on to the app's launcher activity, whose component is compared
        // below.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), next.getComponent());
        // The tap is also published through pushEvent, carrying the tapped notification's id.
        await("the tap event", () -> PushSDK.INSTANCE.getPushEvent().getValue() != null
                && "bid-1".equals(PushSDK.INSTANCE.getPushEvent().getValue().getId()));
    }

    @Test
    public void s3_theCustomerIdIsKept() throws InterruptedException {
        PushSDK.INSTANCE.setCustomerId("manager-7");
        await("the customer id", () -> {
            try {
                // getCustomerId can throw InterruptedException, which the await condition cannot
                // pass on, so it is wrapped in an AssertionError.
                return "manager-7".equals(PushSDK.INSTANCE.getCustomerId());
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void s6_aStoredInAppMessageIsFoundByItsCustomEvent() throws InterruptedException {
        keep("inapp-1", "{\"notification\": {\"id\": \"inapp-1\", \"title\": \"Welcome\", \"message\": \"The season starts\","
                + " \"type\": \"INAPP\", \"ttl\": 3600, \"contents\": [], \"personalisation\": [], \"time\": 0},"
                + " \"inApp\": {\"type\": \"STANDARD\", \"trigger\": \"CUSTOM\", \"customEvent\": \"season\", \"contents\": []}}");
        // Handed over without the isSelvarioMessage check that deliver makes.
        PushSDK.INSTANCE.handlePushMessage(Map.of("root", server.baseUrl() + "push/payloads/inapp-1", "metadata", "{}", "source", "PSDKNotification"));
        // An in-app message posts no notification, so the downloaded event is what shows the SDK
        // fetched and stored it.
        await("the in-app message stored", () -> hasEvent("inapp-1", "downloaded"));
        Answer answer = new Answer();
        PushSDK.INSTANCE.showInAppNotification("season", answer);
        await("the answer", () -> answer.value != null);
        // The custom event "season" matches the one stored message.
        assertEquals("Found 1 items", answer.value);
        // an event no message waits for
        Answer none = new Answer();
        PushSDK.INSTANCE.showInAppNotification("other", none);
        await("the other answer", () -> none.value != null);
        // An event that no stored message names ends in an error, reported through onError.
        assertEquals("error: No custom in-app found", none.value);
    }

    @Test
    public void s7_aTagIsSubscribedAndUnsubscribedOnTheServer() throws InterruptedException {
        Answer subscribed = new Answer();
        PushSDK.INSTANCE.subscribeTag("bid-alerts", subscribed);
        await("the subscription", () -> subscribed.value != null);
        // The subscribe answer doubles as the failure message, so a failed subscription shows its
        // error text.
        assertTrue(subscribed.value, sent("event", "bid-alerts"));
        Answer unsubscribed = new Answer();
        PushSDK.INSTANCE.unsubscribeTag("bid-alerts", unsubscribed);
        await("the unsubscription", () -> unsubscribed.value != null);
        // Unsubscribing is logged under event/delete rather than event.
        assertTrue(unsubscribed.value, sent("event/delete", "bid-alerts"));
    }

    @Test
    public void s12_aDemoPushIsShownWithoutTheServer() throws InterruptedException {
        // With the demo flag set, root carries the payload JSON inline instead of a URL, so no
        // server fetch is involved.
        PushSDK.INSTANCE.handlePushMessage(Map.of("PSDKDemoNotification", "true", "root", "{\"notification\": {\"id\": \"demo\","
                + " \"title\": \"Demo push\", \"message\": \"Only a demo\", \"type\": \"STANDARD\", \"ttl\": 3600, \"contents\": [],"
                + " \"personalisation\": [], \"time\": 0}}"));
        await("the demo notification", () -> shown("Demo push") != null);
    }
}
