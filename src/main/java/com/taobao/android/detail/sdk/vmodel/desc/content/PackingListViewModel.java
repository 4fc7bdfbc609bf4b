/*
 * Builds a packing list from the component's params: a title, two row limits parsed as integers,
 * and a JSON array in data converted entry by entry into name and count items. Each parse failure
 * is swallowed, leaving that limit at 0 or the list unfilled.
 */
package com.taobao.android.detail.sdk.vmodel.desc.content;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.DetailModelUtils;
import com.taobao.android.detail.sdk.utils.EntryConverter;
import com.taobao.detail.domain.template.android.ComponentVO;

import java.util.ArrayList;

/**
 * func:包装清单：data 是 [{"name":..,"count":..}]，collapsedRows 行以外的收起，maxRows 以内不收起。
 */
public class PackingListViewModel extends DescContentModel {

    public static class PackingListItem {
        public String name;
        public String count;
    }

    public String title;
    public int maxRows;
    public int collapsedRows;
    public ArrayList<PackingListItem> items = new ArrayList<>();

    public PackingListViewModel(ComponentVO vo) {
        super(vo);
        title = params.get("title");
        try {
            // A missing or non-numeric value throws and leaves maxRows at 0; collapsedRows below
            // behaves the same way.
            maxRows = Integer.parseInt(params.get("maxRows"));
        } catch (Exception ignore) {
        }
        try {
            collapsedRows = Integer.parseInt(params.get("collapsedRows"));
        } catch (Exception ignore) {
        }
        String data = params.get("data");
        if (data != null) {
            try {
                // If parsing or conversion throws, addAll never runs and items stays empty.
                items.addAll(DetailModelUtils.convertList(JSON.parseArray(data), new EntryConverter<PackingListItem>() {
                    @Override
                    public PackingListItem convert(Object value) {
                        // Each entry is cast to JSONObject; count is kept as a string, so a number
                        // 2 becomes "2".
                        JSONObject in = (JSONObject) value;
                        PackingListItem item = new PackingListItem();
                        item.name = in.getString("name");
                        item.count = in.getString("count");
                        return item;
                    }
                }));
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public int getViewType() {
        return 35018;
    }
}
