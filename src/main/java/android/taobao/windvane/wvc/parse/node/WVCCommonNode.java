/*
 * Turns the JSON description of one layout node into a CSS layout node: its name, tag, type, id,
 * attrs, styles, events and children. Children are built recursively through WVCNodeManager with
 * the same root, and each node then registers itself in the root's id index. After parsing,
 * bindData pushes one data row into the attrs of this node and every descendant, and update
 * applies partial patches. dispatchEvent passes a motion event up the parent chain until it
 * reaches a node that has a handler for that event name.
 */
package android.taobao.windvane.wvc.parse.node;

import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.wvc.csslayout.CSSNode;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.event.WVMotionEvent;
import android.taobao.windvane.wvc.parse.BaseCSSPropertyApplicator;
import android.taobao.windvane.wvc.parse.wvcprops.WVCStyles;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class WVCCommonNode extends WVCCSSNode {
    /**
     * Maps an event name to the JS function name that handles it. parse and update fill it, and a
     * repeated key replaces the earlier value; dispatchEvent reads it.
     */
    protected HashMap<String, String> events = new HashMap<>();
    public WVCCSSNode replaceNode;
    public WVCCommonNode() {
    }

    /**
     * Finds this node's slot in its parent by equals and puts replaceNode at the same index, so
     * sibling order is kept. It then climbs to the topmost ancestor and flags it, and the cast
     * there requires that ancestor to be a WVCCommonNode. Nothing happens when replaceNode is
     * null, when there is no parent, or when the node is not found.
     */
    public void replaceTemplateNode() {
        if (replaceNode != null) {
            CSSNode thisnode = this;
            CSSNode parentNode = thisnode.getParent();
            if (parentNode != null) {
                int i = 0;
                for (; i < parentNode.getChildCount(); i++) {
                    if (parentNode.getChildAt(i).equals(thisnode)) {
                        parentNode.removeChildAt(i);
                        parentNode.addChildAt(replaceNode, i);
                        // mark the tree root that a template node was replaced
                        while (parentNode.getParent() != null) {
                            parentNode = parentNode.getParent();
                        }
                        ((WVCCommonNode)parentNode).setHasReplaceNode(true);
                        return;
                    }
                }
            }
            
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void updateCSSProperties(WVCStyles styles) {
        BaseCSSPropertyApplicator.applyCSSProperties(this, styles);
    }

    @Override
    public boolean parse(JSONObject paramsData) {
        // Returns false for null or empty input and for any exception, which is logged. Fields
        // assigned before the failure stay set.
        try {
            if (paramsData == null || paramsData.isEmpty())
                return false;
            this.name = paramsData.getString("name");
            this.tag = paramsData.getString("tag");
            this.type = paramsData.getString("type");
            this.id = paramsData.getString("id");
            this.attrs.parse(paramsData.getJSONObject("attrs"));

            JSONObject jstyles = paramsData.getJSONObject("styles");
            // Styles are applied to the layout only when a non-empty styles object is present. A
            // node without one keeps its default layout properties.
            if (jstyles != null && !jstyles.isEmpty()) {
                this.styles.parse(jstyles);

                updateCSSProperties(this.styles);
            }
            JSONObject jevents = paramsData.getJSONObject("events");
            if (jevents != null) {
                for (String key : jevents.keySet()) {
                    this.events.put(key, jevents.getString(key));
                }
            }
            JSONArray jchild = paramsData.getJSONArray("children");
            if (jchild != null) {
                for (int i = 0; i < jchild.size(); i++) {
                    // Each child is built with the same root node. A child that fails to parse
                    // comes back null and is skipped, so the child count can be smaller than the
                    // array. Appending at getChildCount() keeps the JSON order.
                    WVCCSSNode subnode = WVCNodeManager.getInstance().createWVCNodeTreeFromJson(
                            getRootNode(), jchild.getJSONObject(i));
                    if (subnode != null) {
                        this.addChildAt(subnode, getChildCount());
                    }
                }
            }
            // Runs after the children are built, so descendants are indexed before their parent.
            // The root must already be set, which the manager does before calling parse. A
            // repeated id replaces the earlier entry in the index.
            getRootNode().createDomIndex(this.id, this);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            TaoLog.e("android/taobao/windvane/wvc", e.getMessage());
        }
        return false;
    }

    @Override
    public boolean bindData(int pos) {
        // Looks up row pos in the root's data set, binds it to this node's attrs, then repeats
        // with the same pos for each non-null child. Nothing is bound when there is no root node
        // or the row is missing.
        if (rootNode != null) {
            HashMap<String, String> rowsData = rootNode.getWvcData().getRowByIndex(pos);
            if (rowsData == null) {
                TaoLog.e("WVCCommonNode", "bindData error data==null");
                return false;
            }

            attrs.bindData(rowsData, this);

            if (getChildCount() != 0) {
                for (int i = 0; i < getChildCount(); i++) {
                    WVCCSSNode cssNode = getChildAt_2(i);
                    if (cssNode != null)
                        cssNode.bindData(pos);
                }
            }

        }

        return false;
    }

    @Override
    public boolean dispatchEvent(WVMotionEvent event) {

        // If this node maps the event name, the event is renamed to the JS function, stamped with
        // this node's id and fired. Otherwise it goes to a WVCCommonNode parent. Example: a tap on
        // a child with no handler, whose parent maps "click" to "onTap", fires "onTap" with the
        // parent's id.
        if (events != null) {
            String jsfunc = events.get(event.eventName);
            if (jsfunc != null) {
                event.eventName = jsfunc;
                event.id = getNodeId();
                event.fireEvent();
                return true;
            }
        }
        if (getParent() != null && (getParent() instanceof WVCCommonNode)) {
            return ((WVCCommonNode) getParent()).dispatchEvent(event);
        }
        return false;
    }

    @Override
    public boolean update(JSONObject jsondata) {
        // Only the keys present in the patch are applied. Events are merged, so existing handlers
        // stay unless the patch overwrites them.
        if (jsondata.containsKey("attrs")) {
            attrs.update(jsondata.getJSONObject("attrs"));
        }
        if (jsondata.containsKey("styles")) {
            styles.update(jsondata.getJSONObject("styles"));
        }
        if (jsondata.containsKey("events")) {
            JSONObject jevents = jsondata.getJSONObject("events");
            if (jevents != null) {
                for (String key : jevents.keySet()) {
                    events.put(key, jevents.getString(key));
                }
            }
        }
        return true;
    }

}
