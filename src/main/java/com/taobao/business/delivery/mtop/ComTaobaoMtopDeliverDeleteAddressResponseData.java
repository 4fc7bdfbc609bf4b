package com.taobao.business.delivery.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Empty payload type for the deleteAddress response; it declares no fields.
 */
public class ComTaobaoMtopDeliverDeleteAddressResponseData implements IMTOPDataObject {

}
