/*
 * Holds a node's attributes as strings parsed from a JSON object, plus a list of scope keys taken
 * from its "wvScope" array, and fills "{key}" placeholders in those attributes from a data row.
 * parse copies every top-level key into attrs, removes the "wvScope" entry from that map and
 * stores the array's items in wvScope instead. bindData then looks up only those scope keys in the
 * row it is given, and update merges further keys over the existing attributes.
 */
package android.taobao.windvane.wvc.parse.wvcprops;

import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.parse.IWVCNodeDataParser;
import android.taobao.windvane.wvc.parse.node.WVCCommonNode;
import android.taobao.windvane.wvc.parse.node.WVCNodeManager;
import android.taobao.windvane.wvc.parse.node.WVCRootNode;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class WVCAttrs implements IWVCNodeDataParser{

    /**
     * Attribute name to string value; bindData rewrites these values in place, so a placeholder
     * that has been filled is gone for later binds.
     */
    public HashMap<String,String> attrs;
    /**
     * Only keys in this list are looked up in the data passed to bindData; repeated parse calls
     * append to it.
     */
    public ArrayList<String> wvScope;

    public WVCAttrs(){
        attrs = new HashMap<String, String>();
        wvScope = new ArrayList<String>();
    }

    /**
     * Any exception, for example from a null json, returns false, and entries copied before the
     * failure stay in attrs.
     */
    public boolean parse(JSONObject json){
        try {
            Set<String> keyset = json.keySet();
            for (String key : keyset) {
                attrs.put(key, json.getString(key));
            }
            // The scope array is kept out of attrs so it is never treated as an attribute value
            // for substitution.
            if (attrs.containsKey("wvScope")) {
                attrs.remove("wvScope");
            }

            // 获取内部的wvScope
            JSONArray _wvScope = json.getJSONArray("wvScope");
            if (_wvScope != null) {
                for (int i = 0; i < _wvScope.size(); i++) {
                    wvScope.add(_wvScope.getString(i));
                }
            }
        }catch (Exception e){
            return false;
        }
        return true;
    }

    /**
     * 数据绑定：将属性值中的{key}替换为数据中key对应的值
     * @param value 绑定用的数据
     * @param commonNode 当前节点
     * @return 节点被模板替换时返回true
     */
    public boolean bindData(HashMap<String,String> value, WVCCommonNode commonNode) {
        // Scope keys are applied in list order, and keys absent from the row are skipped.
        for (int i = 0; i < wvScope.size(); i++) {
            String s = wvScope.get(i);

            String replaceStr = value.get(s);
            if (replaceStr == null) {
                continue;
            } else {
                // put only replaces values of keys already in the map, so the map's structure does
                // not change while it is being iterated.
                for(Map.Entry<String, String> entry : attrs.entrySet()) {
                    //如果type为98，将json字符串解析成json对象
                    if ("98".equals(commonNode.type)) {
                        try {
                            JSONObject jsonObj = JSON.parseObject(replaceStr);
                            WVCRootNode rootNode = commonNode.getRootNode();
                            WVCCSSNode node = WVCNodeManager.getInstance().createWVCNodeTreeFromJson(rootNode, jsonObj);
                            commonNode.replaceNode = node;
                            if (commonNode.replaceNode != null) {
                                commonNode.replaceTemplateNode();
                                return true;
                            }
                        } catch (Exception e) {
                            TaoLog.w("WVCAttrs", e.getMessage());
                        }
                    }

                    // With s "title" and the row holding title="Hi", a value "Name: {title}"
                    // becomes "Name: Hi".
                    attrs.put(entry.getKey(), entry.getValue().replace("{"+s+"}", replaceStr));
                }
            }
        }
        // false means the attributes were only rewritten and the node itself was not replaced.
        return false;
    }

    /**
     * Unlike parse, a "wvScope" key here is stored as a plain attribute string and wvScope is not
     * touched.
     */
    public boolean update(JSONObject json) {
        if(json == null){
            return false;
        }
        try {
            Set<String> keyset = json.keySet();
            for (String key : keyset) {
                attrs.put(key, json.getString(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
