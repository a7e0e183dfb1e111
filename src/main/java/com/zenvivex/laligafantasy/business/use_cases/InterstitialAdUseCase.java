/*
 * Records when an interstitial ad of a given unit type was shown and decides whether it may be
 * shown again, keeping all storage in the repository. saveAdShownToday returns the repository's
 * Single unchanged, while shouldShowAdToday turns the stored timestamp into a yes or no.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.shared.ads.AdUnit;
import app.core.shared.data.repository.interstitialad.InterstitialAdRepository;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class InterstitialAdUseCase {
    private final InterstitialAdRepository interstitialAdRepository;

    @Inject
    public InterstitialAdUseCase(InterstitialAdRepository interstitialAdRepository) {
        Intrinsics.checkNotNullParameter(interstitialAdRepository, "interstitialAdRepository");
        this.interstitialAdRepository = interstitialAdRepository;
    }

    public final Single<Long> saveAdShownToday(AdUnit.AdUnitType adUnitType) {
        Intrinsics.checkNotNullParameter(adUnitType, "adUnitType");
        final Single<Long> saveLastShownDate = this.interstitialAdRepository.saveLastShownDate(adUnitType);
        return saveLastShownDate;
    }

    public final Single<Boolean> shouldShowAdToday(AdUnit.AdUnitType adUnitType) {
        Intrinsics.checkNotNullParameter(adUnitType, "adUnitType");
        // True once more than one day (in milliseconds) has passed since the ad was last shown
        final Single<Boolean> map = this.interstitialAdRepository.getLastShownDate(adUnitType).map(it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            // The clock is read when the stored date is emitted, not when shouldShowAdToday is
            // called, so a Single subscribed later compares against the later time.
            final long currentTimeMillis = System.currentTimeMillis();
            // The comparison is strict: with a last show at 1,000 ms, the result is false at
            // 86,401,000 (exactly 86,400,000 elapsed) and true one millisecond later.
            return currentTimeMillis - it > 86400000L;
        });
        Intrinsics.checkNotNullExpressionValue(map, "interstitialAdRepository.getLastShownDate(adUnitType)\n            .map { (System.currentTimeMillis() - it) > ONE_DAY_IN_MILLIS }");
        return map;
    }
}
