/*
 * Request for the message view call; it carries only the API name, version, and the ecode and
 * session flags.
 */
package com.taobao.cun.bundle.messagecenter.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComCuntaoMessageServiceMsgViewRequest implements IMTOPDataObject{
	public String	API_NAME	= "com.cuntao.MessageService.msgView";
	public String	VERSION		= "1.0";
	
	public boolean	NEED_ECODE		= true;
	public boolean	NEED_SESSION	= true;
}
