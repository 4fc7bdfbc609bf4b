package com.taobao.tao.rate.net.mtop.model.append.query.old;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Extra information of the append query answer; no field of it is read.
 */
public class ExtraInfo implements IMTOPDataObject {
}
