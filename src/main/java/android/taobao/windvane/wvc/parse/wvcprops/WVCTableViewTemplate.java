/*
 * Keeps the raw templates JSON array for a table view and builds row nodes from its first element
 * on demand. saveTemplatesJson must be called first; until then getTemplateRowTypeSize returns
 * NO_TEMPLATE and getRowNodeByIndex fails and returns null.
 */
package android.taobao.windvane.wvc.parse.wvcprops;

import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.parse.node.WVCNodeManager;
import android.taobao.windvane.wvc.parse.node.WVCRootNode;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class WVCTableViewTemplate {

    public String TAG = "WVCTableViewTemplate";
    public static final int NO_TEMPLATE = 0x0;
    private JSONArray templatesJson;
    private WVCRootNode rootNode;

    public WVCTableViewTemplate(WVCRootNode rootNode) {
        this.rootNode = rootNode;
    }

    public int getTemplateRowTypeSize() {
        if (templatesJson != null) {
            try {
                // A missing first element or "rows" array is logged and also yields NO_TEMPLATE,
                // the same as zero row types.
                return templatesJson.getJSONObject(0).getJSONArray("rows").size();
            } catch (Exception e) {
                TaoLog.d(TAG, e.getMessage());
            }
        }
        return NO_TEMPLATE;
    }

    public void saveTemplatesJson(JSONArray savedJson) {
        templatesJson = savedJson;
    }

    public WVCCSSNode getRowNodeByIndex(int i) {
        try {
            // Each call parses the whole first template again, including building its header and
            // footer trees, then builds only row i; an index outside the rows array lands in the
            // catch and returns null.
            WVCTemplateData templateData = new WVCTemplateData(rootNode);
            templateData.parse(templatesJson.getJSONObject(0));
            JSONObject rowJson = templateData.getTemplateRowbyIndex(i);
            WVCCSSNode node = WVCNodeManager.getInstance().createWVCNodeTreeFromJson(rootNode, rowJson);
            return node;
        } catch (Exception e) {
            TaoLog.e(TAG, e.getMessage());
            return null;
        }
    }

}
