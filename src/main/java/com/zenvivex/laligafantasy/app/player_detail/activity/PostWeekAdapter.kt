/*
 * Exposes MutableLiveData.postValue as a one-argument function, so a Week, or null, is posted to
 * the live data given at construction.
 */
package com.zenvivex.laligafantasy.app.player_detail.activity

import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.business.model.entities.Week
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PostWeekAdapter(receiver: MutableLiveData<Week>) :
    FunctionReferenceImpl(1, receiver, MutableLiveData::class.java, "postValue", "postValue(Ljava/lang/Object;)V", 0),
    Function1<Week?, Unit> {
    /**
     * Posting rather than setting lets invoke run off the main thread; observers get the value
     * later on it.
     */
    override fun invoke(p1: Week?) {
        (this.receiver as MutableLiveData<Week>).postValue(p1)
    }
}
