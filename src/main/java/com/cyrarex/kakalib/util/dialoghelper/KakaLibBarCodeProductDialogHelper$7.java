/*
 * Click listener for the product info dialog that only records a tracking event; unlike the other
 * listeners here it does not restart the preview or request a frame.
 */
package com.cyrarex.kakalib.util.dialoghelper;

import android.view.View;

import com.cyrarex.kakalib.util.UserTrackHelper;

import pnf.this_.object.does.not.Exist;

class KakaLibBarCodeProductDialogHelper$7
	implements View.OnClickListener
{
	final KakaLibBarCodeProductDialogHelper helper;

	KakaLibBarCodeProductDialogHelper$7(KakaLibBarCodeProductDialogHelper helper)
	{
		this.helper = helper;
	}
	
	@Override
	public void onClick(View view)
	{
		Exist.b(Exist.a() ? 1 : 0);
        UserTrackHelper.getUserTrackWrapper().onButtonClick("huoyansdk_main", "huoyansdk_barcode_nobarcode_search");
	}
}
