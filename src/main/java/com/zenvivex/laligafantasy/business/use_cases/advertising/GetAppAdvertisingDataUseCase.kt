/*
 * Builds the advertising data for one screen and ad type: an ad unit path, request key-value pairs
 * and the user's no-ads subscription state. execute resolves the current user's dspUserId, then
 * runs three independent pipelines on the io scheduler and zips their results. The ad unit is
 * joined from a base id, breadcrumbs taken from the screen title and the ad type label. The base
 * id comes from remote config, then the repository, then local defaults. Interstitial ad units are
 * also gated by a last-shown date stored per user and ad unit.
 */
package com.zenvivex.laligafantasy.business.use_cases.advertising

import app.admanager.data.AdManagerRepository
import app.forms.isAfter
import app.subscription.SubscriptionRepository
import app.user.repo.UserRepository
import app.util.LocaleUtils
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes
import com.zenvivex.laligafantasy.business.model.entities.League
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRo
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import io.reactivex.Single
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import interstitial.InterstitialAdRepository

class GetAppAdvertisingDataUseCase @Inject constructor(

    private val getAppConfigValueIfEnabledUseCase: GetAppConfigValueIfEnabledUseCase,
    private val advertisingRepository: AdManagerRepository,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val interstitialAdRepository: InterstitialAdRepository,
    private val userRepository: UserRepository,
    private val noAdsSubscriptionActivationStateRepository: SubscriptionRepository,

    ) : GetAppAdvertisingDataLogic {
    override fun execute(
        screenType: ScreenType,
        adType: AdType
    ): Single<AppAdvertisingData> {
        // Any error from the user lookup or from one of the three zipped Singles fails the whole
        // result. An empty ad unit becomes null, and the request pairs are then replaced by an
        // empty list, so no pairs are sent without an ad unit.
        return userRepository.getCurrentUser()
            .map { it.dspUserId }
            .flatMap { dspUserId ->
                Single.zip(
                    noAdsSubscriptionActivationStateRepository.loadSubscription(dspUserId).subscribeOn(SchedulerProvider.io()),
                    buildAdUnit(dspUserId, screenType, adType).subscribeOn(SchedulerProvider.io()),
                    buildGoogleAdRequestPayload(screenType, adType).subscribeOn(SchedulerProvider.io()),
                ) { isSubscriptionActive, adUnit, googleRequestPayload ->
                    AppAdvertisingData(
                        isSubscriptionActive,
                        adUnit.takeIf { adUnit.isNotEmpty() },
                        googleRequestPayload.takeIf { adUnit.isNotEmpty() } ?: listOf(),
                        listOf()
                    )
                }
            }
    }

    /**
     * The interstitial filter runs only after the full ad unit exists, because that ad unit is
     * part of the storage key.
     */
    private fun buildAdUnit(userDspId: String, screenType: ScreenType, adType: AdType): Single<String> {
        return buildProductionReadyAdUnit(screenType, adType)
            .flatMap { applyInterstitialFilters(adType, userDspId, it) }
    }

    /**
     * Non-interstitial types pass through unchanged. For interstitials, an empty string is
     * returned when the check fails, which execute turns into a null ad unit.
     */
    private fun applyInterstitialFilters(type: AdType, dspUserId: String, adUnit: String): Single<String> {
        return if (type != AdType.INTERSTITIAL) {
            Single.just(adUnit)
        } else {
            val shouldShowInterstitialAdToday = interstitialAdRepository
                .getLastShownDate(buildInterstitialKey(dspUserId, adUnit))
                .map { isAfterLastShown(it) }

            shouldShowInterstitialAdToday
                .map { if (it) adUnit else "" }
        }
    }

    /**
     * For example, user "u1" and ad unit "/a/b/banner" give the key "u1:/a/b/banner", so each user
     * and ad unit pair has its own date.
     */
    private fun buildInterstitialKey(s: String, s1: String) = "$s:$s1"

    /**
     * The stored value is read as epoch milliseconds, and the current time is compared against it
     * with the isAfter extension.
     */
    private fun isAfterLastShown(lastShownDate: Long): Boolean {
        return Calendar.getInstance().time.isAfter(Date(lastShownDate))
    }

    private fun buildProductionReadyAdUnit(
        screenType: ScreenType,
        adType: AdType
    ): Single<String> {
        // Both sources are subscribed on io, so the zip can resolve them concurrently.
        val adManagerBaseId = getAdManagerBaseId().subscribeOn(SchedulerProvider.io())
        val screenBreadcrumbs = getAdUnitBreadcrumbs(screenType).subscribeOn(SchedulerProvider.io())

        // For example, base id "a/b", breadcrumbs "market/main" and label "Banner" give
        // "/a/b/market/main/banner". The leading separator is added after joining, and the whole
        // path is lowercased.
        return Single.zip(adManagerBaseId, screenBreadcrumbs) { baseId, breadcrumbs ->
            buildList {
                add(baseId)
                add(breadcrumbs)
                add(adType.label)
            }
                .joinToString(AD_MANAGER_AD_UNIT_DATA_SEPARATOR)
                .let{
                    AD_MANAGER_AD_UNIT_DATA_SEPARATOR + it
                }
                .lowercase()
        }
    }

    /**
     * The config value is cast to AppConfigAdUnits and its leading "/" is removed, because
     * buildProductionReadyAdUnit adds its own. The updateBaseAppId result becomes the base id.
     */
    private fun getAdManagerBaseId(): Single<String> {
        return getAppConfigValueIfEnabledUseCase
            .execute(AppConfigTypes.AD_MANAGER_BASE_ID)
            .map { it as AppConfigValuesTypes.AppConfigAdUnits }
            .map{ it.androidBaseAdUnit.removePrefix(AD_MANAGER_AD_UNIT_DATA_SEPARATOR) }
            .flatMap { advertisingRepository.updateBaseAppId(it) }
            .onErrorResumeNext {
                // Any failure above falls back here, including a disabled config, a failed cast or
                // a failed update.
                advertisingRepository.loadBaseId()
                    .onErrorResumeNext {
                        // This is the last fallback. If it also fails, the error reaches execute.
                        getLocalAdManagerBaseId()
                    }
            }
    }

    private fun getLocalAdManagerBaseId(): Single<String>  {
        val localAdManagerAppId =
            advertisingRepository.getDefaultAdAppId().subscribeOn(SchedulerProvider.io())
        val localAdManagerAppClientId =
            advertisingRepository.getDefaultAppId().subscribeOn(SchedulerProvider.io())

        // The two local ids are joined with "/", for example "x" and "y" give "x/y".
        return Single.zip(
            localAdManagerAppId,
            localAdManagerAppClientId
        ) { localAdManagerAppId, localAdManagerAppClientId ->
            "$localAdManagerAppId$AD_MANAGER_AD_UNIT_DATA_SEPARATOR$localAdManagerAppClientId"
        }
    }

    /**
     * Runs of "_" produce empty pieces, and these are filtered out. For example, the title
     * "market__main" gives "market/main".
     */
    private fun getAdUnitBreadcrumbs(screenType: ScreenType): Single<String> {
        return Single.fromCallable {
            screenType.title
                .split(ANALYTICS_SCREEN_TYPE_DATA_SEPARATOR)
                .filter { it.isNotEmpty() }
                .joinToString(AD_MANAGER_AD_UNIT_DATA_SEPARATOR)
        }
    }

    private fun buildGoogleAdRequestPayload(
        screenType: ScreenType,
        adType: AdType
    ): Single<List<Pair<String, String>>> {
        val adTypeValue = getAdTypeValue(adType).subscribeOn(SchedulerProvider.io())
        val deviceLanguageValue = getDeviceLanguageValue().subscribeOn(SchedulerProvider.io())
        val leagueInformationValue = getLeagueInformationValue(screenType).subscribeOn(SchedulerProvider.io())

        // Each pair is added only when its value is not blank. Pairs are always added in the order
        // ad type, language, league.
        return Single.zip(
            adTypeValue,
            deviceLanguageValue,
            leagueInformationValue
        ) { adTypeValue, languageValue, leagueInformationValue ->
            val adTypeKey = "p"
            val deviceLanguageKey = "idioma"
            val leagueInformationKey = "tipo_liga"

            buildList {
                if (adTypeValue.isNotBlank()) add(Pair(adTypeKey, adTypeValue))
                if (languageValue.isNotBlank()) add(Pair(deviceLanguageKey, languageValue))
                if (leagueInformationValue.isNotBlank()) add(Pair(leagueInformationKey, leagueInformationValue))
            }
        }
    }

    /**
     * The when covers every AdType, so adding a new type requires adding a value here.
     */
    private fun getAdTypeValue(adType: AdType): Single<String> {
        return Single.fromCallable {
            when (adType) {
                AdType.ROBA -> "r"
                AdType.NATIVE -> "375x72"
                AdType.BANNER -> "m"
                AdType.INTERSTITIAL -> "f"
            }
        }
    }

    /**
     * A blank language is left out of the payload, not sent as an empty pair.
     */
    private fun getDeviceLanguageValue(): Single<String> {
        return Single.fromCallable {
            LocaleUtils.getLanguage2()
        }
    }

    /**
     * League data is requested only for the screens in hasLeagueInformation. Other screens return
     * "", so the league pair is omitted.
     */
    private fun getLeagueInformationValue(screenType: ScreenType): Single<String> {
        return if (hasLeagueInformation(screenType)) {
            val valueSeparator = "_"

            getCurrentLeagueUseCase
                .execute()
                .map {
                    when {
                        // This branch is checked first, so a fantastic-event TorneRo gives only
                        // "partidazo", even if it has a sponsor.
                        it is TorneRo && it.isFantasticEvent() -> getLeagueGameModeValue(it).lowercase()
                        // A non-TorneRo league with sponsor "Abc" gives "fantasy_abc", and a
                        // non-event TorneRo gives "fantastica_abc". A league with no sponsor that
                        // is not a fantastic event gives "".
                        it.sponsorName != null -> {
                            (getLeagueGameModeValue(it) + valueSeparator + it.sponsorName).lowercase()
                        }
                        else -> ""
                    }
                }
        } else
            Single.just("")
    }

    /**
     * The game mode depends only on the league's runtime type and, for TorneRo, on
     * isFantasticEvent.
     */
    private fun getLeagueGameModeValue(league: League): String {
        return when (league) {
            is TorneRo -> {
                when (league.isFantasticEvent()) {
                    true -> "partidazo"
                    false -> "fantastica"
                }
            }
            else -> "fantasy"
        }
    }

    /**
     * The list is rebuilt on every call, and membership uses enum equality.
     */
    private fun hasLeagueInformation(type: ScreenType): Boolean {
        return listOf(
            ScreenType.STANDINGS ,
            ScreenType.STANDINGS_RIVAL_TEAM_SQUAD ,
            ScreenType.STANDINGS_RIVAL_TEAM_POINTS ,
            ScreenType.MY_TEAM_LINEUP ,
            ScreenType.MY_TEAM_SQUAD ,
            ScreenType.MY_TEAM_SCORE ,
            ScreenType.MARKET_MAIN ,
            ScreenType.MARKET_PLAYER_DETAIL ,
            ScreenType.MARKET_OPERATIONS_OFFERS_MADE ,
            ScreenType.MARKET_OPERATIONS_OFFERS_RECEIVED ,
            ScreenType.MARKET_RECEIVED_OFFERS ,
            ScreenType.MARKET_HISTORY
        )
            .contains(type)
    }

    companion object {
        /**
         * The separator is used both between path segments and as the leading character of the ad
         * unit.
         */
        private const val AD_MANAGER_AD_UNIT_DATA_SEPARATOR = "/"
        private const val ANALYTICS_SCREEN_TYPE_DATA_SEPARATOR = "_"
    }
}
