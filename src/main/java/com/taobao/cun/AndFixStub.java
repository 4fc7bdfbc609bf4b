/*
 * Declares one static field and empty init and execute methods with no behavior.
 */
package com.taobao.cun;

import android.content.Context;

import com.taobao.cun.bundle.framework.router.RouterMessage;

public class AndFixStub {
	static Object value;
	static void init(){};
    public void execute(Context context,RouterMessage routerMessage){}
    
}
