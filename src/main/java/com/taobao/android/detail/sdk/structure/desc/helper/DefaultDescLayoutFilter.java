/*
 * Keeps, in their original order, only the models whose isEnabled returns true. A model whose
 * isEnabled throws is dropped as well, and the structure's list is replaced in place.
 */
package com.taobao.android.detail.sdk.structure.desc.helper;

import com.taobao.android.detail.sdk.structure.desc.DetailDescStructure;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescContainerModel;

import java.util.ArrayList;

public class DefaultDescLayoutFilter implements DescLayoutFilter {

	@Override
	public DetailDescStructure filter(DetailDescStructure structure) {
		ArrayList<DescContainerModel> models = new ArrayList<DescContainerModel>(structure.models.size());
		for (DescContainerModel model: structure.models) {
			try {
				if (!model.isEnabled()) continue;
				
				models.add(model);
			} catch (Throwable e) { // ignore
			}
		}
		
		structure.models = models;
		
		return structure;
	}

}
