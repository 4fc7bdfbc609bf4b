/*
 * Click listener for the network-error dialog; any click hands control back to the scanner by
 * restarting the camera preview through the owning helper and asking for one more frame to decode.
 */
package com.cyrarex.kakalib.util.dialoghelper;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class KakaLibBarCodeProductDialogHelper$1
	implements View.OnClickListener
{
	final KakaLibBarCodeProductDialogHelper helper;

	KakaLibBarCodeProductDialogHelper$1(KakaLibBarCodeProductDialogHelper helper)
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
