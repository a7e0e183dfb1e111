/*
 * Checks LifecycleCountDownTimer against a hand-made lifecycle owner. A Recorder listener keeps
 * every tick and whether the timer finished. Each test sets the owner to RESUMED, creates a timer
 * that ends 3 s ahead with a 1 s interval, and then advances the main looper 4 s. Moving the owner
 * to DESTROYED before any time passes must keep onFinish from running.
 */
package timer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J34: the time left of a received offer counts down to its expiry, and the screen reloads the
 * offers when it ends; a destroyed screen stops counting.
 */
@RunWith(RobolectricTestRunner.class)
public class LifecycleCountDownTimerTest {

    private static final class Screen implements LifecycleOwner {
        /**
         * createUnsafe builds a registry that skips the main-thread check, so the test can change
         * states directly.
         */
        final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    private static final class Recorder implements CountDownTimerListener {
        final List<Long> ticks = new ArrayList<>();
        boolean finished;

        @Override
        public void onTick(long millisUntilFinished) {
            // Remaining times are kept in call order; the tests only check that at least one
            // arrived.
            ticks.add(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }

    @Test
    public void theCountdownTicksAndEndsAtTheExpiry() {
        Screen screen = new Screen();
        screen.registry.setCurrentState(Lifecycle.State.RESUMED);
        Recorder recorder = new Recorder();

        new LifecycleCountDownTimer(System.currentTimeMillis() + 3000, 1000, screen, recorder);
        // Four seconds of looper time pass the 3 s end, so ticks must be delivered and onFinish
        // must run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertFalse(recorder.ticks.isEmpty());
        assertTrue(recorder.finished);
    }

    @Test
    public void aDestroyedScreenStopsTheCountdown() {
        Screen screen = new Screen();
        screen.registry.setCurrentState(Lifecycle.State.RESUMED);
        Recorder recorder = new Recorder();

        new LifecycleCountDownTimer(System.currentTimeMillis() + 3000, 1000, screen, recorder);
        // Destroyed before any looper time passes; ticks are not checked, only that onFinish never
        // runs.
        screen.registry.setCurrentState(Lifecycle.State.DESTROYED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertFalse(recorder.finished);
    }
}
