/*
 * Contract for turning raw content text into a wrapped component value, tagged with the type
 * string the parser reports.
 */
package com.taobao.cun.ui.dynamic.framework;

import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;

public interface IComponentDataParser<T> {

    public String getType();

    public ComponentDataWrapper<T> parse(String content);

}
