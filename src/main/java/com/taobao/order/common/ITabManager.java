package com.taobao.order.common;

import com.taobao.order.template.BasicInfo;
import com.taobao.tao.purchase.inject.Definition;

import java.util.List;

/**
 * The hosting app's tabs of the order list.
 */
public interface ITabManager extends Definition {

    List<BasicInfo> getTabData();
}
