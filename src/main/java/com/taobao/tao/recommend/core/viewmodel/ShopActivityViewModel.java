/*
 * Builds a banner model that spans the screen width, with a height scaled from the width and
 * height given in the item's ext map. It does not implement IMultiple, so
 * ItemContainerViewModel.addViewModel drops it. Its numeric type is 3 and its view type is
 * "shop_activity".
 */
package com.taobao.tao.recommend.core.viewmodel;

import android.content.Context;

import com.taobao.tao.recommend.model.RecommendItemModel;
import com.taobao.tao.recommend.util.CommConfig;

import java.util.Map;

public class ShopActivityViewModel extends RecommendViewModel<RecommendItemModel> {

    public String picUrl;
    public int viewWidth;
    public int viewHeight;
    public String targetUrl;

    public ShopActivityViewModel(Context context, RecommendItemModel item) {
        super(context, item);
        picUrl = item.getPicUrl();
        targetUrl = item.getTargetUrl();
        viewWidth = CommConfig.screenWidth;
        Map map = item.getExtMap();
        // With a null or empty map, viewHeight stays 0.
        if (null != map && !map.isEmpty()) {
            int originalHeight = 0;
            if (map.containsKey("height")) {
                try {
                    // A missing value or non-numeric text throws, which is caught and treated as
                    // 0.
                    originalHeight = Integer.valueOf(map.get("height").toString());
                } catch (Exception e) {
                    originalHeight = 0;
                }
            }
            int originalWidth = 0;
            if (map.containsKey("width")) {
                try {
                    originalWidth = Integer.valueOf(map.get("width").toString());
                } catch (Exception e) {
                    originalWidth = 0;
                }
            }

            if (originalHeight <= 0 || originalWidth <= 0) {
                viewHeight = 0;
            } else {
                // Keeps the source aspect ratio: 750 wide by 300 high on a 1080 screen gives
                // 300/750*1080 = 432.
                viewHeight = (int) ((float) originalHeight / originalWidth * viewWidth);
            }
        }
    }

    @Override
    public int getViewModelType() {
        return 3;
    }

    @Override
    public String getViewType() {
        return "shop_activity";
    }
}
