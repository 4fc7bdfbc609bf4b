/*
 * Callback that receives an int actionType plus typed data on success, or only the actionType on
 * error.
 */
package com.taobao.cun.bundle.search;

public interface ISearchCallBack<T>{


	public void onSuccess(int actionType, T data);

	public void onError(int actionType);

}
