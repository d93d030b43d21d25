/*
 * Drives one request end to end through TransactionEngine, HttpEngine and PalHttp against a
 * loopback server. The server returns the same JSON envelope, gzip-compressed with a
 * Content-Encoding header when the path ends in gz.do. Probe, a minimal HttpTransaction, posts to
 * its URL. It turns a parsed success into a listener message, and it records the code and body of
 * an error before passing it on. `run()` attaches a listener that queues each event with its user
 * context, starts the transaction, and waits for the first event.
 */
package com.sylerix.netEngine.framework.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sylerix.netEngine.framework.http.ErrorInfo;
import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.http.HttpRequest;
import com.sylerix.netEngine.framework.http.codeDef;
import com.sylerix.netEngine.pal.IHttp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A request goes TransactionEngine → HttpEngine → PalHttp and its result comes back through
 * HttpTransaction to the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpTransactionTest {
	/**
	 * Carries non-ASCII values, so the tests also check that the body is decoded as UTF-8 after
	 * any inflation.
	 */
	static final String ENVELOPE = "{\"result\":{\"code\":1,\"name\":\"成功\"},\"models\":{\"k\":\"值\"}}";

	private HttpServer server;
	private TransactionEngine transactions = new TransactionEngine();
	private HttpEngine http = new HttpEngine();
	private BlockingQueue<Object[]> events = new LinkedBlockingQueue<Object[]>();

	@Before
	public void start() throws IOException {
		http.setMaxRetryTiems(1);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				// The length sent must count UTF-8 bytes, not characters.
				byte[] out = ENVELOPE.getBytes("UTF-8");
				if (ex.getRequestURI().getPath().endsWith("gz.do")) {
					ByteArrayOutputStream zipped = new ByteArrayOutputStream();
					GZIPOutputStream gz = new GZIPOutputStream(zipped);
					gz.write(out);
					gz.close();
					out = zipped.toByteArray();
					// Headers must be set before `sendResponseHeaders`, which writes them out.
					ex.getResponseHeaders().set("Content-Encoding", "gzip");
				}
				// For gz.do this is the compressed length, which is what travels on the wire.
				ex.sendResponseHeaders(200, out.length);
				ex.getResponseBody().write(out);
				ex.close();
			}
		});
		server.start();
	}

	@After
	public void stop() {
		server.stop(0);
		// Both engines are shut down so that no worker threads survive the test.
		transactions.shutdown();
		http.shutdown();
	}

	/** Posts to url and reports the JSON, like the app's transactions. */
	static class Probe extends HttpTransaction {
		String url;
		int errorCode;
		/**
		 * Non-null sentinel. A null here afterwards proves `onResponseError` ran with a null body,
		 * rather than never running.
		 */
		Object errorBody = "unset";

		Probe(TransactionEngine te, HttpEngine he, String url) {
			super(te, he, 0);
			this.url = url;
		}

		public void onTransact() {
			sendRequest(new HttpRequest(url, "POST"));
		}

		public void onTransactException(Exception e) {
		}

		public void onResponseSuccess(JSONObject json) {
		}

		public void onResponseSuccess(JSONObject json, IHttp http) {
			// Sends the JSON to the listener as a message event, which `run()` queues as
			// "message".
			notifyMessage(json);
		}

		public void onResponseSuccess(InputStream is, long contentLength, IHttp http) {
		}

		public void onResponseError(int code, Object msg) {
			errorCode = code;
			errorBody = msg;
			// The listener's error event comes through the superclass, so the override records the
			// values and then delegates.
			super.onResponseError(code, msg);
		}
	}

	private Object[] run(Probe t) throws InterruptedException {
		t.setListener(new TransactionListener() {
			public void onTransactionMessage(int what, Object msg, Object userContext, Object item) {
				events.add(new Object[] { "message", msg, userContext });
			}

			public void onTransactionError(int what, Object err, Object userContext, Object item) {
				events.add(new Object[] { "error", err, userContext });
			}
		});
		// An arbitrary marker that must come back unchanged with whichever event arrives.
		t.SetUserContext(Integer.valueOf(218));
		transactions.beginTransaction(t);
		// Blocks up to 20 seconds. A null result fails with "no result".
		Object[] event = events.poll(20, TimeUnit.SECONDS);
		assertNotNull("no result", event);
		assertEquals(Integer.valueOf(218), event[2]);
		return event;
	}

	private String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	@Test
	public void envelopeIsDelivered() throws Exception {
		Object[] event = run(new Probe(transactions, http, url("/client/mobileuser/login.do")));
		assertEquals("message", event[0]);
		JSONObject json = (JSONObject) event[1];
		assertEquals(1, json.getJSONObject("result").getInt("code"));
		assertEquals("值", json.getJSONObject("models").getString("k"));
	}

	@Test
	public void gzipBodyIsInflated() throws Exception {
		Object[] event = run(new Probe(transactions, http, url("/client/system/gz.do")));
		assertEquals("message", event[0]);
		assertEquals("成功", ((JSONObject) event[1]).getJSONObject("result").getString("name"));
	}

	@Test
	public void transportErrorReachesTheCallback() throws Exception {
		// Binding port 0 and closing the socket yields a port on which nothing listens, so the
		// connection is refused.
		ServerSocket socket = new ServerSocket(0);
		int closedPort = socket.getLocalPort();
		socket.close();
		Probe t = new Probe(transactions, http, "http://127.0.0.1:" + closedPort + "/x.do");
		Object[] event = run(t);
		assertEquals("error", event[0]);
		// The listener receives an ErrorInfo with a network-error code, while the raw callback
		// received the connect-failure code and no body.
		assertEquals(ErrorInfo.NETWORK_ERROR, ((ErrorInfo) event[1]).getCode());
		assertEquals(codeDef.ERR_NETWORK_DONT_CONNECT, t.errorCode);
		assertNull(t.errorBody);
	}
}
