package com.taobao.detail.clientDomain;

import com.taobao.detail.domain.tuwen.module.BaseComponentData;

import java.io.Serializable;
import java.util.Map;

/**
 * The description data answer: each layout component's data, by component id.
 */
public class DescModuleDataVO implements Serializable {

    public Map<String, BaseComponentData> componentDataMap;
}
