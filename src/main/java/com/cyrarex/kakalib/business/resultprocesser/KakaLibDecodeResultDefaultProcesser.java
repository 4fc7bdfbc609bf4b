/*
 * Fallback processor that shows a decoded result as plain QR text, and otherwise keeps the scanner
 * running.
 */
package com.cyrarex.kakalib.business.resultprocesser;

import android.support.v4.app.FragmentActivity;

import com.cyrarex.kaka.decode.DecodeResult;
import com.cyrarex.kakalib.KakaLibScanController;
import com.cyrarex.kakalib.business.KakaLibImageWrapper;
import com.cyrarex.kakalib.util.dialoghelper.KakaLibBarCodeDialogHelper;

public class KakaLibDecodeResultDefaultProcesser extends KakaLibAbsDecodeResultProcesser {

	private KakaLibBarCodeDialogHelper barCodeDialogHelper;
	
	public KakaLibDecodeResultDefaultProcesser(KakaLibScanController scanController, FragmentActivity fragmentActivity) {
		super(scanController, fragmentActivity);
		barCodeDialogHelper = new KakaLibBarCodeDialogHelper(scanController);
	}

	@Override
	public <T> boolean handleDecodeResult(T obj, KakaLibImageWrapper kakalibWrapper) {
		// With no dialog helper, nothing happens, not even a preview restart.
		if (barCodeDialogHelper != null) {
			if (obj instanceof DecodeResult) {
				DecodeResult result = (DecodeResult) obj;
				barCodeDialogHelper.showQRText(getFragmentActivity(), result);
			} else {
				// Input that is not a DecodeResult, including null, restarts preview and requests
				// one frame.
				getScanController().restartPreviewModeAndRequestOneFrame();
			}
		}
		return false;
	}

	@Override
	public boolean decodeFailed(Throwable e) {
		// Decode failures trigger no action here; the method always returns false.
		return false;
	}

}
