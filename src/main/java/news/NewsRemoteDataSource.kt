/*
 * Fetches news from FantasyApi as an RSS feed and turns it into a list of News for the repository
 * layer. fetch maps the API's Single through fromRssToNews, so the conversion runs when that
 * Single emits, and items keep their feed order.
 */
package news

import app.api.FantasyApi
import app.dialogs.DateFormatter
import app.repository.RemoteDataSource
import com.zenvivex.laligafantasy.business.model.entities.News
import com.zenvivex.laligafantasy.business.model.entities.RssFeed
import io.reactivex.Single
import javax.inject.Inject

class NewsRemoteDataSource @Inject constructor(private val api: FantasyApi) : RemoteDataSource<List<News>>() {

    companion object {}

    private fun fromRssToNews(feed: RssFeed): List<News> {
        val news: MutableList<News> = ArrayList()
        for (itemResponse in feed.channel.itemList) {
            // Each item's date string is parsed by DateFormatter, and a missing category becomes
            // an empty string rather than null.
            val date = DateFormatter.parseHttpDate(itemResponse.publicationDate)
            news.add(News.NewsBuilder()
                    .setTitle(itemResponse.title)
                    .setCategory(itemResponse.category?.text ?: "")
                    .setPublicationDate(date)
                    .setUrlImage(itemResponse.imageUrl.url)
                    .setUrlLink(itemResponse.urlLink)
                    .build())
        }
        return news
    }

    override fun fetch(): Single<List<News>> {
        return api.getNews().map(::fromRssToNews)
    }
}
