package com.taobao.business.delivery.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Payload of the completeTown response: a single result string, null by default.
 */
public class ComTaobaoMtopDeliverCompleteTownResponseData implements IMTOPDataObject {

	public String result = null;
}
