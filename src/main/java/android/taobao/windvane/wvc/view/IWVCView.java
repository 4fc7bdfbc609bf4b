/*
 * Declares the contract for engine views: each view holds one layout node through getNode and
 * setNode, can be notified that the tree under a root node changed, and is torn down with an
 * integer reason.
 */
package android.taobao.windvane.wvc.view;

import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.parse.node.WVCRootNode;

public interface IWVCView {
	
	public boolean notifyViewDomDataHasChange(WVCRootNode rootNode);
	
	public abstract WVCCSSNode getNode();
	
	public abstract void setNode(WVCCSSNode node);
	
	public abstract void destroy(int reason);
}
