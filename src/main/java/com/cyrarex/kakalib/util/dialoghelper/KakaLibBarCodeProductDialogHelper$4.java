/*
 * Dialog callback for the loading dialog. Cancelling the dialog cancels the pending request
 * identified by apiID and then restarts the preview with a one-frame request, while a plain
 * dismissal does nothing.
 */
package com.cyrarex.kakalib.util.dialoghelper;

import android.taobao.apirequest.ApiID;
import android.taobao.apirequest.ApiRequestMgr;

import com.cyrarex.kakalib.views.IKaDialogCallback;

import pnf.this_.object.does.not.Exist;

class KakaLibBarCodeProductDialogHelper$4
	implements IKaDialogCallback
{
	final KakaLibBarCodeProductDialogHelper helper;
	private final ApiID apiID;

	KakaLibBarCodeProductDialogHelper$4(KakaLibBarCodeProductDialogHelper helper, ApiID apiID)
	{
		this.helper = helper;
		this.apiID = apiID;
	}
	
	@Override
	public void onCancel()
	{
		  Exist.b(Exist.a() ? 1 : 0);
		  ApiRequestMgr.getInstance().cancelConnect(this.apiID);
		  this.helper.restartPreviewModeAndRequestOneFrame();
	}
	  
	@Override
	public void onDismiss()
	{
		// Dismissal does not restart the preview, so the camera stays as stopCameraFrame left it
		// until some other path resumes it.
		Exist.b(Exist.a() ? 1 : 0);
	}
}
