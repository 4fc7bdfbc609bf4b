package com.taobao.cun.service.qrcode.proxy.mtops;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 扫码解析结果：type 为 route/internal 时跳转 codeUri，external 时本地解析 content，否则显示 content
 */
public class ParseCodeResponseData implements IMTOPDataObject {
	public String codeUri;
	public String content;
	public String type;
}
