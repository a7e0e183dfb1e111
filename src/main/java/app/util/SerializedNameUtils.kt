/*
 * Reads the Gson SerializedName on an enum constant's field by reflection. It returns null for a
 * null enum or a missing annotation, and the text "null" on NoSuchFieldException.
 */
package app.util

import com.google.gson.annotations.SerializedName
import java.lang.reflect.Field

object SerializedNameUtils {
    fun getSerializedName(enumObject: Enum<*>?): String? = try {
        val enumValue: Field? = enumObject?.javaClass?.getField(enumObject.name)
        val serializedName: SerializedName? = enumValue?.getAnnotation(SerializedName::class.java)
        serializedName?.value
    } catch (e: NoSuchFieldException) {
        e.printStackTrace()
        "null"
    }

}
