/*
 * Request for the message type list call; it carries only the API name, version, and the ecode and
 * session flags.
 */
package com.taobao.cun.bundle.messagecenter.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class WmcMessageTypeListRequest  implements IMTOPDataObject{
	public String	API_NAME	= "mtop.wmc.use.queryMessageService.queryMessageTypeList";
	public String	VERSION		= "1.0";
	public boolean	NEED_ECODE	= true;
	public boolean	NEED_SESSION	= true;

}
