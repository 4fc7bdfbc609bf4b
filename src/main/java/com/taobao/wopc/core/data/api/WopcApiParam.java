/*
 * Abstract pairing of a name with a parsed base parameter; subclasses supply getApiKey.
 */
package com.taobao.wopc.core.data.api;

import com.taobao.wopc.core.data.WopcBaseApiParam;

public abstract class WopcApiParam {
	public String name;
	
	public WopcBaseApiParam baseParam;

	public abstract String getApiKey();
}
