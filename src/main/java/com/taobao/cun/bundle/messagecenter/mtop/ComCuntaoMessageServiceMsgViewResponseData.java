/*
 * Data returned by the message view call; all three of its fields are plain strings.
 */
package com.taobao.cun.bundle.messagecenter.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComCuntaoMessageServiceMsgViewResponseData implements IMTOPDataObject{
	/** 物流公司 */
	public String agent;
	/** 物流公司链接 */
	public String express;
	/** 物流单号 */
	public String number;
}
