/*
 * Implements IHttp over Apache HttpClient as a stateful one-request-at-a-time object: the caller
 * opens a URL (rewritten by serverUrl), sets the method, headers, timeout, cookie and one body
 * source, then calls execute. execute dispatches to httpGet, httpPost or httpPut, which copy the
 * stored headers onto the request, attach a body and keep the response in mHttpResponse, where
 * every response getter reads it. The HttpClient is built lazily on first use and reused until
 * close shuts its connection manager down. For POST and PUT the body comes from an explicit entity
 * first, then raw bytes, then a multipart file upload.
 */
package com.sylerix.netEngine.framework.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sylerix.netEngine.pal.IHttp;
import com.sylerix.netEngine.pal.PalFile;
import com.sylerix.netEngine.pal.PalLog;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class PalHttp implements IHttp {

	private final String TAG = "PAL_HTTP";

	/**
	 * Static, so one generator is shared by all instances; it supplies the random half of each
	 * multipart boundary.
	 */
	static Random mBoundaryRandom = new Random();
	
	/**
	 * Added to the client's cookie store only when the client is built, so it must be set before
	 * the first execute or after a close.
	 */
	Cookie mCookie;
	
	/**
	 * Response of the last execute, or null when the request failed; every getter reads from it
	 * and the next execute replaces it.
	 */
	HttpResponse mHttpResponse;
	
	/**
	 * Highest-priority body source; when set, mPostData and mMultiPartFile are ignored.
	 */
	HttpEntity mHttpEntity;
	
	/**
	 * Socket read timeout in milliseconds, applied only when the client is built; left at 0 it
	 * means no read timeout.
	 */
	int mTimeOut;
	
	/**
	 * Second body source, sent as-is when no entity is set.
	 */
	byte[] mPostData;
	
	String mMultiPartFile;
	
	/**
	 * Each pair is written into the Content-Disposition line as key=value with no quoting added,
	 * so a value such as "\"img\"" yields name="img"; when null or empty, the name "pic" is used.
	 */
	Hashtable mMultiParams;
	
	String mUrl;
	
	/**
	 * Compared against "POST" and "PUT" in execute; any other value sends a GET, and it must be
	 * non-null before execute runs.
	 */
	String mMethod;
	
	HttpClient mHttpClient;
	
	/**
	 * Header names and values copied onto every request; setHeader replaces any header of the same
	 * name.
	 */
	Hashtable mRequestProperty;

	
	public PalHttp() {
	}

	/**
	 * Shutting down the connection manager releases its pooled connections, and clearing the field
	 * makes the next buildHttpClient start a fresh client with a new cookie store.
	 */
	private void ShuDownHttpClient(){
		if(mHttpClient != null) {
			mHttpClient.getConnectionManager().shutdown();
			mHttpClient = null;
		}
	}
	/**
	 * Builds the client once; later changes to mTimeOut or mCookie take effect only after close,
	 * because this returns early while a client exists.
	 */
	private void buildHttpClient(){
		if(mHttpClient==null){
		   
			 BasicHttpParams httpParameters = new BasicHttpParams();

		        // Connect timeout is fixed at 20 * 1000 = 20000 ms regardless of setTimeout.
		        HttpConnectionParams.setConnectionTimeout(httpParameters,
		                20 * 1000);
		        HttpConnectionParams.setSoTimeout(httpParameters, mTimeOut);
		        HttpConnectionParams.setSocketBufferSize(httpParameters, 8192);
		        // With expect-continue on, POST and PUT bodies are held back until the server
		        // answers the Expect header or the wait times out.
		        HttpProtocolParams.setUseExpectContinue(httpParameters, true);

		        SchemeRegistry schemeRegistry = new SchemeRegistry();
		        // Maps each scheme to its default port, so URLs without an explicit port go to 80
		        // for http and 443 for https.
		        schemeRegistry.register(new Scheme("http", PlainSocketFactory
		                .getSocketFactory(), 80));
		        schemeRegistry.register(new Scheme("https", SSLSocketFactory
		                .getSocketFactory(), 443));
		        
		        // Create an HttpClient with the ThreadSafeClientConnManager.
		        // This connection manager must be used if more than one thread will
		        // be using the HttpClient.
		        ClientConnectionManager cm = new ThreadSafeClientConnManager(
		                httpParameters, schemeRegistry);

		        mHttpClient = new DefaultHttpClient(cm, httpParameters);
		        ((DefaultHttpClient) mHttpClient).getCookieStore().addCookie(mCookie);
		}
        
	}
	
	/**
	 * Opening through open applies the serverUrl rewrite before the method is stored.
	 */
	static public IHttp createHttp(String url,String method){
		PalHttp http = new PalHttp();
		http.open(url);
		http.setRequestMethod(method);
		
		return http;
	}

	
	/**
	 * Concatenates the current time in milliseconds and a random long, e.g. "12345" and "678" give
	 * "12345678", so two uploads in the same millisecond still get different boundaries.
	 */
	private String getBoundary() {
	    StringBuilder _sb = new StringBuilder();
	    _sb.append(String.valueOf(System.currentTimeMillis()));
	    _sb.append(String.valueOf(Math.abs(mBoundaryRandom.nextLong())));
	    return _sb.toString();
	}
	
	/**
	 * Returns null when execution throws, and execute then reports -1.
	 */
	private HttpResponse httpGet() {
		PalLog.i(TAG, "[http get url:]" + mUrl);
		HttpResponse httpResp = null;
		buildHttpClient();
		HttpGet httpget = new HttpGet(mUrl);
		
		//set property into request
		if(mRequestProperty!=null&&mRequestProperty.size()>0){
			Enumeration keys = mRequestProperty.keys();
			String key,value;
			while(keys.hasMoreElements()){
				key = (String)keys.nextElement();
				value = (String)mRequestProperty.get(key);
				httpget.setHeader(key, value);
			}
		}
		
		try {
			httpResp = mHttpClient.execute(httpget);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return httpResp;
	}
	
private HttpResponse httpPost() {
		HttpResponse httpResp = null;
		buildHttpClient();
		HttpPost httppost = new HttpPost(mUrl);
		
		//set property into request
		if(mRequestProperty!=null&&mRequestProperty.size()>0){
			Enumeration keys = mRequestProperty.keys();
			String key,value;
			while(keys.hasMoreElements()){
				key = (String)keys.nextElement();
				value = (String)mRequestProperty.get(key);
				httppost.setHeader(key, value);
			}
		}
		
		HttpEntity httpEntity;
		InputStream fileStream = null;
		// Order of precedence: explicit entity, then byte array, then multipart file; with none
		// set the request goes out without a body.
		if(mHttpEntity!=null){
			httpEntity = mHttpEntity;
		}else if(this.mPostData!=null){
			  httpEntity =new ByteArrayEntity(mPostData); 
			}
		else if(this.mMultiPartFile!=null){
			
				// The multipart body is three pieces sent in order: the part head ending in a
				// blank line, the raw file bytes, and the closing boundary with a trailing "--".
				String boundary = getBoundary();
			    PalFile imageFile = new PalFile(this.mMultiPartFile,true);
				
				  
				  
				  StringBuffer beginBuf = new StringBuffer();
				    //http head
				    beginBuf.append("--");
				    beginBuf.append(boundary);
				    beginBuf.append("\r\n");
				    
				    beginBuf.append("Content-Disposition: form-data; ");
				    // Hashtable enumeration order is unspecified, so several params may appear in
				    // any order in the header line.
				    if(mMultiParams!=null&&mMultiParams.size()>0){
				    	Enumeration keys = mMultiParams.keys();
				    	String key,value;
				    	while(keys.hasMoreElements()){
				    		key = (String) keys.nextElement();
				    		value = (String) mMultiParams.get(key);
				    		beginBuf.append(key+"="+value+"; ");
				    	}
				    }else{
				    	beginBuf.append("name=\"pic\"; ");
				    }
				    beginBuf.append("filename=\""+imageFile.getName()+"\"\r\n");
				    beginBuf.append("Content-Type: application/octet-stream;\r\n");
				    beginBuf.append("Content-Transfer-Encoding: binary\r\n");
				    
				    beginBuf.append("\r\n");
				    
				  
				    
				    try {
					    // getBytes uses the platform default charset, which decides how non-ASCII
					    // file names or param values are encoded.
					    byte[] partHead = beginBuf.toString().getBytes();
					    byte[] partEnd = ("\r\n--" + boundary + "--\r\n").getBytes();
					   
					   
						    SequenceMutiTypeEntity seqEntity;
						    
						    seqEntity = new SequenceMutiTypeEntity();
							// The boundary in this header must match the one written into partHead
							// and partEnd or the server cannot split the body.
							httppost.setHeader("Content-Type","multipart/form-data; boundary="+boundary);
							fileStream = imageFile.openInputStream();
							seqEntity.addByteArray(partHead, -1);
							// The file size is cast to int, so files over Integer.MAX_VALUE bytes
							// report a wrapped length.
							seqEntity.addInputStream(fileStream, (int)imageFile.getSize());
							seqEntity.addByteArray(partEnd, -1);
							httpEntity = seqEntity;
					   
				}catch(IOException e){
					e.printStackTrace();
					httpEntity = null;
				}
			}
		else{
			httpEntity = null;
		}
		httppost.setEntity(httpEntity);
		
		try {
			httpResp = mHttpClient.execute(httppost);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs after execute has streamed the entity, so the file stays open for exactly the
			// duration of the request, on success or failure.
			closeFileStream(fileStream);
		}

		return httpResp;
	}

	/**
	 * Closes the multipart file stream of an upload once the request is done; null when none was opened.
	 */
	private static void closeFileStream(InputStream fileStream) {
		if(fileStream!=null){
			try {
				fileStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


/**
 * Builds the request the same way as httpPost, with the same body precedence and multipart layout,
 * but sends it with PUT.
 */
private HttpResponse httpPut() {
	HttpResponse httpResp = null;
	buildHttpClient();
	HttpPut httpPut = new HttpPut(mUrl);
	
	//set property into request
	if(mRequestProperty!=null&&mRequestProperty.size()>0){
		Enumeration keys = mRequestProperty.keys();
		String key,value;
		while(keys.hasMoreElements()){
			key = (String)keys.nextElement();
			value = (String)mRequestProperty.get(key);
			httpPut.setHeader(key, value);
		}
	}
	
	HttpEntity httpEntity;
	InputStream fileStream = null;
	if(mHttpEntity!=null){
		httpEntity = mHttpEntity;
	}else if(this.mPostData!=null){
		  httpEntity =new ByteArrayEntity(mPostData); 
		}
	else if(this.mMultiPartFile!=null){
		
			// Each PUT upload gets its own boundary, the same way as httpPost.
			String boundary = getBoundary();
		    PalFile imageFile = new PalFile(this.mMultiPartFile,true);
			
			  
			  
			  StringBuffer beginBuf = new StringBuffer();
			    //http head
			    beginBuf.append("--");
			    beginBuf.append(boundary);
			    beginBuf.append("\r\n");
			    
			    beginBuf.append("Content-Disposition: form-data; ");
			    if(mMultiParams!=null&&mMultiParams.size()>0){
			    	Enumeration keys = mMultiParams.keys();
			    	String key,value;
			    	while(keys.hasMoreElements()){
			    		key = (String) keys.nextElement();
			    		value = (String) mMultiParams.get(key);
			    		beginBuf.append(key+"="+value+"; ");
			    	}
			    }else{
			    	beginBuf.append("name=\"pic\"; ");
			    }
			    beginBuf.append("filename=\""+imageFile.getName()+"\"\r\n");
			    beginBuf.append("Content-Type: application/octet-stream;\r\n");
			    beginBuf.append("Content-Transfer-Encoding: binary\r\n");
			    
			    beginBuf.append("\r\n");
			    
			  
			    
			    try {
				    byte[] partHead = beginBuf.toString().getBytes();
				    byte[] partEnd = ("\r\n--" + boundary + "--\r\n").getBytes();
				   
				   
					    SequenceMutiTypeEntity seqEntity;
					    
					    seqEntity = new SequenceMutiTypeEntity();
						httpPut.setHeader("Content-Type","multipart/form-data; boundary="+boundary);
						fileStream = imageFile.openInputStream();
						seqEntity.addByteArray(partHead, -1);
						seqEntity.addInputStream(fileStream, (int)imageFile.getSize());
						seqEntity.addByteArray(partEnd, -1);
						httpEntity = seqEntity;
				   
			}catch(IOException e){
				e.printStackTrace();
				httpEntity = null;
			}
		}
	else{
		httpEntity = null;
	}
	httpPut.setEntity(httpEntity);
	
	try {
		httpResp = mHttpClient.execute(httpPut);
	} catch (ClientProtocolException e) {
		e.printStackTrace();
	} catch (IOException e) {
		e.printStackTrace();
	} finally {
		closeFileStream(fileStream);
	}

	return httpResp;
}

	
	/**
	 * Returns true only when the active network is mobile and its extra info has at least 3
	 * characters and contains "wap" in any case; e.g. "CMWAP" gives true and "cmnet" gives false.
	 */
	public static boolean isWap(Context context) {
		boolean isWap = false;
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connMgr.getActiveNetworkInfo();
		if (info != null) {
			if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
				String extrainfo = info.getExtraInfo();
				if (extrainfo != null && extrainfo.length() >= 3) {
					extrainfo = extrainfo.toLowerCase();
					if (extrainfo.contains("wap")) {
						isWap = true;
					} else {
						isWap = false;
					}
				}
			}
		}

		return isWap;
	}


	/**
	 * After close the next execute builds a new client, so cookies received earlier are lost and
	 * only mCookie is added again.
	 */
	@Override
	public void close() {
		ShuDownHttpClient();
	}


	/**
	 * Returns the HTTP status code, or -1 when no response or status line was obtained; the same
	 * value is later available from getResponseCode.
	 */
	@Override
	public int execute() {
		
		buildHttpClient();
		if(this.mMethod.equals("POST")){
			mHttpResponse = httpPost();
		}else if(this.mMethod.equals("PUT")){
			mHttpResponse = httpPut();
		}
		else {
			mHttpResponse = httpGet();
		}
		
		//add for debug
		int responseCode = -1;
		if (mHttpResponse != null && mHttpResponse.getStatusLine() != null) {
			PalLog.i(TAG,"ResponseCode"+mHttpResponse.getStatusLine().getStatusCode());
			responseCode = mHttpResponse.getStatusLine().getStatusCode();
		}else{
			PalLog.e(TAG,"mHttpResponse = null");
		}
		//end for debug
		return responseCode;
	}


	/**
	 * Returns 0 when there is no response or entity, and passes through the entity's negative
	 * value when the length is unknown.
	 */
	@Override
	public long getContentLength() {
		if(this.mHttpResponse!=null){
			HttpEntity entity = mHttpResponse.getEntity();
			if(entity!=null)
				return entity.getContentLength();
		}
		return 0;
		
	}


	/**
	 * Includes cookies set by responses as well as mCookie; null before the first execute or after
	 * close.
	 */
	@Override
	public List getCookies()
	{
		if(mHttpClient != null) {
			return ((DefaultHttpClient)mHttpClient).getCookieStore().getCookies();
		}
		return null;
	}


	/**
	 * Index follows the response's header order; an index at or past the count gives null, and the
	 * index must not be negative.
	 */
	@Override
	public String getHeaderField(int index) {
		if(mHttpResponse!=null){
			Header[] headers = mHttpResponse.getAllHeaders();
			if(headers!=null&&headers.length>index){
				return headers[index].getValue();
			}
		}
		return null;
	}


	/**
	 * Returns the value of the first header with this name, or null when absent or before execute.
	 */
	@Override
	public String getHeaderField(String name) {
		if(mHttpResponse!=null){
			Header header = mHttpResponse.getFirstHeader(name);
			if(header!=null)
				return header.getValue();
		}
		return null;
	}


	/**
	 * Pairs with getHeaderField(int): the same index gives this header's name and that method its
	 * value.
	 */
	@Override
	public String getHeaderFieldKey(int index) {
		if(mHttpResponse!=null){
			Header[] heardes = mHttpResponse.getAllHeaders();
			if(heardes!=null&&heardes.length>index){
				return heardes[index].getName();
			}
		}
		return null;
	}


	@Override
	public int getResponseCode() {
		if(mHttpResponse != null && mHttpResponse.getStatusLine() != null)
			return mHttpResponse.getStatusLine().getStatusCode();
		return -1;
	}


	/**
	 * Reads the whole body into a String, consuming the entity, so openInputStream cannot also
	 * read a streamed body afterwards.
	 */
	@Override
	public String getResponseMessage() throws IOException {
		
		if(mHttpResponse!=null)
			return EntityUtils.toString(mHttpResponse.getEntity());
		return null;
	}


	/**
	 * The one server setting: with the system property wecb.server set (e.g.
	 * http://127.0.0.1:8080) it takes the place of the scheme://authority of every URL the app
	 * opens (requests, images, web pages); path and query stay.
	 */
	public static String serverUrl(String url) {
		String server = System.getProperty("wecb.server");
		if (server != null && server.length() > 0 && url != null)
			url = url.replaceFirst("^\\w+://[^/?#]*", Matcher.quoteReplacement(server));
		return url;
	}

	@Override
	public void open(String url){
		// Stores the possibly rewritten URL; the request is only built later in execute.
		this.mUrl = serverUrl(url);
	}


	/**
	 * Always returns null; the response body is read through openInputStream or
	 * getResponseMessage.
	 */
	@Override
	public DataInputStream openDataInputStream() {
		return null;
	}


	@Override
	public DataOutputStream openDataOutputStream() {
		return null;
	}


	/**
	 * Returns the response body stream, or null when there is no response or entity; a streamed
	 * body can be read only once.
	 */
	@Override
	public InputStream openInputStream() throws IOException {
		
		if(mHttpResponse!=null&&mHttpResponse.getEntity()!=null)
			return (mHttpResponse.getEntity().getContent());
		return null;
	}


	@Override
	public OutputStream openOuputStream() {
		return null;
	}

	
	@Override
	public void postByteArray(byte[] buffer) {
		// Stores the array reference without copying; it is used only when no entity was set
		// through setHttpEntity.
		this.mPostData = buffer;
	}


	@Override
	public void postMultiPart(String file) {
		postMultiPart(file,null);
	}

	
	@Override
	public void postMultiPart(String file, Hashtable params) {
		// The file path is opened at execute time, not here.
		this.mMultiPartFile = file;
		this.mMultiParams = params;
	}


	@Override
	public void setCookie(Cookie cookie) {
		this.mCookie = cookie;
	}

	@Override
	public void setHttpEntity(Object entity){
		// Objects that are not HttpEntity instances are ignored, and any earlier entity stays in
		// place.
		if(entity instanceof HttpEntity)
			this.mHttpEntity = (HttpEntity)entity;
	}

	@Override
	public void setRequestMethod(String method) {
		this.mMethod = method;
	}


	@Override
	public void setRequestProperty(String key, String value) {
		// Created on first use so requests without extra headers skip the copy loops.
		if(mRequestProperty==null){
			mRequestProperty = new Hashtable();
		}
		this.mRequestProperty.put(key, value);
	}

	@Override
	public void setTimeout(int timeout){
		// Must be called before the first execute, or after close, to take effect.
		mTimeOut = timeout;
	}

}
