/*
 * Empty response payload for the bag query; it declares no fields.
 */
package com.taobao.cun.bundle.mcart.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTradeQueryBagResponseData implements IMTOPDataObject {

}
