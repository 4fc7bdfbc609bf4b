/*
 * Click listener for the will-update dialog; a click resumes the camera preview and requests one
 * frame through the owning helper.
 */
package com.cyrarex.kakalib.util.dialoghelper;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class KakaLibBarCodeProductDialogHelper$9
	implements View.OnClickListener
{
	final KakaLibBarCodeProductDialogHelper helper;

	KakaLibBarCodeProductDialogHelper$9(KakaLibBarCodeProductDialogHelper helper)
	{
		this.helper = helper;
	}
	
	@Override
	public void onClick(View view)
	{
		 Exist.b(Exist.a() ? 1 : 0);
		 this.helper.restartPreviewModeAndRequestOneFrame();
	}
}
