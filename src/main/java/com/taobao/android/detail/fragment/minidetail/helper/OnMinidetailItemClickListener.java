package com.taobao.android.detail.fragment.minidetail.helper;

/**
 * MiniDetail相关宝贝Item点击事件监听
 * 
 */
public interface OnMinidetailItemClickListener {

    /**
     * Item被点击事件回调
     * 
     * @param object
     *      RecommendItemModel
     */
    public void onItemClick(Object object);

}
