/*
 * Base for description containers: after the base setup, the constructor builds one child view
 * model per child component with a new factory and keeps them in children in source order, for
 * subclasses and renderers to read later.
 */
package com.taobao.android.detail.sdk.vmodel.desc.base;

import com.taobao.android.detail.sdk.factory.desc.DescViewModelFactory;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.detail.domain.tuwen.module.BaseComponentData;

import java.util.ArrayList;

/**
 * 图文描述容器页面模型
 *
 */
public abstract class DescContainerModel extends DescViewModel<BaseComponentData> {

    public ArrayList<DescViewModel> children = new ArrayList<DescViewModel>();


    public DescContainerModel(ComponentVO component) {
        super(component);
        DescViewModelFactory descViewModelFactory = new DescViewModelFactory();
        if (component != null && component.children != null) {
            for (ComponentVO child : component.children) {
                // Children that the factory maps to null are skipped, so children can be shorter
                // than component.children.
                if (descViewModelFactory.createViewModel(child) != null) {
                    children.add(descViewModelFactory.createViewModel(child));
                }
            }
        }
    }

    public ArrayList<DescViewModel> getChildren() {
        return children;
    }

}
