/*
 * Wraps a caller's channel callback so each response is first dispatched to the app's bound
 * channel listener through an InetPush built around the given context. Only after that is it
 * passed on to the wrapped callback.
 */
package com.alibaba.mobileim.channel.service;

import android.os.RemoteException;

import unnamed.CrashReporter;

class WXIMAsycCallbackWrapper extends
		IIChannelCallback.Stub {

	private IIChannelCallback callback;
	private int mAppId;
	private int mCollectionType;
	private InetIO mIo;
	private InetIO.WxBinder mChannel;

	private InetPush push;
	/**
	 * The bound channel is resolved once here; if io is null, mChannel stays null and successful
	 * responses skip dispatch.
	 */
	WXIMAsycCallbackWrapper(final IIChannelCallback callback,
			WXContextDefault context, InetIO io, int plocal, int ptype) {
		push = new InetPush();
		this.callback = callback;
		push.setWXConetxt(context);
		this.mAppId = plocal;
		this.mCollectionType = ptype;
		this.mIo = io;

		if (mIo != null) {
			mChannel = mIo.getBindChannel(mAppId);
		} else {
			CrashReporter.logWarn("WXIMAsycCallbackWrapper", "mIo=null");
		}
	}

	@Override
	public void ResponseSuccess(int plengthdata, byte[] cmddata) throws RemoteException {
		if (mChannel != null) {
		
			long starttime = System.currentTimeMillis();
			push.doAction(
					mChannel.getChannelListener(),
					mAppId,
					mCollectionType,
					plengthdata, cmddata, starttime, true);
			
		}

		if (callback != null) {
			callback.ResponseSuccess(plengthdata,null);
		}

	}

	@Override
	public void ResponseFail(int plengthdata, int reason, byte[] cmddata)
			throws RemoteException {
		// Unlike the success path, the binding is looked up again at failure time instead of using
		// the cached mChannel.
		InetIO.WxBinder bind = mIo != null ? mIo.getBindChannel(mAppId) : null;
		if (bind != null) {
			push.ResponseFail(bind.getChannelListener(),plengthdata,
					reason,cmddata);
		}
		if (callback != null) {
			callback.ResponseFail(plengthdata, reason,cmddata);
		}
	}

	public void setImageMsgPacker(IImageMsgPacker pImagePacker) {
		this.push.setImagePacker(pImagePacker);
	}
}
