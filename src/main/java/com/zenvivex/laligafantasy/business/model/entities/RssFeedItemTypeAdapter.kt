package com.zenvivex.laligafantasy.business.model.entities

import java.io.IOException
import java.util.HashMap

import no.h_2
import no.j_2

import po.b_2
import po.c_2

/**
 * Maps an item element. Binder keys are compared as exact strings with the prefix included, so
 * media:description and media:content match only under that literal prefix.
 */
class `RssFeedItem$$TypeAdapter` : c_2<RssFeedItem> {

    private val childElementBinders = HashMap<String, b_2<ValueHolder>>()

    init {
        // Text children such as description, link, title and pubDate first deal with their own
        // attributes. A non-xmlns attribute throws when context.a() holds, and is otherwise passed
        // to reader.Q(). Only after that is the text read.
        childElementBinders.put("media:description", object : b_2<ValueHolder> {
            override fun fromXml(reader: h_2, context: no.b_2, holder: ValueHolder) {
                while (reader.e()) {
                    val attributeName = reader.B()
                    if (context.a() && !attributeName.startsWith("xmlns")) {
                        throw IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath())
                    } else {
                        reader.Q()
                    }
                }
                holder.description = reader.J()
            }
        })
        childElementBinders.put("link", object : b_2<ValueHolder> {
            override fun fromXml(reader: h_2, context: no.b_2, holder: ValueHolder) {
                while (reader.e()) {
                    val attributeName = reader.B()
                    if (context.a() && !attributeName.startsWith("xmlns")) {
                        throw IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath())
                    } else {
                        reader.Q()
                    }
                }
                holder.urlLink = reader.J()
            }
        })
        childElementBinders.put("title", object : b_2<ValueHolder> {
            override fun fromXml(reader: h_2, context: no.b_2, holder: ValueHolder) {
                while (reader.e()) {
                    val attributeName = reader.B()
                    if (context.a() && !attributeName.startsWith("xmlns")) {
                        throw IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath())
                    } else {
                        reader.Q()
                    }
                }
                holder.title = reader.J()
            }
        })
        // category and media:content go to their own adapters. category is the only field that may
        // stay null.
        childElementBinders.put("category", object : b_2<ValueHolder> {
            override fun fromXml(reader: h_2, context: no.b_2, holder: ValueHolder) {
                holder.category = context.b(RssCategory::class.java).fromXml(reader, context) as RssCategory?
            }
        })
        childElementBinders.put("pubDate", object : b_2<ValueHolder> {
            override fun fromXml(reader: h_2, context: no.b_2, holder: ValueHolder) {
                while (reader.e()) {
                    val attributeName = reader.B()
                    if (context.a() && !attributeName.startsWith("xmlns")) {
                        throw IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath())
                    } else {
                        reader.Q()
                    }
                }
                holder.publicationDate = reader.J()
            }
        })
        childElementBinders.put("media:content", object : b_2<ValueHolder> {
            override fun fromXml(reader: h_2, context: no.b_2, holder: ValueHolder) {
                holder.imageUrl = context.b(RssImage::class.java).fromXml(reader, context) as RssImage?
            }
        })
    }

    @Throws(IOException::class)
    override fun fromXml(reader: h_2, context: no.b_2): RssFeedItem {
        // Each child binder writes into this holder. A repeated child overwrites the earlier
        // value, so the last occurrence wins.
        val holder = ValueHolder()
        while (reader.e()) {
            val attributeName = reader.B()
            if (context.a() && !attributeName.startsWith("xmlns")) {
                throw IOException("Could not map the xml attribute with the name '$attributeName' at path " +
                        reader.getPath() +
                        " to java class. Have you annotated such a field in your java class to" +
                        " map this xml attribute? Otherwise you can turn this error message off " +
                        "with TikXml.Builder().exceptionOnUnreadXml(false).build().")
            } else {
                reader.Q()
            }
        }
        // Child elements and text content may alternate until the element ends
        while (true) {
            while (reader.f()) {
                reader.a()
                val elementName = reader.F()
                var binder: b_2<ValueHolder>? = childElementBinders[elementName]
                if (binder != null) {
                    binder.fromXml(reader, context, holder)
                    reader.c()
                } else if (context.a()) {
                    throw IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" +
                            reader.getPath() +
                            "' to java class. Have you annotated such a field in your java " +
                            "class to map this xml attribute? Otherwise you can turn this " +
                            "error message off with " +
                            "TikXml.Builder().exceptionOnUnreadXml(false).build().")
                } else {
                    reader.U()
                }
            }
            if (reader.h()) {
                if (context.a()) {
                    throw IOException("Could not map the xml element's text content at path '" +
                            reader.getPath() +
                            " to java class. Have you annotated such a field in your java " +
                            "class to map the xml element's text content? Otherwise you can" +
                            " turn this error message off with " +
                            "TikXml.Builder().exceptionOnUnreadXml(false).build().")
                } else {
                    reader.X()
                }
            } else {
                break
            }
        }
        // Every field but category is required. An item missing title, pubDate, link,
        // media:content or media:description throws a NullPointerException here. Nothing catches
        // it in the channel adapter, so the whole feed parse fails.
        return RssFeedItem(holder.title!!,
                holder.publicationDate!!,
                holder.urlLink!!,
                holder.imageUrl!!,
                holder.description!!,
                holder.category)
    }

    @Throws(IOException::class)
    override fun toXml(writer: j_2, context: no.b_2, item: RssFeedItem?, elementName: String?) {
        if (item == null) {
            return
        }
        // With no elementName the tag falls back to item.
        if (elementName == null) {
            writer.b("item")
        } else {
            writer.b(elementName)
        }
        // The media prefix and URI are passed on each item as well as on the root.
        writer.d("media", "http://search.yahoo.com/mrss/")
        // Children are written as description, link, title, category, pubDate, then media:content.
        // This order differs from how they are bound, which has no effect on reading because
        // lookup is by name.
        if (item.description != null) {
            writer.b("media:description")
            if (item.description != null) {
                writer.B(item.description)
            }
            writer.c()
        }
        if (item.urlLink != null) {
            writer.b("link")
            if (item.urlLink != null) {
                writer.B(item.urlLink)
            }
            writer.c()
        }
        if (item.title != null) {
            writer.b("title")
            if (item.title != null) {
                writer.B(item.title)
            }
            writer.c()
        }
        if (item.category != null) {
            // category is the only child that can really be skipped, since a null category writes
            // nothing.
            context.b(RssCategory::class.java).toXml(writer, context, item.category, "category")
        }
        if (item.publicationDate != null) {
            writer.b("pubDate")
            if (item.publicationDate != null) {
                writer.B(item.publicationDate)
            }
            writer.c()
        }
        if (item.imageUrl != null) {
            context.b(RssImage::class.java).toXml(writer, context, item.imageUrl, "media:content")
        }
        writer.c()
    }

    /**
     * Holds parsed values until the item ends. A null field means that child was never seen.
     */
    private class ValueHolder {
        var title: String? = null
        var publicationDate: String? = null
        var urlLink: String? = null
        var imageUrl: RssImage? = null
        var description: String? = null
        var category: RssCategory? = null
    }
}
