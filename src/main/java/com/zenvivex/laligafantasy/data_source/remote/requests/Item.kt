/*
 * One Gson-serialized operation entry with capitalized JSON keys, where only operationType is
 * nullable. Value and searchValue are typed Any, so Gson writes them according to their runtime
 * type.
 */
package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName

class Item(
    @SerializedName("OperationType")
    val operationType: Int?,
    @SerializedName("Path")
    val path: String,
    @SerializedName("Value")
    val value: Any,
    @SerializedName("SearchPath")
    val searchPath: String,
    @SerializedName("SearchValue")
    val searchValue: Any,
    @SerializedName("ChangePath")
    val changePath: String,
    @SerializedName("RemovePath")
    val removePath: String,
)
