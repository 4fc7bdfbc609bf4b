/*
 * Builds a model-fitting view from component params at construction: an optional title and a JSON
 * array under data, each object becoming an item whose title and wearData pairs are read from it.
 * Parse errors are swallowed, so the view keeps whatever was set before the failure.
 */
package com.taobao.android.detail.sdk.vmodel.desc.content;

import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.android.detail.sdk.utils.DetailModelUtils;
import com.taobao.android.detail.sdk.utils.EntryConverter;

import java.util.ArrayList;

/*淘宝模特试衣*/
public class ModelWearViewModel extends DescContentModel {
    public static class ModelWearItemModel {
        public ModelWearItemModel(JSONObject data) {
            title = DetailModelUtils.nullToEmpty(data.getString("title"));
            wearData = DetailModelUtils.convertList(JSON.parseArray(data.getString("wearData")), new EntryConverter<Pair<String,String>>() {
                @Override
                public Pair<String, String> convert(Object value) {
                    // Each wearData entry must be a JSON array whose first two elements become the
                    // pair, e.g. ["Height","170cm"] gives ("Height","170cm").
                    JSONArray array = (JSONArray) value;
                    return new Pair<>(array.getString(0), array.getString(1));
                }
            });
        }
        public String title;
        public ArrayList<Pair<String, String>> wearData;
    }

    public String title = "";
    public ArrayList<ModelWearItemModel> itemModels = new ArrayList<>();

    public ModelWearViewModel(ComponentVO componentVO) {
        super(componentVO);

        // A failure here, such as malformed JSON or a non-object entry, is caught below; the title
        // may already be set while itemModels keeps its empty list.
        try {
            if (params.containsKey("title")) {
                title = params.get("title");
            }

            String data = params.get("data");
            // Without data, itemModels stays the empty list from its initializer.
            if(data != null) {
                JSONArray jsonArray = JSON.parseArray(data);
                itemModels = DetailModelUtils.convertList(jsonArray, new EntryConverter<ModelWearItemModel>() {
                    @Override
                    public ModelWearItemModel convert(Object value) {
                        JSONObject in = (JSONObject) value;
                        return new ModelWearItemModel(in);
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getViewType(){
        return 35020;
    }
}
