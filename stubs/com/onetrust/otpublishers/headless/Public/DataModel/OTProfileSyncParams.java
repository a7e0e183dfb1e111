// Stand-in for the OneTrust SDK OTProfileSyncParams: the identifier a consent profile is tied to.
package com.onetrust.otpublishers.headless.Public.DataModel;

/**
 * Only the identifier is kept here; the real builder also takes profile-sync and auth settings.
 */
public final class OTProfileSyncParams {
    private final String identifier;

    private OTProfileSyncParams(String identifier) {
        this.identifier = identifier;
    }

    public static final class OTProfileSyncParamsBuilder {
        private String identifier;

        public static OTProfileSyncParamsBuilder newInstance() {
            return new OTProfileSyncParamsBuilder();
        }

        public OTProfileSyncParamsBuilder setIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public OTProfileSyncParams build() {
            return new OTProfileSyncParams(identifier);
        }
    }
}
