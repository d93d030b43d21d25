package com.sylerix.netEngine.util.multipart;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.util.EncodingUtils;

/**
 * A form field: text/plain in the given charset (US-ASCII when none), 8bit.
 */
public class StringPart extends PartBase {
	private byte[] content;

	public StringPart(String name, String value, String charset) {
		super(name, "text/plain", charset == null ? "US-ASCII" : charset, "8bit");
		content = EncodingUtils.getBytes(value, getCharSet());
	}

	protected void sendData(OutputStream out) throws IOException {
		out.write(content);
	}

	protected long lengthOfData() {
		return content.length;
	}
}
