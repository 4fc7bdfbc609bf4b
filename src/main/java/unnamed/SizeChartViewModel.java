/*
 * Size chart view model that parses the "data" property as a JSON array, converts each element
 * into a SizeChartItemModel, and also keeps the optional showTitle property.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.taobao.android.detail.sdk.model.network.size.SizeChartItemModel;
import com.taobao.detail.domain.template.android.ComponentVO;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class SizeChartViewModel extends BaseVOModel {
    public String showTitle = null;

    public ArrayList<SizeChartItemModel> items = new ArrayList<SizeChartItemModel>();

    public SizeChartViewModel(ComponentVO component) {
        super(component);
        String json = properties.get("data");
        if (json != null) {
            try {
                // Read before parsing, so a malformed data string still leaves showTitle set while
                // items stays empty; items grows only after every element has converted.
                showTitle = properties.get("showTitle");
                JSONArray jArray = JSON.parseArray(json);
                ArrayList<SizeChartItemModel> itemModels = JsonUtils.convertList(jArray, new SizeChartItemParser(this));
                items.addAll(itemModels);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public int getType() {
        Exist.mark(Exist.check() ? 1 : 0);
        return 35014;
    }

}
