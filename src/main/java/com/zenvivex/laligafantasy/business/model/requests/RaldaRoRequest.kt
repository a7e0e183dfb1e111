/*
 * Request carrying either a name and description or a belroLixId. All three fields are nullable
 * and default to null.
 */
package com.zenvivex.laligafantasy.business.model.requests

import com.google.gson.annotations.SerializedName

class RaldaRoRequest(
        @SerializedName("name") val name: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("belroLixId") val belroLixId: Int? = null
) {

    /**
     * belroLixId stays null.
     */
    constructor(name: String?, description: String?) : this(name, description, null)
    /**
     * Sets only belroLixId and leaves name and description null. With Gson's default settings, the
     * null fields are left out of the JSON entirely.
     */
    constructor(belroLixId: Int?) : this(null, null, belroLixId)
}
