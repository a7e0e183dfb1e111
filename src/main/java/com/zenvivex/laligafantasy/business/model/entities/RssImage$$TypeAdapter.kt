/*
 * Reads an RssImage from an XML element by taking its "url" attribute, and writes one back out as
 * an element carrying that attribute. Parsing runs in a fixed order: attributes are dispatched by
 * name through attributeBinders into a fresh ValueHolder, then child elements and text content are
 * consumed, and only then is the holder turned into an RssImage. Child elements and text are never
 * mapped to fields. config.exceptionOnUnreadXml() decides whether unmapped input throws
 * IOException or is skipped.
 */
package com.zenvivex.laligafantasy.business.model.entities

import java.io.IOException
import java.util.HashMap

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter

import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

class `RssImage$$TypeAdapter` : TypeAdapter<RssImage> {

    // Collects the parsed attribute values before the RssImage is built
    internal class ValueHolder {
        var url: String? = null
    }

    /**
     * Keyed by attribute name; init registers only "url", so every other attribute takes the
     * unmapped branch in fromXml.
     */
    private var attributeBinders = HashMap<String, AttributeBinder<ValueHolder>>()

    init {
        attributeBinders["url"] = object : AttributeBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
                holder.url = reader.nextAttributeValue()
            }
        }

    }

    override fun fromXml(reader: XmlReader, config: TikXmlConfig): RssImage {
        val holder = ValueHolder()
        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            val binder = attributeBinders[attributeName]

            if (null != binder) {
                binder.fromXml(reader, config, holder)
            } else {
                // Attributes starting with "xmlns" are namespace declarations, so they are skipped
                // even when unread XML should throw.
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                } else {
                    reader.skipAttributeValue()
                }
            }

        }

        while (reader.hasElement() || reader.hasTextContent()) {
            if (reader.hasElement()) {

                if (config.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element with the tag name '" + reader.nextElementName()
                            + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                } else {
                    // Skips every consecutive child element in one pass; the outer loop then
                    // checks again for text content between or after them.
                    while (reader.hasElement()) {
                        reader.beginElement()
                        reader.skipRemainingElement()
                    }
                }

            } else if (reader.hasTextContent()) {

                if (config.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element's text content at path '" + reader.getPath() +
                            " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                } else {
                    reader.skipTextContent()
                }
            }
        }

        // If the element had no url attribute, holder.url is still null and the !! throws
        // NullPointerException.
        return RssImage(holder.url!!)
    }

    override fun toXml(writer: XmlWriter, config: TikXmlConfig, image: RssImage?, elementName: String?) {
        // A null image writes nothing at all, not even an empty element.
        if (null != image) {

            // Uses "rssImage" as the tag when the caller supplies no element name.
            if (null == elementName) {
                writer.beginElement("rssImage")
            } else {
                writer.beginElement(elementName)
            }


            if (null != image.url) {
                writer.attribute("url", image.url)
            }

            writer.endElement()
        }
    }


}
