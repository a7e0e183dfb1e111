// Stand-in for the OneTrust SDK OTSdkParams: the start parameters (create-profile flag, profile sync params).
package com.onetrust.otpublishers.headless.Public.DataModel;

public final class OTSdkParams {
    private final String createProfile;
    private final OTProfileSyncParams profileSyncParams;

    private OTSdkParams(String createProfile, OTProfileSyncParams profileSyncParams) {
        this.createProfile = createProfile;
        this.profileSyncParams = profileSyncParams;
    }

    /**
     * Only these two settings exist here; the real builder also takes country, region and
     * API-version settings, among others.
     */
    public static final class SdkParamsBuilder {
        private String createProfile;
        private OTProfileSyncParams profileSyncParams;

        public static SdkParamsBuilder newInstance() {
            return new SdkParamsBuilder();
        }

        public SdkParamsBuilder shouldCreateProfile(String createProfile) {
            this.createProfile = createProfile;
            return this;
        }

        public SdkParamsBuilder setProfileSyncParams(OTProfileSyncParams profileSyncParams) {
            this.profileSyncParams = profileSyncParams;
            return this;
        }

        public OTSdkParams build() {
            return new OTSdkParams(createProfile, profileSyncParams);
        }
    }
}
