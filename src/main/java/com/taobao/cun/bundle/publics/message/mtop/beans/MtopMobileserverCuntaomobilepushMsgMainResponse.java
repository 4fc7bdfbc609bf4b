/*
 * Response bean for the message main list call; getData returns the public data field.
 */
package com.taobao.cun.bundle.publics.message.mtop.beans;

import com.taobao.cun.bundle.publics.message.models.MessageMainItem;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMobileserverCuntaomobilepushMsgMainResponse extends BaseOutDo{
	/**
	 * Wraps the list of MessageMainItem entries carried by the response.
	 */
	public static class Data implements IMTOPDataObject {
		public List<MessageMainItem> items;		
	}

	@Override
	public MtopMobileserverCuntaomobilepushMsgMainResponse.Data getData() {		
		return data;
	}
	
	public Data data;
}
