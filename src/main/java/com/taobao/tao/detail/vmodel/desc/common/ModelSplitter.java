/*
 * Describes containers whose data list is spread over several sibling containers. Each one holds
 * getSplitChildCount items, which are added through addData. getSplitResult returns the filled
 * containers in order.
 */
package com.taobao.tao.detail.vmodel.desc.common;

import com.taobao.tao.detail.vmodel.base.DescContainerModel;
import com.taobao.tao.detail.vmodel.base.DescViewModel;

import java.util.List;

/**
 * 带数据拆分的container,需要实现该接口
 */
public interface ModelSplitter {
	public int getSplitChildCount();
	public List<DescContainerModel> getSplitResult();
	public void addData(DescViewModel data);
}
