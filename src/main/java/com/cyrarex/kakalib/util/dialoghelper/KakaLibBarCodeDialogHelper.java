package com.cyrarex.kakalib.util.dialoghelper;

import android.support.v4.app.FragmentActivity;

import com.cyrarex.kaka.decode.DecodeResult;
import com.cyrarex.kakalib.KakaLibScanController;
import com.cyrarex.kakalib.util.KakaLibResourceUtil;
import com.cyrarex.kakalib.views.IKaDialogCallback;
import com.cyrarex.kakalib.views.KakaLibQrTextDialogFragment;
import com.cyrarex.kakalib.views.KakaLibTextDialogFragment;

/**
 * Shows a scanned code's text in the text dialog; when it goes away, preview restarts and one
 * frame is asked for, so scanning goes on.
 */
public class KakaLibBarCodeDialogHelper extends KakaLibBaseDialogHelper {

	private static final String QR_TEXT = "QR_TEXT";

	public KakaLibBarCodeDialogHelper(KakaLibScanController prm_CameraController) {
		super(prm_CameraController);
	}

	/** Tells that the chosen picture holds no QR code; scanning goes on when it goes away. */
	public void showNoQRCodeFoundDialog(FragmentActivity context) {
		if (context == null) {
			return;
		}
		showDialogFragment(context, KakaLibTextDialogFragment.newInstance(context.getString(
				KakaLibResourceUtil.getStringIdByName(context, "kakalib_no_qrcode_found"))), QR_TEXT);
	}

	public void showQRText(FragmentActivity context, DecodeResult result) {
		if (result == null) {
			return;
		}
		showDialogFragment(context, KakaLibQrTextDialogFragment.newInstance(result.strCode), QR_TEXT,
				new IKaDialogCallback() {
					@Override
					public void onDismiss() {
						restartPreviewModeAndRequestOneFrame();
					}

					@Override
					public void onCancel() {
					}
				});
	}
}
