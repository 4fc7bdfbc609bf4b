/*
 * Empty payload type for the geoCodingByAddress response, with no fields of its own.
 */
package com.taobao.cun.bundle.addressmanager.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComCuntaoAgentUserServiceGeoCodingByAddressResponseData implements IMTOPDataObject{
    
}
