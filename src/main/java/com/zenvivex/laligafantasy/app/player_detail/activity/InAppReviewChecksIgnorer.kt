/*
 * Acts as a one-argument callback for in-app review check data whose body is empty, so invoking it
 * has no effect.
 */
package com.zenvivex.laligafantasy.app.player_detail.activity

import com.zenvivex.laligafantasy.business.model.entities.InAppReviewChecksData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object InAppReviewChecksIgnorer : Lambda<Unit>(1), Function1<InAppReviewChecksData, Unit> {
    // The checks result is deliberately discarded
    override fun invoke(data: InAppReviewChecksData) {}
}
