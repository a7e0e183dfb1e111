package com.zenvivex.laligafantasy.business.model.lists

/**
 * Two items can share an id yet differ in contents, so identity and contents are checked
 * separately.
 */
interface RecyclerViewable<T> : Copyable<T> {
    /**
     * Check if two items represent the same object but their contents may differ
     * @param other [T] of another RecyclerViewable object
     */
    fun compareIdTo(other: T): Boolean

    /**
     * Check if two items share the same contents
     * @param other [T] of another RecyclerViewable object
     */
    fun compareContentsTo(other: T): Boolean
}
