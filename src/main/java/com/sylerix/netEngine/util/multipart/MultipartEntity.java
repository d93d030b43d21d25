/*
 * Builds a multipart/form-data request body for HttpClient: the constructor picks a random
 * boundary and puts it into the content type, and the length, content and written bytes all come
 * from Part's static helpers over the same parts and boundary. Because writing can be repeated,
 * getContent writes everything into a memory buffer and returns a stream over it.
 */
package com.sylerix.netEngine.util.multipart;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.util.EncodingUtils;

/**
 * A multipart/form-data body of the given parts under a random boundary.
 */
public class MultipartEntity extends AbstractHttpEntity {
	private static final byte[] BOUNDARY_CHARS = EncodingUtils.getAsciiBytes(
		"-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");

	private static Random random = new Random();

	private Part[] parts;

	private byte[] boundary;

	public MultipartEntity(Part[] parts) {
		this.parts = parts;
		// The boundary is 30 to 40 characters long, since nextInt(11) gives 0 to 10, and each
		// character is drawn from the 64-byte alphabet above.
		boundary = new byte[30 + random.nextInt(11)];
		for (int i = 0; i < boundary.length; i++) {
			boundary[i] = BOUNDARY_CHARS[random.nextInt(BOUNDARY_CHARS.length)];
		}
		setContentType("multipart/form-data; boundary=" + EncodingUtils.getAsciiString(boundary));
	}

	public boolean isRepeatable() {
		return true;
	}

	public boolean isStreaming() {
		return false;
	}

	public long getContentLength() {
		try {
			return Part.getLengthOfParts(parts, boundary);
		} catch (IOException e) {
			// -1 tells HttpClient that the length is unknown.
			return -1;
		}
	}

	public InputStream getContent() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		writeTo(out);
		return new ByteArrayInputStream(out.toByteArray());
	}

	public void writeTo(OutputStream out) throws IOException {
		Part.sendParts(out, parts, boundary);
	}
}
