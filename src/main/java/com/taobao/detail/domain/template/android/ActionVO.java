/*
 * A plain serializable data holder with public fields and no logic.
 */
package com.taobao.detail.domain.template.android;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 组件上的一个动作：动作键和它的参数
 */
public class ActionVO implements Serializable {

    public String key;

    public HashMap<String, String> params;
}
