/*
 * Extends the layout node with the data a parsed component tree needs: identifiers, attributes,
 * styles, a link to the root node and the bound view. The min and max size setters write into the
 * inherited style and mark the node dirty only when a value changes. onCSSLayout runs a layout
 * pass starting from this node. Children are read back as WVCCSSNode through a cast. removeChild
 * keeps each removed child in a list until clearDirdyChilds is called, so a caller can still reach
 * them after the tree changes.
 */
package android.taobao.windvane.wvc.csslayout;

import android.taobao.windvane.wvc.event.IEnvent;
import android.taobao.windvane.wvc.parse.IWVCNodeDataParser;
import android.taobao.windvane.wvc.parse.node.WVCRootNode;
import android.taobao.windvane.wvc.parse.wvcprops.WVCAttrs;
import android.taobao.windvane.wvc.parse.wvcprops.WVCStyles;
import android.taobao.windvane.wvc.view.IWVCView;

import java.util.ArrayList;
import java.util.List;

/**
 * WVC布局树 节点 包含css属性设置
 * {在CSSNode的基础上}
 *
 */
public abstract class WVCCSSNode extends CSSNode implements IEnvent, IWVCNodeDataParser {

    public String id;
    public String name;
    public String type;
    public WVCRootNode rootNode;// 根结点
    public String tag;// 标签
    protected IWVCView iwvcView;// 对应的WVCView
    private boolean hasReplaceNode = false;// 是否使用类持有替换的空白节点
    public WVCAttrs attrs = new WVCAttrs();// 属性
    public WVCStyles styles = new WVCStyles();// 样式
    private boolean invalidate = false;// 是否刷新
    /**
     * Children passed to removeChild, kept until clearDirdyChilds runs; getDirdyChilds returns
     * this same list, not a copy.
     */
    private List<WVCCSSNode> mDirdyChilds = new ArrayList<WVCCSSNode>();

    public boolean isHasReplaceNode() {
        return hasReplaceNode;
    }

    public void setHasReplaceNode(boolean hasReplaceNode) {
        this.hasReplaceNode = hasReplaceNode;
    }

    /**
     * WVCView/ScrollViewWrapper
     *
     * @param iwvcView
     */
    public void bindWVCView(IWVCView iwvcView) {
        this.iwvcView = iwvcView;
    }

    /**
     * Preload Data example FastJson or Other Bind entity
     *
     * @param count
     */
    public void preLoadData(int count) {

    }


    public boolean bindData(int count) {
        return false;
    }
    //####################################################环境event###########################begin

    /**
     * 通知view domData 修改了 可以重新 Layout
     */
    public void notifyDomDataHasChange(WVCRootNode rootNode) {
        // Does nothing when this node has no view; otherwise it notifies its own view and then the
        // views of its direct children only, skipping unbound children, so grandchildren are not
        // reached from here.
        if (null != iwvcView) {
            iwvcView.notifyViewDomDataHasChange(rootNode);
            int len = getChildCount();
            for (int i = 0; i < len; i++) {
                WVCCSSNode cssNode = getChildAt_2(i);
                if (null != cssNode && null != cssNode.iwvcView) {
                    cssNode.iwvcView.notifyViewDomDataHasChange(rootNode);
                }
            }
        }
    }
    //####################################################环境event###########################end

    public WVCRootNode getRootNode() {
        return rootNode;
    }

    public void setRootNode(WVCRootNode rootNode) {
        this.rootNode = rootNode;

    }

    public String getName() {
        return name;
    }

    public String getNodeId() {
        return id;
    }

    /**
     * 可以做css属性强转
     *
     * @param styles
     */
    public abstract void updateCSSProperties(WVCStyles styles);


    public WVCCSSNode getChildAt_2(int i) {
        // Casts each child to WVCCSSNode, so a child that is a plain CSSNode raises
        // ClassCastException; a null child stays null.
        CSSNode cssNode = super.getChildAt(i);
        return cssNode != null ? (WVCCSSNode) cssNode : null;
    }

    /**
     * Overrides the inherited accessor with a narrower return type so callers get a WVCCSSNode
     * without casting.
     */
    @Override
    public WVCCSSNode getChildAt(int i) {
        return getChildAt_2(i);
    }

    public void addChildAt(WVCCSSNode child, int i) {
        super.addChildAt(child, i);
    }

    public abstract void destroy();

    public void setMinHeight(float minHeight) {
        // Returns before dirty() when valuesEqual reports the stored value unchanged, so
        // reapplying the same style does not force another layout; the other three size setters
        // follow the same pattern.
        if (valuesEqual(style.minHeight, minHeight)) {
            return;
        }
        style.minHeight = minHeight;
        dirty();
    }

    public void setMaxHeight(float maxHeight) {
        if (valuesEqual(style.maxHeight, maxHeight)) {
            return;
        }
        style.maxHeight = maxHeight;
        dirty();
    }

    public void setMaxWidth(float maxWidth) {
        if (valuesEqual(style.maxWidth, maxWidth)) {
            return;
        }
        style.maxWidth = maxWidth;
        dirty();
    }

    public void setMinWidth(float minWidth) {
        if (valuesEqual(style.minWidth, minWidth)) {
            return;
        }
        style.minWidth = minWidth;
        dirty();
    }

    public void onCSSLayout() {
        // Each call builds a new layout context, lays out from this node, and only then calls
        // markLayoutSeen on the computed result.
        CSSLayoutContext layoutContext = new CSSLayoutContext();
        calculateLayout(layoutContext);
        markLayoutSeen();
    }


    public void requstInvalidate(boolean supInvalidate) {
        this.invalidate = supInvalidate;
    }

    /**
     * 尚未绑定View时需要绑定
     */
    public boolean isNeedBindView() {
        // True until bindWVCView is given a non-null view.
        return iwvcView == null ;
    }

    /**
     * 记录被移除的子节点后移除
     *
     * @param child
     * @return
     */
    public boolean removeChild(WVCCSSNode child) {
        // The child is recorded before removal, whatever the inherited removeChild returns.
        mDirdyChilds.add(child);
        return super.removeChild(child);
    }

    /**
     * 已移除的子节点
     *
     * @return
     */
    public List getDirdyChilds() {
        return mDirdyChilds;
    }

    public void clearDirdyChilds() {
        mDirdyChilds.clear();
    }
}
