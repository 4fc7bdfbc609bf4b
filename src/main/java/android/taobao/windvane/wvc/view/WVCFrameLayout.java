/*
 * A FrameLayout container that rebuilds its child views from its bound layout node when told the
 * tree changed. The render engine given to the constructor is used first to remove the views of
 * dirty child nodes by id. It is then passed when creating a view for each child that needs one,
 * through the view manager looked up by the node's name. Group managers also build the nested
 * hierarchy. The node is supplied from outside through setNode and cleared on destroy.
 */
package android.taobao.windvane.wvc.view;

import android.content.Context;
import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.wvc.WVCRenderEngine;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.parse.node.WVCRootNode;
import android.taobao.windvane.wvc.viewmanager.WVCInstanceManager;
import android.taobao.windvane.wvc.viewmanager.WVCViewGroupManager;
import android.taobao.windvane.wvc.viewmanager.WVCViewManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

public class WVCFrameLayout extends FrameLayout implements IWVCView{
	
	private WVCRenderEngine 	mRenderEngine;
	private Context 			mContext;
	private WVCCSSNode 			wvccssNode;

	public WVCFrameLayout(Context context,WVCRenderEngine _RenderEngine) {
		super(context);
		mContext = context;
		mRenderEngine = _RenderEngine;
	}
	


	@Override
	public boolean notifyViewDomDataHasChange(WVCRootNode rootNode) {
		boolean result = false;
		WVCCSSNode mainNode = getNode();
		// 遍历子节点创建view
		if(mainNode != null){
			// Dirty children are removed from the engine by node id before the creation loop below
			// runs.
			List<WVCCSSNode> iDirdyChilds = mainNode.getDirdyChilds();//移除脏节点
			for(int i =0 ; i < iDirdyChilds.size() ; i++){
				WVCCSSNode node = iDirdyChilds.get(i);
				mRenderEngine.removeWVCById(node.getNodeId(),0);
			}

			for(int i =0 ; i < mainNode.getChildCount() ; i++){
				WVCCSSNode node = mainNode.getChildAt(i);
				// Only children flagged as needing a view get one. The loop index doubles as the
				// addView position, so new views are inserted in the same order as their nodes.
				if(node.isNeedBindView()){//需要绑定 说明是根节点  当节点是 FrameLayout 的子节点
					
					WVCViewManager viewMangerByName = WVCInstanceManager.getInstance().getViewManagerByName(node.getName()); 
					
					View view = viewMangerByName.createViewInstance(mContext,node,mRenderEngine);
					
					// A group manager also builds the new view's nested children from the same
					// node before the view is bound and added.
					if(viewMangerByName instanceof WVCViewGroupManager)
					{
						((WVCViewGroupManager)viewMangerByName).createViewHierarchy((ViewGroup)view,node,mRenderEngine);
					}
					// The cast requires every manager to return a view that implements IWVCView.
					node.bindWVCView((IWVCView)view);
					//添加到工作区
					this.addView(view,i);
				}
			}
			// True only when a node is bound; with no node nothing is removed or created.
			result = true;
		}
		return result;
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
		if(TaoLog.getLogStatus())TaoLog.d("WVCFrameLayout", "destroy");
		// Only the node reference is dropped; child views already added stay attached.
		wvccssNode =null;
	}
}
