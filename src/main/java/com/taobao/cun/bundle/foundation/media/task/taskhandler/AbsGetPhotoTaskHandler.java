/*
 * Forms a chain of photo result handlers that share one GetPhotoResult.Builder. Each handler fills
 * in the result types it is responsible for, then passes the builder to parentHandler, or reports
 * the built result to the listener when it is last in the chain. setListener passes the listener
 * down the chain, so it must be called on the head after the chain is built. setResultByType
 * writes an error only for types that the handler's resultTypes request.
 */
package com.taobao.cun.bundle.foundation.media.task.taskhandler;

import android.os.Handler;

import com.taobao.cun.bundle.foundation.media.bean.GetPhotoResult;
import com.taobao.cun.bundle.foundation.media.bean.photo.IPhotoIdBean;
import com.taobao.cun.bundle.foundation.media.enumeration.GetPhotoResultType;

/** 
 * 获取图片过程中结果处理器的基类，其子类需要担当的责任有：
 * <pre>
 * <ul>
 * <li>处理各种类型的图片数据</li>
 * <li>下载网络图片</li>
 * <li>将处理后的结果填充到构造器中</li>
 * <li>将结果传递给后继处理器(如果存在)</li>
 * <li>如果没有后继处理器则返回完整结果给调用方</li>
 * </ul>
 * </pre>
 */
public abstract class AbsGetPhotoTaskHandler
{
	/** 回调最终结果的接口*/
	public interface OnCompleteGetphotoTaskListener{
		public void onComplete(GetPhotoResult result);
	}
	
	/** 后继结果处理器，如果没有，当前处理器会直接回调结果给调用方*/
	protected final AbsGetPhotoTaskHandler parentHandler;
	/** 结果处理器需要担当的任务，根据该值，亦可以确定该处理器是否需要工作*/
	protected final int resultTypes;
	/** 图片id信息*/
	protected final IPhotoIdBean photoId;
	/** 主线程Handler*/
	protected final Handler handler;
	/** 结果处理器对外界的唯一接口，当存在后继处理器的时候，该接口仅在最后一个工作结束的时候才被回调*/
	protected OnCompleteGetphotoTaskListener listener;
	
	/**
	 * 获取图片结果的处理器基类
	 * 
	 * @param parentHandler 后继处理器
	 * @param photoId 图片id
	 * @param resultType 需要担当的处理任务
	 * @param handler 主线程Handler
	 */
	public AbsGetPhotoTaskHandler(AbsGetPhotoTaskHandler parentHandler, IPhotoIdBean photoId, int resultType, Handler handler)
	{
		this.parentHandler = parentHandler;
		this.photoId = photoId;
		this.resultTypes = resultType;
		this.handler = handler;
	}

	/** 若需要的结果类型包含type，将错误码与信息填进该类型的结果中*/
	protected final void setResultByType(GetPhotoResult.Builder builder, int resultTypes, GetPhotoResultType type, int errorCode, String errorMessage)
	{
		// includes tests whether type is requested in resultTypes; types that are not requested
		// are left untouched in the builder.
		if (type.includes(resultTypes)) {
			// Only these four types have error setters; any other type writes nothing.
			switch (type) {
			case FILEPATH:
				builder.setFilePathError(errorCode, errorMessage); return;
			case BITMAP:
				builder.setBitmapError(errorCode, errorMessage); return;
			case BASE64:
				builder.setBase64Error(errorCode, errorMessage); return;
			case H5STRING:
				builder.setH5StringError(errorCode, errorMessage); return;
			}
		}
	}

	/** 
	 * 处理结果，完成后交给后继处理器或直接回调给调用方
	 * @param builder 处理过程中将结果填充进该构造类中，无论前面处理是否成功
	 */
	public abstract void handleResult(GetPhotoResult.Builder builder);
	 
	/** 
	 * 异步处理任务，同样，处理过程中将结果填充进该构造类中，所有异步工作结束后才能打包给下一个处理器或者直接回调给调用方
	 * @param builder 处理过程中将结果填充进该构造类中，无论前面处理是否成功
	 */
	public abstract void handleResultAsync(GetPhotoResult.Builder builder);

	/** 记录外界的回调接口，并同样设置给后继处理器*/
	public final void setListener(OnCompleteGetphotoTaskListener listener)
	{
		this.listener = listener;
		// Recursing down the chain gives every handler the same listener, so whichever handler
		// ends the chain can report the result.
		if (parentHandler != null)
		{
			parentHandler.setListener(listener);
		}
	}
}
