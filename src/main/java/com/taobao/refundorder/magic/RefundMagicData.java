/*
 * Wraps one ViewModules record as a single list row.
 */
package com.taobao.refundorder.magic;

import com.order.pojo.refundorder.querylist.ViewModules;

public class RefundMagicData {
	
	private ViewModules modules;
	
	public RefundMagicData(ViewModules modules){
		this.modules=modules;
	}
	
	public ViewModules getModules() {
		return modules;
	}

}
