package com.taobao.cun.bundle.foundation.appeventcenter;

import com.taobao.cun.bundle.framework.Message;

/**
 * Foreground or background notice. Type codes are listed on the field below.
 */
public class AppEventMessage implements Message {
	// 0: app went to foreground, 1: app went to background
	private int type=-1;
	
	public AppEventMessage(int type){
		this.type=type;
	}
	
	public int getType(){
		return type;
	}
	
	
	@Override
	public int getThreadMode() {
		return 2;
	}

}
