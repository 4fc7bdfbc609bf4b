/*
 * Runs a batch of photo-selection tasks on a shared thread pool and collects their results back on
 * the main thread. select gives each batch a random int id and stores a marker, a count model, a
 * result list and the callback under that id in four parallel SparseArrays. It then submits one
 * SingleSelectPhotoTask per item, each given the handler. The handler's message 1010 carries one
 * result, which it tallies and, on failure, forwards to onError. Once no results remain, it calls
 * onSuccess3 and removes the batch's four entries.
 */
package com.taobao.cun.bundle.foundation.media.helper;

import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import com.taobao.cun.bundle.foundation.media.callback.SelectPhotoResultCallback;
import com.taobao.cun.bundle.foundation.media.enumeration.MultiTasksState;
import com.taobao.cun.bundle.foundation.media.manager.MediaGlobalManager;
import com.taobao.cun.bundle.foundation.media.model.PhotoSize;
import com.taobao.cun.bundle.foundation.media.model.SelectPhotoResultModel;
import com.taobao.cun.bundle.foundation.media.task.SingleSelectPhotoTask;
import com.taobao.cun.bundle.foundation.media.ui.model.MultiTasksCountModel;
import com.taobao.cun.network.ThreadPool;
import com.taobao.cun.util.WeakReferenceHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

public final class SelectPhotoHelper {

    private final ExecutorService executor = ThreadPool.getInstance().getExecutor();

    /**
     * A non-null entry marks an id as in use; generateTaskId checks it so a live id is not handed
     * out again.
     */
    private final SparseArray<Object> taskMarkers = new SparseArray<Object>();
    private final SparseArray<MultiTasksCountModel> models = new SparseArray<MultiTasksCountModel>();
    private final SparseArray<List<String>> resultLists = new SparseArray<List<String>>();
    private final SparseArray<SelectPhotoResultCallback> callbacks = new SparseArray<SelectPhotoResultCallback>();

    /**
     * Holds this helper weakly and runs on the main looper, so every callback reaches the caller
     * on the main thread.
     */
    private final MessageHandler handler = new MessageHandler(this);

    public static SelectPhotoHelper getInstance() {
        return Inner.instance;
    }

    private SelectPhotoHelper() {
    }

    /**
     * 批量提交选择照片的异步任务，并回调结果。
     * 任务列表为空时返回 -1 ，表示没有产生 taskId
     *
     * @param tasks    任务列表
     * @param maximumSize 输出时的图片大小限制
     * @param selectPhotoActionCallback      结果回调接口
     * @return 生成的 selectPhotoTaskId，可供调用方使用
     */
    public int select(List<?> tasks,
                      PhotoSize maximumSize, SelectPhotoResultCallback selectPhotoActionCallback, boolean isGif) {
        int result;

        // For an empty list, onStart is called synchronously and nothing is stored or submitted,
        // so this class sends no other callback for it.
        if (tasks.size() == 0) {
            selectPhotoActionCallback.onStart();
            result = -1;
        } else {
            result = generateTaskId();
            taskMarkers.put(result, new Object());
            // The count model is sized to the number of tasks in the batch.
            final MultiTasksCountModel model = new MultiTasksCountModel(tasks.size());
            models.put(result, model);
            final List<String> list = new ArrayList<>();
            resultLists.put(result, list);
            callbacks.put(result, selectPhotoActionCallback);
            // Read once per batch and passed to every task.
            final boolean isDebug = MediaGlobalManager.getInstance().isDebug();
            for (final Object task : tasks) {
                // Tasks run concurrently, so results, and thus the strings in resultList, arrive
                // in completion order, not in the order of the tasks.
                executor.submit(new SingleSelectPhotoTask(result, task, maximumSize, isDebug, handler, isGif));
            }
        }
        return result;
    }

    private int generateTaskId() {
        int value;

        do {
            // Draws random ints until one is not already a live batch id.
            value = UUID.randomUUID().hashCode();
        } while (taskMarkers.get(value) != null);

        return value;
    }

    /**
     * Clearing all four entries makes any later message for this id fail the null check in the
     * handler, so it is dropped.
     */
    private void removeTask(int taskId) {
        taskMarkers.remove(taskId);
        models.remove(taskId);
        resultLists.remove(taskId);
        callbacks.remove(taskId);
    }

    static class MessageHandler extends WeakReferenceHandler<SelectPhotoHelper> {

        private MessageHandler(SelectPhotoHelper target) {
            super(Looper.getMainLooper(), target);
        }

        @Override
        protected void onMessage2(Message message, SelectPhotoHelper selectPhotoHelper) {
            switch (message.what) {
                // One finished task; its SelectPhotoResultModel travels in the message data under
                // "Key_SelectPhotoResult".
                case 1010:
                    final SelectPhotoResultModel selectPhotoResultModel =
                            message.getData().getParcelable("Key_SelectPhotoResult");
                    if (selectPhotoResultModel == null) {
                        throw new NullPointerException("SelectPhotoResultModel shouldn't be null now!");
                    }
                    //单个执行结束，进行结果的统计处理
                    final Object taskMarker = selectPhotoHelper.taskMarkers.get(selectPhotoResultModel.taskId);
                    final MultiTasksCountModel countModel = selectPhotoHelper.models.get(selectPhotoResultModel.taskId);
                    final List<String> resultList = selectPhotoHelper.resultLists.get(selectPhotoResultModel.taskId);
                    final SelectPhotoResultCallback callback = selectPhotoHelper.callbacks.get(selectPhotoResultModel.taskId);

                    //taskMarker已经移除，说明整个任务已结束，不再做任何处理了
                    if (taskMarker == null || countModel == null || resultList == null || callback == null) {
                        break;
                    }

                    // The first result moves the batch from INIT to in progress; in any other
                    // state the result is ignored.
                    if (countModel.getState() == MultiTasksState.INIT) {
                        countModel.setInProgress();
                    } else if (!countModel.isInProgress()) {
                        //任务已不在运行状态，忽略该结果
                        break;
                    }

                    // onError fires immediately, once per failed task, so it may be called several
                    // times before onSuccess3.
                    if (selectPhotoResultModel.success) {
                        countModel.incrementSuccess();
                        resultList.add(selectPhotoResultModel.result);
                    } else {
                        countModel.incrementFailure();
                        callback.onError(selectPhotoResultModel.errCode, selectPhotoResultModel.errMsg);
                    }

                    // Example: three tasks with one failure give one onError call, then onSuccess3
                    // with two strings, total 3 and success 2.
                    if (countModel.getRemaining() == 0) {
                        countModel.setCompleted();
                        callback.onSuccess3(resultList, countModel.getTotal(), countModel.getSuccessCount());
                        // The batch is removed after the callback, so late messages for this id
                        // are dropped.
                        selectPhotoHelper.removeTask(selectPhotoResultModel.taskId);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    static class Inner {
        private final static SelectPhotoHelper instance = new SelectPhotoHelper();
    }
}
