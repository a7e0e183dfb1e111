// Stand-in for the OneTrust SDK OTEventListener: the consent UI events (an interface, as the app implements it).
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;

public interface OTEventListener {
    void onBannerClickedAcceptAll();

    void onBannerClickedRejectAll();

    void onPreferenceCenterAcceptAll();

    void onPreferenceCenterRejectAll();

    void onPreferenceCenterConfirmChoices();

    void onVendorConfirmChoices();

    /**
     * Of all these callbacks, the shown headless SDK stub calls only this one, with "Banner" or
     * "PreferenceCenter".
     */
    void allSDKViewsDismissed(String uiType);

    void onShowBanner(OTUIDisplayReason otUIDisplayReason);

    void onHideBanner();

    void onShowPreferenceCenter(OTUIDisplayReason otUIDisplayReason);

    void onHidePreferenceCenter();

    void onShowVendorList();

    void onHideVendorList();

    void onVendorListVendorConsentChanged(String vendorId, int consentStatus);

    void onVendorListVendorLegitimateInterestChanged(String vendorId, int legitInterestStatus);

    void onPreferenceCenterPurposeConsentChanged(String purposeId, int consentStatus);

    void onPreferenceCenterPurposeLegitimateInterestChanged(String purposeId, int legitInterestStatus);
}
