/*
 * Serializable record of five public string fields, read and written directly without accessors.
 */
package com.alipay.alipay.android.app.rpc;

import java.io.Serializable;

public class TemplateDimension implements Serializable {
    public String label;
    public String name;
    public String type;
    public String unit;
    public String value;
}
