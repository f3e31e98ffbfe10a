/*
 * Sends a caller-built string as a UTF-8 JSON body through Volley and uses Gson to turn the reply
 * into an object of the class given to the constructor. The constructor stores the listener, body,
 * target class and headers. Volley then calls getHeaders, getBodyContentType and getBody while
 * sending, and parseNetworkResponse once the reply arrives. On success it passes the parsed object
 * to deliverResponse. Any failure while decoding or mapping becomes a ParseError, which goes to
 * the error listener.
 */
package com.norbelix.dycarpassenger.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class JsonHttpRequest<T> extends Request<T> {
	/**
	 * Each request gets its own Gson instance, used only to map the reply text onto clz.
	 */
	Gson gson = new Gson();
	/**
	 * The whole reply body is mapped onto this class, so its field names must match the JSON keys.
	 */
	private Class<T> clz;
	private boolean requestLogin = false;
	/**
	 * Headers for the request; getHeaders replaces null or empty with a fresh map.
	 */
	private Map<String, String> headerMap;
	/**
	 * Charset for request
	 */
	private static final String PROTOCOL_CHARSET = "utf-8";

	/**
	 * Content type for request
	 */
	private static final String PROTOCOL_CONTENT_TYPE = String.format(
			"application/json; charset=%s", PROTOCOL_CHARSET);

	/**
	 * The listener is a raw type, so deliverResponse hands over the parsed object with no
	 * compile-time type check.
	 */
	private final Response.Listener mListener;

	/**
	 * The constructor always overwrites this default. If the caller passes null there, getBody
	 * returns null and no body is written.
	 */
	private String mRequestBody="";

	private Context mContext;
	/**
	 * 以json请求体发送请求
	 * 
	 * @param mContext
	 * @param method
	 * @param url
	 * @param clz
	 * @param headers
	 * @param requestBody
	 * @param listener
	 * @param errorListener
	 */
	public JsonHttpRequest(Context mContext, int method, String url,
			Class<T> clz, Map<String, String> headers,
			String requestBody,
			Response.Listener listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.mContext = mContext;
		this.mListener = listener;
		this.mRequestBody=requestBody;
		this.clz = clz;
		this.headerMap = headers;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// Replacing null means callers of getHeaders never get null back; an empty map is swapped
		// for another empty map.
		if (headerMap == null || headerMap.isEmpty()) {
			headerMap = new HashMap<String, String>();
		}
		return headerMap;
	}

	@SuppressLint("LongLogTag")
	@SuppressWarnings("unchecked")
	@Override
	protected Response parseNetworkResponse(NetworkResponse response) {
		try {
			Map<String, String> headers = response.headers;
			// Decodes with the charset named in the Content-Type header; Volley's HttpHeaderParser
			// falls back to ISO-8859-1 when none is given.
			String jsonString = new String(response.data,
					HttpHeaderParser.parseCharset(headers));
			System.out.println(jsonString+"----------------------------------------");
			Log.d("parseNetworkResponse(): jsonString ", "" + jsonString);
			// The cache entry is built from the reply headers, so the server's caching headers
			// decide whether Volley may reuse this result.
			return Response
					.success(gson.fromJson(jsonString, clz),
							HttpHeaderParser.parseCacheHeaders(response));
		} catch (Exception e) {
			// Catching Exception also covers Gson syntax errors, not just an unknown charset.
			e.printStackTrace();
			return Response.error(new ParseError(e));
		}
	}

	/**
	 * @return The content type for request.
	 */
	@Override
	public String getBodyContentType() {
		return PROTOCOL_CONTENT_TYPE;

	}

	@Override
	public byte[] getBody() {
		try {
			// Encodes with the same charset the content type declares, so the declared and actual
			// encodings agree.
			return mRequestBody == null ? null : mRequestBody.getBytes(PROTOCOL_CHARSET);
		} catch (UnsupportedEncodingException uee) {
			VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
					mRequestBody, PROTOCOL_CHARSET);
			return null;
		}


	}

	@Override
	protected void deliverResponse(T response) {
		mListener.onResponse(response);
	}
}
