// Stand-in for the OneTrust SDK OTUIDisplayReason: why a view was shown (no view is ever shown here).
package com.onetrust.otpublishers.headless.Public.OTUIDisplayReason;

public final class OTUIDisplayReason {
    private OTUIDisplayReason() {
    }
}
