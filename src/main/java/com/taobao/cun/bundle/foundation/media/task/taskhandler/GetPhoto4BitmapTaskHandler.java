/*
 * When bitmap-type results are requested, loads the photo's origin id through Phenix and fills the
 * shared builder with the bitmap, its Base64 form, or BITMAP and BASE64 errors. After that it
 * hands the builder to the parent handler or reports it to the listener. When bitmap types are not
 * requested, the builder passes along unchanged. The Phenix request is always submitted on the
 * main looper, and the result arrives later through onLoadFinished, which reads the builder kept
 * in resultBuilder.
 */
package com.taobao.cun.bundle.foundation.media.task.taskhandler;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import com.taobao.cun.bundle.foundation.media.bean.GetPhotoResult;
import com.taobao.cun.bundle.foundation.media.bean.photo.IPhotoIdBean;
import com.taobao.cun.bundle.foundation.media.enumeration.GetPhotoResultType;
import com.taobao.cun.bundle.foundation.media.utils.CommonUtils;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.PhenixCreator;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

/** bitmap结果处理器*/
public class GetPhoto4BitmapTaskHandler extends AbsGetPhotoTaskHandler
{
	/** 结果构造器，用于存放Bitmap等数据*/
	private GetPhotoResult.Builder resultBuilder;
	/** 标记是否同步加载*/
	private final boolean syncLoad;

	public GetPhoto4BitmapTaskHandler(AbsGetPhotoTaskHandler parentHandler, IPhotoIdBean photoId, int resultType, Handler handler, boolean syncLoad)
	{
		super(parentHandler, photoId, resultType, handler);
		this.syncLoad = syncLoad;
	}

	@Override
	public void handleResult(GetPhotoResult.Builder builder) {
		if (CommonUtils.isBitmapType(resultTypes))
		{
			// The builder is kept in a field because the Phenix callbacks finish later and need
			// it.
			resultBuilder = builder;
			loadBitmap();
		}
		else if (parentHandler != null)
		{
			parentHandler.handleResult(builder);
		}
		else if (listener != null)
		{
			// The synchronous path calls the listener on the current thread, while
			// handleResultAsync posts the call to the handler.
			listener.onComplete(builder.build());
		}
	}
	
	@Override
	public void handleResultAsync(final GetPhotoResult.Builder builder)
	{
		if (CommonUtils.isBitmapType(resultTypes)) {
			this.resultBuilder = builder;
			loadBitmap();
		} else if (parentHandler != null) {
			this.parentHandler.handleResultAsync(builder);
		} else if (listener != null) {
			// Posting moves the final callback onto the handler's thread.
			handler.post(new Runnable() {
				public void run() {
					listener.onComplete(builder.build());
				}
			});
		}
	}

	/** 获取Bitmap，加载请求总在主线程发起*/
	private void loadBitmap()
	{
		final PhenixCreator creator = Phenix.g().a(photoId.getOriginPhotoId());
		creator.setSuccListener(new IPhenixListener<SuccPhenixEvent>() {
			@Override
			public boolean onHappen(SuccPhenixEvent event) {
				onLoadFinished(event, null);
		        return true;
			}
		});
		creator.setFailListener(new IPhenixListener<FailPhenixEvent>() {
		    @Override
		    public boolean onHappen(FailPhenixEvent event)
		    {
		    	onLoadFinished(null, event);
			    return true;
		    }
		});

		// submit() always runs on the main looper: directly when already there, otherwise posted
		// through handler.
		if(Looper.getMainLooper() == Looper.myLooper()){
			// Already on the main thread, so submit immediately.
			creator.submit();
		}else{
			handler.post(new Runnable(){
				public void run() {
					creator.submit();
				}
			});
		}
	}

	/** 下载完图片的回调*/
	private void onLoadFinished(SuccPhenixEvent event, FailPhenixEvent failEvent)
	{
		if (event != null)
		{
			BitmapDrawable drawable = event.a();
			if (drawable == null || drawable.getBitmap() == null)
			{
				// Both errors are attempted, but setResultByType only writes the ones resultTypes
				// requests.
				setResultByType(resultBuilder, resultTypes, GetPhotoResultType.BITMAP, 10000, "Bitmap从Phenix加载失败");
				setResultByType(resultBuilder, resultTypes, GetPhotoResultType.BASE64, 10000, "Bitmap从Phenix加载失败");
			}
			else
			{
				if (GetPhotoResultType.BITMAP.includes(resultTypes))
				{
					resultBuilder.setBitmap(drawable.getBitmap());
				}
				if (GetPhotoResultType.BASE64.includes(resultTypes))
				{
					// Base64 is encoded from the same bitmap that the BITMAP result receives.
					resultBuilder.setBase64(CommonUtils.bitmapToBase64(drawable.getBitmap()));
				}
			}
		}
		else if (failEvent != null)
		{
			setResultByType(resultBuilder, resultTypes, GetPhotoResultType.BITMAP, 10000, "Bitmap从Phenix加载失败");
			setResultByType(resultBuilder, resultTypes, GetPhotoResultType.BASE64, 10000, "Bitmap从Phenix加载失败");
		}
		else
		{
			// A call with both events null is treated as a programming error.
			throw new IllegalStateException();
		}
		
		if (this.parentHandler != null) {
			// The chain continues with the parent's synchronous handleResult on the Phenix
			// callback's thread, even if loading began through handleResultAsync.
			this.parentHandler.handleResult(resultBuilder);
		} else if (listener != null) {
			listener.onComplete(resultBuilder.build());
		}
	}
}
