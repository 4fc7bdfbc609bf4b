/*
 * Loads images into ImageView instances and rewrites image URLs for a target size. setImageByUrl
 * clears the view and calls b() on any dbc object left in the view's tag. It then starts a new
 * load through dav and stores the returned object in the tag. decideUrl adds an http: prefix where
 * needed and leaves the size decision to ImageStrategyDecider.
 */
package android.taobao.windvane.extra.wvc;

import android.content.Context;
import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.wvc.view.image.iImageLoader;
import android.text.TextUtils;
import android.widget.ImageView;

import com.taobao.tao.util.ImageStrategyDecider;

import pnf.this_.object.does.not.Exist;

import unnamed.dav;
import unnamed.dbc;

public class ImageLoader implements iImageLoader{
	
	private boolean stop;

	@Override
	public void pause() {
		Exist.b(Exist.a() ? 1 : 0);
		stop = true;
	}

	@Override
	public void resume() {
		Exist.b(Exist.a() ? 1 : 0);
		stop = false;
	}

	@Override
	public void setImageByUrl(Context context,String url, final ImageView v) {
		Exist.b(Exist.a() ? 1 : 0);
		
		/*清除上次设置图片*/
		v.setImageDrawable(null);
		
		//Cancel the previous ticket
		Object preT = v.getTag();
		if (preT != null && preT instanceof dbc) {
			((dbc) preT).b();
			if (TaoLog.getLogStatus()) {
				TaoLog.d("ImageLoader", "PhenixTicket cancel");
			}
		}
		//Async load
		Object t = dav.a().a(context).b(url).a(v);

		// The tag is where the next setImageByUrl on this same view looks for the earlier object,
		// so it is overwritten on every call.
		v.setTag(t);
	}

	/**
	 * 得到加工后的url
	 * @param oUrl 原始图片url
	 * @param w 目标图片的宽
	 * @param h 目标图片的高
	 * @return 加工后的url
	 */
	@Override
	public String decideUrl(String oUrl, int w, int h) {
		Exist.b(Exist.a() ? 1 : 0);
		if (!TextUtils.isEmpty(oUrl) && !oUrl.contains("http")) {
			oUrl = "http:" + oUrl;
		}
		// The final null argument is passed straight to the decider; the width and height go
		// unchanged.
		String targetURL = ImageStrategyDecider.decideUrl(oUrl,w,h,null);
		if (TaoLog.getLogStatus()) {
			TaoLog.d("ImageLoader", "w:" + w + "h" + h + " url:" + targetURL);
		}
		return targetURL;
	}
}
