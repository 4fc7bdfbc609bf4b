/*
 * Main structure made of the list of main view models plus separate header and bottom-bar view
 * models. The node bundle they were built from is kept inside a wrapper created at construction.
 */
package com.taobao.tao.detail.structure;

import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.node.NodeBundleWrapper;
import com.taobao.tao.detail.vmodel.base.MainViewModel;
import com.taobao.tao.detail.vmodel.components.ActionBarViewModel;
import com.taobao.tao.detail.vmodel.components.BaseBottomBarViewModel;

import java.util.List;

public class DetailMainStructure
  extends DetailStructure<MainViewModel>
{
  public ActionBarViewModel actionBarViewModel;
  public BaseBottomBarViewModel bottomBarViewModel;
  public NodeBundleWrapper nodeBundleWrapper;
  
  public DetailMainStructure(NodeBundle nodeBundle, List<MainViewModel> list, ActionBarViewModel actionBarViewModel, BaseBottomBarViewModel bottomBarViewModel)
  {
    super(list);
    // A new wrapper is made for each structure, even when the preset path passes a null bundle.
    this.nodeBundleWrapper = new NodeBundleWrapper(nodeBundle);
    this.actionBarViewModel = actionBarViewModel;
    this.bottomBarViewModel = bottomBarViewModel;
  }
}
