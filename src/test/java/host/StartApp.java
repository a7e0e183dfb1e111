/*
 * Drives the app inside Robolectric as a scripted session: start() readies the device (granted
 * permissions, a validated Wi-Fi network, the manifest's content providers), launches the launcher
 * activity, then takes steps one at a time, runs each through perform() and lets settle() run the
 * app until its screen stops changing. The deque of activity controllers is the shared state:
 * startActivity pushes onto it, followActivities drops finished entries and hands results down,
 * and find, roots, texts and show all read its top. After every step show() logs the visible texts
 * and writes a numbered PNG. The server is started in the static setup, before the application is
 * created.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.activity.ComponentActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import fantasyserver.StandInServer;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The start command: runs the app with Robolectric as its host. The application (FantasyApp, from
 * the manifest) is created, the launcher activity is started, and every activity that the app
 * starts is started in turn, as Android would. Between steps it takes a person's input; after each
 * step it prints the texts on the screen and writes a PNG of it. The game's server is the stand-in
 * (stubs/fantasyserver), started on loopback, and the system property fantasy.server points the app
 * at it.
 *
 * <p>Runs only when asked: -Dsteps="step;step;..." (may be empty), or -DstepsFile=PATH with one step
 * a line (a named pipe works, for typing steps while it runs). Steps:
 * tap:NAME (a view by id name, else by its text), type:ID=TEXT, back, wait:SECONDS,
 * push:KEY=VALUE,... (a push message's data, {server} standing for the stand-in's address, delivered to the app's
 * messaging service as the host does)
 * and notification (taps the newest notification).
 * Output in target/start (override with -Dout=DIR): NN-Screen.png and screens.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi", shadows = {PlayServices.AppSetIds.class, PlayServices.AdIds.class},
        instrumentedPackages = {PlayServices.APP_SET, PlayServices.AD_ID})
public class StartApp {

    // The open activities, with the one in front at the head (push and peek work on the head);
    // when it becomes empty, both the step loop and settle stop.
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private PrintStream log;
    private Path out;
    // Counts the screenshots taken, across all activities, so file names sort in the order they
    // were taken.
    private int shot;

    // Static because the @BeforeClass method runs before any instance exists; start() stops it in
    // its finally block.
    private static StandInServer server;

    /** The server runs before the application is created, so that the app starts with its address. */
    @BeforeClass
    public static void startServer() throws IOException {
        server = StandInServer.start(0, seed());
        // Read back by the push step, which puts this address wherever a value says {server}.
        System.setProperty("fantasy.server", server.baseUrl());
    }

    @Test
    public void start() throws Exception {
        String steps = System.getProperty("steps");
        String stepsFile = System.getProperty("stepsFile");
        // Without either property this is an assumption failure, so an ordinary test run reports
        // the test as skipped, not failed.
        Assume.assumeTrue("start it with -Dsteps=... or -DstepsFile=...", steps != null || stepsFile != null);

        out = Path.of(System.getProperty("out", "target/start"));
        Files.createDirectories(out);
        // Autoflush is on, so each line reaches the console and screens.txt at once, which matters
        // when steps are typed into a pipe while it runs.
        log = new PrintStream(new Tee(System.out, new FileOutputStream(out.resolve("screens.txt").toFile())), true, "UTF-8");

        log.println("stand-in server: " + server.baseUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            log.println("application: " + app.getClass().getName());
            // Permissions, network and providers are set up before the launch intent is sent, so
            // the app's first code already finds them in place.
            grantRuntimePermissions(app);
            online(app);
            createProviders(app);
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launch == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
            startActivity(launch);
            // Start-up gets up to 8 seconds, but settle returns sooner once the screen's texts
            // have stayed the same for 1.5 seconds.
            settle(Duration.ofSeconds(8), false);
            show("start-up");

            // A file is read lazily, so with a named pipe hasNext blocks until the next line is
            // typed; -Dsteps splits on ';' or newline, and an empty value gives a single empty
            // step that is skipped.
            Iterator<String> input = stepsFile != null
                    ? Files.newBufferedReader(Path.of(stepsFile), StandardCharsets.UTF_8).lines().iterator()
                    : Arrays.asList(steps.split("[;\n]")).iterator();
            // The loop also ends when the app has finished its last activity; any steps still left
            // are not read.
            while (input.hasNext() && !stack.isEmpty()) {
                String step = input.next().trim();
                if (step.isEmpty() || step.startsWith("#")) continue;
                log.println("> " + step);
                try {
                    Duration wait = perform(step);
                    // A wait step is settled for its whole duration; any other step may end early
                    // once the screen is quiet.
                    settle(wait, step.startsWith("wait"));
                } catch (RuntimeException e) {
                    log.println("! " + e);
                }
                show(step);
            }
            if (stack.isEmpty()) log.println("(the app has finished)");
        } finally {
            // Runs even when start-up throws, so the server and the log are always stopped and
            // flushed.
            server.stop();
            log.flush();
        }
    }

    // The fantasy.seed property wins; otherwise the first of two relative paths that exists is
    // used, so it works from the module directory or its parent; null when neither exists.
    private static Path seed() {
        String s = System.getProperty("fantasy.seed");
        if (s != null) return Path.of(s);
        for (String p : new String[] {"stubs/fantasyserver/seed.json", "../stubs/fantasyserver/seed.json"}) {
            if (Files.exists(Path.of(p))) return Path.of(p);
        }
        return null;
    }

    /** The person allows what the app asks at run time (the system's dialogs are no part of the app). */
    private static void grantRuntimePermissions(Application app) throws PackageManager.NameNotFoundException {
        // requestedPermissions is null when the manifest requests none, hence the check before
        // granting.
        String[] requested = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (requested != null) shadowOf(app).grantPermissions(requested);
    }

    /** The device is on a validated network (the app's background work waits for one). */
    public static void online(Application app) {
        // Both the older NetworkInfo and the active network's NetworkCapabilities are set, so code
        // checking either one finds a connected, validated Wi-Fi network.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
    }

    /** As Android does when the process starts: the manifest's content providers (Firebase's among them). */
    @SuppressWarnings("unchecked")
    public static void createProviders(Application app) throws Exception {
        // providers is null when the manifest declares none; otherwise each one is loaded by class
        // name and created with its own ProviderInfo, and a class not on the classpath stops
        // start-up with ClassNotFoundException.
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        if (providers == null) return;
        for (ProviderInfo info : providers) {
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(info.name)).create(info);
        }
    }

    // ---- activities ----

    @SuppressWarnings("unchecked")
    private void startActivity(Intent intent) throws ClassNotFoundException, IOException {
        // An intent with no component is only logged and no activity is started for it, so only
        // intents naming an activity class open a screen here.
        if (intent.getComponent() == null) {
            log.println("(opens " + intent.getAction() + " " + intent.getDataString() + " outside the app)");
            return;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> top = stack.peek();
        // The current top is paused and stopped first, as Android does; it is left alone when
        // already finishing, because followActivities will destroy it.
        if (top != null && !top.get().isFinishing()) top.pause().stop();
        log.println("[starts " + type.getSimpleName() + "]");
        // setup() takes the activity through create, start and resume and makes it visible, so it
        // is in front before the screenshot below.
        stack.push(Robolectric.buildActivity(type, intent).setup());
        // Idling the main looper lets the work the new activity posted run before its screen is
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        show("started");
    }

    /** Starts what the app started, drops what it finished, and brings back the one below. */
    private boolean followActivities() throws ClassNotFoundException, IOException {
        boolean changed = false;
        Intent next;
        // Drains every intent the app started since the last call, in order; each one is pushed,
        // so the last one started ends up on top.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            startActivity(next);
            changed = true;
        }
        // Goes from the bottom of the stack upward and removes finished activities that are not on
        // top; these are destroyed without their result going anywhere.
        for (Iterator<ActivityController<? extends Activity>> it = stack.descendingIterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> below = it.next();
            if (below != stack.peek() && below.get().isFinishing()) {
                log.println("[" + below.get().getClass().getSimpleName() + " finished]");
                below.destroy();
                it.remove();
            }
        }
        // Then pops finished activities from the top; after each pop the one below gets the result
        // and is started and resumed, and if it is finishing too the loop pops it next.
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            Activity child = done.get();
            log.println("[" + child.getClass().getSimpleName() + " finished]");
            done.pause().stop().destroy();
            if (!stack.isEmpty()) {
                Activity parent = stack.peek().get();
                try {
                    // Result code and data come from the finished child's shadow and reach the
                    // parent as onActivityResult would deliver them.
                    shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // started without a request for its result
                }
                // The activity below was paused and stopped when the child started, so it has to
                // be started and resumed to be in front again.
                stack.peek().start().resume();
            }
            changed = true;
        }
        return changed;
    }

    /** Lets the app run (main looper, its clock, and the background threads) until it is quiet. */
    private void settle(Duration atMost, boolean whole) throws Exception {
        // Each round moves the main looper's clock by 100 ms, follows activity changes, compares
        // the texts with the previous round and sleeps 50 ms so background threads can work; the
        // deadline is wall-clock time. Example: a tap allows 8 s, and if the texts stop changing
        // after 2 s the method returns about 1.5 s later, unless whole is set.
        long end = System.currentTimeMillis() + atMost.toMillis();
        String last = null;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            boolean changed = followActivities();
            // Returns at once when the last activity has finished; the step loop in start() then
            // ends as well.
            if (stack.isEmpty()) return;
            String now = texts();
            // An activity change or any new text restarts the quiet period.
            if (changed || !now.equals(last)) {
                last = now;
                quietSince = System.currentTimeMillis();
            } else if (!whole && System.currentTimeMillis() - quietSince > 1500) {
                return;
            }
            Thread.sleep(50);
        }
    }

    // ---- input ----

    private Duration perform(String step) throws Exception {
        // Returns how long settle may run afterwards. The verb is what comes before the first
        // colon, with any case; the argument keeps later colons, so "type:note=a:b" gives verb
        // "type" and argument "note=a:b".
        Activity activity = stack.peek().get();
        int colon = step.indexOf(':');
        String verb = (colon < 0 ? step : step.substring(0, colon)).trim().toLowerCase();
        String arg = colon < 0 ? "" : step.substring(colon + 1).trim();
        switch (verb) {
            case "back":
                // ComponentActivity sends back through its dispatcher, so callbacks registered
                // there see it; other activities get onBackPressed.
                if (activity instanceof ComponentActivity c) c.getOnBackPressedDispatcher().onBackPressed();
                else activity.onBackPressed();
                return Duration.ofSeconds(5);
            case "wait":
                // The argument is in seconds, with fractions allowed: "wait:1.5" gives 1500 ms; a
                // non-number throws NumberFormatException, which start() logs as a failed step.
                return Duration.ofMillis((long) (Double.parseDouble(arg) * 1000));
            case "tap": {
                View v = find(arg);
                while (v != null && !v.isClickable() && v.getParent() instanceof View p) v = p;
                if (v == null) throw new IllegalArgumentException("nothing to tap named " + arg);
                v.performClick();
                return Duration.ofSeconds(8);
            }
            case "type": {
                int eq = arg.indexOf('=');
                if (eq < 0) throw new IllegalArgumentException("type:ID=TEXT");
                View v = find(arg.substring(0, eq).trim());
                // The name may belong to a container: the first EditText inside it, depth-first,
                // is the field used.
                EditText field = v == null ? null : firstEditText(v);
                if (field == null) throw new IllegalArgumentException("no field named " + arg.substring(0, eq));
                field.requestFocus();
                // Everything after the first '=' is the text, so the text itself may hold '='.
                field.setText(arg.substring(eq + 1));
                return Duration.ofSeconds(2);
            }
            case "push": {
                // as the host does with a message from the push service: the app's MESSAGING_EVENT service gets it
                Map<String, String> data = new HashMap<>();
                // Pairs without '=' or with nothing before it are dropped, and a repeated key
                // keeps its last value.
                for (String pair : arg.split(",")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) data.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim().replace("{server}", System.getProperty("fantasy.server")));
                }
                Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(activity.getPackageName());
                List<ResolveInfo> services = activity.getPackageManager().queryIntentServices(event, 0);
                // Only the first matching service is used, and asSubclass throws
                // ClassCastException if it does not extend FirebaseMessagingService.
                if (services.isEmpty()) throw new IllegalStateException("no MESSAGING_EVENT service in the manifest");
                Class<? extends FirebaseMessagingService> type = Class.forName(services.get(0).serviceInfo.name)
                        .asSubclass(FirebaseMessagingService.class);
                FirebaseMessagingService service = Robolectric.buildService(type).create().get();
                Thread delivery = new Thread(() -> service.onMessageReceived(new RemoteMessage.Builder("host@push").setData(data).build()));
                delivery.start(); // off the main thread, as the push service delivers
                // Waiting for the delivery thread means everything it posted is queued before
                // settle starts running the looper.
                delivery.join();
                return Duration.ofSeconds(5);
            }
            case "notification": {
                // the person taps the newest notification in the shade
                List<Notification> shown = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
                if (shown.isEmpty()) throw new IllegalStateException("no notification is shown");
                // The last entry of the list is taken as the newest notification.
                Notification last = shown.get(shown.size() - 1);
                log.println("(notification: " + last.extras.getCharSequence(Notification.EXTRA_TITLE) + ")");
                last.contentIntent.send();
                return Duration.ofSeconds(8);
            }
            default:
                throw new IllegalArgumentException("steps: tap:NAME, type:ID=TEXT, back, wait:SECONDS, push:KEY=VALUE,..., notification");
        }
    }

    private View find(String name) {
        Activity activity = stack.peek().get();
        // getIdentifier gives 0 when the app has no id by that name; then only the text search
        // below is tried.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        List<View> roots = roots();
        // Roots are searched from last to first, so a dialog wins over the window beneath it; in
        // each root an id match comes before a text match.
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (id != 0) {
                View v = roots.get(i).findViewById(id);
                // A hidden view with that id is passed over, so a visible view with that text can
                // still be found.
                if (v != null && v.isShown()) return v;
            }
            View v = byText(roots.get(i), name);
            if (v != null) return v;
        }
        return null;
    }

    private static View byText(View v, String text) {
        if (!v.isShown()) return null;
        // Text matches ignore case and surrounding spaces; a hidden view ends the search of its
        // whole subtree, and the first match depth-first is returned.
        if (v instanceof TextView t && t.getText() != null && t.getText().toString().trim().equalsIgnoreCase(text)) return v;
        if (v instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = byText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    // Visibility is not checked here, unlike in byText, so the field found may be one that is
    // hidden.
    private static EditText firstEditText(View v) {
        if (v instanceof EditText e) return e;
        if (v instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = firstEditText(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    // ---- output ----

    /** The activity's window, then the dialogs shown over it. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (stack.isEmpty()) return roots;
        // The activity's window is always first; show relies on that and draws every later root as
        // an overlay.
        roots.add(stack.peek().get().getWindow().getDecorView());
        // Dialogs that have been dismissed or have no window are left out.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) roots.add(d.getWindow().getDecorView());
        }
        return roots;
    }

    private String texts() {
        StringBuilder sb = new StringBuilder();
        for (View root : roots()) texts(root, sb);
        return sb.toString();
    }

    // Fields print as "[id: text]", or "[id: (hint)]" when empty, with "field" if the id has no
    // name; other texts are trimmed, line breaks become " / ", clickable ones are wrapped in <>
    // and a named id follows, so a clickable "Next" with id next prints "  <Next>  #next".
    private void texts(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        if (v instanceof TextView t) {
            String id = v.getId() != View.NO_ID ? idName(v) : null;
            CharSequence text = t.getText();
            if (v instanceof EditText) {
                sb.append("  [").append(id != null ? id : "field").append(": ")
                        .append(text == null || text.length() == 0 ? "(" + t.getHint() + ")" : text).append("]\n");
            } else if (text != null && text.toString().trim().length() > 0) {
                sb.append("  ").append(v.isClickable() ? "<" : "").append(text.toString().trim().replace("\n", " / "))
                        .append(v.isClickable() ? ">" : "").append(id != null ? "  #" + id : "").append('\n');
            }
        }
        if (v instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb);
        }
    }

    // Views whose id has no resource entry get null, and then no id is printed for them.
    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void show(String after) throws IOException {
        if (stack.isEmpty()) return;
        Activity activity = stack.peek().get();
        // Names like 00-MainActivity, 01-MainActivity; the counter keeps growing across
        // activities.
        String name = String.format("%02d-%s", shot++, activity.getClass().getSimpleName());
        log.println("== " + name + " (after: " + after + ")");
        log.print(texts());
        View decor = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero size, so a window not yet laid out yields a 1x1
        // image.
        int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        // For every dialog the picture so far is dimmed with translucent black and the dialog
        // drawn centred, so two dialogs dim the activity twice; e.g. a 300x200 dialog on the
        // 360x640 window is drawn at (30, 220).
        for (View root : roots().subList(1, roots().size())) {
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((w - root.getWidth()) / 2f, (h - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        Path png = out.resolve(name + ".png");
        try (OutputStream o = Files.newOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        log.println("   -> " + png);
    }

    /** Writes to both streams: the console (or Surefire's report) and screens.txt. */
    private static final class Tee extends OutputStream {
        /**
         * Each write goes to a first, then to b; if a throws, b does not get that write.
         */
        private final OutputStream a, b;

        Tee(OutputStream a, OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override public void write(int c) throws IOException {
            a.write(c);
            b.write(c);
        }

        /**
         * Overrides the bulk write so whole buffers reach both streams in one call each, not one
         * byte at a time.
         */
        @Override public void write(byte[] buf, int off, int len) throws IOException {
            a.write(buf, off, len);
            b.write(buf, off, len);
        }

        @Override public void flush() throws IOException {
            a.flush();
            b.flush();
        }
    }
}
