// Stand-in for the OneTrust SDK Google consent-mode data: the status of each of the four consent types (null: none stored).
package com.onetrust.otpublishers.headless.gcm.consent;

public final class OTGoogleConsentModeData {
    private final ConsentType consentType;

    public OTGoogleConsentModeData(ConsentType consentType) {
        this.consentType = consentType;
    }

    public ConsentType getConsentType() {
        return consentType;
    }

    public static final class ConsentType {
        private final OTGCMConsentStatus analyticsStorage;
        private final OTGCMConsentStatus adStorage;
        private final OTGCMConsentStatus adUserData;
        private final OTGCMConsentStatus adPersonalization;

        public ConsentType(OTGCMConsentStatus analyticsStorage, OTGCMConsentStatus adStorage,
                OTGCMConsentStatus adUserData, OTGCMConsentStatus adPersonalization) {
            this.analyticsStorage = analyticsStorage;
            this.adStorage = adStorage;
            this.adUserData = adUserData;
            this.adPersonalization = adPersonalization;
        }

        public OTGCMConsentStatus getAnalyticsStorage() {
            return analyticsStorage;
        }

        public OTGCMConsentStatus getAdStorage() {
            return adStorage;
        }

        public OTGCMConsentStatus getAdUserData() {
            return adUserData;
        }

        public OTGCMConsentStatus getAdPersonalization() {
            return adPersonalization;
        }
    }
}
