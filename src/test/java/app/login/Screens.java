package app.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** For the P02 job tests: what a person does on a screen, and waiting while the app works. */
public final class Screens {

    private Screens() {
    }

    /**
     * Runs the main looper (and lets the app's background threads run) until done, at most a minute
     * of the app's clock (a received push is processed by work scheduled 10 to 20 s ahead), and fails
     * naming what it waited for.
     */
    public static void await(String what, BooleanSupplier done) throws InterruptedException {
        boolean met = done.getAsBoolean();
        for (int i = 0; i < 600 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            met = done.getAsBoolean();
        }
        if (!met) throw new AssertionError("timed out waiting for " + what);
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        await("the screen", done);
    }

    public static void idle() {
        // One second: also past the first 600 ms, which the app's debounced buttons ignore.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens a screen with the plain Intent the app's navigators start it with. */
    public static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        idle();
        return activity;
    }

    /** The next activity the app starts. */
    public static Intent next() throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The first view, depth first from root, that matches; null if none. */
    public static View find(View root, Predicate<View> match) {
        if (match.test(root)) return root;
        for (int i = 0; root instanceof ViewGroup g && i < g.getChildCount(); i++) {
            View found = find(g.getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    public static View withText(View v, String text) {
        return find(v, view -> view instanceof TextView t && view.isShown() && text.contentEquals(t.getText()));
    }

    /** Taps the view that shows text, once it shows. */
    public static void tap(View root, String text) throws InterruptedException {
        await(() -> withText(root, text) != null);
        withText(root, text).performClick();
        idle();
    }

    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }
}
