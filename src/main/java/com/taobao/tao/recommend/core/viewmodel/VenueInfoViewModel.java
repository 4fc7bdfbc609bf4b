/*
 * Builds a square image tile, item width by item width, with a link. Because it implements
 * IMultiple, a container can raise its height to match taller siblings through setHeight.
 */
package com.taobao.tao.recommend.core.viewmodel;

import android.content.Context;

import com.taobao.tao.recommend.core.impl.IMultiple;
import com.taobao.tao.recommend.model.RecommendItemModel;
import com.taobao.tao.recommend.util.CommConfig;

public class VenueInfoViewModel extends RecommendViewModel<RecommendItemModel> implements IMultiple {

    public String picUrl;
    public int viewWidth;
    public int viewHeight;
    public String targetUrl;

    public VenueInfoViewModel(Context context, RecommendItemModel item) {
        super(context, item);
        picUrl = item.getPicUrl();
        targetUrl = item.getTargetUrl();
        viewWidth = CommConfig.itemWidth;
        // Starts square; a container can later stretch it to the height of an item card.
        viewHeight = viewWidth;
    }

    @Override
    public int getViewModelType() {
        return 5;
    }

    @Override
    public String getViewType() {
        return "venue_info";
    }

    @Override
    public int getHeight() {
        return viewHeight;
    }

    @Override
    public void setHeight(int height) {
        // Unlike the item info model, this sets no flag when the height changes.
        viewHeight = height;
    }

    @Override
    public int getWidth() {
        return viewWidth;
    }

    @Override
    public void setWidth(int width) {
        viewWidth = width;
    }
}
