/*
 * Compares list items, lists and nullable values so that two nulls count as equal and one null as
 * different, with item content judged by compareContentsTo. The ordering helpers rank null below
 * any value, and the infix forms let a call read from the old item.
 */
package app.util

import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import java.util.Date

/** Null-safe equality and ordering helpers for list items */
object ContentComparator {

    fun <T : RecyclerViewable<T>> areContentsEqual(oldItem: T?, newItem: T?): Boolean {
        if (oldItem == null && newItem == null) return true

        if (oldItem == null || newItem == null) return false

        return oldItem.compareContentsTo(newItem)
    }

    fun <T> areEqual(old: T?, new: T?): Boolean {
        if (old == null && new == null) return true

        if (old == null || new == null) return false

        return old == new
    }

    /** The same checks, called on the old item: `a.areEqual(b)`, `a areEqual b`. */
    @JvmName("areEqualTo")
    infix fun <T> T?.areEqual(other: T?): Boolean = areEqual(this, other)

    @JvmName("areContentsEqualTo")
    infix fun <T : RecyclerViewable<T>> T?.areContentsEqual(other: T?): Boolean = areContentsEqual(this, other)

    @JvmName("areListContentsEqualTo")
    infix fun <T : RecyclerViewable<T>> List<T>?.areListContentsEqual(other: List<T>?): Boolean = areListContentsEqual(this, other)

    /**
     * Order is ignored: with equal sizes, each old item only needs some new item of equal content,
     * and a new item may serve several old ones, so [a, a, b] and [a, b, b] count as equal.
     */
    fun <T : RecyclerViewable<T>> areListContentsEqual(old: List<T>?, new: List<T>?): Boolean {
        if (old == null && new == null) return true

        if (old == null || new == null) return false

        if (old.isEmpty() && new.isEmpty()) return true

        if (old.isEmpty() || new.isEmpty()) return false

        if (old.size != new.size) return false

        old.forEach { oldItem ->
            var found = false
            new.forEach { newItem ->
                if (areContentsEqual(oldItem, newItem)) {
                    found = true
                    // This leaves only the current lambda call, so the inner loop still runs over
                    // the remaining new items with found already true.
                    return@forEach
                }
            }
            if (!found) return false
        }

        return true
    }

    /**
     * Non-null ranks above null: (3, null) gives 1, (null, 3) gives -1 and (null, null) gives 0;
     * the same holds for strings and dates below.
     */
    fun compareIntegers(oldItem: Int?, newItem: Int?): Int {
        return when {
            oldItem != null && newItem != null -> oldItem.compareTo(newItem)
            oldItem != null -> 1
            newItem != null -> -1
            else -> 0
        }
    }

    fun compareStrings(oldItem: String?, newItem: String?): Int {
        return when {
            oldItem != null && newItem != null -> oldItem.compareTo(newItem)
            oldItem != null -> 1
            newItem != null -> -1
            else -> 0
        }
    }

    fun compareDates(oldItem: Date?, newItem: Date?): Int {
        return when {
            oldItem != null && newItem != null -> oldItem.compareTo(newItem)
            oldItem != null -> 1
            newItem != null -> -1
            else -> 0
        }
    }
}
