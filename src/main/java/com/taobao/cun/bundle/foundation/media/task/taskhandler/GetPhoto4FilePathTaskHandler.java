/*
 * Produces a file path and/or an H5 data-URI string for the photo when FILEPATH or H5STRING
 * results are requested. run() does the work, either on the thread pool (handleResult) or on the
 * caller's thread (handleResultAsync). It uses the photo's local sized file if one exists.
 * Otherwise, for a remote origin, it submits a Phenix request and returns pending code 1. The
 * Phenix callback sets netFin, keeps the bitmap and submits run again, and the second pass either
 * finds the file or fails with 1000. resultBuilder, bitmap and netFin are shared between run and
 * the callbacks.
 */
package com.taobao.cun.bundle.foundation.media.task.taskhandler;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.taobao.cun.bundle.foundation.media.bean.CommonResultBean;
import com.taobao.cun.bundle.foundation.media.bean.GetPhotoResult;
import com.taobao.cun.bundle.foundation.media.bean.photo.IPhotoIdBean;
import com.taobao.cun.bundle.foundation.media.enumeration.ExPhenixSchemeType;
import com.taobao.cun.bundle.foundation.media.enumeration.GetPhotoResultType;
import com.taobao.cun.bundle.foundation.media.utils.CommonUtils;
import com.taobao.cun.network.ThreadPool;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.PhenixCreator;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

import java.io.File;

/** filepath结果处理器*/
public class GetPhoto4FilePathTaskHandler extends AbsGetPhotoTaskHandler implements Runnable
{
	/** 结果构造器，用于存放文件路径等数据*/
	private GetPhotoResult.Builder resultBuilder;
	/** 网络图片的Bitmap*/
	private Bitmap bitmap;
	/** 网络图片是否下载完毕，无论是否正常*/
	private boolean netFin = false;

	public GetPhoto4FilePathTaskHandler(AbsGetPhotoTaskHandler parentHandler, IPhotoIdBean photoId, int resultType, Handler handler)
	{
		super(parentHandler, photoId, resultType, handler);
	}

	@Override
	public void handleResult(GetPhotoResult.Builder builder) {
		if (CommonUtils.isFilePathType(resultTypes)) {
			resultBuilder = builder;
			// File checks run on the thread pool, off the caller's thread.
			ThreadPool.getInstance().getExecutor().submit(this);
		} else if (parentHandler != null) {
			parentHandler.handleResult(builder);
		} else if (listener != null) {
			listener.onComplete(builder.build());
		}
	}

	@Override
	public void handleResultAsync(final GetPhotoResult.Builder builder) {
		if (CommonUtils.isFilePathType(resultTypes)) {
			resultBuilder = builder;
			// Runs on the current thread; the async chain is expected to already be off the main
			// thread.
			run();
		} else if (parentHandler != null) {
			this.parentHandler.handleResultAsync(builder);
		} else if (listener != null) {
			handler.post(new Runnable() {
				public void run() {
					listener.onComplete(builder.build());
				}
			});
		}
	}

	public void run() {
		if (photoId.getPhotoIdScheme() == ExPhenixSchemeType.MEDIA) {
			// setError fills the error for every type. notifyResult only calls the listener, so
			// parent handlers are skipped and the chain ends here.
			resultBuilder.setError(10000, "系统扫描媒体数据库不支持获取文件路径以及H5String");
			notifyResult();
		} else {
			CommonResultBean<String> result = loadFromLocalOrNetwork(netFin);
			// code 为 1 表示已发起网络请求，等待下载回调后再次执行
			if (result.success || result.code != 1) {
				// A real failure, that is any code other than the pending 1, also ends the chain
				// at the listener and skips the parent.
				if (!result.success) {
					resultBuilder.setError(result.code, result.message);
					notifyResult();
				} else {
					if (GetPhotoResultType.FILEPATH.includes(resultTypes)) {
						resultBuilder.setFilePath(result.data);
					}

					if (GetPhotoResultType.H5STRING.includes(resultTypes)) {
						// bitmap is still null when the file was found locally on the first pass.
						resultBuilder.setH5String(CommonUtils.imageToDataUri(result.data, this.bitmap, null));
					}

					// The downloaded bitmap is recycled once the data URI is built, because
					// nothing else here reads it.
					if (bitmap != null && !bitmap.isRecycled()) {
						bitmap.recycle();
					}

					if (parentHandler != null) {
						// The parent continues asynchronously on this same worker thread.
						parentHandler.handleResultAsync(resultBuilder);
					} else {
						notifyResult();
					}
				}
			}
		}
	}

