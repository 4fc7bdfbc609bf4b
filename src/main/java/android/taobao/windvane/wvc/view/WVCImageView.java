/*
 * An ImageView bound to a layout node that shows either an inline data URI or an image fetched
 * from a URL. For a URL it prefers the engine-wide image loader and sizes the request from the
 * measured size. If that is 0 it uses the node's layout size, and for height finally half the
 * viewport width. Without a loader it tags itself with the URL and starts its own async task.
 * destroy clears both the node and the drawable.
 */
package android.taobao.windvane.wvc.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.taobao.windvane.util.CommonUtils;
import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.wvc.WVCRenderEngine;
import android.taobao.windvane.wvc.WVThreadUtil;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.parse.DisplayMetricsHolder;
import android.taobao.windvane.wvc.parse.node.WVCRootNode;
import android.taobao.windvane.wvc.view.image.ImageAsyncTask;
import android.taobao.windvane.wvc.view.image.iImageLoader;
import android.view.animation.Animation;
import android.widget.ImageView;

public class WVCImageView extends ImageView implements IWVCView{
	private WVCCSSNode wvccssNode;
	public WVCImageView(Context context,WVCRenderEngine _RenderEngine) {
		super(context);
	}
	
	@Override
	public void setImageDrawable(Drawable drawable){
		super.setImageDrawable(drawable);
	}
	
	
	public void setImageData(String urlOrData){//设置图片
		
		// Inline images are decoded and set synchronously on the calling thread; anything else
		// goes to a loader.
		if(urlOrData.startsWith("data:")){
				Bitmap base64ToBitmap = CommonUtils.base64ToBitmap(urlOrData.substring(urlOrData.indexOf(",")));
				setImageBitmap(base64ToBitmap);
		}else{
			//以在外围设置
			iImageLoader imageLoader = WVCRenderEngine.getInstance().getImageLoader();
			if(imageLoader != null){
				int w = getMeasuredWidth();
				// Before the first measure pass the width is 0, so the node's layout width is used
				// instead.
				if(w == 0 ){
					w = (int)getNode().getLayoutWidth();
				}
				int h = getMeasuredHeight();
				if(h == 0){
					h = (int)getNode().getLayoutHeight();
					// Height has a second fallback: an unmeasured view whose node height is also 0
					// asks for half the viewport width, e.g. 540 when getViewportwidth returns
					// 1080.
					if(h == 0)
						h = DisplayMetricsHolder.getViewportwidth()/2;
				}
				if(TaoLog.getLogStatus()) TaoLog.d("WVCImageView","imageLoader:w:"+ w +"h"+h );
				
				imageLoader.setImageByUrl(getContext(), imageLoader.decideUrl(urlOrData,w,h), this);

			}else{
				//用自己定义的
				if(TaoLog.getLogStatus()) TaoLog.w("WVCImageView","self defined image cache");
				// The tag is set before the task starts, so it already holds this URL when the
				// task receives the view.
				this.setTag(urlOrData);
				WVThreadUtil.runOnAsyncTask(new ImageAsyncTask(this), urlOrData);
			}
		}
	}
	
	/**
	 * 	WVCImageView Animation
	 */
	static   Animation  animation;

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
		wvccssNode =null;		
		setImageDrawable(null);
	}
}
