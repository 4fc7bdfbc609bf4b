/*
 * Builds the model for a main picture with matched goods from the JSON string under the params key
 * "data". The constructor reads the title, main picture URL and size, then turns each entry of
 * "children" into a GoodsMatchingItemModel added to items. Any exception is caught, so fields set
 * before it keep their values, and items gets entries only if parsing reaches the final addAll.
 */
package com.taobao.android.detail.sdk.vmodel.desc.content;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.android.detail.sdk.utils.DetailModelUtils;
import com.taobao.android.detail.sdk.utils.EntryConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * func:详情 组合搭配主图
 */
public class GoodsMatchingViewModel extends DescContentModel {

    public GoodsMatchingViewModel(ComponentVO vo) {
        super(vo);
        // Without a "data" key, titles and URLs stay null, width and height stay 0, and items
        // stays empty.
        String jo = params.get("data");
        if (jo != null) {
            try {
                JSONObject data = JSON.parseObject(jo);
                title = data.getString("title");
                mainPicUrl = data.getString("picUrl");
                // getIntValue returns 0 for a missing height or width.
                // Parsing then goes on to the children.
                height = data.getIntValue("height");
                width = data.getIntValue("width");
                JSONArray array = data.getJSONArray("children");
                // Each child object becomes one item. Keys missing from the JSON leave that item's
                // fields null.
                List<GoodsMatchingItemModel> list = DetailModelUtils.convertList(array, new EntryConverter<GoodsMatchingItemModel>() {
                    @Override
                    public GoodsMatchingItemModel convert(Object value) {
                        // A child that is not a JSON object fails this cast.
                        JSONObject in = (JSONObject) value;
                        GoodsMatchingItemModel itemModel = new GoodsMatchingItemModel();
                        // The item's link is read from the jumpUrl key but stored as clickUrl.
                        itemModel.clickUrl = in.getString("jumpUrl");
                        itemModel.itemId = in.getString("itemId");
                        itemModel.picUrl = in.getString("picUrl");
                        itemModel.price = in.getString("price");
                        itemModel.title = in.getString("title");
                        return itemModel;
                    }
                });
                // items is already created here, because field initializers run before the
                // constructor body.
                items.addAll(list);

            } catch (Exception e) {

            }
        }
    }

    /**
     * Holds one matched product, filled from one child object.
     */
    public static class GoodsMatchingItemModel {
        public String clickUrl;
        public String itemId;
        public String picUrl;
        public String price;
        public String title;
    }

    public String mainPicUrl;
    /**
     * Starts empty and is never reassigned, so it is not null even when parsing fails.
     */
    public List<GoodsMatchingItemModel> items = new ArrayList<>();
    public int height;
    public int width;
    public String title;

    @Override
    public int getViewType(){
        return 35013;
    }
}
