/*
 * Splits a URL at its first '?' into a base path and a list of key=value pairs sorted by key.
 * Callers can then read or remove keys and rebuild the string from what remains. Rebuilding uses
 * the sorted key order, so "p?b=2&a=1" comes back as "p?a=1&b=2".
 */
package com.taobao.cun.bundle.foundation.media.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * 对Url进行解析。
 * 
 * 不需要做序列化传递
 */
public final class UrlDecomposeBean {

	static class KVPair implements Comparable<Object> {

		final String key;
		final String value;

		@Override
		public int compareTo(Object otherKVPair) {
			return compareKey((KVPair) otherKVPair);
		}

		public KVPair(String kvString) {
			// Splits at the first '=', so a value may contain more '=' signs; a part with no '=',
			// such as the empty part in "a=1&&b=2", throws IllegalArgumentException.
			int equalPos = kvString.indexOf('=');
			if (equalPos == -1) {
				throw new IllegalArgumentException("the parameter formatter must be xxx=yyy!");
			} else {
				key = kvString.substring(0, equalPos);
				value = kvString.substring(equalPos + 1);
			}
		}

		public int compareKey(KVPair otherKVPair) {
			return key.compareTo(otherKVPair.key);
		}
	}

	private final String url;
	private final String basePath;
	private final List<KVPair> params;

	public UrlDecomposeBean(String url) {
		this.url = url;

		int qMarkPos = url.indexOf('?');
		String query = null;
		if (qMarkPos == -1) {
			basePath = url;
		} else {
			basePath = url.substring(0, qMarkPos);
			query = url.substring(qMarkPos + 1);
		}

		params = new ArrayList<UrlDecomposeBean.KVPair>();
		if (!TextUtils.isEmpty(query)) {
			//query格式为：k1=v1&k2=v2
			String[] queryParts = query.split("&");
			for (String queryPart : queryParts) {
				KVPair kvPair = new KVPair(queryPart);
				params.add(kvPair);
			}
		}

		// Collections.sort is stable, so duplicate keys keep their original relative order.
		Collections.sort(params);
	}

	/**
	 * Drops every pair whose key is listed, duplicates included; listed keys that are absent are
	 * ignored.
	 */
	public void removeKeys(List<String> needRemove) {
		List<KVPair> originKvPairs = new LinkedList<UrlDecomposeBean.KVPair>(params);

		Map<String, Object> removedKeyMap = new HashMap<String, Object>();
		for (String key : needRemove) {
			removedKeyMap.put(key, new Object());
		}

		params.clear();
		for (KVPair orginKvPair : originKvPairs) {
			if (!removedKeyMap.containsKey(orginKvPair.key)) {
				params.add(orginKvPair);
			}
		}
	}

	public String getParamOrNull(String key) {
		for (KVPair kv : params) {
			if (kv.key.equals(key)) {
				return kv.value;
			}
		}
		return null;
	}

	/**
	 * Returns the first match in sorted order; a missing key throws NoSuchElementException,
	 * whereas getParamOrNull returns null.
	 */
	public String getParam(String key) {
		for (KVPair kv : params) {
			if (kv.key.equals(key)) {
				return kv.value;
			}
		}
		throw new NoSuchElementException(String.format("URI [%1$s] must exist key [%2$s]!", url, key));
	}

	@Override
	public String toString() {
		StringBuilder uriBuilder = new StringBuilder(basePath);

		// With no pairs left, no '?' is added; otherwise the trailing '&' is removed.
		if (params.size() > 0) {
			uriBuilder.append('?');

			for (KVPair kv : params) {
				uriBuilder.append(kv.key).append('=').append(kv.value).append('&');
			}
			uriBuilder.deleteCharAt(uriBuilder.length() - 1);
		}

		return uriBuilder.toString();
	}

}
