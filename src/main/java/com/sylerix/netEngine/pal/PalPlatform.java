/*
 * Holds platform helpers; here, inflating a gzip byte array entirely in memory.
 */
package com.sylerix.netEngine.pal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class PalPlatform {

	/**
	 * Inflates a gzip body; throws IOException when the data is not gzip.
	 */
	public static byte[] gzipDecompress(byte[] data) throws IOException {
		GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		try {
			// Reads in 4 KB chunks until read returns -1 or 0; the finally closes the stream even
			// when inflating fails partway.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
		return out.toByteArray();
	}
}
