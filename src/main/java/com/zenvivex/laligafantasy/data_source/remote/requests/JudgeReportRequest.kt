/*
 * Gson body with a side and an optional message, both nullable and mutable after construction.
 */
package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName

class JudgeReportRequest {

    @SerializedName("side") var side: String? = null

    @SerializedName("msg") var msg: String? = null

    /**
     * With this constructor msg stays null, so the body carries only the side.
     */
    constructor(`side`: String) {
        this.side = `side`
    }

    /**
     * Sets both fields from non-null arguments.
     */
    constructor(`side`: String, msg: String) {
        this.side = `side`
        this.msg = msg
    }
}
