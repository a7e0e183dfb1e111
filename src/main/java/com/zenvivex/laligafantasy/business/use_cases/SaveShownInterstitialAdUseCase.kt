package com.zenvivex.laligafantasy.business.use_cases

import app.user.repo.UserRepository

import io.reactivex.Single

import java.util.Calendar

import javax.inject.Inject

import interstitial.InterstitialAdRepository

/**
 * This use case saves through [InterstitialAdRepository] the timestamp of Interstitial Ads
 * shown to the user.
 */
class SaveShownInterstitialAdUseCase @Inject constructor(
        private val interstitialAdRepository: InterstitialAdRepository,
        private val userRepository: UserRepository) {

    companion object {
        /**
         * This is emitted instead of a saved value, so callers can tell that nothing was stored.
         */
        private const val INTERSTITIAL_AD_NOT_SHOWN_CODE = -1L
    }

    /**
     * Builds the key under which the timestamp of a shown interstitial Ad is saved, by joining
     * [userDspId] and [adUnit] with the character ':'.
     */
    fun buildKey(userDspId: String, adUnit: String) = "$userDspId:$adUnit"

    /**
     * @param adUnit the ad unit whose shown timestamp is saved, or null
     *
     * @return the value emitted by the repository after saving the timestamp, or
     * [INTERSTITIAL_AD_NOT_SHOWN_CODE] if [adUnit] is null - Long
     */
    fun execute(
            adUnit: String?
    ): Single<Long> = if (adUnit != null) {
        // The key is scoped per user and ad unit, e.g. user "u1" with unit "top" gives "u1:top".
        // The timestamp is read in milliseconds only once the user has been emitted.
        userRepository
                .getCurrentUser()
                .flatMap { user ->
                    interstitialAdRepository.saveShownAd(
                            key = buildKey(user.dspUserId, adUnit),
                            currentTime = Calendar.getInstance().timeInMillis
                    )
                }
    } else {
        Single.just(INTERSTITIAL_AD_NOT_SHOWN_CODE)
    }
}
