/*
 * Four cache-level constants, each carrying a level, a name and a flag; only the flag has a
 * getter.
 */
package com.taobao.cun.bundle.foundation.media.enumeration;

public enum FileCacheLevelInfo {
	
	HIGH_LEVEL(1,"high",1),//有就取，无则更高，无则更低
	EXACT_LEVEL(0,"exact",0),//精确到度
	LOW_LEVEL(-1,"low",-1),//有就取，无则更低，无则更高
	/**
	 * Same level as EXACT_LEVEL, but a different flag.
	 */
	ORI_LEVEL(0,"ori",1);//种别只有高清，无正常
	
	private final int level;
	private final String name;
	private final int flag;
	
	private FileCacheLevelInfo(final int _level,final String _name,final int _flag) {
		level = _level;
		name = _name;
		flag = _flag;
	}
	
	/**
	 * @return the flag
	 */
	public int getFlag() {
		return flag;
	}

}
