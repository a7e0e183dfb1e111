/*
 * Turns incoming Firebase push messages and deep-link results into a flat string map, which the
 * caller reads from pushNotificationData once any cache work the notification type needs has
 * finished. handlePushNotificationData parses the "root" payload into a PushFile and the
 * "metadata" android extras, keeps both in private LiveData, and posts whether the push has no
 * target URL. launchNotification later replays the stored extras through standardPush.
 * setDeepLinkManagment saves the deep link, then merges the stored title and message with the
 * deep-link fields and sends that through the same standardPush path. Every subscription goes into
 * one CompositeDisposable, which onCleared disposes.
 */
package com.zenvivex.laligafantasy.business.notifications.push_notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes
import com.zenvivex.laligafantasy.business.notifications.PushFile
import com.zenvivex.laligafantasy.business.notifications.SelvarioUtils
import com.zenvivex.laligafantasy.business.use_cases.InvalidateBelnoVioRelatedDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.deeplink.SaveDeeplinkDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.IncrementUserAcceptedOffersForInAppReviewUseCase
import com.zenvivex.laligafantasy.business.utils.DeepLinkUtils
import com.selvario.pushsdk.PushSDK
import com.selvario.pushsdk.business.data.PushEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Single
import schedulers.SchedulerProvider
import java.io.IOException
import java.util.LinkedHashMap
import java.util.Locale
import javax.inject.Inject

