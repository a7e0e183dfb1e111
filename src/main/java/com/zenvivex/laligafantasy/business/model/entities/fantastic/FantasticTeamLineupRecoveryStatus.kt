/*
 * Serializable lineup-recovery flag from the "canRecover" key, plus a lastCheckDate that defaults
 * to 0.
 */
package com.zenvivex.laligafantasy.business.model.entities.fantastic

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FantasticTeamLineupRecoveryStatus(
        @SerializedName("canRecover")
        var canRecoverLineup: Boolean? = null,
        var lastCheckDate: Long = 0L
) : Serializable
