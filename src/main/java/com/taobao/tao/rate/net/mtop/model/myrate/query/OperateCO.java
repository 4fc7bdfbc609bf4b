package com.taobao.tao.rate.net.mtop.model.myrate.query;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * An action offered on a rate: type is anony, append, modify or delete.
 */
public class OperateCO implements IMTOPDataObject {

    public String type;
    public String name;
}
