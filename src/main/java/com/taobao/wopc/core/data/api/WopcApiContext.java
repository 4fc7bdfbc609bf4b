/*
 * Serializable holder for an app key; serialVersionUID fixes its serialized form.
 */
package com.taobao.wopc.core.data.api;

import java.io.Serializable;

public class WopcApiContext implements Serializable {

    private static final long serialVersionUID = 9021363738837987658L;

    public String appKey;

}
