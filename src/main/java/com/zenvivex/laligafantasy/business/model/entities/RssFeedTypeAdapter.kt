package com.zenvivex.laligafantasy.business.model.entities

import java.io.IOException
import java.util.HashMap

import no.h_2
import no.j_2

import po.a_2
import po.b_2
import po.c_2

/**
 * Maps the root rss element. It binds the version attribute and a channel child, and nothing else.
 */
class `RssFeed$$TypeAdapter` : c_2<RssFeed> {

    private val attributeBinders = HashMap<String, a_2<ValueHolder>>()
    private val childElementBinders = HashMap<String, b_2<ValueHolder>>()

    init {
        // This is the only bound attribute. Any other attribute not prefixed xmlns throws when
        // context.a() holds, and otherwise goes to reader.Q().
        attributeBinders.put("version", object : a_2<ValueHolder> {
            override fun fromXml(reader: h_2, context: no.b_2, holder: ValueHolder) {
                holder.version = reader.D()
            }
        })
        // A second channel element replaces the first, so only the last one is kept.
        childElementBinders.put("channel", object : b_2<ValueHolder> {
            override fun fromXml(reader: h_2, context: no.b_2, holder: ValueHolder) {
                holder.channel = context.b(RssChannel::class.java).fromXml(reader, context) as RssChannel?
            }
        })
    }

    @Throws(IOException::class)
    override fun fromXml(reader: h_2, context: no.b_2): RssFeed {
        val holder = ValueHolder()
        // Attributes are handled before any child element, matching the order the reader is walked
        // in.
        while (reader.e()) {
            val attributeName = reader.B()
            val binder: a_2<ValueHolder>? = attributeBinders[attributeName]
            if (binder != null) {
                binder.fromXml(reader, context, holder)
            } else if (context.a() && !attributeName.startsWith("xmlns")) {
                throw IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " +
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
        // Both values are required. A feed missing the version attribute or the channel element
        // throws a NullPointerException here, not an IOException.
        return RssFeed(holder.version!!, holder.channel!!)
    }

    @Throws(IOException::class)
    override fun toXml(writer: j_2, context: no.b_2, feed: RssFeed?, elementName: String?) {
        if (feed == null) {
            return
        }
        // With no elementName the root tag falls back to rss.
        if (elementName == null) {
            writer.b("rss")
        } else {
            writer.b(elementName)
        }
        // The same media prefix and URI pair is passed again for every item written below.
        writer.d("media", "http://search.yahoo.com/mrss/")
        if (feed.version != null) {
            writer.a("version", feed.version)
        }
        // channel is written after version, so attributes come before the child element.
        if (feed.channel != null) {
            context.b(RssChannel::class.java).toXml(writer, context, feed.channel, "channel")
        }
        writer.c()
    }

    /**
     * Holds parsed values until the element ends. A null field means that part was never seen.
     */
    private class ValueHolder {
        var version: String? = null
        var channel: RssChannel? = null
    }
}
