package com.selvario.pushsdk;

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
import java.time.Duration;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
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

    private static StandInServer server;
    private static Application app;

    @Before
    public void startOnce() throws Exception {
        if (app == null) app = RuntimeEnvironment.getApplication();
        // Robolectric resets the network before every test; the SDK's work waits for a validated one.
        StartApp.online(app);
        if (server != null) return;
        Path seed = Path.of("stubs/fantasyserver/seed.json");
        server = StandInServer.start(0, Files.exists(seed) ? seed : Path.of("..").resolve(seed));
        System.setProperty("fantasy.server", server.baseUrl());
        PushSDK.INSTANCE.init(app, new PushConfig("stand-in-key", "stand-in-secret", "1.0.0", ConnectionType.ANY, false, false, false));
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        // A received push is processed by work scheduled 10 to 20 s ahead.
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    private static JsonArray received(String path) {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).build()).execute()) {
            JsonElement e = r.isSuccessful() ? JsonParser.parseString(r.body().string()) : null;
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean hasEvent(String notificationId, String status) {
        for (JsonElement e : received("notification/event")) {
            JsonElement id = e.getAsJsonObject().get("notificationId");
            JsonElement s = e.getAsJsonObject().get("status");
            if (id != null && s != null && notificationId.equals(id.getAsString()) && status.equals(s.getAsString())) return true;
        }
        return false;
    }

    private static Notification shown(String title) {
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        for (Notification n : all) {
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) return n;
        }
        return null;
    }

    /** Delivers a push whose payload the server keeps at push/payloads/ID, as FCM would hand it over. */
    private static Notification deliver(String id, String title) throws InterruptedException {
        Map<String, String> data = Map.of("root", server.baseUrl() + "push/payloads/" + id, "metadata", "{}", "source", "PSDKNotification");
        assertTrue(PushSDK.INSTANCE.isSelvarioMessage(data));
        PushSDK.INSTANCE.handlePushMessage(data);
        await("the notification " + title, () -> shown(title) != null);
        return shown(title);
    }

    @Test
    public void s1_initGivesTheDeviceAStableId() {
        String id = PushSDK.INSTANCE.getDeviceId();
        assertFalse(id.isEmpty());
        assertEquals(id, PushSDK.INSTANCE.getDeviceId());
    }

    @Test
    public void s2_theFcmTokenIsRegisteredWithTheServerAndKept() throws InterruptedException {
        PushSDK.INSTANCE.setFCMToken("fcm-token-1");
        await("the token kept", () -> "fcm-token-1".equals(PushSDK.INSTANCE.getFCMToken()));
        JsonArray registrations = received("subscriber/register");
        JsonElement last = registrations.get(registrations.size() - 1);
        assertEquals("fcm-token-1", last.getAsJsonObject().get("fcmToken").getAsString());
        assertEquals(PushSDK.INSTANCE.getDeviceId(), last.getAsJsonObject().get("deviceId").getAsString());
    }

    @Test
    public void s4_aReceivedPushIsShownAndReportedToTheServer() throws InterruptedException {
        Notification n = deliver("offer-1", "New offer");
        assertEquals("You have a new offer for a player", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        await("the received and downloaded events", () -> hasEvent("offer-1", "received") && hasEvent("offer-1", "downloaded"));
    }

    @Test
    public void s5_tappingThePushOpensTheAppAndReportsTheTap() throws InterruptedException {
        String payload = "{\"notification\": {\"id\": \"bid-1\", \"title\": \"Bid won\", \"message\": \"You won a bid\","
                + " \"type\": \"STANDARD\", \"ttl\": 3600, \"contents\": [], \"personalisation\": [], \"time\": 0}}";
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "push/payloads/bid-1")
                .put(RequestBody.create(payload, MediaType.get("application/json"))).build()).execute()) {
            assertTrue(r.isSuccessful());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        Intent tap = shadowOf(deliver("bid-1", "Bid won").contentIntent).getSavedIntent();
        assertEquals(PushSDKActivity.class.getName(), tap.getComponent().getClassName());

        PushSDKActivity activity = Robolectric.buildActivity(PushSDKActivity.class, tap).setup().get();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), next.getComponent());
        await("the tap event", () -> PushSDK.INSTANCE.getPushEvent().getValue() != null
                && "bid-1".equals(PushSDK.INSTANCE.getPushEvent().getValue().getId()));
    }
}
