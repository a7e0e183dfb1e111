/*
 * Gson body carrying a nullable report message under "msg", which the sole constructor sets.
 */
package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName

class ReportRequest {

    @SerializedName("msg") var reportMessage: String? = null

    constructor(reportMessage: String?) {
        this.reportMessage = reportMessage
    }
}
