/*
 * Data of the message list call: the result arrives as one string.
 */
package com.taobao.cun.bundle.messagecenter.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComCuntaoMessageServiceMsgListResponseData  implements IMTOPDataObject{	
	public String result;
}
