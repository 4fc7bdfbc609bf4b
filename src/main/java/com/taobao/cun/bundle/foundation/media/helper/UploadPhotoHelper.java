/*
 * Runs a batch of photo uploads on the executor taken from ThreadPool and reports progress and
 * results to a caller callback. uploadPhotos gives each batch a random int taskId and keeps its
 * per-photo models, futures, counter and weakly held callback in SparseArrays keyed by that id.
 * MessageHandler handles each upload result on the main looper. It updates the matching model and
 * counter, reports progress, and once nothing remains it sends the gathered results and drops the
 * task's entries. A message with what 1005 instead cancels the batch, reports partial results and
 * cancels unfinished futures.
 */
package com.taobao.cun.bundle.foundation.media.helper;

import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import com.taobao.cun.bundle.foundation.media.bean.UploadPhotoBean;
import com.taobao.cun.bundle.foundation.media.callback.UploadPhotoResultCallback;
import com.taobao.cun.bundle.foundation.media.enumeration.MultiTasksState;
import com.taobao.cun.bundle.foundation.media.enumeration.UploadPhotoResultState;
import com.taobao.cun.bundle.foundation.media.task.UploadPhotoTask;
import com.taobao.cun.bundle.foundation.media.ui.model.MultiTasksCountModel;
import com.taobao.cun.bundle.foundation.media.ui.model.UploadPhotoModel;
import com.taobao.cun.bundle.foundation.media.ui.model.UploadPhotoResultModel;
import com.taobao.cun.network.ThreadPool;
import com.taobao.cun.util.WeakReferenceHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class UploadPhotoHelper {

	/**
	 * Returns the single instance, which is created when INNER is first loaded (the class-loading
	 * holder idiom).
	 */
	public static UploadPhotoHelper getInstance() {
		return INNER.instance;
	}
	
	private final ExecutorService executor;
	/**
	 * Holds one object for each live taskId. generateTaskId checks it to avoid an id that is in
	 * use, and the handler ignores results whose id is no longer here.
	 */
	private final SparseArray<Object> taskMarkers;
	private final SparseArray<MultiTasksCountModel> countModels;
	private final SparseArray<List<UploadPhotoModel>> photoModels;
	private final SparseArray<List<Future<UploadPhotoModel>>> futures;
	/**
	 * Callbacks are held weakly, so a collected caller stops getting results; the handler treats a
	 * cleared reference as gone.
	 */
	private final SparseArray<WeakReference<UploadPhotoResultCallback>> callbacks;
	/**
	 * The handler is bound to the main looper, so all result messages for every task are handled
	 * one at a time on that thread.
	 */
	private final MessageHandler handler;
	
	private UploadPhotoHelper() {
		this.executor = ThreadPool.getInstance().getExecutor();
		this.taskMarkers = new SparseArray<Object>();
		this.countModels = new SparseArray<MultiTasksCountModel>();
		this.photoModels = new SparseArray<List<UploadPhotoModel>>();
		this.futures = new SparseArray<List<Future<UploadPhotoModel>>>();
		this.callbacks = new SparseArray<WeakReference<UploadPhotoResultCallback>>();
		this.handler = new MessageHandler(this);
	}
	
	/**
	 * 批量上传图片，结果通过 callback 回调，返回一个taskId。
	 * @return 若图片列表为空，返回-1；否则返回生成的taskId
	 */
	public int uploadPhotos(final List<String> localPaths, final String seccode, final UploadPhotoResultCallback callback) {
		// onStart always comes first with the photo count, even for an empty list.
		callback.onStart(localPaths.size());
		
		int taskId;
		// An empty list succeeds at once with two empty lists and registers nothing, so the
		// returned -1 never has entries in the maps.
		if (localPaths.size() == 0) {
			callback.onSuccess(
				new LinkedList<UploadPhotoBean>(),
				new LinkedList<String>()
			);
			taskId = -1;
		} else {
			taskId = generateTaskId();
			// The marker is stored before any upload is submitted, so later generateTaskId calls
			// skip this id.
			taskMarkers.put(taskId, new Object());
			
			final MultiTasksCountModel countModel =
				new MultiTasksCountModel(localPaths.size());
			countModels.put(taskId, countModel);
			
			final List<UploadPhotoModel> photoModels =
				new ArrayList<UploadPhotoModel>();
			final List<Future<UploadPhotoModel>> futures =
				new ArrayList<Future<UploadPhotoModel>>();
			// Each model keeps its index, which the handler uses to find it again through
			// list.get(result.getIndex()).
			for (int index=0, count=localPaths.size(); index<count; index++) {
				final UploadPhotoModel model = new UploadPhotoModel(
					taskId, index, localPaths.get(index)
				);
				model.setSeccode(seccode);
				
				photoModels.add(model);
				final Future<UploadPhotoModel> future = executor.submit(new UploadPhotoTask(
					handler, model
				));
				futures.add(future);
			}
			this.photoModels.put(taskId, photoModels);
			this.futures.put(taskId, futures);
			
			this.callbacks.put(taskId, new WeakReference<UploadPhotoResultCallback> (callback));
		}
		return taskId;
	}
	
	/**
	 * taskId 的生成方法，保证不与进行中的任务重复
	 */
	private int generateTaskId() {
		// The hashCode of a random UUID gives a random int. The loop redraws while a live task
		// holds that id, so an id can come back only after its task is removed.
		int taskId = UUID.randomUUID().hashCode();
		while (taskMarkers.get(taskId) != null) {
			taskId = UUID.randomUUID().hashCode();
		}
		return taskId;
	}
	
	/**
	 * Sorts models by result state: SUCCESS becomes a bean built from url, file size and
	 * dimensions, and FAIL and NONE paths go to separate lists. With isSuccess, any NONE model
	 * throws, and onSuccess gets the beans and failed paths. Otherwise onPartialSuccess also gets
	 * the paths never uploaded.
	 */
	private static void notifyResults(
		final List<UploadPhotoModel> photoModels,
		final UploadPhotoResultCallback callback,
		boolean isSuccess
	) {
		List<UploadPhotoBean> photoBeans = new ArrayList<UploadPhotoBean>();
		List<String> failPhotoLocalPaths = new ArrayList<String>();
		List<String> nonePhotoLocalPaths = new ArrayList<String>();
		
		for (final UploadPhotoModel model : photoModels) {
			switch (model.getResultState()) {
				case SUCCESS: {
					final UploadPhotoBean.Builder builder =
						new UploadPhotoBean.Builder(model.getFilePath());
					builder
						.setName(model.getUrl())
						.setSize(model.getPhotoFileSize())
						.setWidth(model.getWidth())
						.setHeight(model.getHeight());
					photoBeans.add(builder.build());
					break;
				}
				case FAIL:
					failPhotoLocalPaths.add(model.getFilePath());
					break;
				case NONE:
					nonePhotoLocalPaths.add(model.getFilePath());
					break;
			}
		}
		if (isSuccess) {
			if (nonePhotoLocalPaths.size() > 0) {
				// 成功时不应当存在还有图片处于未上传状态
				throw new IllegalStateException("成功时不应当存在还有图片处于未上传状态");
			}
			callback.onSuccess(photoBeans, failPhotoLocalPaths);
		} else {
			callback.onPartialSuccess(photoBeans, failPhotoLocalPaths, nonePhotoLocalPaths);
		}
	}
	
	/**
	 * Drops every map entry for taskId. With cancelFutures, futures that are neither done nor
	 * cancelled are first cancelled with interruption. The futures entry is removed only after
	 * that loop, because the loop reads it.
	 */
	private void removeTask(int taskId, boolean cancelFutures) {
		taskMarkers.remove(taskId);
		countModels.remove(taskId);
		photoModels.remove(taskId);
		if (cancelFutures) {
			for (final Future<UploadPhotoModel> future : futures.get(taskId)) {
				if (future != null && !future.isDone() && !future.isCancelled()) {
					future.cancel(true);
				}
			}
		}
		futures.remove(taskId);
		callbacks.remove(taskId);
	}
	
	static class MessageHandler extends WeakReferenceHandler<UploadPhotoHelper> {
		private MessageHandler(UploadPhotoHelper helper) {
			super(Looper.getMainLooper(), helper);
		}
		
		@Override
		protected void onMessage2(Message msg, UploadPhotoHelper helper) {
			switch (msg.what) {
				// arg1 carries the taskId. The counter is marked canceled, and when the callback
				// is still reachable, partial results are reported and the task is removed with
				// its unfinished futures cancelled.
				case 1005: {
					final int taskId = msg.arg1;
					final MultiTasksCountModel countModel = helper.countModels.get(taskId);
					final WeakReference<UploadPhotoResultCallback> weakCallback = helper.callbacks.get(taskId);
					final UploadPhotoResultCallback callback =
						(weakCallback == null) ? null : weakCallback.get();
					if (countModel != null) {
						countModel.setCanceled();
						
						// callback 等于 null 意味着对象已被 GC
						if (callback != null) {
							notifyResults(
								helper.photoModels.get(taskId),
								callback,
								false
							);
							helper.removeTask(taskId, true);
						}
					}
					break;
				}
				case 1004: {
					// The result is read as a Parcelable under Key_UploadPhotoResult from the
					// message bundle; its absence is treated as a programming error.
					final UploadPhotoResultModel result = msg.getData().getParcelable("Key_UploadPhotoResult");
					if (result == null) {
						// 理论上应该可以取到值的，取不到说明代码逻辑错误
						throw new NullPointerException("理论上应该可以取到值的，取不到说明代码逻辑错误");
					}
					final Object taskMarker = helper.taskMarkers.get(result.getTaskId());
					final MultiTasksCountModel countModel = helper.countModels.get(result.getTaskId());
					final WeakReference<UploadPhotoResultCallback> weakCallback = helper.callbacks.get(result.getTaskId());
					final UploadPhotoResultCallback callback = weakCallback == null ? null : weakCallback.get();
					final List<UploadPhotoModel> list = helper.photoModels.get(result.getTaskId());
					final UploadPhotoModel model = list == null ? null : list.get(result.getIndex());
					// taskMarker 等于 null 意味着任务已被移除
					// callback 等于 null 意味着对象已被 GC
					if (taskMarker != null && countModel != null && callback != null && model != null) {
						// The first accepted result moves the counter from INIT to in progress.
						// After that, a counter in any state other than in progress causes the
						// result to be ignored.
						if (countModel.getState() == MultiTasksState.INIT) {
							countModel.setInProgress();
						} else {
							if (!countModel.isInProgress()) {
								break;
							}
						}
						
						// Only SUCCESS and FAIL are valid here: success copies url, size and
						// dimensions into the model, and failure also reports the path, code and
						// message through onError.
						if (result.getResultState() == UploadPhotoResultState.SUCCESS) {
							// 图片上传成功 
							model.setResultState(UploadPhotoResultState.SUCCESS);
							model.setUrl(result.getUrl());
							model.setPhotoFileSize(result.getPhotoFileSize());
							model.setSize(result.getWidth(), result.getHeight());
							
							countModel.incrementSuccess();
						} else if (result.getResultState() == UploadPhotoResultState.FAIL) {
							// 图片上传失败
							model.setResultState(UploadPhotoResultState.FAIL);
							
							countModel.incrementFailure();
							
							callback.onError(
								model.getFilePath(),
								result.getErrCode(),
								result.getErrMsg()
							);
						} else {
							// 这里收到的结果状态非法，结果状态不是成功就是失败，不能是未上传
							throw new IllegalStateException("这里收到的结果状态非法，结果状态不是成功就是失败，不能是未上传");
						}
						
						// Progress is reported after every accepted result, including the last
						// one, before the final onSuccess.
						callback.onProgress(countModel.getSuccessCount(), countModel.getFailureCount(), countModel.getRemaining());
						
						// When nothing remains, the counter is completed, onSuccess gets all beans
						// and failed paths, and the entries are removed without cancelling
						// futures.
						if (countModel.getRemaining() == 0) {
							countModel.setCompleted();
							
							notifyResults(helper.photoModels.get(result.getTaskId()), callback, true);
							helper.removeTask(result.getTaskId(), false);
						}
					}
					break;
				}
			}
		}
	}
	
	/**
	 * The JVM initializes this holder class once, on first use, which gives getInstance a lazily
	 * built single instance.
	 */
	static class INNER {
		private static final UploadPhotoHelper instance = new UploadPhotoHelper();
	}
}
