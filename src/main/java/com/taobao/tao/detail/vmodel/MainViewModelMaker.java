/*
 * Declares the one-method contract for building a view model from a component.
 */
package com.taobao.tao.detail.vmodel;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;

public interface MainViewModelMaker<T> {
    public T makeViewModel(ComponentVO componentVO, NodeBundle outParam);
}
