/*
 * Contract for a view that shows a list of SKU properties and marks their values as checked or
 * disabled by id.
 */
package com.taobao.tao.sku.view.property;

import com.taobao.android.detail.sdk.model.node.SkuBaseNode;
import com.taobao.tao.sku.view.base.IBaseSkuView;

import java.util.List;

public abstract interface IPropertyView extends IBaseSkuView{

    public abstract void setPropertyList(List<SkuBaseNode.SkuProperty> propList);

    public abstract void updateCheckStatus(List<String> checkList, List<String> disabledList);
	
}
