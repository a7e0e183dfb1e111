/*
 * Gson request body holding the accepted major and minor version numbers and an acceptance date
 * string. Its fields are private, so only Gson reads them.
 */
package com.zenvivex.laligafantasy.data_source.remote.dsp.apis.bodies

import com.google.gson.annotations.SerializedName

class AcceptBradeVikRequest(
    @SerializedName("MinorVersionAccepted")
    private val minorVersionAccepted: Int,
    @SerializedName("MajorVersionAccepted")
    private val majorVersionAccepted: Int,
    @SerializedName("AcceptanceDate")
    private val acceptanceDate: String
)
