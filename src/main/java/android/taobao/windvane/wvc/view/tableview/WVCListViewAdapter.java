/*
 * Supplies the rows of a table-view node to a ListView, building each row view from the node's row
 * template. getView first picks the view to use: the given or cached view, reused only when its id
 * equals the template type id, or else a new view built by the view manager named after the
 * template. Every call then sets the node, binds data, registers a click event carrying the row
 * and lays out the CSS. Each row view holds its manager in a ViewHolder tag, and created views are
 * cached by position.
 */
package android.taobao.windvane.wvc.view.tableview;

import android.content.Context;
import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.wvc.WVCRenderEngine;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.event.WVMotionEvent;
import android.taobao.windvane.wvc.parse.node.WVCTableViewNode;
import android.taobao.windvane.wvc.viewmanager.WVCInstanceManager;
import android.taobao.windvane.wvc.viewmanager.WVCViewGroupManager;
import android.taobao.windvane.wvc.viewmanager.WVCViewManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.Map;

public class WVCListViewAdapter extends BaseAdapter {

    public final String TAG = "WVCListViewAdapter";
    /**
     * Views created per position, offered again when ListView passes no convertView and the cached
     * view has no parent.
     */
    private Map<Integer, View> convertViewCache = new HashMap<Integer, View>();
    private WVCTableViewNode node;
    private Context context;

    /**
     * Stored as the view's tag so a reused view gets its manager without a lookup by name.
     */
    public static class ViewHolder {
        public WVCViewManager viewManager;
    }




    public WVCListViewAdapter(Context context, WVCCSSNode node, WVCRenderEngine engine) {
        if (node != null && node instanceof WVCTableViewNode) {
            this.node = (WVCTableViewNode) node;
        }
        this.context = context;
    }

    /**
     * After this, getItemViewType falls back to type 0 because node is null.
     */
    public void destroy(){
        context=null;
        node=null;
        if(convertViewCache!=null){
            convertViewCache.clear();
        }
    }

    @Override
    public int getViewTypeCount() {

        // Type ids below this count are shared per template; ids at or above it are per-row ids
        // for templates with a replace node.
        return node.getTemplateRowTypeSize();
    }

    @Override
    public int getItemViewType(int position) {

        return node != null ? node.getRowTemplateType(position) : 0;

    }

    @Override
    public int getCount() {

        return node.getRowSize();
    }

    @Override
    public Object getItem(int i) {
        // Items are identified only by their position; both getItem and getItemId return it.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        //取对应行模板类型id
        int templateId = getItemViewType(position);

        WVCViewManager initViewManager;

        if (convertView == null) {

            View cachedView = convertViewCache.get(position);
            // A cached view still attached to a parent is in use elsewhere, so only detached ones
            // are reused.
            if (cachedView != null && cachedView.getParent() == null) {
                convertView = cachedView;
            }

        }



        WVCCSSNode templateNode = node.getTableViewTemplate(position);

        if (templateNode.isHasReplaceNode()) {

            // Gives the row its own id so its view is never reused for another row; with 3
            // template types, position 5 gets id 8.
            templateId = getViewTypeCount()+position;

        }


        TaoLog.d("templatenode", "getView:" + position + " convertView:" + (convertView != null ? convertView.getId() : null));




        // The view id is the type tag: a view whose id does not match this row's id is replaced by
        // a freshly built one.
        if (convertView == null || convertView.getId() != templateId) {
            //取得模板对应视图管理器
            initViewManager = WVCInstanceManager.getInstance().getViewManagerByName(templateNode.getName());

            //创建与模板对应节点树
            convertView = initViewManager.createViewInstance(context, templateNode, WVCRenderEngine.getInstance());

            convertView.setId(templateId);

            if(templateNode.isHasReplaceNode()){
                convertView.setId(getViewTypeCount()+position);
            }

            TaoLog.d("templatenode", "set type=" + convertView.getId());

            //创建一个新的Holder
            ViewHolder holder = new ViewHolder();
            holder.viewManager = initViewManager;

            // Only group managers build child views from the template's children.
            if (initViewManager instanceof WVCViewGroupManager) {
                ((WVCViewGroupManager) initViewManager).createViewHierarchy((ViewGroup) convertView, templateNode, WVCRenderEngine.getInstance());
            }

            //应用模板样式
            initViewManager.applyStyle(convertView, templateNode);
            convertView.setTag(holder);
            // Overwrites any earlier view cached for this position.
            convertViewCache.put(position, convertView);

        } else {

            // The matching id guarantees this view was built here with a ViewHolder tag.
            initViewManager = ((ViewHolder) convertView.getTag()).viewManager;
        }


        //设置node
        initViewManager.setNode(convertView, templateNode);
        //为此节点绑定数据
        initViewManager.bindData(convertView, templateNode);
        //注册事件row为当前行
        initViewManager.registerEventListener(convertView, templateNode, createClickMotionEventMap(templateNode, position));


        //通知更新根节点CSS以及子节点的CSS
        templateNode.onCSSLayout();


        // Children are positioned only after onCSSLayout has computed the template's layout.
        if (initViewManager instanceof WVCViewGroupManager) {
            ((WVCViewGroupManager) initViewManager).layout((ViewGroup) convertView, templateNode);
        }

        return convertView;
    }

    /**
     * click单个行时候产生事件
     */
    private Map<String, WVMotionEvent> createClickMotionEventMap(WVCCSSNode templateNode,int row) {
        // The click event carries the template's node id and the row index, so a handler can tell
        // which row was clicked.
        Map<String, WVMotionEvent> clickEventMap = new HashMap<String, WVMotionEvent>();
        WVMotionEvent clickEvent = new WVMotionEvent("onclick");
        clickEvent.id = templateNode.getNodeId();
        clickEvent.row = row;
        clickEventMap.put("onclick", clickEvent);
        return clickEventMap;
    }
}
