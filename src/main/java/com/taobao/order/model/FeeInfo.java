package com.taobao.order.model;

import java.io.Serializable;

/**
 * One line of an order's price details: icon, name, value, whether it stands out, and its style.
 */
public class FeeInfo implements Serializable {

    public String icon;
    public String name;
    public String value;
    public boolean highLight;
    public CSS css;
}
