/*
 * Request for the message list by type: API name, version and flags, plus a page size of 10, the
 * type id, the starting id, and the isOld flag, which is false by default.
 */
package com.taobao.cun.bundle.messagecenter.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class WmcMessageListRequest implements IMTOPDataObject{
	public String	API_NAME	= "mtop.wmc.use.queryMessageService.queryMessageListByMessageTypeId";
	public String	VERSION		= "1.0";
	public boolean	NEED_ECODE	= true;
	public boolean	NEED_SESSION	= true;
	
	public int pageSize = 10;
	public String messageTypeId;
	public String fromId;
	public boolean isOld = false;
}
