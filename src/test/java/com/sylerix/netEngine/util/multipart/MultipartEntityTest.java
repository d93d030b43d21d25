/*
 * Posts MultipartEntity bodies through PalHttp to a loopback server that captures the
 * Content-Type, the Content-Length and the raw body. The test then splits the body apart itself
 * along the boundary rules of RFC 2046. The checks cover: the declared length matching the bytes
 * sent; a text field decoding back to its UTF-8 text; binary file bytes surviving byte for byte;
 * and a body with no parts still forming a valid closing delimiter.
 */
package com.sylerix.netEngine.util.multipart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sylerix.netEngine.framework.http.PalHttp;
import com.sylerix.netEngine.pal.IHttp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The multipart body the app posts is read back by a server-side parser.
 */
@RunWith(RobolectricTestRunner.class)
public class MultipartEntityTest {
	private HttpServer server;
	private String contentType;
	private String contentLength;
	private byte[] body;

	@Before
	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				contentType = ex.getRequestHeaders().getFirst("Content-Type");
				contentLength = ex.getRequestHeaders().getFirst("Content-Length");
				body = readAll(ex.getRequestBody());
				// The declared length 2 matches the "{}" body written next.
				ex.sendResponseHeaders(200, 2);
				ex.getResponseBody().write("{}".getBytes());
				ex.close();
			}
		});
		server.start();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	/** A file part in the shape of the app's FilePart: filename after the name. */
	static class TestFilePart extends PartBase {
		byte[] data;

		TestFilePart(String name, byte[] data) {
			super(name, "text/plain", "utf-8", "8bit");
			this.data = data;
		}

		protected void sendDispositionHeader(OutputStream out) throws IOException {
			// The base class writes the disposition header with the name, and this part appends
			// the filename after it.
			super.sendDispositionHeader(out);
			out.write("; filename=\"a.jpg\"".getBytes());
		}

		protected void sendData(OutputStream out) throws IOException {
			out.write(data);
		}

		protected long lengthOfData() {
			return data.length;
		}
	}

	private List<String[]> post(Part[] parts) throws Exception {
		IHttp http = PalHttp.createHttp("http://127.0.0.1:" + server.getAddress().getPort() + "/up.do", "POST");
		http.setHttpEntity(new MultipartEntity(parts));
		http.setTimeout(5000);
		assertEquals(200, http.execute());
		http.close();
		// The length the entity declared must equal the bytes actually sent.
		assertEquals(String.valueOf(body.length), contentLength);
		return parse(contentType, body);
	}

	@Test
	public void fieldAndFilePartArriveAsParsed() throws Exception {
		// Bytes that must survive byte for byte, including non-ASCII values.
		byte[] file = new byte[] { (byte) 0xff, (byte) 0xd8, 0, 13, 10, 45, 45, 1 };
		List<String[]> parts = post(new Part[] { new StringPart("userName", "张三 1", "utf-8"),
				new TestFilePart("userPict", file) });
		assertEquals(2, parts.size());
		assertEquals("userName", parts.get(0)[0]);
		// A plain field carries no filename, so `attr()` finds none.
		assertEquals(null, parts.get(0)[1]);
		// The body was read as ISO-8859-1. Turning the text back into those bytes and decoding
		// them as UTF-8 recovers the field only if it was sent as UTF-8.
		assertEquals("张三 1", new String(parts.get(0)[2].getBytes("ISO-8859-1"), "UTF-8"));
		assertTrue(parts.get(0)[3].contains("Content-Type: text/plain; charset=utf-8"));
		assertEquals("userPict", parts.get(1)[0]);
		assertEquals("a.jpg", parts.get(1)[1]);
		assertArrayEquals(file, parts.get(1)[2].getBytes("ISO-8859-1"));
	}

	@Test
	public void zeroPartBodyIsAClosingBoundary() throws Exception {
		// With no parts the body is just the close delimiter plus CRLF. After the final four
		// characters are cut, the split yields that delimiter alone, which strips to an empty
		// chunk and is skipped.
		assertEquals(0, post(new Part[0]).size());
	}

	/** RFC 2046 reading: {name, filename, data, headers} per part. */
	static List<String[]> parse(String contentType, byte[] body) throws Exception {
		assertTrue(contentType, contentType.startsWith("multipart/form-data; boundary="));
		// The boundary follows "boundary=" (9 characters), and each delimiter is "--" plus the
		// boundary.
		String dash = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
		// ISO-8859-1 maps every byte to one char, so substrings line up with bytes and convert
		// back losslessly.
		String s = new String(body, "ISO-8859-1");
		assertTrue(s, s.startsWith(dash) && s.endsWith(dash + "--\r\n"));
		List<String[]> parts = new ArrayList<String[]>();
		// Cuts the trailing "--\r\n" (4 characters), then splits on CRLF plus the delimiter. The
		// CRLF before a delimiter belongs to the delimiter, not to the data. Pattern.quote keeps
		// boundary characters literal, and split drops the empty text after the last delimiter.
		String[] chunks = s.substring(0, s.length() - 4).split("\r\n" + Pattern.quote(dash));
		for (int i = 0; i < chunks.length; i++) {
			// Only the first chunk still begins with a delimiter, because no CRLF precedes it.
			String c = i == 0 ? chunks[0].substring(dash.length()) : chunks[i];
			if (c.length() == 0)
				continue;
			assertTrue(c.startsWith("\r\n"));
			// Part headers end at the first blank line: headers start after the leading CRLF, and
			// data starts 4 characters past the blank line.
			int h = c.indexOf("\r\n\r\n");
			String head = c.substring(2, h);
			parts.add(new String[] { attr(head, "name"), attr(head, "filename"), c.substring(h + 4), head });
		}
		return parts;
	}

	static String attr(String head, String key) {
		// Requiring ";" or a space before the key keeps "name" from matching inside "filename".
		// Returns the first quoted value, or null when the key is absent.
		Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
		return m.find() ? m.group(1) : null;
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		int n;
		// `read` returns -1 at end of stream, which ends the loop.
		while ((n = in.read(b)) > 0)
			out.write(b, 0, n);
		return out.toByteArray();
	}
}
