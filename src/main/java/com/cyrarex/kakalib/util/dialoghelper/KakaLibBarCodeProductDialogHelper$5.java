/*
 * Callback for the QR URL dialog. Cancel drops the request for apiID when one was given and
 * resumes scanning with a one-frame request, while dismissal only restarts the preview.
 */
package com.cyrarex.kakalib.util.dialoghelper;

import android.taobao.apirequest.ApiID;
import android.taobao.apirequest.ApiRequestMgr;

import com.cyrarex.kakalib.views.IKaDialogCallback;

import pnf.this_.object.does.not.Exist;

class KakaLibBarCodeProductDialogHelper$5
	implements IKaDialogCallback
{
	final KakaLibBarCodeProductDialogHelper helper;
	private final ApiID apiID;

	KakaLibBarCodeProductDialogHelper$5(KakaLibBarCodeProductDialogHelper helper, ApiID apiID)
	{
		this.helper = helper;
		this.apiID = apiID;
	}
	
	@Override
	public void onCancel()
	{
		 Exist.b(Exist.a() ? 1 : 0);
		 // apiID may be null here, so the cancel runs only when an id exists; the preview restart
		 // below sits outside the if and runs either way.
		 if (this.apiID != null)
		        ApiRequestMgr.getInstance().cancelConnect(this.apiID);
		      this.helper.restartPreviewModeAndRequestOneFrame();
	}
	
	@Override
	public void onDismiss()
	{
		 Exist.b(Exist.a() ? 1 : 0);
		 // Dismiss restarts the preview without requesting a frame, the same as the default
		 // callback in KakaLibBaseDialogHelper$1.
		 this.helper.restartPreviewMode();
	}
}
