/*
 * Builds the presale bottom-bar view model from the vertical node's presale node and fixes its
 * view type at construction. The type is 43001 when a presale node exists and 20002 otherwise, and
 * in the second case all presale fields keep their defaults. Subclasses may reassign the protected
 * viewModelType after this constructor returns, and getViewModelType reports whatever value it
 * ends with.
 */
package com.taobao.tao.detail.vmodel.components;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;

/**
 * 预售底bar模型
 */
public class PresaleBottomBarViewModel extends BottomBarViewModel {
    public String title;
    public String itemUrl;
    public int status;
    public long startTime;
    public long endTime;
    public String prefixText;
    public String extraText;

    /**
     * Read by getViewModelType; protected so subclass constructors can override the choice made
     * below.
     */
    protected int viewModelType;

    public final int sourceId = 10019;

    public PresaleBottomBarViewModel(ComponentVO componentVO, NodeBundle nodeBundle) {
        super(componentVO, nodeBundle);

        if(nodeBundle.verticalNode != null && nodeBundle.verticalNode.presaleNode != null){
            viewModelType = 43001;
            this.status = nodeBundle.verticalNode.presaleNode.status;
            // Uses the inherited buyEnable after the superclass constructor has run: presale
            // status 2 with buyEnable false becomes status 3, while other statuses pass through
            // unchanged.
            if(status == 2 && !buyEnable) {
                status = 3;
            }
            this.startTime = nodeBundle.verticalNode.presaleNode.startTime;
            this.endTime = nodeBundle.verticalNode.presaleNode.endTime;
            this.prefixText = nodeBundle.verticalNode.presaleNode.prefixText;
            this.extraText = nodeBundle.verticalNode.presaleNode.extraText;
            // The item node is read only on this branch and without a null check.
            this.title = nodeBundle.itemNode.title;
            this.itemUrl = nodeBundle.itemNode.itemUrl;
        }
        else{
            viewModelType = 20002;
        }
    }

    @Override
    public int getViewModelType() {
        return viewModelType;
    }

}
