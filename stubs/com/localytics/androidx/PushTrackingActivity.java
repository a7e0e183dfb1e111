// Stand-in for the Localytics SDK PushTrackingActivity: a tapped push lands here and goes on to the intent in its "ll_launch_intent" extra.
package com.localytics.androidx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PushTrackingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent launchIntent = getIntent().getParcelableExtra("ll_launch_intent");
        if (launchIntent != null) startActivity(launchIntent);
        finish();
    }
}
