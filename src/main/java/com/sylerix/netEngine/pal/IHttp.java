/*
 * Describes one HTTP exchange for the platform layer: a connection is opened for a URL, given its
 * method, headers, cookie, timeout and body, run by execute, then read through the response code,
 * headers, cookies and body streams. HttpEngine treats an execute result of -1 as no response and
 * anything else as a status code.
 */
package com.sylerix.netEngine.pal;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.List;

import org.apache.http.cookie.Cookie;

/**
 * One HTTP exchange: open a URL, set the request up, execute, then read the response.
 */
public interface IHttp {

	void open(String url);

	void close();

	int execute();

	int getResponseCode();

	String getResponseMessage() throws IOException;

	long getContentLength();

	String getHeaderField(String name);

	String getHeaderField(int index);

	String getHeaderFieldKey(int index);

	List getCookies();

	void setCookie(Cookie cookie);

	void setHttpEntity(Object entity);

	void setRequestMethod(String method);

	void setRequestProperty(String key, String value);

	void setTimeout(int timeout);

	InputStream openInputStream() throws IOException;

	DataInputStream openDataInputStream();

	OutputStream openOuputStream();

	DataOutputStream openDataOutputStream();

	void postByteArray(byte[] buffer);

	void postMultiPart(String file);

	void postMultiPart(String file, Hashtable params);
}
