/*
 * Builds the whole bottom bar: the hint banner is taken from the trade node, and each template
 * child component goes to the view model factory to become a widget, kept only if it is valid. The
 * widget list keeps the order of the children.
 */
package com.taobao.android.detail.sdk.vmodel.bottombar;

import com.taobao.android.detail.sdk.factory.manager.ViewModelFactoryManager;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.TradeNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

import java.util.ArrayList;

/**
 * 底部操作栏：提示条和一排按钮（模板里这个组件的子组件，各自建成控件视图模型）。
 */
public class BottomBarViewModel extends BottomBarBaseViewModel {
    public TradeNode.HintBanner hintBanner;
    /**
     * Neither countdown field is set in this constructor; they keep false and 0 unless other code
     * assigns them.
     */
    public boolean showCountdown;
    public long countdownEndTime;
    public ArrayList<WidgetViewModel> widgetViewModels = new ArrayList<>();

    public BottomBarViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        if (nodeBundle != null && nodeBundle.trade != null) {
            hintBanner = nodeBundle.trade.hintBanner;
        }
        if (component != null && component.children != null) {
            ViewModelFactoryManager manager = ViewModelFactoryManager.getInstance();
            for (ComponentModel child : component.children) {
                WidgetViewModel widget = manager.createWidgetViewModel(child, nodeBundle);
                // Null or invalid widgets are skipped, so the list can be shorter than the
                // children, or empty.
                if (widget != null && widget.isValid()) {
                    widgetViewModels.add(widget);
                }
            }
        }
    }

    @Override
    public int getViewModelType() {
        return 20002;
    }
}
