/*
 * Writes one multipart/form-data part and, through the static helpers, a whole body. sendParts
 * sends each part as head, data and CRLF and then the closing delimiter, while getLengthOfParts
 * counts the same bytes without sending any data. Subclasses supply the name, content type,
 * charset and transfer encoding that sendHead turns into header lines, plus sendData and
 * lengthOfData for the payload. lengthOfData has to equal what sendData writes, since the declared
 * length relies on it.
 */
package com.sylerix.netEngine.util.multipart;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.util.EncodingUtils;

/**
 * One part of a multipart/form-data body:
 * --boundary, Content-Disposition, Content-Type and Content-Transfer-Encoding headers, a blank
 * line, the data, CRLF.
 */
public abstract class Part {

	protected static final byte[] CRLF_BYTES = EncodingUtils.getAsciiBytes("\r\n");

	protected static final byte[] QUOTE_BYTES = EncodingUtils.getAsciiBytes("\"");

	protected static final byte[] EXTRA_BYTES = EncodingUtils.getAsciiBytes("--");

	protected static final byte[] CONTENT_DISPOSITION_BYTES =
		EncodingUtils.getAsciiBytes("Content-Disposition: form-data; name=");

	protected static final byte[] CONTENT_TYPE_BYTES = EncodingUtils.getAsciiBytes("Content-Type: ");

	protected static final byte[] CHARSET_BYTES = EncodingUtils.getAsciiBytes("; charset=");

	protected static final byte[] CONTENT_TRANSFER_ENCODING_BYTES =
		EncodingUtils.getAsciiBytes("Content-Transfer-Encoding: ");

	public abstract String getName();

	public abstract String getContentType();

	public abstract String getCharSet();

	public abstract String getTransferEncoding();

	/**
	 * Writes the disposition line with no leading CRLF; it sits right after the boundary line's
	 * CRLF.
	 */
	protected void sendDispositionHeader(OutputStream out) throws IOException {
		out.write(CONTENT_DISPOSITION_BYTES);
		out.write(QUOTE_BYTES);
		out.write(EncodingUtils.getAsciiBytes(getName()));
		out.write(QUOTE_BYTES);
	}

	/**
	 * Each optional header starts with its own CRLF, which ends the line before it; nothing is
	 * written for a null content type, and the charset appears only after a content type.
	 */
	protected void sendContentTypeHeader(OutputStream out) throws IOException {
		String contentType = getContentType();
		if (contentType != null) {
			out.write(CRLF_BYTES);
			out.write(CONTENT_TYPE_BYTES);
			out.write(EncodingUtils.getAsciiBytes(contentType));
			if (getCharSet() != null) {
				out.write(CHARSET_BYTES);
				out.write(EncodingUtils.getAsciiBytes(getCharSet()));
			}
		}
	}

	protected void sendTransferEncodingHeader(OutputStream out) throws IOException {
		if (getTransferEncoding() != null) {
			out.write(CRLF_BYTES);
			out.write(CONTENT_TRANSFER_ENCODING_BYTES);
			out.write(EncodingUtils.getAsciiBytes(getTransferEncoding()));
		}
	}

	private void sendHead(OutputStream out, byte[] boundary) throws IOException {
		out.write(EXTRA_BYTES);
		out.write(boundary);
		out.write(CRLF_BYTES);
		sendDispositionHeader(out);
		sendContentTypeHeader(out);
		sendTransferEncodingHeader(out);
		// The first CRLF ends the last header line and the second adds the blank line that
		// separates the headers from the data.
		out.write(CRLF_BYTES);
		out.write(CRLF_BYTES);
	}

	protected abstract void sendData(OutputStream out) throws IOException;

	protected abstract long lengthOfData();

	public void send(OutputStream out, byte[] boundary) throws IOException {
		sendHead(out, boundary);
		sendData(out);
		out.write(CRLF_BYTES);
	}

	/**
	 * The number of bytes send() writes.
	 */
	public long length(byte[] boundary) throws IOException {
		// The head is rendered into a buffer only to be measured, so its size always matches what
		// sendHead writes; only the data length comes from the subclass.
		ByteArrayOutputStream head = new ByteArrayOutputStream();
		sendHead(head, boundary);
		return head.size() + lengthOfData() + CRLF_BYTES.length;
	}

	/**
	 * Writes every part, then the closing --boundary--. No parts gives just the closing line.
	 */
	public static void sendParts(OutputStream out, Part[] parts, byte[] boundary) throws IOException {
		for (int i = 0; i < parts.length; i++) {
			parts[i].send(out, boundary);
		}
		// The closing delimiter follows directly after the CRLF the last part wrote.
		out.write(EXTRA_BYTES);
		out.write(boundary);
		out.write(EXTRA_BYTES);
		out.write(CRLF_BYTES);
	}

	public static long getLengthOfParts(Part[] parts, byte[] boundary) throws IOException {
		long total = 0;
		for (int i = 0; i < parts.length; i++) {
			total += parts[i].length(boundary);
		}
		// The closing line is "--" + boundary + "--" + CRLF; e.g. a 30-byte boundary gives 2 + 30
		// + 2 + 2 = 36 bytes, which is the whole body when there are no parts.
		return total + EXTRA_BYTES.length * 2 + boundary.length + CRLF_BYTES.length;
	}
}
