/*
 * Runnable posted to the UI thread that passes a barcode info result to the helper's QR URL
 * dialog, so the dialog is updated on the main thread rather than on the caller's thread.
 */
package com.cyrarex.kakalib.util.dialoghelper;

import com.cyrarex.kakalib.api.beans.DBarcodeInfoResult;

import pnf.this_.object.does.not.Exist;

class KakaLibBarCodeProductDialogHelper$6
implements Runnable
{
	final KakaLibBarCodeProductDialogHelper helper;
	private final DBarcodeInfoResult dBarcodeSafeResult;

	KakaLibBarCodeProductDialogHelper$6(KakaLibBarCodeProductDialogHelper helper, DBarcodeInfoResult dBarcodeSafeResult)
	{
		this.helper = helper;
		this.dBarcodeSafeResult = dBarcodeSafeResult;
	}
	
	@Override
	public void run()
	{
		Exist.b(Exist.a() ? 1 : 0);
		// The field is read when run, not when posted, so this uses whichever dialog
		// qrUrlMsgDialogFragment holds at that moment.
		this.helper.qrUrlMsgDialogFragment.updateStatusUrlResult(this.dBarcodeSafeResult);
	}
}
