/*
 * Click listener for the loading dialog shown while a product request runs; a click aborts that
 * request and then returns to scanning.
 */
package com.cyrarex.kakalib.util.dialoghelper;

import android.taobao.apirequest.ApiID;
import android.taobao.apirequest.ApiRequestMgr;
import android.view.View;

import pnf.this_.object.does.not.Exist;

class KakaLibBarCodeProductDialogHelper$3
	implements View.OnClickListener
{
	final KakaLibBarCodeProductDialogHelper helper;
	private final ApiID apiID;

	KakaLibBarCodeProductDialogHelper$3(KakaLibBarCodeProductDialogHelper helper, ApiID apiID)
	{
		this.helper = helper;
		this.apiID = apiID;
	}
	
	@Override
	public void onClick(View view)
	{
		Exist.b(Exist.a() ? 1 : 0);
        // The request is cancelled before the preview restarts, so the pending call for this apiID
        // is dropped before a new frame is asked for.
        ApiRequestMgr.getInstance().cancelConnect(this.apiID);
        this.helper.restartPreviewModeAndRequestOneFrame();
	}
}
