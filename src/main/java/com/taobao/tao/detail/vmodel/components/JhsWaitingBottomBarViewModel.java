/*
 * Snapshots the jhs node's start and end times, sold and remind counts, status and collection flag
 * into a bottom-bar view model tagged with view type 40004.
 */
package com.taobao.tao.detail.vmodel.components;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;

public class JhsWaitingBottomBarViewModel extends BaseBottomBarViewModel {

	public Long startTime;
	public Long endTime;
	public String soldCount;
	public String remindCount;
	public int status;
	public boolean juCollection;

	public JhsWaitingBottomBarViewModel(ComponentVO componentVO, NodeBundle nodeBundle) {
		super(componentVO, nodeBundle);
		// The vertical node and its jhs node are dereferenced without checks, so the bundle must
		// carry both.
		this.startTime = nodeBundle.verticalNode.jhsNode.startTime;
		this.endTime = nodeBundle.verticalNode.jhsNode.endTime;
		this.soldCount = nodeBundle.verticalNode.jhsNode.soldCount;
		this.remindCount = nodeBundle.verticalNode.jhsNode.remindCount;
		this.status = nodeBundle.verticalNode.jhsNode.status;
		this.juCollection = nodeBundle.verticalNode.jhsNode.juCollection;
	}

  @Override
  public int getViewModelType() {
    return 40004;
  }
}
