/*
 * Declares a proxy type whose nested response class returns its raw string data field from
 * getData.
 */
package com.taobao.cun.bundle.push.track;

import com.taobao.cun.network.BaseProxy;

import mtopsdk.mtop.domain.BaseOutDo;

public class MessageTrackProxy extends BaseProxy {

	public static class MessageTrackResponse extends BaseOutDo {
		String data;

		@Override
		public Object getData() {
			return data;
		}
	}
}
