/*
 * Holds ten Snood values whose JSON keys are set through Gson's SerializedName. It implements
 * RecyclerViewable by treating any two instances as the same item and deciding content equality
 * field by field. getCopy rebuilds the object, passing the result of each Snood's own copy call in
 * place of the original reference.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import app.util.ContentComparator

data class Snoods(
    @SerializedName("ranking")
    val rankingSnood: Snood,
    @SerializedName("lineup")
    val lineupSnood: Snood,
    @SerializedName("squad")
    val squadSnood: Snood,
    @SerializedName("scores")
    val scoresSnood: Snood,
    @SerializedName("market")
    val marketSnood: Snood,
    @SerializedName("purchases")
    val purchasesSnood: Snood,
    @SerializedName("history")
    val historySnood: Snood,
    @SerializedName("players")
    val playersSnood: Snood,
    @SerializedName("news")
    val newsSnood: Snood,
    @SerializedName("comments")
    val commentsSnood: Snood
) : RecyclerViewable<Snoods> {

    /**
     * Returns true for every pair, so any two Snoods share one identity and only compareContentsTo
     * can tell them apart.
     */
    override fun compareIdTo(other: Snoods) = true

    /**
     * Checks the ten fields in declaration order with ContentComparator.areContentsEqual and stops
     * at the first mismatch. For example, a differing rankingSnood returns false without comparing
     * the other nine fields.
     */
    override fun compareContentsTo(other: Snoods) = ContentComparator.areContentsEqual(rankingSnood, other.rankingSnood) &&
            ContentComparator.areContentsEqual(lineupSnood, other.lineupSnood) &&
            ContentComparator.areContentsEqual(squadSnood, other.squadSnood) &&
            ContentComparator.areContentsEqual(scoresSnood, other.scoresSnood) &&
            ContentComparator.areContentsEqual(marketSnood, other.marketSnood) &&
            ContentComparator.areContentsEqual(purchasesSnood, other.purchasesSnood) &&
            ContentComparator.areContentsEqual(historySnood, other.historySnood) &&
            ContentComparator.areContentsEqual(playersSnood, other.playersSnood) &&
            ContentComparator.areContentsEqual(newsSnood, other.newsSnood) &&
            ContentComparator.areContentsEqual(commentsSnood, other.commentsSnood)

    /**
     * The data class copy alone would reuse each Snood reference, so every field is replaced by
     * its own copy call.
     */
    override fun getCopy() = copy(
        rankingSnood = rankingSnood.copy(),
        lineupSnood = lineupSnood.copy(),
        squadSnood = squadSnood.copy(),
        scoresSnood = scoresSnood.copy(),
        marketSnood = marketSnood.copy(),
        purchasesSnood = purchasesSnood.copy(),
        historySnood = historySnood.copy(),
        playersSnood = playersSnood.copy(),
        newsSnood = newsSnood.copy(),
        commentsSnood = commentsSnood.copy()
    )
}
