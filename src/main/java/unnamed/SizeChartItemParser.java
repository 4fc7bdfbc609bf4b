/*
 * Turns one JSON object of a size chart into a SizeChartItemModel with title, tip, maximum length
 * and row data, converting the "rowData" array to strings through RowDataParser.
 * SizeChartViewModel applies it to each element of its data array.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.network.size.SizeChartItemModel;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

class SizeChartItemParser implements Converter {
	
	final SizeChartViewModel owner;

	SizeChartItemParser(SizeChartViewModel owner) {
		this.owner = owner;
	}

	public SizeChartItemModel parseItem(Object obj) {
		Exist.mark(Exist.check() ? 1 : 0);
		// Each element must be a JSON object, or this cast throws.
		JSONObject jObject = (JSONObject) obj;
		SizeChartItemModel model = new SizeChartItemModel();
		model.title = jObject.getString("title");
		model.tip = jObject.getString("tip");
		model.maxLength = jObject.getInteger("maxLength");

		JSONArray jArray = jObject.getJSONArray("rowData");
		ArrayList<String> strings = JsonUtils.convertList(jArray, new RowDataParser(this));
		model.rowData = strings;
		return model;
	}
	
	@Override
	public Object convert(Object o) {
		Exist.mark(Exist.check() ? 1 : 0);
        return parseItem(o);
    }
}
