package com.taobao.tao.rate.net.mtop.model.interact;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * The answer to a like or unlike: the rate id and "true" when the like was added.
 */
public class InteractAddRemoveResponseData implements IMTOPDataObject {

    public String targetId;
    public String add;
}
