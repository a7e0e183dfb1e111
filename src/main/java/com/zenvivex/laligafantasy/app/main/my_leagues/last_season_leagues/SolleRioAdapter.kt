/*
 * Shows last season's fantasy leagues as rows with a type icon, sponsor logo, name, rank over
 * manager count, points and money. Each row also carries a timer icon. setCollection feeds new
 * data in. The first load does a full refresh. Later loads compute a DiffUtil result against the
 * stored rows, swap in copies of the new items and dispatch only the changes. Taps on a row or on
 * its menu button are passed to the LeagueClickListener registered through setListener, together
 * with the league at that row's position.
 */
package com.zenvivex.laligafantasy.app.main.my_leagues.last_season_leagues

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.MyLeagueItemBinding
import app.dialogs.ImageLoader
import app.forms.getColor
import app.forms.getDrawable
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.util.NumberFormatter
import app.util.TextFormatUtils
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.enums.LeaguePrivacyType
import io.reactivex.Single
import javax.inject.Inject
import solnobex.SolnoBexAdapter

/**
 * Adapter para la lista de ligas de la temporada pasada
 */
class SolleRioAdapter @Inject constructor() : RecyclerView.Adapter<SolnoBexAdapter.LeagueViewHolder>() {

    /**
     * Rows currently bound. Only replaceLeagues writes it, storing getCopy() of each item, and the
     * diff callback reads it as the old list.
     */
    private var leagues = listOf<FantasyLeague>()
    /**
     * Stays null until setListener is called; both click handlers use ?. so taps do nothing before
     * then.
     */
    private var listener: LeagueClickListener? = null

    /**
     * These texts, the drawable and the colors are resolved once when the adapter is built and
     * reused for every bound row.
     */
    private val publicDescription: String = getString2(R.string.blind_desc_public_league)
    private val secondRoundDescription: String = getString2(R.string.blind_desc_private_second_round_league)
    private val privateDescription: String = getString2(R.string.blind_desc_private_league)
    private val sponsorDescription: String = getString2(R.string.blind_desc_sponsor)

    private val timerDrawable: Drawable? = getDrawable(R.drawable.ic_list_timer_red_16)

    private val redColor: Int = getColor(R.color.red)
    private val whiteColor: Int = getColor(R.color.fantasy_white)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SolnoBexAdapter.LeagueViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = MyLeagueItemBinding.inflate(layoutInflater, parent, false)
        return SolnoBexAdapter.LeagueViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SolnoBexAdapter.LeagueViewHolder, position: Int) {
        with(leagues[position]) {
            // Configurar el icono de tipo
            when {
                privacyType == LeaguePrivacyType.PUBLIC -> {
                    holder.kindIcon.setImageResource(R.drawable.ic_leagues_managerleague_32)
                    holder.kindIcon.contentDescription = publicDescription
                }
                isSecondRound() -> {
                    holder.kindIcon.setImageResource(R.drawable.ic_leagues_2_ndfriendleague_32)
                    holder.kindIcon.contentDescription = secondRoundDescription
                }
                else -> {
                    holder.kindIcon.setImageResource(R.drawable.ic_leagues_friendleague_32)
                    holder.kindIcon.contentDescription = privateDescription
                }
            }

            // Cargar el icono del sponsor
            ImageLoader.loadWithDescription(belroLix?.assets?.logoListItem, holder.sponsorIcon, belroLix?.sponsor?.name, sponsorDescription)

            holder.nameView.text = name
            
            // Mostrar posición y número de gerentes
            val managersCount = managersNumber?.let { NumberFormatter.formatCount(it.toInt() + 1) } ?: "-"
            // The denominator is managersNumber plus one, run through formatCount. For example,
            // teamPosition 3 and managersNumber 9 give "3/" followed by the formatted 10. A null
            // position or count shows "-" in its place.
            holder.rankView.text = String.format("%s/%s", teamPosition?.toString() ?: "-", managersCount)

            holder.pointsView.text = teamPoints?.toString() ?: "-"

            // Configurar dinero con color
            holder.moneyView.setTextColor(if ((teamMoney?.toInt() ?: 0) < 0) redColor else whiteColor)
            // In the color rule just above, a null teamMoney counts as 0 and stays white; only a
            // value whose toInt() is below zero, such as -1500, turns red.
            holder.moneyView.text = TextFormatUtils.formatMoney(teamMoney)

            // Mostrar icono de temporizador
            holder.warningIcon.setImageDrawable(timerDrawable)
            // Every row gets the timer icon, shown with no condition on the league.
            holder.warningIcon.visibility = View.VISIBLE

            // Configurar click listener
            holder.container.setDebouncedClickAction {
                // position is fixed when the row is bound, and leagues is indexed again when the
                // tap happens, so the league passed is whatever sits at that index at tap time.
                listener?.onLeagueClick(leagues[position])
            }

            // Configurar menú contextual (opciones de la liga)
            holder.contextMenuButton.setDebouncedClickAction {
                // Passes the tapped menu button view along with the league.
                listener?.onRenvoTiaClick(it, leagues[position])
            }
        }
    }

    override fun getItemCount() = leagues.size

    companion object;

    interface LeagueClickListener {
        fun onLeagueClick(fantasyLeague: FantasyLeague)
        fun onRenvoTiaClick(view: View, fantasyLeague: FantasyLeague)
    }

    fun setListener(listener: LeagueClickListener) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCollection(newCollection: List<FantasyLeague>) {
        // With no rows yet there is nothing to diff against, so the list is replaced and a full
        // refresh is sent.
        if (leagues.isEmpty()) {
            replaceLeagues(newCollection)
            notifyDataSetChanged()
        } else {
            // Old side is the current leagues and new side is newCollection; identity is decided
            // by compareIdTo and contents by compareContentsTo.
            val diffUtilCallback = object : DiffUtil.Callback() {
                override fun getOldListSize() = leagues.size
                override fun getNewListSize() = newCollection.size
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    leagues[oldItemPosition].compareIdTo(newCollection[newItemPosition])

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    leagues[oldItemPosition].compareContentsTo(newCollection[newItemPosition])
            }

            try {
                // calculateDiff runs on the io scheduler with move detection. replaceLeagues runs
                // only after it, because the callback reads leagues as the old list. blockingGet
                // makes the caller wait, so the swap and dispatchUpdatesTo both finish before
                // setCollection returns.
                Single.fromCallable { DiffUtil.calculateDiff(diffUtilCallback, true).also { replaceLeagues(newCollection) } }
                    .subscribeOn(SchedulerProvider.io())
                    .onErrorResumeNext {
                        // If the diff throws, replaceLeagues has not run, so leagues keeps its old
                        // rows and the empty result dispatches no updates.
                        Logger.e(it)
                        Single.just(emptyDiffResult)
                    }
                    .blockingGet()
                    .dispatchUpdatesTo(this)

            } catch (e: Exception) {
            }
        }
    }

    /**
     * Computes a fresh result on every access from the zero-size EmptyDiffCallback.
     */
    private val emptyDiffResult: DiffUtil.DiffResult
        get() = DiffUtil.calculateDiff(EmptyDiffCallback())

    private fun replaceLeagues(newCollection: List<FantasyLeague>) {
        this.leagues = newCollection.map { it.getCopy() }
    }

    /**
     * Both sizes are zero, so the item comparisons are never called and the result holds no
     * changes.
     */
    private class EmptyDiffCallback : DiffUtil.Callback() {
        override fun getOldListSize() = 0
        override fun getNewListSize() = 0
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = true
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = true
    }
}
