/*
 * A tab bar node that builds its item nodes from the "items" array of the first "templates" entry.
 * Each item becomes a child and is recorded in items. The common parse then appends the regular
 * "children" after them. If "templates" is missing or empty, the exception is logged and false is
 * returned without the common parse.
 */
package android.taobao.windvane.wvc.parse.node;

import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class WVCTableBarNode extends WVCCommonNode {
    public static final String TAG = "TabBar";
    public ArrayList<WVCCSSNode> items = new ArrayList<WVCCSSNode>();

    @Override
    public boolean parse(JSONObject paramsData) {
        boolean isSuccess = false;
        try {
            JSONArray templateArrays = paramsData.getJSONArray("templates").getJSONObject(0).getJSONArray("items");
            for (int i = 0; templateArrays != null && i < templateArrays.size(); i++) {
                WVCCSSNode childDom = WVCNodeManager.getInstance().createWVCNodeTreeFromJson(getRootNode(),
                        templateArrays.getJSONObject(i));

                if (childDom != null) {
                    // Using items.size() as the index places each item right after the previous
                    // one. Children then keep the same order as items.
                    addChildAt(childDom, items.size());
                    items.add(childDom);
                }
            }
            isSuccess = super.parse(paramsData);
        } catch (Exception e) {
            TaoLog.e(TAG, e.getMessage());
        }
        return isSuccess;
    }


}
