/*
 * Fixed values the QR module shares: its app id with the short-code service, the default pattern
 * of codes sent to the server, the scan page switches, its page name and spm, and how a code type
 * is named.
 */
package com.taobao.cun.service.qrcode;

import com.taobao.ma.common.result.MaType;

/**
 * 扫码模块内部常量
 */
public class QrcodeInnerConstants {
	/** 短码服务中本应用的 appId */
	public static final String APP_ID = "cuntao";
	/** 交给服务端解析的码（配置中心 server_list_pattern 未配置时）：本应用生成的短码链接 */
	public static final String DEFAULT_SERVER_LIST_PATTERN = "^https?://[^/]*cuntao[^/]*/.*";
	/** 扫码页是否可手动输入 */
	public static final String MANUAL_INPUT_ENABLED = "true";
	/** 扫码页是否可从相册选图 */
	public static final String PICK_IMAGE_ENABLED = "true";
	/**
	 * Page name and spm that identify the scan page.
	 */
	public static final String PAGE_NAME = "Page_QRCode";
	public static final String SPM = "a2d0p.qrcode.0.0";

	/** 服务端解析接口的 codeType：码的类型名，手动输入的码为 unknow */
	public static String getCodeType(MaType type) {
		// A null type yields "unknow"; any other gives the enum constant's name, e.g. MaType.QR
		// gives "QR".
		return type == null ? "unknow" : type.name();
	}
}
