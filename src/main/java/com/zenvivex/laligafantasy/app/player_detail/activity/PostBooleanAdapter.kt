/*
 * Exposes MutableLiveData.postValue as a one-argument function, so a Boolean, or null, is posted
 * to the live data given at construction.
 */
package com.zenvivex.laligafantasy.app.player_detail.activity

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PostBooleanAdapter(receiver: MutableLiveData<Boolean>) :
    FunctionReferenceImpl(1, receiver, MutableLiveData::class.java, "postValue", "postValue(Ljava/lang/Object;)V", 0),
    Function1<Boolean?, Unit> {
    override fun invoke(p1: Boolean?) {
        (this.receiver as MutableLiveData<Boolean>).postValue(p1)
    }
}