	private void notifyResult() {
		if (listener != null) {
			handler.post(new Runnable() {
				public void run() {
					listener.onComplete(resultBuilder.build());
				}
			});
		}

	}

	private CommonResultBean<String> loadFromLocalOrNetwork(boolean needLoad) {
		CommonResultBean<String> result;
		// The path depends on getPhotoSize, so each requested size is checked as its own file.
		String path = photoId.getPhotoFullPathInExFileDir(photoId.getPhotoSize());
		if (!TextUtils.isEmpty(path)) {
			File file = new File(path);
			if (file.exists() && file.isFile()) {
				result = CommonResultBean.success(path);
				return result;
			}
		}

		// Trace for a remote id whose file is missing: the first pass (netFin false) returns code
		// 1; after a bitmap arrives, netFin is true and run repeats; the file is found, giving
		// success, or still missing, giving 1000.
		if (!ExPhenixSchemeType.isRemote(photoId.getOriginPhotoId())) {
			result = CommonResultBean.failure(10004, "本地文件已被删除，无法加载");
		} else if (needLoad) {
			result = CommonResultBean.failure(1000, "网络加载失败");
		} else {
			final PhenixCreator creator = Phenix.g().a(photoId.getOriginPhotoId());
			creator.cacheOnly().setSuccListener(new IPhenixListener<SuccPhenixEvent>() {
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
			if (Looper.getMainLooper() == Looper.myLooper()) {
				creator.submit();
			}else {
				handler.post(new Runnable(){
					public void run() {
						creator.submit();
					}
				});
			}
			// Code 1 is the pending marker that run checks so it returns without reporting.
			result = CommonResultBean.failure(1, "已发起网络请求，请稍候");
		}
		return result;
	}
	
	private void onLoadFinished(SuccPhenixEvent event, FailPhenixEvent failEvent) {
		// Set first so that the re-run, and any other pass, calls loadFromLocalOrNetwork with
		// needLoad true.
		netFin = true;
		if (event != null) {
			BitmapDrawable drawable = event.a();
			if (drawable == null || drawable.getBitmap() == null) {
				setResultByType(resultBuilder, resultTypes, GetPhotoResultType.FILEPATH, 10000, "网络下载失败");
				setResultByType(resultBuilder, resultTypes, GetPhotoResultType.H5STRING, 10000, "网络下载失败");
				if (parentHandler != null) {
					// On download failure the chain goes on through the parent's synchronous
					// handleResult on the callback thread, unlike run, which uses
					// handleResultAsync.
					parentHandler.handleResult(resultBuilder);
				} else if (listener != null) {
					listener.onComplete(resultBuilder.build());
				}
			} else {
				if (bitmap != null && !bitmap.isRecycled()) {
					// Any earlier bitmap is recycled before it is replaced, so only the latest
					// download is held.
					bitmap.recycle();
				}
				bitmap = drawable.getBitmap();
				// Re-running on the pool repeats the local file check, now with netFin true and
				// the bitmap available for the H5 string.
				ThreadPool.getInstance().getExecutor().submit(this);
			}
		} else {
			if (failEvent == null) {
				throw new IllegalStateException();
			} else {
				setResultByType(resultBuilder, resultTypes, GetPhotoResultType.FILEPATH, 10000, "网络下载失败");
				setResultByType(resultBuilder, resultTypes, GetPhotoResultType.H5STRING, 10000, "网络下载失败");
				if (parentHandler != null) {
					parentHandler.handleResult(resultBuilder);
				} else if (listener != null) {
					listener.onComplete(resultBuilder.build());
				}
			}
		}
	}
}
