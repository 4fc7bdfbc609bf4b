package com.taobao.tao.sku.uimodel;

import java.io.Serializable;

/**
 * SKU 面板中的一项附加服务
 */
public class ServiceUnitItemVO implements Serializable {
    /** serId and uniqId joined by '|', e.g. "12|34" */
    public String valueId;
    /** 显示名称 */
    public String name;
    public String price;
    /** 免费服务 */
    public boolean free;
    /** 可与同组其他服务同时选择 */
    public boolean multi;
    /** 默认选中 */
    public boolean isDefaultSelected;
}
