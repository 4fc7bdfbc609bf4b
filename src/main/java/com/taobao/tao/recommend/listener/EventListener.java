package com.taobao.tao.recommend.listener;

import android.widget.ImageView;

import com.taobao.tao.recommend.model.RecommendItemModel;

/**
 * What the page showing recommendations does on a tap and when a picture is to be loaded.
 */
public interface EventListener {

    void onClick(RecommendItemModel item);

    void onCartClick(RecommendItemModel item);

    void onLoadImg(String url, ImageView view, int width, int height);
}
