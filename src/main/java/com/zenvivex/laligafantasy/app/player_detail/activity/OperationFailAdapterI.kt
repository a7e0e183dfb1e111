/*
 * Turns the operationFail method of the view model given at construction into a Function1, so
 * every Throwable it receives goes straight to that method.
 */
package com.zenvivex.laligafantasy.app.player_detail.activity

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OperationFailAdapterI(receiver: PlayerDetailViewModel) :
    FunctionReferenceImpl(1, receiver, PlayerDetailViewModel::class.java, "operationFail", "operationFail(Ljava/lang/Throwable;)V", 0),
    Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        (this.receiver as PlayerDetailViewModel).operationFail(p1)
    }
}
