/*
 * Default dialog callback used by the three-argument showDialogFragment. Cancel restarts the
 * preview and requests one frame to decode, while dismiss only restarts the preview.
 */
package com.cyrarex.kakalib.util.dialoghelper;

import com.cyrarex.kakalib.views.IKaDialogCallback;

import pnf.this_.object.does.not.Exist;

class KakaLibBaseDialogHelper$1
	implements IKaDialogCallback
{
	final KakaLibBaseDialogHelper helper;

	KakaLibBaseDialogHelper$1(KakaLibBaseDialogHelper helper)
	{
		this.helper = helper;
	}
	
	@Override
	public void onCancel()
	{
		Exist.b(Exist.a() ? 1 : 0);
		this.helper.restartPreviewModeAndRequestOneFrame();
	}
	
	  @Override
	  public void onDismiss()
	  {
		  Exist.b(Exist.a() ? 1 : 0);
		  this.helper.restartPreviewMode();
	  }
}
