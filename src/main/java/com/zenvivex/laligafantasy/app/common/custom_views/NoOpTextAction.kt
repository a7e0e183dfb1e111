/*
 * Accepts any text and ignores it, as a do-nothing text callback.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

object NoOpTextAction : (CharSequence) -> Unit {
    override fun invoke(it: CharSequence) {}
}
