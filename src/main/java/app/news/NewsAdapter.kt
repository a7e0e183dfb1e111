/*
 * Binds News entities into rows of a RecyclerView and hands row taps to a registered listener.
 * onCreateViewHolder builds a NewsViewHolder only for the base adapter's ITEM type code and passes
 * every other type to the base class. onBindViewHolder fills a NewsViewHolder from the item at its
 * position and defers any other holder to the base class. The listener is mutable state read at
 * tap time, so taps do nothing until setNewsItemListener has been called.
 */
package app.news

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvivex.laligafantasy.app.binding.NewsItemBinding
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import app.dialogs.DateFormatter
import app.dialogs.ImageLoader
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.business.model.entities.News
import javax.inject.Inject

class NewsAdapter @Inject constructor() : BaseRvAdapter<News>() {

    /**
     * Null until setNewsItemListener runs; the click lambda reads it when tapped, not when bound,
     * so a listener set after binding still receives taps.
     */
    private var listener: NewsItemListener? = null

    fun setNewsItemListener(newsListItemListener: NewsItemListener) {
        listener = newsListItemListener
    }

    /**
     * Pulls the row's views out of the binding once at creation, so each bind only assigns values.
     */
    inner class NewsViewHolder(itemBinding: NewsItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val container: RelativeLayout = itemBinding.rlNewsContainer
        val titleView: TextView = itemBinding.tvNewsTitle
        val thumbnail: ImageView = itemBinding.ivNewsThumbnail
        val dateView: TextView = itemBinding.tvNewsDate
        val categoryView: TextView = itemBinding.tvNewsCategory
    }

    interface NewsItemListener {
        fun openNews(newUrl: String?, newsTitle: String?)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NewsViewHolder -> {
                // The cast relies on every position bound to a NewsViewHolder holding a News in
                // the base adapter's list.
                val item = list[position] as News
                ImageLoader.loadImage(item.urlImage, holder.thumbnail)
                holder.apply {
                    titleView.text = item.title
                    dateView.text = DateFormatter.formatDayShortMonth(item.publicationDate)
                    categoryView.text = item.category
                    // The handler is replaced on every bind, so a recycled row opens the item it
                    // currently shows rather than the one it showed before.
                    container.setDebouncedClickAction {
                        // The title is read from the TextView at tap time, which holds item.title
                        // as set above; the link is passed as is and may be null.
                        listener?.openNews(
                            newUrl = item.urlLink,
                            newsTitle = titleView.text.toString()
                        )
                    }
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Only the ITEM code yields a news row; any other code goes to the base adapter's own
            // holders.
            BaseRvAdapter.BaseRvItemTypes.ITEM.code -> {
                NewsViewHolder(
                    NewsItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

}
