/*
 * Base RecyclerView adapter holding a flat list that mixes RecyclerViewable data items with
 * FantasyRvItemType markers, and showing an empty-state row when there is no data. setCollection
 * copies the incoming items and lets subclasses insert markers through setBaseRvTypesIntoList. It
 * then diffs the result against the current list with ListDiffCallback and dispatches the diff to
 * this adapter. Until subclasses override them, onCreateViewHolder and onBindViewHolder only
 * create and fill the empty-state holder. That holder's text, image and button come from the type
 * set with setEmptyStateType and the listener set with setEmptyStateButtonClickListener.
 */
package com.zenvivex.laligafantasy.app.common.base

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.enums.EmptyStateType
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.lists.Copyable
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import app.binding.EmptyStateBinding
import app.forms.getDrawable
import app.forms.getString2
import app.forms.setDebouncedClickListener
import app.forms.setRelativeCompoundDrawablesIntrinsic
import io.reactivex.Single
import schedulers.SchedulerProvider
import app.fantasy.ui.EmptyStateViewHolder

abstract class BaseRvAdapter<T : RecyclerViewable<T>> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Compares two list snapshots of mixed entries: markers match by code, data items match
     * through their own compareIdTo or compareContentsTo, and anything else matches by equals.
     */
    private class ListDiffCallback<T>(private val oldList: List<T>, private val newList: List<T>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return when {
                //data comparing
                oldItem is FantasyRvItemType && newItem is FantasyRvItemType -> return oldItem.code == newItem.code
                // Any exception thrown by compareIdTo makes the pair count as different instead of
                // aborting the whole diff.
                oldItem is RecyclerViewable<*> && newItem is RecyclerViewable<*> -> try {
                    @Suppress("UNCHECKED_CAST")
                    (oldItem as RecyclerViewable<Any>).compareIdTo(newItem)
                } catch (e: Exception) {
                    false
                }
                // Null entries never match, not even two nulls.
                oldItem != null && newItem != null -> oldItem == newItem
                else -> false
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return when {
                //data comparing
                oldItem is FantasyRvItemType && newItem is FantasyRvItemType -> return oldItem.code == newItem.code
                // The same fallback as above applies: if compareContentsTo throws, the row is
                // reported as changed.
                oldItem is RecyclerViewable<*> && newItem is RecyclerViewable<*> -> try {
                    @Suppress("UNCHECKED_CAST")
                    (oldItem as RecyclerViewable<Any>).compareContentsTo(newItem)
                } catch (e: Exception) {
                    false
                }
                oldItem != null && newItem != null -> oldItem == newItem
                else -> false
            }
        }
    }

    // Diff of two empty lists, dispatched when computing the real diff fails
    private class EmptyDiffCallback : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return 0
        }

        override fun getNewListSize(): Int {
            return 0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return true
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return true
        }
    }

    /**
     * A new result is computed on every access, and dispatching this diff of two zero-size lists
     * notifies no changes at all.
     */
    private val emptyDiffResult: DiffUtil.DiffResult
        get() = DiffUtil.calculateDiff(EmptyDiffCallback())

    private var emptyStateButtonClickListener: View.OnClickListener? = null
    private var emptyStateType: EmptyStateType = EmptyStateType.NONE
    var privoRaEnablingState: EnablingState = EnablingState.ENABLED

    /**
     * Current snapshot shown by the adapter. Entries are either RecyclerViewable items or
     * FantasyRvItemType markers, because any other type fails the cast in getItemViewType.
     */
    protected var list: List<Any> = emptyList()

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * All data items share the ITEM code 0, while markers report their own code: for example,
     * EMPTY gives 1 and the subclass AD marker gives 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list[position] is RecyclerViewable<*>) BaseRvItemTypes.ITEM.code
        else (list[position] as FantasyRvItemType).code
    }

    /**
     * Picks a title string, a drawable and an optional button label for each emptyStateType. Only
     * the league-alone-with-invite case gets a button and a full-width layout.
     */
    open fun loadEmptyStateView(holder: EmptyStateViewHolder) {
        var title: String? = null
        var image: Drawable? = null
        var buttonText: String? = null

        when (emptyStateType) {
            EmptyStateType.MY_OPERATIONS -> {
                title = getString2(R.string.no_market_operations)
                image = getDrawable(R.drawable.ic_emptystate_no_market_operations)
            }
            EmptyStateType.CHANGE_PLAYER -> {
                title = getString2(R.string.no_players_in_position)
                image = getDrawable(R.drawable.ic_emptystate_no_players)
            }
            EmptyStateType.MARKET, EmptyStateType.SQUAD -> {
                title = getString2(R.string.no_players_in_the_team)
                image = getDrawable(R.drawable.ic_emptystate_no_players)
            }
            EmptyStateType.RANKING, EmptyStateType.LEAGUE_ACTIVITY, EmptyStateType.MARKET_HISTORICAL -> {
                title = getString2(R.string.no_activity)
                image = getDrawable(R.drawable.ic_emptystate_default)
            }
            EmptyStateType.PURCHASES_HISTORICAL -> {
                title = getString2(R.string.no_purchases_found)
                image = getDrawable(R.drawable.ic_emptystate_default)
            }
            EmptyStateType.PLAYER_OFFERS -> {
                title = getString2(R.string.no_offers)
                image = getDrawable(R.drawable.ic_emptystate_no_players)
            }
            EmptyStateType.LEAGUE_ALONE_WITH_INVITE_FRIENDS_BUTTON -> {
                title = getString2(R.string.no_players_in_league)
                image = getDrawable(R.drawable.ic_emptystate_default)
                buttonText = getString2(R.string.invite_friends)
                holder.applyFullWidthLayout()
            }
            EmptyStateType.LEAGUE_ALONE_WITHOUT_INVITE_FRIENDS_BUTTON -> {
                title = getString2(R.string.no_players_in_league)
                image = getDrawable(R.drawable.ic_emptystate_default)
            }
            EmptyStateType.ABSENCES -> {
                title = getString2(R.string.no_absence_players)
                image = getDrawable(R.drawable.ic_emptystate_no_players)
            }
            EmptyStateType.DEFAULT -> {
                title = getString2(R.string.no_data)
                image = getDrawable(R.drawable.ic_emptystate_default)
            }
            else -> {
                // NONE, and any type not listed above, hides both the text and the button and
                // returns before anything else is set.
                holder.emptyStateText.visibility = View.GONE
                holder.emptyStateButton.visibility = View.GONE
                return
            }
        }

        holder.emptyStateText.text = title
        // The image becomes the top compound drawable of the text, shown at its intrinsic size.
        holder.emptyStateText.setRelativeCompoundDrawablesIntrinsic(null, image, null, null)

        when (buttonText) {
            null -> holder.emptyStateButton.visibility = View.GONE
            else -> {
                holder.emptyStateButton.setLabel(buttonText)
                // Uses whatever listener is stored at bind time, so the listener has to be set
                // before the row binds.
                holder.emptyStateButton.setDebouncedClickListener(emptyStateButtonClickListener)
                holder.emptyStateButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * By default every row is bound as the empty-state row, so subclasses that add item types
     * override this together with onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        loadEmptyStateView(holder as EmptyStateViewHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = EmptyStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmptyStateViewHolder(binding)
    }


    /**
     * Copies Copyable items and replaces a null or empty result with a single EMPTY marker, so an
     * empty collection still yields one row. getCopy must not return null.
     */
    protected open fun setBaseRvTypesIntoList(newCollection : List<Any>?) : List<Any> {
        val tempList = newCollection?.map { if (it is Copyable<*>) it.getCopy()!! else it }
        return when {
            tempList.isNullOrEmpty() -> listOf(BaseRvItemTypes.EMPTY)
            else -> tempList
        }
    }

    /**
     * The callable runs on the io scheduler, but blockingGet waits for it, so the caller's thread
     * is held and the updates are dispatched from that thread. A null collection becomes an empty
     * list and ends up as [EMPTY]. On any error the throwable is logged and an empty diff is
     * dispatched.
     */
    open fun setCollection(newCollection : List<Any>?) {
        Single
                .fromCallable {
                    val tempList = newCollection?.map { if (it is Copyable<*>) it.getCopy()!! else it } ?: mutableListOf()
                    val tempList2 = setBaseRvTypesIntoList(tempList)
                    val diffResult = DiffUtil.calculateDiff(ListDiffCallback(list, tempList2))
                    // The list is replaced only after calculateDiff, so ListDiffCallback still
                    // sees the old snapshot. If calculateDiff throws, list keeps its old entries.
                    list = tempList2
                    return@fromCallable diffResult
                }
                .subscribeOn(SchedulerProvider.io)
                .onErrorResumeNext { t ->
                    Logger.e(t)
                    Single.just(emptyDiffResult)
                }
                .blockingGet()
                .dispatchUpdatesTo(this)
    }

    fun setEmptyStateButtonClickListener(listener : View.OnClickListener) {
        emptyStateButtonClickListener = listener
    }

    fun setEmptyStateType(emptyStateType: EmptyStateType) {
        this.emptyStateType = emptyStateType
    }

    /**
     * Marker codes double as view types: ITEM 0 and EMPTY 1 here, with the subclass AD marker
     * taking 2.
     */
    interface FantasyRvItemType { val code : Int }
    enum class BaseRvItemTypes(override val code : Int) : FantasyRvItemType {
        ITEM(0), EMPTY(1)
    }
}
