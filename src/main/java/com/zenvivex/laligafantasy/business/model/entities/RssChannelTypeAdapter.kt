package com.zenvivex.laligafantasy.business.model.entities

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import no.h_2
import no.j_2

import po.b_2
import po.c_2

/**
 * Maps a channel element to RssChannel. Only item children are bound. Any attribute whose name
 * does not start with xmlns throws when context.a() holds.
 */
class `RssChannel$$TypeAdapter` : c_2<RssChannel> {

    private val childElementBinders = HashMap<String, b_2<ValueHolder>>()

    init {
        // Each item element appends one RssFeedItem, so repeated items pile up in document order.
        childElementBinders.put("item", object : b_2<ValueHolder> {
            override fun fromXml(reader: h_2, context: no.b_2, holder: ValueHolder) {
                if (holder.itemList == null) {
                    // Lazy init
                    holder.itemList = ArrayList()
                }
                holder.itemList!!.add(context.b(RssFeedItem::class.java).fromXml(reader, context) as RssFeedItem)
            }
        })
    }

    @Throws(IOException::class)
    override fun fromXml(reader: h_2, context: no.b_2): RssChannel {
        val holder = ValueHolder()
        while (reader.e()) {
            val attributeName = reader.B()
            // Attributes named with the xmlns prefix never throw here, even when context.a()
            // holds.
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
                    throw IOException("Could not map the xml element with the tag name <$elementName> at path '" +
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
        // A channel with no item element leaves itemList null. This line then throws a
        // NullPointerException instead of giving an empty list.
        return RssChannel(holder.itemList!!)
    }

    @Throws(IOException::class)
    override fun toXml(writer: j_2, context: no.b_2, channel: RssChannel?, elementName: String?) {
        // A null channel writes nothing, not even an empty element.
        if (channel == null) {
            return
        }
        // With no elementName the tag falls back to channel.
        if (elementName == null) {
            writer.b("channel")
        } else {
            writer.b(elementName)
        }
        if (channel.itemList != null) {
            val theItemList = channel.itemList
            val theItemListSize = theItemList.size
            for (i in 0..theItemListSize - 1) {
                val theItem = theItemList[i]
                context.b(RssFeedItem::class.java).toXml(writer, context, theItem, "item")
            }
        }
        writer.c()
    }

    /**
     * Holds the parsed values until the element ends. A null field means that child was never
     * seen.
     */
    private class ValueHolder {
        var itemList: MutableList<RssFeedItem>? = null
    }
}
