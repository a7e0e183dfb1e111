/*
 * Exposes MutableLiveData.postValue as a one-argument function, so advertising data, or null, is
 * pushed into the live data given at construction.
 */
package com.zenvivex.laligafantasy.app.player_detail.activity

import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PostAdvertisingAdapter(receiver: MutableLiveData<AppAdvertisingData>) :
    FunctionReferenceImpl(1, receiver, MutableLiveData::class.java, "postValue", "postValue(Ljava/lang/Object;)V", 0),
    Function1<AppAdvertisingData?, Unit> {
    /**
     * postValue hands the value to the main thread; if several posts arrive before it runs,
     * observers see only the last one.
     */
    override fun invoke(p1: AppAdvertisingData?) {
        (this.receiver as MutableLiveData<AppAdvertisingData>).postValue(p1)
    }
}
