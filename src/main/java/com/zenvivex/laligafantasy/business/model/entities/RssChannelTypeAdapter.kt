/*
 * Converts between a channel XML element and RssChannel, in both directions. Reading creates a
 * fresh ValueHolder for each call and consumes the element's attributes. It then walks the
 * children, hands each item element to the RssFeedItem adapter taken from the context, and appends
 * the result. Writing mirrors this: it opens the element, passes every item back to that adapter
 * under the name item, and closes the element. The only state the adapter keeps across calls is
 * the binder map filled once in init.
 */
package com.zenvivex.laligafantasy.business.model.entities

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter

import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

/**
 * Maps a channel element to RssChannel. Only item children are bound. Any attribute whose name
 * does not start with xmlns throws when context.exceptionOnUnreadXml() holds.
 */
class `RssChannel$$TypeAdapter` : TypeAdapter<RssChannel> {

    /**
     * Maps a child element name to the code that reads that child into the per-call holder. Lookup
     * uses the exact name string the reader reports.
     */
    private val childElementBinders = HashMap<String, ChildElementBinder<ValueHolder>>()

    init {
        childElementBinders.put("item", object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, holder: ValueHolder) {
                if (holder.itemList == null) {
                    // Lazy init
                    holder.itemList = ArrayList()
                }
                // The item adapter consumes the item's own attributes and children, and fromXml
                // then calls reader.endElement(). Repeated item elements append in document order,
                // so three item children give a list of size three.
                holder.itemList!!.add(context.getTypeAdapter(RssFeedItem::class.java).fromXml(reader, context) as RssFeedItem)
            }
        })
    }

    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, context: TikXmlConfig): RssChannel {
        val holder = ValueHolder()
        // Each attribute name is followed by skipping its value, so the reader can move on to the
        // next attribute.
        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            // Attributes named with the xmlns prefix never throw here, even when context.exceptionOnUnreadXml()
            // holds.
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
                // Only item has a binder. For example, with exceptionOnUnreadXml() false, a
                // channel holding title, item, item yields two items and title is skipped. With it
                // true, the title element throws before any item is read.
                var binder: ChildElementBinder<ValueHolder>? = childElementBinders[elementName]
                if (binder != null) {
                    binder.fromXml(reader, context, holder)
                    reader.endElement()
                } else if (context.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element with the tag name <$elementName> at path '" +
                            reader.getPath() +
                            "' to java class. Have you annotated such a field in your java " +
                            "class to map this xml attribute? Otherwise you can turn this " +
                            "error message off with " +
                            "TikXml.Builder().exceptionOnUnreadXml(false).build().")
                } else {
                    // skipRemainingElement() takes the place of endElement() here and reads past
                    // the rest of the unbound element, including its end.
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
                // No child elements or text are left, so the channel element's content is
                // finished.
                break
            }
        }
        // The !! requires at least one item child. A channel with no item elements leaves itemList
        // null, and this throws instead of returning an empty list.
        return RssChannel(holder.itemList!!)
    }

    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, context: TikXmlConfig, channel: RssChannel?, elementName: String?) {
        // A null channel writes nothing, not even an empty element.
        if (channel == null) {
            return
        }
        // Callers such as the RssFeed adapter pass channel, and null falls back to the same name.
        if (elementName == null) {
            writer.beginElement("channel")
        } else {
            writer.beginElement(elementName)
        }
        if (channel.itemList != null) {
            val theItemList = channel.itemList
            val theItemListSize = theItemList.size
            // Items are written in list order. An empty list gives the range 0..-1, so no item
            // children are written and only the channel element is opened and closed.
            for (i in 0..theItemListSize - 1) {
                val theItem = theItemList[i]
                context.getTypeAdapter(RssFeedItem::class.java).toXml(writer, context, theItem, "item")
            }
        }
        writer.endElement()
    }

    private class ValueHolder {
        var itemList: MutableList<RssFeedItem>? = null
    }
}
