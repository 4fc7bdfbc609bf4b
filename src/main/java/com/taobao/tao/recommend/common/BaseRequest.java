/*
 * Holds two boolean flags and a hook for building an MtopRequest, which this base class leaves
 * returning null.
 */
package com.taobao.tao.recommend.common;

import mtopsdk.mtop.domain.MtopRequest;

public class BaseRequest {

	public boolean post;
	public boolean wua;
	
	public MtopRequest toMtopRequest() {
		return null;
	}

}
