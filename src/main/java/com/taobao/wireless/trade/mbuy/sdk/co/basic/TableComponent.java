package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * A table of text in the order, row by row (fields: rows, a list of rows, each a list of
 * cells {"value", "css"}).
 */
public class TableComponent extends Component {

    public TableComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    private JSONArray rows() {
        JSONArray rows = fields.getJSONArray("rows");
        return rows != null ? rows : new JSONArray();
    }

    public int getRowCount() {
        return rows().size();
    }

    public int getColumnCount(int row) {
        JSONArray cells = rows().getJSONArray(row);
        return cells != null ? cells.size() : 0;
    }

    public TableSlot getSlot(int row, int column) {
        return new TableSlot(rows().getJSONArray(row).getJSONObject(column));
    }
}
