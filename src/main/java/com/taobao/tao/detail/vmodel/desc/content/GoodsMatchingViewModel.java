package com.taobao.tao.detail.vmodel.desc.content;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.util.DetailModelUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * func:详情 组合搭配主图
 */
public class GoodsMatchingViewModel extends DescContentModel {

    public GoodsMatchingViewModel(ComponentVO vo) {
        super(vo);
        String jo = params.get("data");
        if (jo != null) {
            try {
                JSONObject data = JSON.parseObject(jo);
                title = data.getString("title");
                picUrl = data.getString("picUrl");
                // getInteger returns an Integer, so a missing height or width throws when unboxed.
                // The catch then leaves width and children at their defaults.
                height = data.getInteger("height");
                width = data.getInteger("width");
                JSONArray array = data.getJSONArray("children");
                // Each child object becomes one item. Keys missing from the JSON leave that item's
                // fields null.
                List<GoodsMatchingItemModel> list = DetailModelUtils.convertJSONArray(array, new DetailModelUtils.JSONObjectConverter<GoodsMatchingItemModel>() {
                    @Override
                    public GoodsMatchingItemModel convert(JSONObject in) {
                        GoodsMatchingItemModel itemModel = new GoodsMatchingItemModel();
                        itemModel.jumpUrl = in.getString("jumpUrl");
                        itemModel.itemId = in.getString("itemId");
                        itemModel.picUrl = in.getString("picUrl");
                        itemModel.price = in.getString("price");
                        itemModel.title = in.getString("title");
                        return itemModel;
                    }
                });
                // children is already created here, because field initializers run before the
                // constructor body.
                children.addAll(list);

            } catch (Exception e) {

            }
        }
    }

    public static class GoodsMatchingItemModel {
        public String jumpUrl;
        public String itemId;
        public String picUrl;
        public String price;
        public String title;
    }

    public String picUrl;
    public List<GoodsMatchingItemModel> children = new ArrayList<>();
    public int height;
    public int width;
    public String title;

    @Override
    public int getViewModelType(){
        return 35013;
    }
}
