/*
 * A recursive holder: each child is again a BaseComponentData, so the data nests like the layout.
 */
package com.taobao.detail.domain.tuwen.module;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 图文详情中一个组件的数据：子组件的数据（按组件 ID），以及列表槽位的各行数据
 */
public class BaseComponentData implements Serializable {

    public Map<String, BaseComponentData> children;

    public List<Map<String, String>> dataList;
}
