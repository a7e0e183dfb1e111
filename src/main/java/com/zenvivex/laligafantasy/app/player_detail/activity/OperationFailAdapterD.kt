/*
 * Bound reference to PlayerDetailViewModel.operationFail with arity 1; invoke casts the stored
 * receiver back to the view model and forwards the Throwable unchanged.
 */
package com.zenvivex.laligafantasy.app.player_detail.activity

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OperationFailAdapterD(receiver: PlayerDetailViewModel) :
    FunctionReferenceImpl(1, receiver, PlayerDetailViewModel::class.java, "operationFail", "operationFail(Ljava/lang/Throwable;)V", 0),
    Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        (this.receiver as PlayerDetailViewModel).operationFail(p1)
    }
}
