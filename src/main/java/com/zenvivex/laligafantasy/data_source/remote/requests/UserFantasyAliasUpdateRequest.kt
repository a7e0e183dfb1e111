/*
 * Pairs an ID with a manager name, both nullable, for Gson to write.
 */
package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName

class UserFantasyAliasUpdateRequest(@SerializedName("id") val id: String?, @SerializedName("managerName") var managerName: String?)
