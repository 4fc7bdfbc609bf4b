/*
 * One picture of a main rate, given by its thumbnail address.
 */
package com.taobao.tao.rate.net.mtop.model.append.query.old;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class RatePic implements IMTOPDataObject {

    public String thumbnail;
}
