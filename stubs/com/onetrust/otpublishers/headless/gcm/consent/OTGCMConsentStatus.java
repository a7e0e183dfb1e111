// Stand-in for the OneTrust SDK OTGCMConsentStatus: a Google consent-mode status.
package com.onetrust.otpublishers.headless.gcm.consent;

public enum OTGCMConsentStatus {
    GRANTED,
    DENIED
}
