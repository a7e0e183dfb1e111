/*
 * Exposes an enum's entries array as a read-only serializable list, finding elements by ordinal in
 * constant time instead of scanning.
 */
package enums

import java.io.Serializable

private class EnumEntriesList<T: Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    // Serialized through a proxy that resolves back to the enum's entries
    private fun writeReplace(): Any = SerializedEnumEntries(entries)

    /**
     * Requires the very instance at that ordinal, so a constant of another enum sharing ordinal 0
     * is rejected.
     */
    override fun contains(element: T): Boolean = entries.getOrNull(element.ordinal) === element

    override fun get(index: Int): T {
        checkElementIndex(index, entries.size)
        return entries[index]
    }

    override val size: Int get() = entries.size

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) !== element) -1 else ordinal
    }

    /**
     * Entries are distinct, so the first and last index coincide.
     */
    override fun lastIndexOf(element: T): Int {
        return indexOf(element)
    }
}
