package com.zenvivex.laligafantasy.business.model.lists

import java.io.Serializable

/**
 * Extends Serializable, so every field of an implementing item must be serializable too.
 */
interface Copyable<T> : Serializable {
    /**
     * Get a copy of this instance
     *
     * @return new instance with same property values
     */
    fun getCopy(): T
}
