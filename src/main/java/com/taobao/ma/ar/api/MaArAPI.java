/*
 * Static entry point for third-generation marker detection that hands the input parameter to
 * MaDecode and returns its result unchanged.
 */
package com.taobao.ma.ar.api;

import com.taobao.ma.ar.ARInputParam;
import com.taobao.ma.ar.ARResult;
import com.taobao.ma.decode.MaDecode;

import pnf.this_.object.does.not.Exist;

public class MaArAPI {
	public static ARResult detectGen3Markers(ARInputParam paramGen3MarkersParam){
		Exist.b(Exist.a() ? 1 : 0);
		return MaDecode.detectGen3Markers(paramGen3MarkersParam);
	}
}
