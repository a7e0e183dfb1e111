/*
 * Builds the advertising settings for a screen by zipping four asynchronous lookups into one
 * AppAdvertisingData: the no-ads subscription state, whether the customized-ads consent is among
 * the user's consents, the in-screen ad unit id and an optional interstitial ad unit id. Ad unit
 * ids depend on the current league's sponsor and fall back to the unsponsored id for the type. The
 * interstitial id becomes an empty string, then null, when no type is given or one was shown
 * within the last 24 hours. Consent fetch errors turn into false, but any other failing source
 * makes the whole result fail.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData

import client.fantasy.app.domain.repositories.consents.statuses.app.ConsentsStatusesAppRepository
import client.fantasy.app.domain.repositories.consents.statuses.broadcaster.ConsentsStatusesBroadcasterRepository
import client.fantasy.app.domain.repositories.interstitial.InterstitialAdRepository
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository
import client.fantasy.app.domain.repositories.subscriptions.NoAdsSubscriptionActivationStateRepository
import app.user.repo.UserRepository
import client.fantasy.app.utils.BroadcasterUtils
import client.fantasy.app.utils.ads.AdUnitType
import client.fantasy.app.utils.ads.DfpUtils

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class GetAppAdvertisingDataUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val currentLeaguesRepository: CurrentLeaguesRepository,
    private val interstitialAdRepository: InterstitialAdRepository,
    private val noAdsSubscriptionActivationStateRepository: NoAdsSubscriptionActivationStateRepository,
    private val consentsStatusesAppRepository: ConsentsStatusesAppRepository,
    private val consentsStatusesBroadcasterRepository: ConsentsStatusesBroadcasterRepository
) {

    /**
     * If the current league cannot be loaded, this falls back to the id for the type without a
     * sponsor, so a failing league lookup does not fail the result.
     */
    private fun getBaseAdUnit(adUnitType: AdUnitType): Single<String> {
        return currentLeaguesRepository.getCurrentLeague()
            .flatMap { Single.just(DfpUtils.getAdUnitId(adUnitType, it.sponsorName)) }
            .onErrorReturnItem(DfpUtils.getAdUnitId(adUnitType))
    }

    // Empty when no interstitial type is given or one was already shown within the last day
    private fun getInterstitialAdUnit(adUnitType: AdUnitType?): Single<String> {
        // Both sources are still fetched when the ad is suppressed, and execute maps the empty
        // string to null.
        return adUnitType?.let {
            Single.zip(
                getBaseAdUnit(it),
                shouldShowInterstitialAdToday(it)
            ) { baseAdUnit, shouldShowAd -> if (!shouldShowAd) "" else baseAdUnit }
        } ?: Single.just("")
    }

    /**
     * Treats the stored date as epoch milliseconds; the comparison is strict. For example, a
     * showing 25 hours ago gives 90,000,000 > 86,400,000, which is true, and a showing exactly 24
     * hours ago gives false.
     */
    private fun shouldShowInterstitialAdToday(adUnitType: AdUnitType): Single<Boolean> {
        return interstitialAdRepository.getLastShownDate(adUnitType)
            .map {
                val today = System.currentTimeMillis()
                // Int 3,600,000; the 24L factor makes the day length a Long of 86,400,000, so the
                // comparison with the Long difference stays in Long.
                val hoursInMillis = 1000 * 60 * 60
                val oneDayInMillis = hoursInMillis * 24L

                val diff = today - it

                diff > oneDayInMillis
            }
    }

    /**
     * Fetches app and broadcaster consents in parallel on the io scheduler and concatenates them,
     * so a match in either list grants the consent. An error from either fetch yields false, but a
     * failing user lookup is not caught here.
     */
    private fun isCustomizedAdsConsentGranted(): Single<Boolean> {
        return userRepository.get()
            .flatMap {
                Single.zip(
                    consentsStatusesAppRepository
                        .getAppConsentsStatuses(it.dspUserId)
                        .subscribeOn(Schedulers.io()),
                    consentsStatusesBroadcasterRepository
                        .getBroadcasterConsentsStatuses(it.dspUserId)
                        .subscribeOn(Schedulers.io())
                ) { appConsent, broadcasterConsent ->
                    (appConsent + broadcasterConsent).any {
                        it.id == BroadcasterUtils.CUSTOMIZED_ADS_CONSENT_ID
                    }
                }.onErrorReturnItem(false)
            }
    }

    /**
     * The zip emits only after all four sources succeed. The in-screen type always resolves to an
     * id, and the interstitial type may be omitted.
     */
    fun execute(
        inScreenAdUnitType: AdUnitType,
        interstitialAdUnitType: AdUnitType? = null
    ): Single<AppAdvertisingData> {
        return Single.zip(
            noAdsSubscriptionActivationStateRepository.isNoAdsSubscriptionActive(),
            isCustomizedAdsConsentGranted(),
            getBaseAdUnit(inScreenAdUnitType),
            getInterstitialAdUnit(interstitialAdUnitType)
        ) { isPremiumUser, isCustomizedAdsConsentGranted, baseAdUnit, interstitialAdUnit ->
            AppAdvertisingData(
                isNoAdsSubscriptionActive = isPremiumUser,
                isCustomizedAdsConsentGranted = isCustomizedAdsConsentGranted,
                adUnit = baseAdUnit,
                interstitialAdUnit = interstitialAdUnit.takeIf { it.isNotBlank() }
            )
        }
    }
}
