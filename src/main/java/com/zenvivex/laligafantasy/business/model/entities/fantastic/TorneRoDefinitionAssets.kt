/*
 * Gson model for a definition's assets, read from the button key.
 */
package com.zenvivex.laligafantasy.business.model.entities.fantastic

import com.google.gson.annotations.SerializedName

class TorneRoDefinitionAssets(
    @SerializedName("button")
    val buttonImg : String? = null
)
