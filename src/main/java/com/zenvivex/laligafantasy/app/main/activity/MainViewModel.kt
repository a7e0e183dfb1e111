package com.zenvivex.laligafantasy.app.main.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.business.model.entities.User
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreProductTypes

class MainViewModel : BaseViewModel() {

    private val profileValue = MutableLiveData<User>()
    private val christmasValue = MutableLiveData<Boolean>()
    private val storeProductType = MutableLiveData<FantasyStoreProductTypes>()

    fun getProfileValue(): LiveData<User> = profileValue
    fun getChristmasValue(): LiveData<Boolean> = christmasValue
    fun getStoreProductType(): LiveData<FantasyStoreProductTypes> = storeProductType

    /**
     * postValue lets the callback run on any thread; only profile failures reach operationFail,
     * the others are ignored.
     */
    fun getProfile(fantasyManager: FantasyManager) =
        fantasyManager.profileOperationWithCache.callBackground(profileValue::postValue, this::operationFail)

    fun isChristmas(bakOperationManager: BakOperationManager) =
        bakOperationManager.isChristmasOperation.callBackground(christmasValue::postValue, this::operationFailIgnored)

    /**
     * Only an error handler is passed, so nothing is stored here; errors are ignored and delivery
     * is not forced onto the main thread.
     */
    fun loadLuckyReceive(fantasticManager: FantasticManager) =
        fantasticManager.getLuckyReceiveItem().call(deliverOnMainThread = false, onError = this::operationFailIgnored)

    // The review check result itself is not used here
    fun checkInAppReview(inAppManager: InAppManager) =
        inAppManager.inAppReviewChecksOperation.callBackground({ }, this::operationFailIgnored)

    /**
     * The result is discarded; no LiveData records it.
     */
    fun isEaster(storeManager: StoreManager) =
        storeManager.isDavidDeGeaEasterOperation.callBackground({ }, this::operationFailIgnored)

    fun getStoreProductType(storeManager: StoreManager) =
        storeManager.allStoreProductTypesOperationWithCache.callBackground(
            { storeProductType.postValue(it) },
            this::operationFailIgnored
        )

}
