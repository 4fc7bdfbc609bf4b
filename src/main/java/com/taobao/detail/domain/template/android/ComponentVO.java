/*
 * A serializable tree node: children holds components of the same type, so a template nests to any
 * depth.
 */
package com.taobao.detail.domain.template.android;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 页面模板中的一个组件：类型（native、h5、weapp...）、数据键、参数、子组件和动作
 */
public class ComponentVO implements Serializable {

    public String ID;

    public String key;

    public String type;

    public HashMap<String, String> params;

    public ArrayList<ComponentVO> children;

    public ArrayList<ActionVO> actions;
}
