/*
 * Supplies Gson with a TorreMexAdapter bound to the Gson instance that asks for it.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

internal class TorreMexAdapterFactory : TypeAdapterFactory {

    /**
     * The requested type is never inspected, so every type asked for gets the TorreMex adapter;
     * gson must be non-null or this throws.
     */
    override fun <T : Any> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T> = TorreMexAdapter(gson!!) as TypeAdapter<T>

}
