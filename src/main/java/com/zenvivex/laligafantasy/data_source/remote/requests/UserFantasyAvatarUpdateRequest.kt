/*
 * Pairs an ID with an avatar URL, which Gson writes under the JSON key "avatar".
 */
package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName

class UserFantasyAvatarUpdateRequest(@SerializedName("id") val id: String?, @SerializedName("avatar") var avatarUrl: String?)
