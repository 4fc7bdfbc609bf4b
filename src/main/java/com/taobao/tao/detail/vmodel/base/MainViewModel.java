/*
 * Base for main-page view models built from a NodeBundle: the two-argument constructor stores the
 * bundle and evaluates layout expressions against nodeBundle.root, for the component and its
 * direct children.
 */
package com.taobao.tao.detail.vmodel.base;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.outline.LayoutUtils;

import java.util.List;

public abstract class MainViewModel extends BaseViewModel<NodeBundle> {

    public NodeBundle nodeBundle;


    /**
     * This constructor leaves nodeBundle null and skips expression processing.
     */
    public MainViewModel(ComponentVO component) {
        super(component);

    }

    /**
     * Both component and model must be non-null, because each is dereferenced without a check.
     */
    public MainViewModel(ComponentVO component, NodeBundle model) {
        super(component, model);
        this.nodeBundle = model;
        LayoutUtils.processExpr(component, nodeBundle.root);
        List<ComponentVO> children = component.children;
        if (children != null) {
            for (ComponentVO child : children) {
                LayoutUtils.processExpr(child, nodeBundle.root);
            }
        }
    }


}
