/*
 * Picture description container with the fixed view type 35004. setData ignores its argument, so
 * only the component template feeds the view.
 */
package com.taobao.tao.detail.vmodel.desc.container;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.detail.domain.tuwen.module.BaseComponentData;
import com.taobao.tao.detail.vmodel.base.DescContainerModel;

public class Style4ContainerModel extends DescContainerModel {

	public Style4ContainerModel(ComponentVO component) {
		super(component);
	}

	@Override
	public void setData(BaseComponentData data) {
		
	}

	@Override
	public int getViewModelType() {
		return 35004;
	}
}
