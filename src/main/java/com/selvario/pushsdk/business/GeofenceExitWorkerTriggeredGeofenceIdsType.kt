/*
 * Captures the generic type List<String> at runtime so Gson can deserialize a JSON array of
 * strings. The class is private, so it is visible only within this file.
 */
package com.selvario.pushsdk.business

import com.google.gson.reflect.TypeToken

private class GeofenceExitWorkerTriggeredGeofenceIdsType : TypeToken<List<String>>()
