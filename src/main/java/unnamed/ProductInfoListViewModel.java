package unnamed;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.taobao.detail.domain.template.android.ComponentVO;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class ProductInfoListViewModel extends BaseVOModel {
    public ArrayList<InfoItem> items = new ArrayList<>();

    public int maxNoMoreRows;
    public int maxShowRows;

    public ProductInfoListViewModel(ComponentVO component) {
        super(component);
        try {
            // If either property is missing or not a number, the exception is only logged and the
            // field keeps its default 0; a failure on maxNoMoreRows also skips maxShowRows.
            maxNoMoreRows = Integer.parseInt(properties.get("maxNoMoreRows"));
            maxShowRows = Integer.parseInt(properties.get("maxShowRows"));
        } catch (Exception e) {
            Log.d("ProductInfoViewModel", e.toString());
        }

        String jsonStr = properties.get("data");
        // Without a "data" property the list stays empty; malformed JSON is not caught and escapes
        // the constructor.
        if (jsonStr != null) {
            JSONArray jArray = JSON.parseArray(jsonStr);
            ArrayList<InfoItem> infoItems = JsonUtils.convertList(jArray, new InfoItemParser(this));
            items.addAll(infoItems);
        }
    }

    @Override
    public int getType() {
        Exist.mark(Exist.check() ? 1 : 0);
        return 35015;
    }

    public static class InfoItem {
        public ArrayList<String> images;
        public String name;
        public String content;
    }
}
