/*
 * Serializable tree of areas: each node can nest child areas of the same type in its list.
 */
package com.taobao.tao.sku.uimodel;

import java.io.Serializable;
import java.util.List;

public class AreaItemVO implements Serializable {
    public String name;
    public String cityId;
    public boolean city;
    public List<AreaItemVO> areas;
}
