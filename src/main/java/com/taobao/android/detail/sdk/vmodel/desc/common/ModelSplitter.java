/*
 * Contract for containers that can split: addChild feeds child models in, and getSplitModels
 * returns the resulting containers in order.
 */
package com.taobao.android.detail.sdk.vmodel.desc.common;

import com.taobao.android.detail.sdk.vmodel.desc.base.DescContainerModel;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;

import java.util.List;

/**
 * 用于支持container添加子节点时,支持container分裂的能力.
 *
 */
public interface ModelSplitter {


    void addChild(DescViewModel item);

    List<DescContainerModel> getSplitModels();
}
