/*
 * On an activity's ON_DESTROY event, uses reflection on InputMethodManager's private fields to set
 * its next-served-view field to null when the served view is no longer attached to a window. The
 * three Field handles and initState are static, so every instance shares one lookup result, and
 * the lookup runs only while initState is still 0. The clear happens while holding the manager's
 * handler object as a lock. If the lookup fails, each later destroy event returns without doing
 * anything.
 */
package androidx.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Field;

final class InputMethodLeakFixer implements LifecycleEventObserver {
    // 0 = not initialized, 1 = fields resolved, 2 = resolution failed
    private static int initState = 0;
    private static Field servedViewField;
    private static Field nextServedViewField;
    private static Field handlerField;
    /**
     * Used only to fetch the input method service when the destroy event arrives.
     */
    private Activity activity;
    InputMethodLeakFixer(Activity activity) {

        this.activity = activity;

    }

    @SuppressLint("SoonBlockedPrivateApi")
    private static void initFields() {
        try {
            // The state is set to failed before any lookup, so an exception part-way through
            // leaves it at 2 and no later call uses half-resolved fields.
            initState = 2;
            servedViewField = InputMethodManager.class.getDeclaredField("mServedView");
            servedViewField.setAccessible(true);
            nextServedViewField = InputMethodManager.class.getDeclaredField("mNextServedView");
            nextServedViewField.setAccessible(true);
            handlerField = InputMethodManager.class.getDeclaredField("mH");
            handlerField.setAccessible(true);
            // Reached only after all three fields have resolved and been made accessible.
            initState = 1;
        } catch (NoSuchFieldException n) {

        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        if (initState == 0) {
            initFields();
        }
        // This covers a lookup that failed just now and one that failed for an earlier instance.
        if (initState != 1) {
            return;
        }
        android.view.inputmethod.InputMethodManager  imm = (InputMethodManager) activity.getSystemService("input_method");
        Object  obj;
        try {
            obj = handlerField.get(imm);
            if (obj == null) {
                return;
            }
            // The read of the served view and the write to the next-served field both happen under
            // this one monitor.
            synchronized (obj) {
                View v;
                try {
                    // A value that is not a View ends the call with nothing written.
                    v = (View) servedViewField.get(imm);
                } catch(ClassCastException e) {
                    return;
                }
                if (v == null) {
                    return;
                }
                // A view that is still attached is left alone; only a detached served view leads
                // to the next-served field being nulled.
                if (v.isAttachedToWindow()) {
                    return;
                }
                try {
                    nextServedViewField.set(imm, null);
                } catch (IllegalAccessException e) {
                    return;
                }
            }

            imm.isActive();
        } catch (IllegalAccessException e) {
            // ignore
        }
    }
}
