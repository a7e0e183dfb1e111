/*
 * Shows a fantasy league standings list in a RecyclerView, mixing ranking rows with optional ad
 * and empty rows. Callers set the current user, admin flag, league privacy, live-points flag and a
 * listener through the setters; view holders read these adapter fields when they bind, so a change
 * shows only on rows bound afterwards. setBaseRvTypesIntoList builds the row list,
 * onCreateViewHolder makes a FantasyPlayerRankingItem for ITEM rows and passes other view types to
 * the base class, and row clicks and menu choices go to StandingsItemListener.
 */
package app.fantasy.home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.AdRobaRvAdapter
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter.BaseRvItemTypes
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapterWithAd.BaseRvWithAdItemTypes
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerRankingItem
import com.zenvivex.laligafantasy.business.model.entities.FantasyRanking
import com.zenvivex.laligafantasy.business.model.enums.LeaguePrivacyType
import com.zenvivex.laligafantasy.business.model.lists.Copyable
import javax.inject.Inject

class FantasyRankingAdapter @Inject constructor() : AdRobaRvAdapter<FantasyRanking>() {
    private var currentUserId: String? = null
    private var admin: Boolean = false
    private var leaguePrivacyType: LeaguePrivacyType? = null
    private var standingsItemListener: StandingsItemListener? = null
    private var liveVisible: Boolean = false

    fun setAdmin(imAdmin: Boolean) {
        admin = imAdmin
    }

    fun setCurrentUserId(myUserId: String) {
        currentUserId = myUserId
    }

    fun setLeaguePrivacyType(leaguePrivacyType: LeaguePrivacyType) {
        this.leaguePrivacyType = leaguePrivacyType
    }

    fun setStandingsItemListener(standingsItemListener: StandingsItemListener) {
        this.standingsItemListener = standingsItemListener
    }

    fun setLiveVisible(isLiveVisible: Boolean) {
        liveVisible = isLiveVisible
    }

    /**
     * Writes the same field as setLeaguePrivacyType, so whichever setter runs last wins: true maps
     * to PRIVATE, false to PUBLIC.
     */
    fun setPrivateLeague(isPrivateLeague: Boolean) {
        leaguePrivacyType = if (isPrivateLeague) LeaguePrivacyType.PRIVATE else LeaguePrivacyType.PUBLIC
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FantasyRankingViewHolder -> {
                // This holder type is created only for the ITEM view type, so the row here is
                // expected to be a FantasyRanking; the cast throws if it is not.
                val ranking = list[position] as FantasyRanking
                holder.bind(ranking)
            }

            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            BaseRvItemTypes.ITEM.code -> {
                FantasyRankingViewHolder(
                    FantasyPlayerRankingItem(parent.context)
                )
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Examples: null or empty input gives [AD, EMPTY] with ads on, or [EMPTY] without; one ranking
     * r gives [r, EMPTY], then [r, AD, EMPTY] with ads; three rankings give [r1, AD, r2, r3].
     * Copyable items are replaced by getCopy(), and !! throws if that returns null.
     */
    override fun setBaseRvTypesIntoList(newCollection: List<Any>?) = mutableListOf<Any>().also {
        when {
            newCollection.isNullOrEmpty() -> {
                if (adVisible) {
                    it.add(BaseRvWithAdItemTypes.AD)
                }
                it.add(BaseRvItemTypes.EMPTY)
            }

            newCollection.size == 1 && newCollection.first() is FantasyRanking -> {
                it.add((newCollection.first() as FantasyRanking))
                it.add(BaseRvItemTypes.EMPTY)
            }

            else -> {
                newCollection.forEach { item ->
                    it.add(
                        if (item is Copyable<*>) item.getCopy()!! else item
                    )
                }
            }
        }
        // With content, the ad goes right after the first row
        if (!newCollection.isNullOrEmpty() && adVisible) {
            // Skipped for empty input, whose branch above has already put the ad ahead of EMPTY,
            // so the list never holds two AD rows.
            it.add(1, BaseRvWithAdItemTypes.AD)
        }
    }


    inner class FantasyRankingViewHolder(
        private val item: FantasyPlayerRankingItem
    ) : RecyclerView.ViewHolder(item) {
        /**
         * Returns the view with no menu set when the team or its id is null. Exactly one option is
         * built: admins see resolve-report for a warned team and expel otherwise, and everyone
         * else sees report. Each action passes the team id captured here.
         */
        private fun bindMenu(item: FantasyPlayerRankingItem, fantasyRanking: FantasyRanking): FantasyPlayerRankingItem = item.apply {
            val id = fantasyRanking.team?.id ?: return this
            val hasBeenWarned = fantasyRanking.team?.hasBeenWarned ?: false

            val options = buildList<Pair<String, ((FantasyPlayerRankingItem) -> Unit)>> {
                when {
                    admin && hasBeenWarned -> {
                        add(item.context.getString(R.string.resolve_report) to {
                            standingsItemListener?.resolveReport(id)
                        })
                    }

                    admin -> {
                        add(item.context.getString(R.string.expel) to {
                            standingsItemListener?.expelTeam(id)
                        })
                    }

                    else -> {
                        add(item.context.getString(R.string.report) to {
                            standingsItemListener?.reportTeam(id)
                        })
                    }
                }
            }
            setMenuOptions(options)
        }

        fun bind(fantasyRanking: FantasyRanking) {
            // False while no current user id is set, so a missing manager id never matches.
            val isOwn = currentUserId != null && currentUserId == fantasyRanking.team?.manager?.id
            item.apply {
                // Menu options are attached only when the league is PRIVATE.
                if (leaguePrivacyType == LeaguePrivacyType.PRIVATE) {
                    bindMenu(this, fantasyRanking)
                }
                setRankingInformation(fantasyRanking, isLivePointVisible = liveVisible).apply {

                    // Both branches set a style, so a recycled view never keeps the previous row's
                    // look.
                    if (isOwn) applyLightStyle() else applyDarkStyle()


                    setOnItemClickListener { _, transitionViewList ->
                        standingsItemListener?.openRivalRanking(fantasyRanking, transitionViewList)
                    }
                }
            }
        }
    }

    /**
     * The team callbacks receive FantasyRanking.team.id. openRivalRanking receives the tapped
     * ranking and the view and name pairs reported by the row's click listener.
     */
    interface StandingsItemListener {
        fun openRivalRanking(rivalRanking: FantasyRanking, transitionViewList: List<Pair<View, String>>)
        fun reportTeam(garnoBexId: String)
        fun expelTeam(garnoBexId: String)
        fun resolveReport(garnoBexId: String)
    }

    companion object
}
