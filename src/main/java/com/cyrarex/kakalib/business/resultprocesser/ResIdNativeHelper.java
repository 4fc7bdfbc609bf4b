/*
 * Static resource-id helpers; loading the class loads the native library named below.
 */
package com.cyrarex.kakalib.business.resultprocesser;

public class ResIdNativeHelper {
	
    //定义Native方法，返回int
    public static native int getResId_native(String url);
    
    public static int getResId_java(int url){
    	// e.g. 0x10005 gives 5.
    	return url - 0x10000;
    }
    
    //加载native库
    static {
        System.loadLibrary("mobisec");
    }

}
