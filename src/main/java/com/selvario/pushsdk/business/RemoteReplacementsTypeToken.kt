/*
 * Gson type token for a nullable list of nullable Personalisation entries.
 */
package com.selvario.pushsdk.business

import com.google.gson.reflect.TypeToken
import com.selvario.pushsdk.datasource.network.entity.Personalisation

internal class RemoteReplacementsTypeToken : TypeToken<List<Personalisation?>?>()
