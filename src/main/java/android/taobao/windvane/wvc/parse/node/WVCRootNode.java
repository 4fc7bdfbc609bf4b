/*
 * Holds one parsed page: top-level settings, the node tree in dom, the row data set, and an index
 * from id to node that the nodes fill while they parse. Positions are converted from DIP to
 * pixels. update applies incremental patches, deletions first and then updates or inserts, and
 * afterwards notifies the tree. appendData merges extra rows into the data set from the first
 * scope, named in the root dom's attrs, that the input contains.
 */
package android.taobao.windvane.wvc.parse.node;

import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.wvc.csslayout.CSSNode;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.parse.IWVCNodeDataParser;
import android.taobao.windvane.wvc.parse.PixelUtil;
import android.taobao.windvane.wvc.parse.wvcprops.WVCData;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WVCRootNode implements IWVCNodeDataParser {
    private final String TAG = "WVCRootNode";

    public String id;
    public String removeId;

    private boolean anim;
    private int animDirection;
    private int animDuration;


    protected WVCCSSNode dom;
    public float x;
    public float y;

    /**
     * A scratch buffer: each appendData call parses into it, merges it into wvcData and clears it,
     * so it holds nothing between calls.
     */
    protected WVCData appendData = new WVCData();

    private WVCData wvcData = new WVCData();

    /**
     * Filled by WVCCommonNode.parse through createDomIndex. update drops entries when it deletes
     * their nodes, so deleted ids cannot be patched later.
     */
    private Map<String, WVCCommonNode> domsIndex = new HashMap<>();

    public ArrayList<String> pageList;

    public WVCData getWvcData() {
        return wvcData;
    }

    public String getDomName() {
        return dom.getName();
    }

    /**
     * Tries the scope names in wvScope order and merges only the first one present, then returns
     * true. Example: wvScope ["a","b"] with a JSON object holding only "b" merges "b". Returns
     * false when there is no dom, no scope or no match.
     */
    public boolean appendData(JSONObject jsonObject) {
        if (dom != null && dom.attrs != null && dom.attrs.wvScope != null
                && !dom.attrs.wvScope.isEmpty()) {
            for (String dataname : dom.attrs.wvScope) {
                JSONObject datajson = jsonObject.getJSONObject(dataname);
                if (datajson != null) {
                    appendData.parse(datajson);
                    wvcData.combineData(appendData);
                    appendData.clear();
                    notifyDomDataHasChange();
                    return true;
                }
            }

        }
        return false;
    }

    private void notifyDomDataHasChange() {
        if (dom != null) {
            dom.notifyDomDataHasChange(this);
        }
    }

    public WVCCSSNode getDom() {
        return dom;
    }

    public String getDomId() {
        return dom != null ? dom.getNodeId() : null;
    }


    /**
     * Every key is optional, and a missing key leaves its field at the default. The dom is built
     * with this root, so nodes register their ids here while they parse. Returns false on any
     * exception, keeping the fields set up to that point.
     */
    @Override
    public boolean parse(JSONObject paramsData) {

        boolean isSuccess = false;

        try {
            if (paramsData.containsKey("id")) {
                this.id = paramsData.getString("id");
            }
            if (paramsData.containsKey("removeId")) {
                this.removeId = paramsData.getString("removeId");
            }
            if (paramsData.containsKey("anim")) {
                this.anim = paramsData.getBoolean("anim");
            }
            if (paramsData.containsKey("animDirection")) {
                this.animDirection = paramsData.getIntValue("animDirection");
            }
            if (paramsData.containsKey("animDuration")) {
                this.animDuration = paramsData.getIntValue("animDuration");
            }
            if (paramsData.containsKey("x")) {
                this.x = PixelUtil.toPixelFromDIP(paramsData.getFloat("x").floatValue());
            }
            if (paramsData.containsKey("y")) {
                this.y = PixelUtil.toPixelFromDIP(paramsData.getFloat("y").floatValue());
            }
            if (paramsData.containsKey("dom")) {
                JSONObject domJson = paramsData.getJSONObject("dom");

                this.dom = WVCNodeManager.getInstance().createWVCNodeTreeFromJson(this, domJson);

            }
            //inflate data
            JSONArray datas = paramsData.getJSONArray("data");
            // The loop condition also covers a missing "data" array. Each element is parsed into
            // wvcData in order.
            for (int i = 0; datas != null && i < datas.size(); i++) {
                wvcData.parse(datas.getJSONObject(i));
            }
            JSONArray pageList = paramsData.getJSONArray("pageList");
            for (int i = 0; pageList != null && i < pageList.size(); i++) {
                if (this.pageList == null)
                    this.pageList = new ArrayList<String>();
                // Entries are stored as their toString form. The list is created only when at
                // least one entry exists, so it stays null otherwise.
                this.pageList.add(pageList.get(i).toString());
            }
            isSuccess = true;
        } catch (Exception e) {
            TaoLog.e(TAG, e.getMessage());
        }
        return isSuccess;
    }

    public boolean isEnableAnimation() {
        return this.anim;
    }

    public int getAnimDuration() {
        return animDuration;
    }

    public int getAnimDirection() {
        return this.animDirection;
    }

    /**
     * Returns false only for null input. Deletions run before the "dom" entries, so an id that is
     * deleted and sent again in the same patch is inserted as a new node instead of being updated.
     */
    @Override
    public boolean update(JSONObject jsondata) {
        boolean result = false;
        if (jsondata != null) {
            if (jsondata != null && jsondata.containsKey("del")) {
                JSONArray jdels = jsondata.getJSONArray("del");
                if(jdels != null){
                	for (int j = 0; j < jdels.size(); j++) {
                    String delId = jdels.getString(j);
                    // Ids not in domsIndex are skipped, and an indexed node must have a parent.
                    WVCCSSNode delDom = domsIndex.get(delId);
                    if (delDom == null) {
                        continue;
                    }
                    // Detaches the node from its parent, then removes index entries for that node
                    // and any indexed node inside its subtree. Ids not in the index are skipped.
                    delDom.getParent().removeChild(delDom);
                    removeIndexedDescendants(delDom);
                    domsIndex.remove(delId);
                	}
                }
            }
            if (jsondata != null && jsondata.containsKey("dom")) {
                JSONArray jdoms = jsondata.getJSONArray("dom");
                if(jdoms != null){
	                for (int i = 0; i < jdoms.size(); i++) {
	                    JSONObject jcurDom = jdoms.getJSONObject(i);
	                    // Entries without an "id" are ignored. A known id is patched in place; an
	                    // unknown id becomes a new subtree under the node named by "parent", at
	                    // position "index".
	                    if (jcurDom.containsKey("id")) {
	                        String id = jcurDom.getString("id");
	                        WVCCommonNode dom = domsIndex.get(id);
	                        if (dom != null) {
	                            dom.update(jcurDom);
	                        } else {
	                            //insert into dom  Index
	                            insertNewDom(jcurDom.getString("parent"), jcurDom.getIntValue("index"), jcurDom);
	                        }
	                    }
                	}
                }
            }
            // The tree is notified even when the patch held neither "del" nor "dom".
            notifyDomDataHasChange();
            result = true;
        }
        return result;
    }

    /**
     * The new subtree is parsed with this root, so its ids are indexed during parsing. It needs
     * the parent id to be indexed and the subtree to parse. The parent is then asked to
     * invalidate.
     */
    private void insertNewDom(String parent, int index, JSONObject jsondata) {
        WVCCommonNode tnode = domsIndex.get(parent);
        WVCCSSNode newdom = WVCNodeManager.getInstance().createWVCNodeTreeFromJson(this, jsondata);
        tnode.addChildAt(newdom, index);
        tnode.requstInvalidate(true);
    }

    /**
     * For each indexed node, walks up its parent chain and removes the entry when the chain
     * reaches root, itself included. This works after detaching because only the link above root
     * is cut. Iterator.remove avoids a ConcurrentModificationException.
     */
    private void removeIndexedDescendants(WVCCSSNode root) {
        Iterator<Map.Entry<String, WVCCommonNode>> it = domsIndex.entrySet().iterator();
        while (it.hasNext()) {
            for (CSSNode p = it.next().getValue(); p != null; p = p.getParent()) {
                if (p == root) {
                    it.remove();
                    break;
                }
            }
        }
    }

    public void createDomIndex(String key, WVCCommonNode node) {
        domsIndex.put(key, node);
    }

    public WVCCommonNode getDomById(String id) {
        return domsIndex.get(id);
    }

}
