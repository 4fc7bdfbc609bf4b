/*
 * Request for the paged message list call: API name, version, and the ecode and session flags,
 * plus page size, current page and type, which start at zero or null.
 */
package com.taobao.cun.bundle.messagecenter.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComCuntaoMessageServiceMsgListRequest implements IMTOPDataObject{
	public String	API_NAME	= "com.cuntao.MessageService.msgList";
	public String	VERSION		= "1.0";
	
	public boolean	NEED_ECODE		= true;
	public boolean	NEED_SESSION	= true;
	
	/** 分页数量 */
	public long pageSize = 0L;
	/** 当前页 */
	public long currentPage = 0L;
	/** 消息类型 */
	public String type = null;
}
