/*
 * A TextView that carries a layout node reference for the engine: it returns false for tree-change
 * notices, keeps the node given to setNode and drops it on destroy.
 */
package android.taobao.windvane.wvc.view;

import android.content.Context;
import android.taobao.windvane.wvc.WVCRenderEngine;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.parse.node.WVCRootNode;
import android.widget.TextView;

public class WVCTextView   extends TextView  implements IWVCView{
	private WVCCSSNode wvccssNode;

	public WVCTextView(Context context,WVCRenderEngine _RenderEngine) {
		super(context);
	}
	
	@Override
	public boolean notifyViewDomDataHasChange(WVCRootNode rootNode) {
		return false;
	}

	@Override
	public WVCCSSNode getNode() {
		return wvccssNode;
	}

	@Override
	public void setNode(WVCCSSNode node) {
		this.wvccssNode = node;
		
	}

	@Override
	public void destroy(int sceneId) {
		wvccssNode = null;
	}
}
