/*
 * Parses one template object: non-empty "header" and "footer" objects become node trees at once,
 * while the "rows" array is kept as raw JSON and read by index later. getTemplateRowTypeSize
 * reports that array's length, and 0 before parse or when "rows" is absent.
 */
package android.taobao.windvane.wvc.parse.wvcprops;

import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.parse.IWVCNodeDataParser;
import android.taobao.windvane.wvc.parse.node.WVCNodeManager;
import android.taobao.windvane.wvc.parse.node.WVCRootNode;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class WVCTemplateData implements IWVCNodeDataParser{

    
    public WVCCSSNode header = null;
    public WVCCSSNode footer = null;

    private JSONArray rowsArray;
    WVCRootNode rootNode;

    public WVCTemplateData(WVCRootNode node){
        this.rootNode = node;
    }

    public JSONObject getTemplateRowbyIndex(int index) {
        // An index outside the array throws from the array itself; null comes back only when no
        // rows array is held.
        return rowsArray != null ? rowsArray.getJSONObject(index) : null;
    }

    public int getTemplateRowTypeSize() {
        return rowsArray != null ? rowsArray.size() : 0;
    }

    public boolean parse(JSONObject json){
        try {
            TaoLog.d("android/taobao/windvane/wvc","WVCTemplateData begin");

            JSONObject headerjson = json.getJSONObject("header");
            // Empty or missing objects are skipped, so header keeps its earlier value, null on the
            // first parse.
            if(headerjson != null && !headerjson.isEmpty()){
                header = WVCNodeManager.getInstance().createWVCNodeTreeFromJson(rootNode, headerjson);
            }

            //footer
            JSONObject footerjson = json.getJSONObject("footer");
            if(footerjson != null && !footerjson.isEmpty()){
                footer = WVCNodeManager.getInstance().createWVCNodeTreeFromJson(rootNode, footerjson);
            }

            // Replaced on every parse; a missing "rows" key sets it to null.
            rowsArray = json.getJSONArray("rows");
        }catch (Exception e){
            TaoLog.e("android/taobao/windvane/wvc","WVCTemplateData parse failed: " + e.getMessage());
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
