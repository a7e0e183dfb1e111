/*
 * Supplies the custom AppConfig adapter to Gson.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

internal class AppConfigAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        return AppConfigAdapter(gson) as TypeAdapter<T>
    }
}
