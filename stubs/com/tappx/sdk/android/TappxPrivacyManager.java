// Stand-in for the Tappx SDK TappxPrivacyManager: keeps the personal-info consent (granted/denied, null: never set) in memory.
package com.tappx.sdk.android;

public final class TappxPrivacyManager {
    private Boolean personalInfoConsent;

    TappxPrivacyManager() {
    }

    public synchronized void grantPersonalInfoConsent() {
        personalInfoConsent = Boolean.TRUE;
    }

    public synchronized void denyPersonalInfoConsent() {
        personalInfoConsent = Boolean.FALSE;
    }
}
