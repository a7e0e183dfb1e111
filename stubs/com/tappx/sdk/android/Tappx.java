// Stand-in for the Tappx SDK entry point: hands out the one in-memory privacy manager.
package com.tappx.sdk.android;

import android.content.Context;

public final class Tappx {
    private static final TappxPrivacyManager PRIVACY_MANAGER = new TappxPrivacyManager();

    private Tappx() {
    }

    public static TappxPrivacyManager getPrivacyManager(Context context) {
        return PRIVACY_MANAGER;
    }
}
