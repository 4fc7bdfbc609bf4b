/*
 * Payload of the add-address response, holding two string identifiers, id and uicAddressId.
 */
package com.taobao.cun.bundle.addressmanager.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class AddAddressInfoResponseData implements IMTOPDataObject {
    public String id;
    public String uicAddressId;
}
