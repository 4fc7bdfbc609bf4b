/*
 * Declares two QR code operations: showing a QR code for given text, and decoding a Bitmap into a
 * String.
 */
package com.taobao.cun.bundle.publics.qrcode;

import android.content.Context;
import android.graphics.Bitmap;

public interface QrcodeService {

	void showQrcode(Context context, String content);

	public String decodeQrcode(Bitmap bitmap);
}
