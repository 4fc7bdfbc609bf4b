/*
 * Extends Templates with a list of BasicInfo entries in templates.
 */
package com.taobao.order.template;

import java.util.ArrayList;

/**
 * 按钮模板的实体基类
 */
public class BasicTemplate extends Templates {
    public ArrayList<BasicInfo> templates;
}
