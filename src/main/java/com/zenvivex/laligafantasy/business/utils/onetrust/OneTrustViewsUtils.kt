/*
 * Links the OneTrust consent screens to Firebase Analytics consent mode. Each public method builds
 * its own OTPublishersHeadlessSDK from the given activity instead of sharing one. Showing the
 * banner or the preference center first registers a listener. When every SDK view has been
 * dismissed, that listener reads OneTrust's Google consent-mode data, maps four consent types onto
 * Firebase statuses and applies them, then runs the caller's callback. shouldShowOneTrustBanner
 * lets callers check beforehand whether the banner is due.
 */
package com.zenvivex.laligafantasy.business.utils.onetrust

import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.google.firebase.analytics.analytics
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.onetrust.otpublishers.headless.gcm.consent.OTGCMConsentStatus
import javax.inject.Inject

class OneTrustViewsUtils @Inject constructor() {


    /**
     * Only an exact OneTrust GRANTED becomes GRANTED, so a null or any other status is sent to
     * Firebase as DENIED.
     */
    private fun getAnalyticsConsentStatus(consentStatus: OTGCMConsentStatus?): ConsentStatus {
        return if(consentStatus == OTGCMConsentStatus.GRANTED) {
            ConsentStatus.GRANTED
        } else {
            ConsentStatus.DENIED
        }
    }

    /**
     * Only allSDKViewsDismissed does any work, and the other callbacks are left empty. Consent is
     * pushed to Firebase before onBannerClosed runs, so the callback always runs after Firebase
     * has been updated.
     */
    private fun getOnBannerClosedOneTrustEventListener(activity: AppCompatActivity, onBannerClosed: ()->Unit): OTEventListener {
        return object : OTEventListener {
            override fun onBannerClickedAcceptAll() {}
            override fun onBannerClickedRejectAll() {}
            override fun onPreferenceCenterAcceptAll() {}
            override fun onPreferenceCenterRejectAll() {}
            override fun onPreferenceCenterConfirmChoices() {}
            override fun onVendorConfirmChoices() {}
            override fun allSDKViewsDismissed(uiType: String?) {
                setConsentToGoogleAnalytics(activity)
                onBannerClosed()
            }
            override fun onShowBanner(otUIDisplayReason: OTUIDisplayReason?) {}
            override fun onHideBanner() {}
            override fun onShowPreferenceCenter(otUIDisplayReason: OTUIDisplayReason?) {}
            override fun onHidePreferenceCenter() {}
            override fun onShowVendorList() {}
            override fun onHideVendorList() {}
            override fun onVendorListVendorConsentChanged(p0: String?, p1: Int) {}
            override fun onVendorListVendorLegitimateInterestChanged(p0: String?, p1: Int) {}
            override fun onPreferenceCenterPurposeConsentChanged(p0: String?, p1: Int) {}
            override fun onPreferenceCenterPurposeLegitimateInterestChanged(p0: String?, p1: Int) {}

        }
    }

    /**
     * Reads OneTrust's current Google consent-mode data and sets analytics storage, ad storage, ad
     * user data and ad personalization together in one setConsent call.
     */
    fun setConsentToGoogleAnalytics(activity: AppCompatActivity) {
        val oneTrustSDK = OTPublishersHeadlessSDK(activity)
        val consentMode = oneTrustSDK.otGoogleConsentModeData
        val googleConsentMap = buildMap<ConsentType, ConsentStatus> {
            this[ConsentType.ANALYTICS_STORAGE] = getAnalyticsConsentStatus(consentStatus = consentMode.consentType.analyticsStorage)
            this[ConsentType.AD_STORAGE] = getAnalyticsConsentStatus(consentStatus = consentMode.consentType.adStorage)
            this[ConsentType.AD_USER_DATA] = getAnalyticsConsentStatus(consentStatus = consentMode.consentType.adUserData)
            this[ConsentType.AD_PERSONALIZATION] = getAnalyticsConsentStatus(consentStatus = consentMode.consentType.adPersonalization)
        }
        Firebase.analytics.setConsent(googleConsentMap)
    }

    fun shouldShowOneTrustBanner(activity: AppCompatActivity): Boolean {
        val oneTrustSDK = OTPublishersHeadlessSDK(activity)
        return oneTrustSDK.shouldShowBanner()
    }

    /**
     * Whether anything is actually shown is left to setupUI, since this method does not call
     * shouldShowBanner. The listener is added before setupUI so that dismissing the UI it opens is
     * caught.
     */
    fun showOneTrustBannerIfNeeded(activity: AppCompatActivity, onBannerClosed: ()->Unit = {}) {
        val oneTrustSDK = OTPublishersHeadlessSDK(activity)
        oneTrustSDK.addEventListener(getOnBannerClosedOneTrustEventListener(activity, onBannerClosed))
        oneTrustSDK.setupUI(activity, 0)
    }

    fun showOneTrustPreferenceCenter(activity: AppCompatActivity) {
        val oneTrustSDK = OTPublishersHeadlessSDK(activity)
        // Reuses the dismissal listener with a no-op callback, so closing the preference center
        // still syncs the user's choices to Firebase.
        oneTrustSDK.addEventListener(getOnBannerClosedOneTrustEventListener(activity, {}))
        oneTrustSDK.showPreferenceCenterUI(activity)
    }


}
