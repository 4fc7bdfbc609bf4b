package com.taobao.tcommon.core;

/**
 * One abstract method, so it can be implemented by an anonymous class.
 */
public interface Supplier<T> {
	/**
	 * Gets a result.
	 * 
	 * @return a result
	 */
	T get();
}
