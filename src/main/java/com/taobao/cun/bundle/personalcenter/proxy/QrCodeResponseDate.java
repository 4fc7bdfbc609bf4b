/*
 * Reply payload; QrCodeProxy hands data to its callback even when unsuccessful.
 */
package com.taobao.cun.bundle.personalcenter.proxy;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class QrCodeResponseDate implements IMTOPDataObject {
	public String code; // 错误码
	public String data; // 二维码数据
	public String successful; // 是否成功，"true"表示成功
}
