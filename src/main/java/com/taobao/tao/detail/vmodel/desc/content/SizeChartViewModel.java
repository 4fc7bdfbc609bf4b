package com.taobao.tao.detail.vmodel.desc.content;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.util.DetailModelUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * func:尺码表信息
 */
public class SizeChartViewModel extends DescContentModel {

    public static class SizeChartItemModel {
        public String title;
        public List<String> rowData = new ArrayList<>();
        public int maxLength;
        public String tip;
    }

    public ArrayList<SizeChartItemModel> sizeChartData = new ArrayList<>();

    public SizeChartViewModel(ComponentVO vo) {
        super(vo);
        String data = this.params.get("data");

        // Without data, title is never read either and stays null.
        if (data == null) {
            return;
        }

        try {
            title = this.params.get("showTitle");
            JSONArray jsonArray = JSON.parseArray(data);
            List<SizeChartItemModel> list = DetailModelUtils.convertJSONArray(jsonArray, new DetailModelUtils.JSONObjectConverter<SizeChartItemModel>() {
                @Override
                public SizeChartItemModel convert(JSONObject in) {
                    SizeChartItemModel itemModel = new SizeChartItemModel();
                    // A missing maxLength throws when unboxed. sizeChartData then stays empty,
                    // while title is already set.
                    itemModel.maxLength = in.getInteger("maxLength");
                    itemModel.tip = in.getString("tip");
                    itemModel.title = in.getString("title");
                    JSONArray array = in.getJSONArray("rowData");
                    // rowData is an array of arrays. Only the first entry of each inner array is
                    // kept.
                    List list = DetailModelUtils.convertJSONArray(array, new DetailModelUtils.JSONArrayConverter<String>() {
                        @Override
                        public String convert(JSONArray array) {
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
     * This initializer runs before the constructor body, so it does not undo the title assigned
     * there.
     */
    public String title = null;

    public int getViewModelType(){
    	return 35014;
    }
}
