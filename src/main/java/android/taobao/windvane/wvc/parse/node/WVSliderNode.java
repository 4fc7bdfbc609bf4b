/*
 * A slider node that parses its templates through WVCSliderTemplate before the common parse. A
 * template failure is only logged, and the common parse result is returned. The getters give the
 * item count, an item by index and the status node, and return 0 or null when no templates exist.
 */
package android.taobao.windvane.wvc.parse.node;

import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.parse.wvcprops.WVCSliderTemplate;

import com.alibaba.fastjson.JSONObject;

public class WVSliderNode extends WVCCommonNode {
    public static final String TAG = "Slider";
    private WVCSliderTemplate templates;

    @Override
    public boolean parse(JSONObject paramsData) {
        templates = new WVCSliderTemplate(getRootNode());
        if (!templates.parse(paramsData)) {
            TaoLog.e(TAG, "WVSliderNode template parse Error!!");
        }
        return super.parse(paramsData);
    }


    public int getWVCSliderItemsCount() {
        return templates != null && templates.getItems() != null ? templates.getItems().size() : 0;
    }

    /**
     * Returns null when there are no items or when num is not below the item count.
     */
    public WVCCSSNode getWVCSliderItemByIndex(int num) {
        return templates != null && templates.getItems() != null && templates.getItems().size() > num ? (WVCCSSNode) templates
                .getItems().get(num) : null;
    }

    public WVCCSSNode getWVCSliderTemplateStatus() {
        return templates != null ? templates.getStatusNode() : null;
    }

}
