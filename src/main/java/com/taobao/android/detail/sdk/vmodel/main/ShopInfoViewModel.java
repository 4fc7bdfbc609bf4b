/*
 * Builds the shop info block from three sources: the hideDsr flag from the template model, the
 * seller's rating list, and one widget per template child. The widgets are made by the shared
 * ViewModelFactoryManager. Children that come back null or invalid are dropped, so children keeps
 * only usable widgets in template order. getDsrInfo looks up a rating by key. isValid needs either
 * a child or a rating list that is shown.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.factory.manager.ViewModelFactoryManager;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.SellerNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

import java.util.ArrayList;

/**
 * 店铺信息：一排信息项（模板里这个组件的子组件）和店铺评分；模板的 model 里 hideDsr 为 true 时不显示评分。
 */
public class ShopInfoViewModel extends MainViewModel {
    public ArrayList<WidgetViewModel> children = new ArrayList<>();
    public boolean hideDsr;
    /**
     * Null rather than empty when there is no seller node, so readers must check for null.
     */
    public ArrayList<SellerNode.ShopDsrInfo> dsrInfoList;

    public ShopInfoViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        if (component != null && component.model != null) {
            hideDsr = component.model.getBooleanValue("hideDsr");
        }
        if (nodeBundle != null && nodeBundle.seller != null) {
            dsrInfoList = nodeBundle.seller.dsrInfoList;
        }
        if (component != null && component.children != null) {
            // The children are built in this constructor from the same node bundle as this model.
            ViewModelFactoryManager manager = ViewModelFactoryManager.getInstance();
            for (ComponentModel child : component.children) {
                WidgetViewModel widget = manager.createWidgetViewModel(child, nodeBundle);
                // Dropping invalid widgets here means a row with no usable items leaves children
                // empty.
                if (widget != null && widget.isValid()) {
                    children.add(widget);
                }
            }
        }
    }

    /** the rating under that key, or null */
    public SellerNode.ShopDsrInfo getDsrInfo(String key) {
        if (dsrInfoList != null && key != null) {
            // A linear scan; when keys repeat, the first match in list order wins.
            for (SellerNode.ShopDsrInfo info : dsrInfoList) {
                if (key.equals(info.key)) {
                    return info;
                }
            }
        }
        return null;
    }

    @Override
    public int getViewModelType() {
        return 30018;
    }

    @Override
    public boolean isValid() {
        // Example: no children, hideDsr false and two ratings is valid; the same with hideDsr true
        // is invalid.
        return !children.isEmpty() || (!hideDsr && dsrInfoList != null && !dsrInfoList.isEmpty());
    }
}
