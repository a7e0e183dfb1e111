/*
 * Picks which in-app messages to show when the activity is created. A non-empty "eventType" extra
 * on the launching intent selects the messages triggered by that event; otherwise the pending
 * messages are shown. In both cases a lazily resolved view model receives this activity.
 */
package com.selvario.pushsdk.appcomponents;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selvario.pushsdk.common.PushLog;

import kotlin.Lazy;

public final class InAppMessageActivity extends AppCompatActivity {

    private final Lazy inAppMessageViewModelDelegate = aw.Injections.inject(InAppMessageViewModel.class, null, null, 6, null);

    /**
     * Gets the InAppMessageViewModel from its lazy delegate
     */
    private final InAppMessageViewModel getInAppMessageViewModel() {
        return (InAppMessageViewModel)this.inAppMessageViewModelDelegate.getValue();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is resolved inside this try. A failure there, or in either show call, is
        // logged and the activity is then finished.
        try {
            final Intent intent = this.getIntent();
            final String eventType = intent != null ? intent.getStringExtra("eventType") : null;

            // A null intent, a missing extra and an empty string all take the pending-messages
            // branch.
            if (!(eventType == null || eventType.length() == 0)) {
                final InAppMessageViewModel inAppMessageViewModel = this.getInAppMessageViewModel();
                inAppMessageViewModel.showCustomTriggeredInAppMessages(eventType, this);
            } else {
                final InAppMessageViewModel inAppMessageViewModel = this.getInAppMessageViewModel();
                inAppMessageViewModel.showPendingInAppMessages(this);
            }
        } catch (Exception e) {
            PushLog.INSTANCE.e(e);
            this.finish();
        }
    }
}
