/*
 * Serializable key with value list; key starts empty, list starts null.
 */
package com.taobao.tao.sku.uimodel;

import java.io.Serializable;
import java.util.ArrayList;

public class SkuRefVO implements Serializable {
    public String refKey = "";
    public ArrayList<String> refValue = null;
}
