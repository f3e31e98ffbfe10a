/*
 * Volley request that can send parameters as a map instead of a JSON body, and uses Gson to map
 * the reply text onto the class given to the constructor. Volley calls getHeaders and getParams
 * while sending and parseNetworkResponse once the reply arrives. On success the typed result
 * reaches deliverResponse. Decoding or mapping failures become a ParseError for the error
 * listener.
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
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class NormalHttpRequest<T> extends Request<T> {
	Gson gson = new Gson();
	private Response.Listener<T> mListener;

	private Context mContext;
	private Map<String, String> headerMap;
	private Map<String, String> mMap;//参数列表
	private Class<T> clz;

	/**
	 * headerMap is taken as a raw Map and stored as a map of strings without any check.
	 */
	public NormalHttpRequest(Context mContext, int method, String url,
			Class<T> clz, Map<String, String> map, Map headerMap,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.mContext = mContext;
		this.mListener = listener;
		this.clz = clz;
		this.mMap = map;
		this.headerMap = headerMap;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// Replacing null means getHeaders never returns null.
		if (headerMap == null || headerMap.isEmpty()) {
			headerMap = new HashMap<String, String>();
		}
		return headerMap;
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		// For POST and PUT, Volley form-encodes this map into the body. When it is null, as all
		// the service callers in this document pass, no body is sent.
		return mMap;
	}


	@SuppressLint("LongLogTag")
	@SuppressWarnings("unchecked")
	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			Map<String, String> headers = response.headers;
			String jsonString = new String(response.data,
					HttpHeaderParser.parseCharset(headers));
			System.out.println(jsonString+"----------------------------------------");
			Log.d("parseNetworkResponse(): jsonString ", "" + jsonString);
			return Response
					.success(gson.fromJson(jsonString, clz),
							HttpHeaderParser.parseCacheHeaders(response));
		} catch (IOException e) {
			e.printStackTrace();
			return Response.error(new ParseError(e));
		} catch (Exception e) {
			e.printStackTrace();
			return Response.error(new ParseError(e));
		}
	}


	@Override
	protected void deliverResponse(T response) {
		// Runs only after a successful parse, with the object Gson produced.
		mListener.onResponse(response);
	}
}
