/*
 * Function from Unit to Unit that ignores its argument and returns Unit.
 */
package com.zenvivex.laligafantasy.app.player_detail.activity

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object UnitIgnoreFunction : Lambda<Unit>(1), Function1<Unit, Unit> {
    override operator fun invoke(p1: Unit) = Unit
}
