/*
 * Holds one news entry, created only through NewsBuilder or getCopy because the constructor is
 * private. List diffing treats the link as identity and checks all five fields for content, while
 * sorting is decided by publication date alone.
 */
package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import java.util.Date

class News private constructor(
    val title: String?,
    val urlImage: String?,
    val urlLink: String?,
    val category: String?,
    val publicationDate: Date?
) : RecyclerViewable<News>, Comparable<News> {

    /**
     * Every string starts empty and each setter takes a non-null value, so a built News never has
     * a null title, image, link or category; only the date can stay null.
     */
    class NewsBuilder {
        private var title: String = ""
        private var urlImage: String = ""
        private var urlLink: String = ""
        private var category: String = ""
        private var publicationDate: Date? = null
        fun setTitle(title: String): NewsBuilder {
            this.title = title
            return this
        }

        fun setUrlImage(urlImage: String): NewsBuilder {
            this.urlImage = urlImage
            return this
        }

        fun setUrlLink(urlLink: String): NewsBuilder {
            this.urlLink = urlLink
            return this
        }

        fun setCategory(category: String): NewsBuilder {
            this.category = category
            return this
        }

        fun setPublicationDate(publicationDate: Date?): NewsBuilder {
            this.publicationDate = publicationDate
            return this
        }

        fun build(): News {
            return News(title, urlImage, urlLink, category, publicationDate)
        }
    }

    /**
     * An entry whose title changed but whose link stayed the same is treated as the same row, and
     * compareContentsTo then reports the change.
     */
    override fun compareIdTo(other: News): Boolean {
        return urlLink == other.urlLink
    }

    override fun compareContentsTo(other: News): Boolean {
        val comparator = ContentComparator
        return comparator.areEqual(title, other.title) &&
               comparator.areEqual(urlImage, other.urlImage) &&
               comparator.areEqual(urlLink, other.urlLink) &&
               comparator.areEqual(category, other.category) &&
               comparator.areEqual(publicationDate, other.publicationDate)
    }

    /**
     * The copy holds the same Date object, so mutating the date through one also changes the
     * other.
     */
    override fun getCopy(): News {
        return News(title, urlImage, urlLink, category, publicationDate)
    }

    /**
     * Sort direction and handling of null dates both come from ContentComparator.compareDates.
     */
    override fun compareTo(other: News): Int {
        return ContentComparator.compareDates(publicationDate, other.publicationDate)
    }
}
