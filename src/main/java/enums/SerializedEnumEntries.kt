package enums

import java.io.Serializable

/**
 * Serialization proxy of [EnumEntriesList]; on deserialization it resolves to the entries of the enum class.
 */
internal class SerializedEnumEntries<E: Enum<E>>(entries: Array<E>) : Serializable {
    private companion object {
        private const val serialVersionUID = 0L
    }

    /**
     * Only this class is serialized. Entries are rebuilt from its constants on read.
     */
    @Suppress("UNCHECKED_CAST")
    private val enumClass = entries.javaClass.componentType!! as Class<E>

    private fun readResolve(): Any = EnumEntriesFactory.create(enumClass.enumConstants)
}
