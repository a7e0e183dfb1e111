// Stand-in for the OneTrust headless SDK: no server, no banner and no UI. startSDK succeeds at once, and the
// Google consent-mode statuses are those stored in the "OTGoogleConsentMode" preferences (GRANTED/DENIED; none: null).
package com.onetrust.otpublishers.headless.Public;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;
import com.onetrust.otpublishers.headless.gcm.consent.OTGCMConsentStatus;
import com.onetrust.otpublishers.headless.gcm.consent.OTGoogleConsentModeData;

import java.util.ArrayList;
import java.util.List;

public final class OTPublishersHeadlessSDK {
    private static final String PREFS = "OTGoogleConsentMode";
    private final Context context;
    private final List<OTEventListener> listeners = new ArrayList<>();

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context;
    }

    public void startSDK(String domainUrl, String domainId, String languageCode, OTSdkParams params, OTCallback callback) {
        callback.onSuccess(new OTResponse(200, "Started without a consent server"));
    }

    public OTGoogleConsentModeData getOtGoogleConsentModeData() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return new OTGoogleConsentModeData(new OTGoogleConsentModeData.ConsentType(
                status(prefs, "analytics_storage"), status(prefs, "ad_storage"),
                status(prefs, "ad_user_data"), status(prefs, "ad_personalization")));
    }

    private static OTGCMConsentStatus status(SharedPreferences prefs, String key) {
        String value = prefs.getString(key, null);
        for (OTGCMConsentStatus status : OTGCMConsentStatus.values()) {
            if (status.name().equals(value)) return status;
        }
        return null;
    }

    public boolean shouldShowBanner() {
        return false;
    }

    public void addEventListener(OTEventListener listener) {
        listeners.add(listener);
    }

    /** No banner is shown, so the listeners hear at once that every view is dismissed. */
    public void setupUI(AppCompatActivity activity, int uiType) {
        dismissAll("Banner");
    }

    /** No preference center is shown, so the listeners hear at once that every view is dismissed. */
    public void showPreferenceCenterUI(AppCompatActivity activity) {
        dismissAll("PreferenceCenter");
    }

    private void dismissAll(String uiType) {
        for (OTEventListener listener : new ArrayList<>(listeners)) listener.allSDKViewsDismissed(uiType);
    }
}
