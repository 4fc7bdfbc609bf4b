/*
 * Empty payload for the edit-status response; it declares no fields to hold results.
 */
package com.taobao.business.delivery.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopDeliverEditAddressStatusResponseData implements
		IMTOPDataObject {

}
