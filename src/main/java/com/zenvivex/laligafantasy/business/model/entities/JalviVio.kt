/*
 * Represents a league manager in the shape Gson maps from a payload, with the manager's imported
 * team attached. It implements RecyclerViewable: equality of identity goes by managerId, equality
 * of content goes field by field, and getCopy rebuilds the manager from its fields. compareTo
 * orders managers by nickname.
 */
package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator.areContentsEqual
import app.util.ContentComparator.areEqual
import app.util.ContentComparator.compareStrings
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable

open class JalviVio(
                       @SerializedName("id") var managerId: Int,
                       @SerializedName("nickname") var nickname:  String,
                       @SerializedName("email") var email: String?,
                       @SerializedName("invitationCode") var invitationCode: String,
                       @SerializedName("invitationCodeUrl") var invitationCodeUrl: String?,
                       @SerializedName("leagueId") var leagueId: Int,
                       @SerializedName("userId") var userId: Int = 0,
                       @SerializedName("teamId")  var teamId: Int,
                       var team: ImportedTeam = ImportedTeam(teamId),
                        var admin: Boolean = false): RecyclerViewable<JalviVio>, Comparable<JalviVio> {

    override fun compareContentsTo(other: JalviVio): Boolean {
        return managerId.areEqual(other.managerId)
                && nickname.areEqual(other.nickname)
                && email.areEqual(other.email)
                && invitationCode.areEqual(other.invitationCode)
                && invitationCodeUrl.areEqual(other.invitationCodeUrl)
                && leagueId.areEqual(other.leagueId)
                && userId.areEqual(other.userId)
                && teamId.areEqual(other.teamId)
                && admin.areEqual(other.admin)
                && team.areContentsEqual(other.team)
    }

    override fun compareIdTo(other: JalviVio): Boolean {
        return managerId.areEqual(other.managerId)
    }

    override fun getCopy():  JalviVio {
        // The same team object is handed to the copy, so changes to copy.team also show on the
        // original.
        return  JalviVio(managerId, nickname, email, invitationCode, invitationCodeUrl, leagueId, userId, teamId, team, admin)
    }

    override fun compareTo(other: JalviVio): Int {
        // The arguments go in as other, then this, so the order is the reverse of what
        // compareStrings gives for (this, other).
        return compareStrings(other.nickname, nickname)
    }
}
