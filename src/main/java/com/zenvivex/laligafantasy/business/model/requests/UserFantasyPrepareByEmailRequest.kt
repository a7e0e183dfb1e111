package com.zenvivex.laligafantasy.business.model.requests

import com.google.gson.annotations.SerializedName

/**
 * Body of the prepare call for a user known only by e-mail.
 */
class UserFantasyPrepareByEmailRequest(@SerializedName("email") val email: String)
