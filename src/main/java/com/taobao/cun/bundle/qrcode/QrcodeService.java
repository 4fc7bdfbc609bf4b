package com.taobao.cun.bundle.qrcode;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 二维码相关的接口
 *
 */
public interface QrcodeService {

	/**
	 * Acts on an already decoded code string within the given context.
	 */
	public void openByCode(Context context, String code);

	/**
	 * <p>
	 * description:识别二维码图片（返回二维码图片的解码文本信息）
	 * </p>
	 *
	 * @param path
	 *            二维码图片
	 */
	String decodeBitmap(Bitmap path);


}
