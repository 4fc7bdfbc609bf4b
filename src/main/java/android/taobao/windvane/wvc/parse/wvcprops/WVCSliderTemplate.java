/*
 * Builds node trees for a slider from the first object of the "templates" array. Each entry of
 * that object's "items" array becomes a WVCCSSNode, and its "status" object becomes the status
 * node. All trees are built through WVCNodeManager under the root node given to the constructor,
 * and getItems and getStatusNode expose the results after parse.
 */
package android.taobao.windvane.wvc.parse.wvcprops;

import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.parse.IWVCNodeDataParser;
import android.taobao.windvane.wvc.parse.node.WVCNodeManager;
import android.taobao.windvane.wvc.parse.node.WVCRootNode;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class WVCSliderTemplate implements IWVCNodeDataParser {
    private WVCCSSNode status;
    private ArrayList<WVCCSSNode> items;
    private String TAG = "WVCSliderTemplate";
    WVCRootNode rootNode;

    public WVCSliderTemplate(WVCRootNode node) {
        items = new ArrayList<WVCCSSNode>();
        this.rootNode = node;
    }

    public WVCCSSNode getStatusNode() {
        return status;
    }

    public ArrayList<WVCCSSNode> getItems() {
        return items;
    }

    @Override
    public boolean parse(JSONObject jsonObject) {
        try {
            // A missing or empty "templates" array throws inside the try, which logs it and
            // returns false.
            JSONArray templates = jsonObject.getJSONArray("templates");

            //解析items
            JSONArray _items = templates.getJSONObject(0).getJSONArray("items");
            for (int i = 0; _items != null && i < _items.size(); i++) {
                JSONObject item = _items.getJSONObject(i);
                WVCCSSNode node = WVCNodeManager.getInstance().createWVCNodeTreeFromJson(rootNode, item);

                //drop 所有数据非法的数据节点
                if (node == null) {
                    continue;
                }

                items.add(node);
            }

            //解析status
            JSONObject _status = templates.getJSONObject(0).getJSONObject("status");
            // Items are parsed first, so if this step fails the items already added stay; items
            // accumulates across parse calls while status is overwritten.
            status = WVCNodeManager.getInstance().createWVCNodeTreeFromJson(rootNode, _status);
        } catch (Exception e) {
            TaoLog.e(TAG, e.getMessage());
            return false;
        }
        return true;
    }

    @Override
    public boolean update(JSONObject jsonObject) {
        // Does nothing and always reports failure.
        return false;
    }
}
