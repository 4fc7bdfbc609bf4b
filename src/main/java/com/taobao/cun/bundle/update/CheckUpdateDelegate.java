/*
 * Turns the asynchronous "update" request into a blocking call. a(Context, Object...) starts the
 * request through CTWNetworkFacade and waits on a latch with a count of one. The inner Callback
 * stores the reply's JSON data and then releases the latch. The method returns that JSON, or null
 * when params.code is not 1, when the request fails or returns nothing, or when the waiting thread
 * is interrupted.
 */
package com.taobao.cun.bundle.update;

import android.content.Context;

import com.alibaba.android.update.IUpdateDelegate;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.CTWApiCallBack;
import com.taobao.cun.bundle.foundation.network.CTWNetworkFacade;
import com.taobao.cun.bundle.foundation.network.sturcts.RemoteApiResponse;
import com.taobao.cun.bundle.update.common.Params;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public class CheckUpdateDelegate implements IUpdateDelegate {
	/**
	 * Written by the inner Callback before it counts down, which makes the write visible to the
	 * thread returning from await; it stays null on failure.
	 */
	private JSONObject response = null;
	private Params params = null;

	public CheckUpdateDelegate(Params params) {
		this.params = params;
	}
	@Override
	public Object a(Context context, Object... objects) {
		CountDownLatch countDown = new CountDownLatch(1);
		if(params.code == 1) {
			CTWNetworkFacade.requestWork("update", new HashMap(), new Callback(countDown));
		} else {
			return null;
		}
		// wait until the request callback has stored the response
		try {
			countDown.await();
			return response;
		} catch (InterruptedException e) {
			e.printStackTrace();
			return null;
		}
	}

	class Callback implements CTWApiCallBack<RemoteApiResponse>{
		private CountDownLatch latch = null;
		public Callback(CountDownLatch countDownLatch) {
			latch = countDownLatch;
		}
		@Override
		public void onPrepare(ApiExecutor executor) {
		}

		@Override
		public void onSuccess(RemoteApiResponse responseData) {
			if(responseData != null) {
				JSONObject data = responseData.data;
				response = data;
			}
			// The latch is released even for a null reply, so the waiting thread resumes and
			// returns null.
			latch.countDown();
		}

		@Override
		public void onFailure(String errorCode, String errorMsg) {
			latch.countDown();

		}

	}
}
