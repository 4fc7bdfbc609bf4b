/*
 * Uses Style3's splitting with three items per container instead of two, under view type 35006.
 * getSplitResult returns the same splitModels list that Style3's setData fills.
 */
package com.taobao.tao.detail.vmodel.desc.container;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.vmodel.base.DescContainerModel;

import java.util.List;

public class Style6ContainerModel extends Style3ContainerModel {

	public Style6ContainerModel(ComponentVO component) {
		super(component);
	}

	
	@Override
	public int getViewModelType() {
		return 35006;
	}

	@Override
	public List<DescContainerModel> getSplitResult() {
		return splitModels;
	}

	@Override
	public int getSplitChildCount() {
		// Example: 7 items give 3 containers holding 3, 3 and 1 items.
		return 3;
	}

}
