/*
 * Description container that turns each child ComponentVO of its template into a DescViewModel
 * through DescViewModelFactory and keeps them in order, after the DescViewModel constructor has
 * copied the parameters and processed the expressions.
 */
package com.taobao.tao.detail.vmodel.base;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.detail.domain.tuwen.module.BaseComponentData;
import com.taobao.tao.detail.vmodel.DescViewModelFactory;

import java.util.ArrayList;

public abstract class DescContainerModel extends DescViewModel<BaseComponentData> {

    public ArrayList<DescViewModel> children = new ArrayList<DescViewModel>();

    public DescContainerModel(ComponentVO component) {
        super(component);

        DescViewModelFactory factory = new DescViewModelFactory();
        if (component != null && component.children != null) {
            for (ComponentVO VO : component.children) {
                // A child for which the factory returns null is skipped, so children may hold
                // fewer entries than component.children; a null component or null child list
                // leaves it empty.
                if (factory.makeViewModel(VO) != null) {
                    this.children.add(factory.makeViewModel(VO));
                }
            }
        }
    }

    public ArrayList<DescViewModel> getChildren() {
        return children;
    }
}
