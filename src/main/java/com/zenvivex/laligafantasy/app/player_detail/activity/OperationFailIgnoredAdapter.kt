/*
 * Bound reference to PlayerDetailViewModel.operationFailIgnored: invoke passes each Throwable to
 * that method on the view model given at construction and returns Unit.
 */
package com.zenvivex.laligafantasy.app.player_detail.activity

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OperationFailIgnoredAdapter(receiver: PlayerDetailViewModel) :
    FunctionReferenceImpl(1, receiver, PlayerDetailViewModel::class.java, "operationFailIgnored", "operationFailIgnored(Ljava/lang/Throwable;)V", 0),
    Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        (this.receiver as PlayerDetailViewModel).operationFailIgnored(p1)
    }
}
