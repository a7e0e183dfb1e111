/*
 * Gson type token capturing the generic List<Schema> type for deserialization.
 */
package com.selvario.pushsdk.business

import com.google.gson.reflect.TypeToken
import com.selvario.pushsdk.datasource.network.entity.Schema

internal class LocalSchemaTypeToken : TypeToken<List<Schema>>()
