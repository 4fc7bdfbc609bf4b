package com.taobao.cun.service.qrcode;

import android.content.Context;
import android.graphics.Bitmap;

import com.taobao.cun.bundle.foundation.media.processor.IQrCodeProcessor;
import com.taobao.cun.bundle.qrcode.QrcodeService;
import com.taobao.cun.service.qrcode.util.QrcodeHelper;
import com.taobao.ma.common.result.MaType;
import com.taobao.ma.decode.DecodeResult;
import com.taobao.ma.decode.MaDecode;

/**
 * The QR bundle's service: a code read elsewhere (a picture's QR code) goes the way of a scan
 * result (QrcodeHelper), and a bitmap is decoded as the media preview decodes one. The media
 * bundle's config names it as the preview's QR processor, which opens a photo's code the same way.
 */
public class QrcodeServiceImpl implements QrcodeService, IQrCodeProcessor {

	@Override
	public boolean processQrCode(Context context, String qrCode) {
		openByCode(context, qrCode);
		return true;
	}

	@Override
	public void openByCode(Context context, String code) {
		new QrcodeHelper().handleScanResult(context, code, MaType.QR);
	}

	@Override
	public String decodeBitmap(Bitmap bitmap) {
		if (bitmap == null || bitmap.isRecycled()) {
			return null;
		}
		DecodeResult res = MaDecode.codeDecodePictureWithQr(bitmap, 512);
		return res != null ? res.strCode : null;
	}
}
