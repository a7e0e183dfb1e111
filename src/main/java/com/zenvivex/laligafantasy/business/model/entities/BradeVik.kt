/*
 * Holds a Base64 file with its content type, file type, Major/Minor version and last-modification
 * text, read from capitalised JSON keys, and is Serializable.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BradeVik(
    // base 64 encoded file
    @SerializedName("File")
    var fileInBase64: String? = null,

    @SerializedName("ContentType")
    var contentType: String? = null,

    @SerializedName("FileType")
    var fileType: String? = null,

    @SerializedName("Minor")
    var minor: Int = 0,

    @SerializedName("Major")
    var major: Int = 0,

    @SerializedName("LastModification")
    var lastModification: String? = null
) : Serializable
