/*
 * Converts one raw JSON value to T; DetailModelUtils leaves out any entry for which this returns
 * null or throws.
 */
package com.taobao.tao.detail.util;

public interface EntryConverter<T> {

    public T convert(Object entry);
}
