/*
 * Declares the calls a presenter uses to give a service list view its rows and to refresh which
 * rows are checked.
 */
package com.taobao.tao.sku.view.service;

import com.taobao.tao.sku.entity.bean.ServiceUnitVO;
import com.taobao.tao.sku.view.base.IBaseSkuView;

import java.util.List;

public interface IServiceView extends IBaseSkuView{

	/**
	 * 设置服务化列表
	 * @param serviceList
	 */
	void setServiceList(List<ServiceUnitVO> serviceList);

	/**
	 * 更新选中状态
	 * @param checkedIdList
	 */
	void updateCheckStatus(List<String> checkedIdList);
}
