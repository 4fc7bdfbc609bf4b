/*
 * Payload type for the edit-address response; it declares no fields, so it carries no values.
 */
package com.taobao.business.delivery.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopDeliverEditAddressResponseData implements
		IMTOPDataObject {

}
