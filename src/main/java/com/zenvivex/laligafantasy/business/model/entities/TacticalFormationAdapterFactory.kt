/*
 * Gives Gson the string-based formation adapter, chosen by the @JsonAdapter annotation on
 * TacticalFormation.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

internal class TacticalFormationAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>{
        // The same adapter is returned whatever type is asked for, so the cast to TypeAdapter<T>
        // is unchecked.
        @Suppress("UNCHECKED_CAST")
        return TacticalFormationAdapter(gson) as TypeAdapter<T>
    }
}
