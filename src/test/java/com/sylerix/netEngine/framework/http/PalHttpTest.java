/*
 * Checks, against a loopback HttpServer, how the HTTP layer handles the wecb.server setting. The
 * server records each request's URI and Cookie header, and it answers login.do with a session
 * cookie. The first test sends requests whose first path segment is a host name through
 * HttpEngine. It checks that the server sees only the rest of the path, and that the captured
 * cookie is sent back on a request naming another host. The second test checks that PalHttp leaves
 * a URL untouched when the property is absent.
 */
package com.sylerix.netEngine.framework.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sylerix.netEngine.pal.IHttp;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.cookie.Cookie;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The wecb.server setting sends every host the code names to one server, and the session cookie
 * captured from it goes back to it.
 */
@RunWith(RobolectricTestRunner.class)
public class PalHttpTest {
	private HttpServer server;
	/**
	 * Filled on the server thread and polled by the test thread, so a blocking queue carries the
	 * requests across threads.
	 */
	private BlockingQueue<String> seen = new LinkedBlockingQueue<String>();
	/**
	 * Each callback adds either the response's cookie list or an "error N" string, so a failure
	 * shows up in the assertion message.
	 */
	private BlockingQueue<Object> results = new LinkedBlockingQueue<Object>();
	private HttpEngine engine = new HttpEngine();

	@Before
	public void start() throws IOException {
		// Port 0 lets the OS pick a free port, and backlog 0 takes the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				seen.add(ex.getRequestURI() + " cookie=" + ex.getRequestHeaders().getFirst("Cookie"));
				if (ex.getRequestURI().getPath().endsWith("login.do"))
					ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=s42; Path=/");
				byte[] out = "{\"result\":{\"code\":1,\"name\":\"ok\"}}".getBytes();
				ex.sendResponseHeaders(200, out.length);
				ex.getResponseBody().write(out);
				ex.close();
			}
		});
		server.start();
		// Points the app's HTTP layer at this server for the duration of the test.
		System.setProperty("wecb.server", "http://127.0.0.1:" + server.getAddress().getPort());
	}

	@After
	public void stop() {
		System.clearProperty("wecb.server");
		server.stop(0);
		engine.shutdown();
	}

	/** Hands the cookies of each response over, read while the exchange is open. */
	private HttpRequest request(String path, Cookie cookie) {
		// The first path segment carries a host name. The server sees the path without that
		// segment, which shows it was treated as the host to rewrite.
		HttpRequest request = new HttpRequest(new Uri.Builder().scheme("http").appendEncodedPath(path).build().toString(), "POST");
		request.setCookie(cookie);
		request.setHttpCallBack(new HttpCallBack() {
			public void onReceived(int type, byte[] retMessage, IHttp http) {
				results.add(http.getCookies());
			}

			public void onReceived(int type, InputStream is, long contentLength, IHttp http) {
			}

			public void onReceived(int type, HttpResponse response) {
			}

			public void onError(int type, int errorcode, byte[] retMessage, IHttp http) {
				results.add("error " + errorcode);
			}
		});
		return request;
	}

	@Test
	public void serverSettingRewritesHostAndCookieGoesBack() throws Exception {
		engine.addRequest(request("/mobile.beautyshop.example/client/mobileuser/login.do", null));
		// Waits up to 20 seconds. A timeout yields null, which fails the `instanceof` check with
		// "null" as the message.
		Object cookies = results.poll(20, TimeUnit.SECONDS);
		assertTrue(String.valueOf(cookies), cookies instanceof List);
		// The first request reached the server with the host segment removed and no Cookie header.
		assertEquals("/client/mobileuser/login.do cookie=null", seen.poll(1, TimeUnit.SECONDS));
		Cookie session = null;
		// Picks the session cookie out of every cookie the response set.
		for (Object c : (List) cookies)
			if (((Cookie) c).getName().equals("JSESSIONID"))
				session = (Cookie) c;
		assertNotNull(session);

		// Names a different host, yet it reaches the same server and must carry the session cookie
		// back.
		engine.addRequest(request("/api.shopserver.example/client/distribution/list.do?page=1", session));
		assertTrue(results.poll(20, TimeUnit.SECONDS) instanceof List);
		assertEquals("/client/distribution/list.do?page=1 cookie=JSESSIONID=s42", seen.poll(1, TimeUnit.SECONDS));
	}

	@Test
	public void urlStaysAsBuiltWithoutTheSetting() {
		// Cleared again so the test does not depend on `@Before` state.
		System.clearProperty("wecb.server");
		PalHttp http = new PalHttp();
		http.open("http://api.shop.example/client/mobileuser/login.do?a=1");
		// `mUrl` is read directly to see the URL exactly as `open()` stored it.
		assertEquals("http://api.shop.example/client/mobileuser/login.do?a=1", http.mUrl);
	}
}
