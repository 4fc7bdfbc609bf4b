package com.taobao.cun.bundle.constants;

/**
 * Identifiers for user actions on the item detail and purchase flow; the trailing comments name
 * each action.
 */
public enum TbsConstants {
	back,  // 后退
	figure_sliding,  // 左滑右滑
	choose_size,  // 选一尺码
	pull_up,  // 上拉查看图文详情
	contact_agent,  // 联系村小二
	graphic_details_tab,  // 图文详情tab
	product_parameters_tab,  // 商品参数tab
	product_reviews_tab,  // 商品评价tab
	back_top,  // 返回顶部
	choose_sku,  // 选SKU规格
	purchases_increase,  // 购买数量+
	purchases_reduce,  // 购买数量-
	please_purchase,  // 马上买（购买选择面板)
	my_profile, //我的资料
	product, //货品库存
	confirm_purchase,  // 确认购买
	continue_browse,
	personal_information,  // 个人信息填写
	third_level_address,  // 三级地址
	fourth_fifth_address,  // 四五级地址
	scan, 
	change_address,  // 编辑地址
	pay_for_another,  // 帮他人买
	order_done
}
