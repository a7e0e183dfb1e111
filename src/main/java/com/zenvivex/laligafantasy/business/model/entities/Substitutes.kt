/*
 * Holds one optional substitute player for each position, and Gson maps JSON names such as
 * midfield onto these fields.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

data class Substitutes(
    @SerializedName("goalkeeper") var goalkeeper: PlayerTeam? = null,
    @SerializedName("defender") var defender: PlayerTeam? = null,
    @SerializedName("midfield") var midfielder: PlayerTeam? = null,
    @SerializedName("striker") var striker: PlayerTeam? = null)
{
    /**
     * Always gives four entries, in goalkeeper, defender, midfielder, striker order, and keeps
     * null for empty slots.
     */
    fun toList() = listOf(goalkeeper, defender, midfielder, striker)
}
