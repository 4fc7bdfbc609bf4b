/*
 * Bottom-bar view model that adds nothing to its base except reporting view type 40003.
 */
package com.taobao.tao.detail.vmodel.components;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;

public class JhsBottomBarViewModel extends BaseBottomBarViewModel {
	public JhsBottomBarViewModel(ComponentVO componentVO, NodeBundle nodeBundle) {
		super(componentVO, nodeBundle);
	}

  @Override
  public int getViewModelType() {
    return 40003;
  }
}
