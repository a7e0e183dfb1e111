/*
 * Gson type token for a nullable list of nullable LatLng vertices.
 */
package com.selvario.pushsdk.business

import com.google.android.gms.maps.model.LatLng
import com.google.gson.reflect.TypeToken

internal class VerticesTypeToken : TypeToken<List<LatLng?>?>()
