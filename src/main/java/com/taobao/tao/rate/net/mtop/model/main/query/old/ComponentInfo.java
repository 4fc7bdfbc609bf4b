package com.taobao.tao.rate.net.mtop.model.main.query.old;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * The component protocol (size, LBS) that comes with the order's rate info, as a JSON string.
 */
public class ComponentInfo implements IMTOPDataObject {

    public String componentJsonStr;
}
