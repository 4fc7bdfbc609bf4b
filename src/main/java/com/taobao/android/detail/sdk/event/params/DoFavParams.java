/*
 * Holds the item id and the favorite state wanted by a favorite request.
 */
package com.taobao.android.detail.sdk.event.params;

/**
 * 操作收藏夹参数对象
 *
 */

public class DoFavParams {

    public String itemId;

    public boolean favorite;

    public DoFavParams(String itemId, boolean favorite){
        this.itemId = itemId;
        this.favorite = favorite;
    }
}
