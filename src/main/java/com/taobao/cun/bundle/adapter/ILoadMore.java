/*
 * Callback that a load-more row invokes to fetch more items when that row is displayed.
 */
package com.taobao.cun.bundle.adapter;

public interface ILoadMore {

	public void loadMore();

}
