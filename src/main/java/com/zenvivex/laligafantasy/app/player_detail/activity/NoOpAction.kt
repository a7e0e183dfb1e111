package com.zenvivex.laligafantasy.app.player_detail.activity

import kotlin.jvm.functions.Function0

/**
 * A [Function0] that does nothing.
 */
internal object NoOpAction : Function0<Unit> {
    /**
     * Can be passed wherever a Function0 is required; invoking it has no effect.
     */
    override fun invoke() { /* no-op */ }
}
