/*
 * Turns a description component's params into product-info rows for view type 35015. The two row
 * limits are parsed from the params as integers. The JSON array under "data" becomes
 * ProductInfoModel rows, each with a name, a content text and image urls.
 */
package com.taobao.android.detail.sdk.vmodel.desc.content;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.taobao.detail.domain.template.android.ComponentVO;

import java.util.ArrayList;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.DetailModelUtils;
import com.taobao.android.detail.sdk.utils.EntryConverter;

public class ProductInfoViewModel extends DescContentModel {
    public ArrayList<ProductInfoModel> items = new ArrayList<>();

    public int maxNoMoreRows;
    public int maxShowRows;

    public ProductInfoViewModel(ComponentVO component) {
        super(component);
        // Both limits share one try block. If "maxNoMoreRows" is missing or not a number, the
        // exception is only logged and maxShowRows is never read, so both stay 0.
        try {
            maxNoMoreRows = Integer.parseInt(params.get("maxNoMoreRows"));
            maxShowRows = Integer.parseInt(params.get("maxShowRows"));
        } catch (Exception e) {
            Log.d("ProductInfoViewModel", e.toString());
        }

        String jsonStr = params.get("data");
        if (jsonStr != null) {
            JSONArray jArray = JSON.parseArray(jsonStr);
            ArrayList<ProductInfoModel> infoItems = DetailModelUtils.convertList(jArray, new EntryConverter<ProductInfoModel>() {
                @Override
                public ProductInfoModel convert(Object value) {
                    // The cast expects each array element to be an object.
                    JSONObject jsonObject = (JSONObject) value;
                    ProductInfoModel infoItem = new ProductInfoModel();
                    infoItem.name = jsonObject.getString("name");
                    infoItem.content = jsonObject.getString("content");
                    // The row's pictures come from its "image" array, read as strings.
                    infoItem.images = DetailModelUtils.convertList(jsonObject.getJSONArray("image"), new DetailModelUtils.StringEntryConverter());
                    return infoItem;
                }
            });
            items.addAll(infoItems);
        }
    }

    @Override
    public int getViewType() {
        return 35015;
    }

    public static class ProductInfoModel {
        public ArrayList<String> images;
        public String name;
        public String content;
    }
}
