/*
 * Holds the same five JSON fields as Report, but as a plain class with no comparison or copy
 * support.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

class ReportSuccess(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("msg")
    var msg: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("applicant")
    var applicant: Applicant? = null,

    @SerializedName("reported")
    var reported: Reported? = null
)
