/*
 * Abstract model for a component whose content is a list of child component wrappers, each
 * rendered as its own sub-view.
 */
package com.taobao.cun.bundle.dynamic;

import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;

import java.util.List;

public abstract class DynamicComponentBaseModel extends NativeComponentBaseModel implements
                                                                                INativeComponentModel {
    public abstract List<ComponentDataWrapper> getComponents();

}
