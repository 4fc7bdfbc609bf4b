/*
 * Converts one JSON value; returning null makes DetailModelUtils drop it.
 */
package com.taobao.android.detail.sdk.utils;

/**
 * JSON对象值的转换器。
 *
 */
public interface EntryConverter<T> {

	public T convert(Object value);
}
