/*
 * Order search result screen that keeps the base behaviour and only supplies a CTEventRegister,
 * which is created, initialised and given its normal events on the first getEventRegister call and
 * reused afterwards.
 */
package com.taobao.cun.bundle.order.custom;

import com.taobao.order.common.IEventRegister;
import com.taobao.order.list.OrderCoreSearchResultActivity;

public class CTOrderSearchResultActivity extends OrderCoreSearchResultActivity {

	private IEventRegister mEventRegister;

	@Override
	protected void onNew() {
		super.onNew();
	}

	@Override
	public IEventRegister getEventRegister() {
		return getEventRegisterInternal();
	}

	private IEventRegister  getEventRegisterInternal(){
		if(mEventRegister == null){
			mEventRegister = new CTEventRegister();
			mEventRegister.init(getNameSpace(), this, this);
			mEventRegister.registerNormalEvent();
		}
		return mEventRegister;
	}
}
