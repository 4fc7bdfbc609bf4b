/*
 * Divider container with the fixed view type 30020. setData ignores its argument, so the divider
 * carries only its component template.
 */
package com.taobao.tao.detail.vmodel.desc.container;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.detail.domain.tuwen.module.BaseComponentData;
import com.taobao.tao.detail.vmodel.base.DescContainerModel;

/**
 * 分割线
 *
 */
public class DividerViewModel extends DescContainerModel {

	public DividerViewModel(ComponentVO component) {
		super(component);
	}

	/**
	 * Intentionally holds no data, so this is a no-op.
	 */
	@Override
	public void setData(BaseComponentData data) {
		
	}

	@Override
	public int getViewModelType() {
		return 30020;
	}

}
