/*
 * Callback that gets a typed result on success, or the MtopResponse on error.
 */
package com.taobao.tao.recommend.common;

import mtopsdk.mtop.domain.MtopResponse;

public interface IBusinessListener<T> {
	public void onSuccess(T t);
	public void onError(MtopResponse errorMessage);
}