class PushNotificationsFirebaseMessagingServiceViewModel @Inject constructor(
    private val incrementUserAcceptedOffersForInAppReviewUseCase: IncrementUserAcceptedOffersForInAppReviewUseCase,
    private val invalidateBelnoVioRelatedDataUseCase: InvalidateBelnoVioRelatedDataUseCase,
    private val saveDeeplinkDataUseCase: SaveDeeplinkDataUseCase,
) {
    private var disposables = CompositeDisposable()
    private val _isStandardPush = MutableLiveData<Boolean>()
    val isStandardPush: LiveData<Boolean> get() = _isStandardPush
    val notificationTapped: LiveData<PushEvent>
        get() = PushSDK.getPushEvent()

    private val _selvarioFile = MutableLiveData<PushFile>()
    private val _metadataPush = MutableLiveData<Map<String, String>>()
    var pushNotificationData: Map<String, String> = LinkedHashMap()
        private set

    /**
     * Doubles become their truncated integer text, so 3.0 gives "3" and 2.7 gives "2". This
     * matters because Gson reads JSON numbers as Double when parsing into a raw Map. A null key or
     * value becomes the text "null" through Kotlin's nullable toString.
     */
    private fun convertToMapString(map: Map<*, *>): Map<String, String> {
        val mapStringString = LinkedHashMap<String, String>()

        for ((key, value) in map) {
            when (value) {
                is Double -> mapStringString[key.toString()] = value.toInt().toString()
                is AutoNavigationTypes -> mapStringString[key.toString()] =
                    AutoNavigationTypes.valueOf(value.toString()).toString()
                else -> mapStringString[key.toString()] = value.toString()
            }
        }

        return mapStringString
    }

    /**
     * BID_WON and BUY_OFFER_ACCEPTED get invalidation plus the in-app review counter, and the
     * listed offer, loan and clause types get invalidation only. Any other or unrecognised type
     * gives an empty list. Missing team id keys are passed as null.
     */
    private fun getActionsSingleList(data: Map<String, String>, leagueId: String): List<Single<*>> {
        val actionsSingleList: MutableList<Single<*>> = mutableListOf()
        when (AutoNavigationTypes.getType(data["type"])) {
            AutoNavigationTypes.BID_WON,
            AutoNavigationTypes.BUY_OFFER_ACCEPTED -> {
                actionsSingleList.add(
                    invalidateBelnoVioRelatedDataUseCase.execute(
                        leagueId,
                        data["buyer_team_id"],
                        data["seller_team_id"],
                    )
                )
                actionsSingleList.add(
                    incrementUserAcceptedOffersForInAppReviewUseCase.execute(leagueId)
                )
            }
            AutoNavigationTypes.BUY_OFFER_REJECTED,
            AutoNavigationTypes.BUY_OFFER_UPDATED,
            AutoNavigationTypes.LOAN_OFFER_ACCEPTED,
            AutoNavigationTypes.LOAN_OFFER_REJECTED,
            AutoNavigationTypes.LOAN_OFFER_UPDATED,
            AutoNavigationTypes.LOAN_OFFER_RECEIVED,
            AutoNavigationTypes.LOAN_ENDED,
            AutoNavigationTypes.LOAN_RETURNED,
            AutoNavigationTypes.CLAUSE_PLAYER_TRANSFER -> {
                actionsSingleList.add(
                    invalidateBelnoVioRelatedDataUseCase.execute(
                        leagueId,
                        data["buyer_team_id"],
                        data["seller_team_id"],
                    )
                )
            }
            else -> {}
        }

        // Each Single is given the io scheduler before it is zipped, so the use cases run off the
        // caller's thread.
        return actionsSingleList.map { single -> single.subscribeOn(SchedulerProvider.io()) }
    }

    /**
     * Without a league_id no use case runs and the data is published at once. Otherwise the data
     * is published only after the zip ends.
     */
    private fun standardPush(data: Map<String, String>) {
        val leagueId = data["league_id"]
        if (leagueId == null) {
            Logger.d( PushNotificationsFirebaseMessagingServiceViewModel::class.java.simpleName + " - handlePushNotificationData(${data.toList()}) - Error: LeagueIdNotFound")
            pushNotificationData = data
            return
        }
        val actionsSingleList = getActionsSingleList(data, leagueId)
        // The zipper discards the results, because only completion matters. Success and error both
        // assign data, so a failing use case never stops the map from being published.
        disposables.add(
            Single.zip(actionsSingleList) {
            }
                .subscribeOn(SchedulerProvider.io())
                .subscribe({
                    Logger.d("${this::class.java.simpleName} - refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSame(${data.toList()}) - Success")
                    pushNotificationData = data
                }, { error ->
                    Logger.d("${this::class.java.simpleName} - refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSame(${data.toList()}) - Error: $error")
                    pushNotificationData = data
                })
        )
    }

    /**
     * Gson serialises the deep-link data and parses it back, which gives a generic map that
     * convertToMapString can flatten.
     */
    private fun updatePushDeepLinkNotification(deepLinkResult: DeepLinkResult) {
        val gson = Gson()
        val deepLink: DeepLink = deepLinkResult.deepLink
        val deeplinkData = DeepLinkUtils.getDeeplinkData(deepLink)
        val dataJson = gson.toJson(deeplinkData)
        val map = gson.fromJson(dataJson, Map::class.java) as Map<String, *>
        val dataMetadataPush = convertToMapString(map)
        val dataPush = mutableMapOf<String, String>()
        // This is the last PushFile posted by handlePushNotificationData. It is null, and the
        // title and message keys are left out, if none has arrived.
        val publicationData = _selvarioFile.value
        publicationData?.apply {
            dataPush["ll_title"] = selvarioNotification.title ?: ""
            dataPush["message"] = selvarioNotification.message ?: ""
        }
        // The order of writes decides precedence: deep-link fields overwrite ll_title or message
        // if they share those keys, and deeplink_type is written last.
        dataPush.putAll(dataMetadataPush)
        deeplinkData.autoNavigationType?.let {
            dataPush["deeplink_type"] = it.code
        }

        standardPush(dataPush)
    }

    @Throws(IOException::class)
    fun handlePushNotificationData(inputData: RemoteMessage) {
        val component = inputData.data["root"]
        var metaDataPush: Map<String, String> = LinkedHashMap()
        val publicationData: PushFile? =
            component?.let {
                val rootData = SelvarioUtils.extractRootData(it)
                Gson().fromJson(
                    rootData,
                    PushFile::class.java
                ).also {
                    Logger.d("ROOT SELVARIO: ", rootData)
                }
            }
        val notificationType = publicationData?.selvarioNotification?.type ?: ""
        // In-app notification types return before any LiveData is posted, so the previous file and
        // metadata stay in place.
        if (SelvarioUtils.isNotificationTypeInApp(notificationType)){
            return
        }
        val metaData = inputData.data
        val response = SelvarioUtils.convertJsonToMap(metaData, "metadata")
        val pushAndroid = response["android"]
        // The extras are read only when an "android" entry exists and is non-empty; otherwise
        // metaDataPush stays an empty map.
        if (pushAndroid != null && (pushAndroid as Map<*, *>).isNotEmpty()) {
            metaDataPush = convertToMapString(pushAndroid["extra"] as MutableMap<*, *>)
        }
        Logger.d("METADATA SELVARIO: ", response)
        // postValue sets the value later on the main thread, so values read by launchNotification
        // or updatePushDeepLinkNotification straight after this call may still be the old ones.
        _selvarioFile.postValue(publicationData)
        _metadataPush.postValue(metaDataPush)
        // The result is true when targetUrl is null or empty, including when there was no "root"
        // payload at all.
        _isStandardPush.postValue(publicationData?.selvarioNotification?.targetUrl.isNullOrEmpty())
    }

    /**
     * Nothing happens until a posted metadata map has reached the LiveData's value.
     */
    fun launchNotification(){
        _metadataPush.value?.let { standardPush(it) }
    }

    fun onCleared() {
        disposables.dispose()
    }

    /**
     * updatePushDeepLinkNotification runs only after the save succeeds. A failed save is only
     * logged, and the notification data is not updated.
     */
    fun setDeepLinkManagment(deepLinkResult: DeepLinkResult) {
        val deepLink: DeepLink = deepLinkResult.deepLink
        disposables.add(
            saveDeeplinkDataUseCase.execute(deepLink)
                .subscribeOn(SchedulerProvider.io())
                .subscribe({
                    updatePushDeepLinkNotification(deepLinkResult)
                }, { error ->
                    Logger.e(error)
                })
        )
    }

    fun stringContainsDeepLink(targetUrl: String): Boolean {
        val deeplink = "promo.share.example"
        val resultUrl = targetUrl.lowercase(Locale.ROOT)
        return resultUrl.contains(deeplink)
    }

}
