package api.model

import com.google.gson.annotations.SerializedName

/**
 * Body of a call that answers only whether it succeeded, with a result code.
 */
data class ApiResult<T>(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("code") val code: String? = null
)
