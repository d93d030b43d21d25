/*
 * Forwards every XmlSerializer call to a platform serializer, created by Xml.newSerializer() when
 * the wrapper is built. The methods startTag, attribute, endTag and both text variants return this
 * wrapper instead of the inner result, so chained calls keep passing through it. Output target,
 * depth and namespace state live in the inner serializer, one per wrapper instance. The inner
 * serializer also enforces the XmlPull call order: setOutput, then startDocument, then writes,
 * then endDocument.
 */
package com.galnelor;

import android.util.Xml;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

import org.xmlpull.v1.XmlSerializer;

/**
 * The XML writer of the cache store: the platform's serializer, behind this package's name.
 */
public final class XmlSerializerImpl implements XmlSerializer {

    /**
     * Each wrapper builds and owns its own serializer. Two wrappers never share output or tag
     * depth.
     */
    private final XmlSerializer out = Xml.newSerializer();

    @Override
    public void setFeature(String name, boolean state) {
        out.setFeature(name, state);
    }

    @Override
    public boolean getFeature(String name) {
        return out.getFeature(name);
    }

    @Override
    public void setProperty(String name, Object value) {
        out.setProperty(name, value);
    }

    @Override
    public Object getProperty(String name) {
        return out.getProperty(name);
    }

    @Override
    public void setOutput(OutputStream os, String encoding) throws IOException {
        // This must run before startDocument or any write, since the inner serializer has no
        // target until then.
        out.setOutput(os, encoding);
    }

    @Override
    public void setOutput(Writer writer) throws IOException {
        out.setOutput(writer);
    }

    @Override
    public void startDocument(String encoding, Boolean standalone) throws IOException {
        out.startDocument(encoding, standalone);
    }

    @Override
    public void endDocument() throws IOException {
        // Under the XmlPull contract this closes any tags still open and flushes, so callers can
        // close their stream after it returns.
        out.endDocument();
    }

    @Override
    public void setPrefix(String prefix, String namespace) throws IOException {
        out.setPrefix(prefix, namespace);
    }

    @Override
    public String getPrefix(String namespace, boolean generatePrefix) {
        return out.getPrefix(namespace, generatePrefix);
    }

    @Override
    public int getDepth() {
        return out.getDepth();
    }

    @Override
    public String getNamespace() {
        return out.getNamespace();
    }

    @Override
    public String getName() {
        return out.getName();
    }

    @Override
    public XmlSerializer startTag(String namespace, String name) throws IOException {
        out.startTag(namespace, name);
        // Returning this rather than the inner serializer's return value keeps chained calls going
        // through the wrapper.
        return this;
    }

    @Override
    public XmlSerializer attribute(String namespace, String name, String value) throws IOException {
        out.attribute(namespace, name, value);
        return this;
    }

    @Override
    public XmlSerializer endTag(String namespace, String name) throws IOException {
        out.endTag(namespace, name);
        return this;
    }

    @Override
    public XmlSerializer text(String text) throws IOException {
        out.text(text);
        return this;
    }

    @Override
    public XmlSerializer text(char[] buf, int start, int len) throws IOException {
        out.text(buf, start, len);
        return this;
    }

    @Override
    public void cdsect(String text) throws IOException {
        out.cdsect(text);
    }

    @Override
    public void entityRef(String text) throws IOException {
        out.entityRef(text);
    }

    @Override
    public void processingInstruction(String text) throws IOException {
        out.processingInstruction(text);
    }

    @Override
    public void comment(String text) throws IOException {
        out.comment(text);
    }

    @Override
    public void docdecl(String text) throws IOException {
        out.docdecl(text);
    }

    @Override
    public void ignorableWhitespace(String text) throws IOException {
        out.ignorableWhitespace(text);
    }

    @Override
    public void flush() throws IOException {
        // This writes pending output to the stream but leaves the stream open. The caller still
        // owns the stream and must close it.
        out.flush();
    }
}
