/*
 * Converts between the root rss element and RssFeed. Reading runs the element's attributes through
 * a binder map that stores only version. It then hands the channel child to the RssChannel adapter
 * from the context. Both values land in a per-call ValueHolder, which must have both filled.
 * Writing opens the element, declares the media namespace, writes version as an attribute and
 * passes the channel to the same adapter.
 */
package com.zenvivex.laligafantasy.business.model.entities

import java.io.IOException
import java.util.HashMap

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter

import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

class `RssFeed$$TypeAdapter` : TypeAdapter<RssFeed> {

    /**
     * Attribute binders read values by attribute name, and this map holds only version.
     */
    private val attributeBinders = HashMap<String, AttributeBinder<ValueHolder>>()
    private val childElementBinders = HashMap<String, ChildElementBinder<ValueHolder>>()

    init {
        // This is the only bound attribute. Any other attribute not prefixed xmlns throws when
        // context.exceptionOnUnreadXml() holds, and otherwise goes to reader.skipAttributeValue().
        attributeBinders.put("version", object : AttributeBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, holder: ValueHolder) {
                // nextAttributeValue() consumes the value, so the loop in fromXml can move on to
                // the next attribute. If version appears twice, the later value wins.
                holder.version = reader.nextAttributeValue()
            }
        })
        childElementBinders.put("channel", object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, holder: ValueHolder) {
                // The channel adapter reads the whole channel, items included. fromXml then closes
                // the element with endElement().
                holder.channel = context.getTypeAdapter(RssChannel::class.java).fromXml(reader, context) as RssChannel?
            }
        })
    }

    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, context: TikXmlConfig): RssFeed {
        val holder = ValueHolder()
        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            // The binder lookup comes before the xmlns check, so version is always bound, even
            // when exceptionOnUnreadXml() is true. For example, version and xmlns:media are both
            // accepted in that mode, while any other attribute name throws.
            val binder: AttributeBinder<ValueHolder>? = attributeBinders[attributeName]
            if (binder != null) {
                binder.fromXml(reader, context, holder)
            } else if (context.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " +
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
            // Only channel is bound. With exceptionOnUnreadXml() false, a later channel element
            // replaces the earlier one, so only the last is kept.
            while (reader.hasElement()) {
                reader.beginElement()
                val elementName = reader.nextElementName()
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
        // The two !! checks require a version attribute and a channel child. A feed lacking either
        // throws here instead of returning.
        return RssFeed(holder.version!!, holder.channel!!)
    }

    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, context: TikXmlConfig, feed: RssFeed?, elementName: String?) {
        // A null feed writes nothing.
        if (feed == null) {
            return
        }
        if (elementName == null) {
            writer.beginElement("rss")
        } else {
            writer.beginElement(elementName)
        }
        // Declaring the media prefix on the root element puts it in scope for all descendants,
        // items included.
        writer.namespace("media", "http://search.yahoo.com/mrss/")
        if (feed.version != null) {
            // Written before the channel child, because attributes belong to the start tag and
            // cannot follow child content.
            writer.attribute("version", feed.version)
        }
        if (feed.channel != null) {
            // Passes channel as the element name, which matches the binder key fromXml uses, so
            // the written output reads back through it.
            context.getTypeAdapter(RssChannel::class.java).toXml(writer, context, feed.channel, "channel")
        }
        writer.endElement()
    }

    /**
     * Both fields start null, so the !! checks in fromXml turn a missing version or channel into
     * an exception.
     */
    private class ValueHolder {
        var version: String? = null
        var channel: RssChannel? = null
    }
}
