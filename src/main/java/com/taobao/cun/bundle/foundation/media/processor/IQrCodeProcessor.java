/*
 * Contract that takes a QR code string with a Context and returns a boolean from its handling of
 * it.
 */
package com.taobao.cun.bundle.foundation.media.processor;

import android.content.Context;
import android.support.annotation.Keep;

/**
 * 二维码相关处理
 */
@Keep
public interface IQrCodeProcessor {

    boolean processQrCode(Context context, String qrCode);
}
