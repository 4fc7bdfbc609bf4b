/*
 * Parses a size chart from the data param at construction: a JSON array of objects, each turned
 * into an item with maxLength, tip, title and rows, while showTitle becomes title. Items are added
 * only after the whole array converts, so any error leaves the list empty.
 */
package com.taobao.android.detail.sdk.vmodel.desc.content;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.android.detail.sdk.model.network.size.SizeChartItemModel;
import com.taobao.android.detail.sdk.utils.DetailModelUtils;
import com.taobao.android.detail.sdk.utils.EntryConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * func:尺码表信息
 */
public class SizeChartViewModel extends DescContentModel {


    public ArrayList<SizeChartItemModel> sizeChartData = new ArrayList<>();

    public SizeChartViewModel(ComponentVO vo) {
        super(vo);
        String data = this.params.get("data");

        // No data means an empty chart and a null title.
        if (data == null) {
            return;
        }

        try {
            // Title is set before parsing, so it survives a later parse failure.
            title = this.params.get("showTitle");
            JSONArray jsonArray = JSON.parseArray(data);
            List<SizeChartItemModel> list = DetailModelUtils.convertList(jsonArray, new EntryConverter<SizeChartItemModel>() {
                @Override
                public SizeChartItemModel convert(Object value) {
                    JSONObject in = (JSONObject) value;
                    SizeChartItemModel itemModel = new SizeChartItemModel();
                    itemModel.maxLength = in.getInteger("maxLength");
                    itemModel.tip = in.getString("tip");
                    itemModel.title = in.getString("title");
                    JSONArray array = in.getJSONArray("rowData");
                    // Each rowData entry is itself an array and only its first element is kept,
                    // e.g. ["S","x"] contributes "S".
                    List list = DetailModelUtils.convertList(array, new EntryConverter<String>() {
                        @Override
                        public String convert(Object value) {
                            JSONArray array = (JSONArray) value;
                            return array.getString(0);
                        }
                    });
                    itemModel.rowData.addAll(list);
                    return itemModel;
                }
            });
            sizeChartData.addAll(list);
        } catch (Exception e) {
            //ignore convert error.
        }
    }

    /**
     * This initializer runs before the constructor body, so it does not overwrite showTitle.
     */
    public String title = null;

    public int getViewType(){
    	return 35014;
    }
}
