package com.taobao.android.detail.sdk.structure;

import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarBaseViewModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情主页面的结构：页面数据（节点）及其读取器，主列表和底部栏。
 */
public class MainStructure {
    public NodeBundleWrapper nodeBundleWrapper;
    public List<MainViewModel> mainList = new ArrayList<MainViewModel>();
    /** The page's bottom bar (the template's "bottomBar" component); null when it has none. */
    public BottomBarBaseViewModel bottomBar;

    public MainStructure(NodeBundleWrapper nodeBundleWrapper) {
        this.nodeBundleWrapper = nodeBundleWrapper;
    }
}
