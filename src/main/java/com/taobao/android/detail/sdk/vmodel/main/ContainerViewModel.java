/*
 * Container of widgets built from the template component's children through the view model
 * factory, keeping only non-null, valid ones in order; the container itself counts as valid only
 * if at least one widget remains.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.factory.manager.ViewModelFactoryManager;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

import java.util.ArrayList;

/**
 * 按钮容器：一排控件（模板里这个组件的子组件）。
 */
public class ContainerViewModel extends MainViewModel {
    public ArrayList<WidgetViewModel> children = new ArrayList<>();

    public ContainerViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        if (component != null && component.children != null) {
            ViewModelFactoryManager manager = ViewModelFactoryManager.getInstance();
            for (ComponentModel child : component.children) {
                WidgetViewModel widget = manager.createWidgetViewModel(child, nodeBundle);
                // A widget the factory returns as null, or one that reports itself invalid, is
                // left out.
                if (widget != null && widget.isValid()) {
                    children.add(widget);
                }
            }
        }
    }

    @Override
    public int getViewModelType() {
        return 47001;
    }

    /**
     * An empty container, including one built from a component with no children or from a null
     * component, reports itself invalid.
     */
    @Override
    public boolean isValid() {
        return !children.isEmpty();
    }
}
