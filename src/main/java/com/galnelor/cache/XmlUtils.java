package com.galnelor.cache;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Writes a store's map in the shared-preferences XML form.
 */
final class XmlUtils {

	/**
	 * &lt;map name="…"&gt; with one element per entry, keyed by its name attribute.
	 */
	static void writeMapXml(Map map, String name, XmlSerializer out) throws XmlPullParserException, IOException {
		out.startTag(null, "map");
		if (name != null) {
			out.attribute(null, "name", name);
		}
		for (Iterator it = map.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry entry = (Map.Entry) it.next();
			writeValueXml(entry.getValue(), (String) entry.getKey(), out);
		}
		out.endTag(null, "map");
	}

	/**
	 * Strings are the element's text, numbers and booleans its value attribute.
	 */
	static void writeValueXml(Object value, String name, XmlSerializer out) throws IOException {
		String tag;
		if (value == null) {
			tag = "null";
		} else if (value instanceof String) {
			tag = "string";
		} else if (value instanceof Integer) {
			tag = "int";
		} else if (value instanceof Long) {
			tag = "long";
		} else if (value instanceof Float) {
			tag = "float";
		} else if (value instanceof Boolean) {
			tag = "boolean";
		} else {
			throw new IOException("writeValueXml: unable to write value " + value);
		}
		out.startTag(null, tag);
		if (name != null) {
			out.attribute(null, "name", name);
		}
		if (value instanceof String) {
			out.text((String) value);
		} else if (value != null) {
			out.attribute(null, "value", value.toString());
		}
		out.endTag(null, tag);
	}
}
