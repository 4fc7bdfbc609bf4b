/*
 * Maps a scanner MaType to strings: a fixed name for each listed type, with "unknow" for any
 * other, and a coarse category of "barcode" or "qrcode".
 */
package com.taobao.cun.service.qrcode.util;

import com.taobao.ma.common.result.MaType;

public final class QrCodeUtils {
	public static String typeName(MaType type) {
		switch (type) {
		case QR:
			return "QR";
		case PRODUCT:
			return "PRODUCT";
		case MEDICINE:
			return "MEDICINE";
		case EXPRESS:
			return "EXPRESS";
		case TB_ANTI_FAKE:
			return "TB_ANTI_FAKE";
		case TB_4G:
			return "TB_4G";
		case DM:
			return "DM";
		case GEN3:
			return "GEN3";
		default:
			return "unknow";
		}
	}

	/**
	 * PRODUCT, MEDICINE and EXPRESS give "barcode"; every other value, null included, gives
	 * "qrcode".
	 */
	public static String getCodeCategory(MaType type) {
		// 商品码、药品码、快递单号为条形码，其余为二维码
		return type != MaType.PRODUCT && type != MaType.MEDICINE && type != MaType.EXPRESS ? "qrcode" : "barcode";
	}
}
