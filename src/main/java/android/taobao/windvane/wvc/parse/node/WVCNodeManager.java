/*
 * A singleton factory that builds node trees from JSON. A node's "name" is looked up in a fixed
 * registry of node classes, and WVCCommonNode is used when the name is unknown or the class cannot
 * be created. Nodes call createWVCNodeTreeFromJson to build their own children, so one call at the
 * top builds the whole subtree.
 */
package android.taobao.windvane.wvc.parse.node;

import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class WVCNodeManager {
    private static String TAG = "WVCNodeManager";
    private static WVCNodeManager instance = null;

    /**
     * Keyed by each class's TAG: "Text", "TableView", "Slider" and "TabBar". newInstance needs
     * each class to have an accessible no-argument constructor.
     */
    private static Map<String, Class<? extends WVCCSSNode>> NodeType = new HashMap<String, Class<? extends WVCCSSNode>>();
    static {
        NodeType.put(WVCTextViewNode.TAG, WVCTextViewNode.class);
        NodeType.put(WVCTableViewNode.TAG, WVCTableViewNode.class);
        NodeType.put(WVSliderNode.TAG, WVSliderNode.class);
        NodeType.put(WVCTableBarNode.TAG, WVCTableBarNode.class);
    }

    public WVCNodeManager() {

    }

    /**
     * A null or unregistered name falls back to a common node, as does a failed instantiation.
     * This method therefore never returns null.
     */
    public static WVCCSSNode createCSSNodeByName(String name) {
        WVCCSSNode cssNode = null;
        if (NodeType.get(name) == null) {
            cssNode = new WVCCommonNode();
        } else {
            try {
                cssNode = NodeType.get(name).newInstance();
            } catch (Exception e) {
                TaoLog.e(TAG, e.getMessage());
                cssNode = new WVCCommonNode();
            }
        }

        return cssNode;
    }

    public static WVCNodeManager getInstance() {
        if (instance == null) {
            synchronized (WVCNodeManager.class) {
                if (instance == null) {
                    instance = new WVCNodeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null only when an exception escapes. WVCRootNode.parse catches its own errors and
     * returns false, and in that case the partly filled root is still returned.
     */
    public WVCRootNode createWVCRootNode(String domstr) {
        WVCRootNode wvcRootNode = null;
        try {
            wvcRootNode = new WVCRootNode();
            JSONObject domJson = JSONObject.parseObject(domstr);
            wvcRootNode.parse(domJson);
        } catch (Exception e) {
            TaoLog.e(TAG, e.getMessage());
            wvcRootNode = null;
        }

        return wvcRootNode;
    }

    /**
     * The root is set before parse so the node can index itself and give its children the same
     * root. Returns null for empty input, for a failed parse or on an exception.
     */
    public WVCCSSNode createWVCNodeTreeFromJson(WVCRootNode rootNode, JSONObject jsondata) {
        WVCCSSNode node = null;
        try {
            if (jsondata == null || jsondata.isEmpty())
                return null;
            node = createCSSNodeByName(jsondata.getString("name"));
            if (rootNode != null)
                node.setRootNode(rootNode);
            if (node == null || !node.parse(jsondata)) {
                node = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            TaoLog.e("WVCNodeManager", e.getMessage());
            return null;
        }
        return node;
    }


}
