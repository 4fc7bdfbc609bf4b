/*
 * Builds the bottom-bar view model for items that carry a hot node. At construction it copies the
 * hot node's activity, attention and sale timestamps, its question and answer API URLs, and the
 * item's title, images and URL out of the node bundle. When the hot node is absent, every field
 * keeps its Java default (zero, false or null). getCurState reads the hot node again through the
 * bundle on each call, so the node must still be present when it is called.
 */
package com.taobao.tao.detail.vmodel.components;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.HotNode;
import com.taobao.tao.detail.node.NodeBundle;

import java.util.ArrayList;

public class HotBottomBarViewModel extends BottomBarViewModel {

  public long activityStartTime;
  public long payAttentionTime;
  public long saleStartTime;
  public long activityEndTime;
  public boolean showSku;
  public boolean buyEnable;
  public String questionApiUrl;
  public String answerApiUrl;
  public String title;
  public ArrayList<String> images;
  public String itemUrl;


  public HotBottomBarViewModel(ComponentVO componentVO, NodeBundle nodeBundle) {
    super(componentVO, nodeBundle);
    if (nodeBundle.verticalNode.hotNode != null) {

      activityStartTime = nodeBundle.verticalNode.hotNode.activityStartTime;
      payAttentionTime = nodeBundle.verticalNode.hotNode.payAttentionTime;
      saleStartTime = nodeBundle.verticalNode.hotNode.saleStartTime;
      activityEndTime = nodeBundle.verticalNode.hotNode.activityEndTime;
      // showSku falls back to false when the feature node is missing, instead of dereferencing
      // null.
      showSku = nodeBundle.featureNode != null && nodeBundle.featureNode.showSku;
      // The trade node is read without a null check, so a bundle with a hot node must also carry a
      // trade node.
      buyEnable = nodeBundle.tradeNode.isBuyEnable;
      questionApiUrl = nodeBundle.verticalNode.hotNode.questionApiUrl;
      answerApiUrl = nodeBundle.verticalNode.hotNode.answerApiUrl;
      title = nodeBundle.itemNode.title;
      images = nodeBundle.itemNode.images;
      itemUrl = nodeBundle.itemNode.itemUrl;
    }
  }

  @Override
  public int getViewModelType() {
    return 43002;
  }

  /**
   * Computes the state fresh from the caller's server time on every call; nothing is cached from
   * construction.
   */
  public HotNode.HotItemState getCurState(long mServerTime){
    return nodeBundle.verticalNode.hotNode.getCurState(mServerTime);
  }
}
