/*
 * Converts between a feed item element and RssFeedItem. Reading consumes the item's attributes,
 * then looks up each child element name in a map filled in init. Plain text children are read
 * straight into a per-call ValueHolder, while category and media:content are handed to the
 * RssCategory and RssImage adapters from the context. When the children end, the holder becomes an
 * RssFeedItem, which needs every field except category. Writing emits the same children in a fixed
 * order under the media namespace and passes category and media:content back to those adapters.
 */
package com.zenvivex.laligafantasy.business.model.entities

import java.io.IOException
import java.util.HashMap

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter

import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

class `RssFeedItem$$TypeAdapter` : TypeAdapter<RssFeedItem> {

    /**
     * Keys are matched against the exact element name the reader reports. So media:description and
     * media:content only bind when they are written with that literal media prefix.
     */
    private val childElementBinders = HashMap<String, ChildElementBinder<ValueHolder>>()

    init {
        // Text children such as description, link, title and pubDate first deal with their own
        // attributes. A non-xmlns attribute throws when context.exceptionOnUnreadXml() holds, and is otherwise passed
        // to reader.skipAttributeValue(). Only after that is the text read.
        childElementBinders.put("media:description", object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, holder: ValueHolder) {
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()
                    if (context.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath())
                    } else {
                        reader.skipAttributeValue()
                    }
                }
                // Reads the element's text into description. A second media:description would
                // overwrite the first, since each binder simply assigns its holder field.
                holder.description = reader.nextTextContent()
            }
        })
        childElementBinders.put("link", object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, holder: ValueHolder) {
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()
                    if (context.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath())
                    } else {
                        reader.skipAttributeValue()
                    }
                }
                holder.urlLink = reader.nextTextContent()
            }
        })
        childElementBinders.put("title", object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, holder: ValueHolder) {
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()
                    if (context.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath())
                    } else {
                        reader.skipAttributeValue()
                    }
                }
                holder.title = reader.nextTextContent()
            }
        })
        childElementBinders.put("category", object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, holder: ValueHolder) {
                // The category adapter reads the element's own attributes and children. The loop
                // in fromXml then closes the element with reader.endElement().
                holder.category = context.getTypeAdapter(RssCategory::class.java).fromXml(reader, context) as RssCategory?
            }
        })
        childElementBinders.put("pubDate", object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, holder: ValueHolder) {
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()
                    if (context.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath())
                    } else {
                        reader.skipAttributeValue()
                    }
                }
                holder.publicationDate = reader.nextTextContent()
            }
        })
        childElementBinders.put("media:content", object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, holder: ValueHolder) {
                // Same pattern as category: the RssImage adapter reads the media:content element,
                // and the !! in fromXml requires the result.
                holder.imageUrl = context.getTypeAdapter(RssImage::class.java).fromXml(reader, context) as RssImage?
            }
        })
    }

    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, context: TikXmlConfig): RssFeedItem {
        val holder = ValueHolder()
        // Item attributes are never bound. Each one is skipped, or throws if
        // exceptionOnUnreadXml() holds and the name does not start with xmlns.
        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            if (context.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw IOException("Could not map the xml attribute with the name '$attributeName' at path " +
                        reader.getPath() +
                        " to java class. Have you annotated such a field in your java class to" +
                        " map this xml attribute? Otherwise you can turn this error message off " +
                        "with TikXml.Builder().exceptionOnUnreadXml(false).build().")
            } else {
                reader.skipAttributeValue()
            }
        }
        // Child elements and text content may alternate until the element ends
        while (true) {
            while (reader.hasElement()) {
                reader.beginElement()
                val elementName = reader.nextElementName()
                // Child order in the document does not matter, since each binder fills its own
                // holder field. For example, pubDate before title fills the same fields as title
                // before pubDate.
                var binder: ChildElementBinder<ValueHolder>? = childElementBinders[elementName]
                if (binder != null) {
                    binder.fromXml(reader, context, holder)
                    reader.endElement()
                } else if (context.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" +
                            reader.getPath() +
                            "' to java class. Have you annotated such a field in your java " +
                            "class to map this xml attribute? Otherwise you can turn this " +
                            "error message off with " +
                            "TikXml.Builder().exceptionOnUnreadXml(false).build().")
                } else {
                    // When exceptionOnUnreadXml() is false, unbound children such as guid are
                    // skipped whole.
                    reader.skipRemainingElement()
                }
            }
            if (reader.hasTextContent()) {
                if (context.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element's text content at path '" +
                            reader.getPath() +
                            " to java class. Have you annotated such a field in your java " +
                            "class to map the xml element's text content? Otherwise you can" +
                            " turn this error message off with " +
                            "TikXml.Builder().exceptionOnUnreadXml(false).build().")
                } else {
                    reader.skipTextContent()
                }
            } else {
                break
            }
        }
        // Five !! checks make title, pubDate, link, media:content and media:description required,
        // and a missing one throws here. Only category may be absent, in which case it stays null.
        return RssFeedItem(holder.title!!,
                holder.publicationDate!!,
                holder.urlLink!!,
                holder.imageUrl!!,
                holder.description!!,
                holder.category)
    }

    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, context: TikXmlConfig, item: RssFeedItem?, elementName: String?) {
        // A null item writes nothing.
        if (item == null) {
            return
        }
        if (elementName == null) {
            writer.beginElement("item")
        } else {
            writer.beginElement(elementName)
        }
        // Binds the media prefix on this item element, so the media:description and media:content
        // children written below resolve to that namespace.
        writer.namespace("media", "http://search.yahoo.com/mrss/")
        // Children are written in the order description, link, title, category, pubDate,
        // media:content. Since fromXml accepts any order, a round trip keeps the values but may
        // reorder the children.
        if (item.description != null) {
            writer.beginElement("media:description")
            if (item.description != null) {
                writer.textContent(item.description)
            }
            writer.endElement()
        }
        if (item.urlLink != null) {
            writer.beginElement("link")
            if (item.urlLink != null) {
                writer.textContent(item.urlLink)
            }
            writer.endElement()
        }
        if (item.title != null) {
            writer.beginElement("title")
            if (item.title != null) {
                writer.textContent(item.title)
            }
            writer.endElement()
        }
        if (item.category != null) {
            // Passes category as the element name, which matches the key fromXml binds, so the
            // output reads back through that binder.
            context.getTypeAdapter(RssCategory::class.java).toXml(writer, context, item.category, "category")
        }
        if (item.publicationDate != null) {
            writer.beginElement("pubDate")
            if (item.publicationDate != null) {
                writer.textContent(item.publicationDate)
            }
            writer.endElement()
        }
        if (item.imageUrl != null) {
            // Written under media:content, the same literal name used in the binder map, so the
            // output reads back through that binder.
            context.getTypeAdapter(RssImage::class.java).toXml(writer, context, item.imageUrl, "media:content")
        }
        writer.endElement()
    }

    /**
     * All fields start null, so a child that never appears leaves its field null. The !! checks in
     * fromXml turn that into an exception for every field except category.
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
