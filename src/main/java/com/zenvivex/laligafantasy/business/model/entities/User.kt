/*
 * Combines an optional UserDsp and an optional UserFantasy profile into one Serializable user, and
 * its getters read alias, avatar and id from whichever side is present. The init block trims both
 * aliases when the object is built, and setAliases writes one trimmed alias to both sides.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import java.io.Serializable

class User(var userDsp: UserDsp? = null, var userFantasy: UserFantasy? = null) : Serializable {
    val alias: String?
        get() = dspAlias
    val dspAlias: String?
        get() = userDsp?.alias
    val dspAvatarUrl: String?
        get() = userDsp?.avatarUrl
    val fantasyAvatarUrl: String?
        get() = userFantasy?.avatarUrl
    /**
     * Unlike fantasyUserId, this throws FantasyElementNotFoundException when userDsp or its id is
     * null, instead of returning null.
     */
    val dspUserId: String
        get() = userDsp?.id ?: throw FantasyElementNotFoundException("dspUserId not found")
    val fantasyUserId: String?
        get() = userFantasy?.id
    val isDspAliasBlank: Boolean
        get() {
            val alias: String? = userDsp?.alias
            return alias == null || alias.isBlank()
        }

    /**
     * True only when the flag is set and the URL is not blank, and a null userDsp gives false.
     */
    fun hasDspAvatar() = userDsp?.hasAvatar == true && userDsp?.avatarUrl.isNullOrBlank().not()

    fun areAliasesTheSame() = userDsp?.alias == userFantasy?.alias

    fun areAvatarsTheSame() = userDsp?.avatarUrl == userFantasy?.avatarUrl

    fun setAliases(alias: String) {
        userDsp?.alias = alias.trim()
        userFantasy?.alias = alias.trim()
    }

    /**
     * The user counts as empty when either present side has a null id, not only when both sides
     * are absent.
     */
    fun isEmpty() =
        ((userDsp == null && userFantasy == null)
                || userDsp?.isEmpty() == true || userFantasy?.isEmpty() == true)

    private fun formatDspAlias() {
        userDsp?.alias = userDsp?.alias?.trim()
    }

    private fun formatFantasyAlias() {
        userFantasy?.alias = userFantasy?.alias?.trim()
    }

    init {
        formatDspAlias()
        formatFantasyAlias()
    }
}
