/*
 * Lets the engine prune a freshly parsed structure before data is bound.
 */
package com.taobao.android.detail.sdk.structure.desc.helper;

import com.taobao.android.detail.sdk.structure.desc.DetailDescStructure;

public interface DescLayoutFilter {
	
	public DetailDescStructure filter(DetailDescStructure structure);
}
