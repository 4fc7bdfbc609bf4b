/*
 * Fetches a photo for a photo id in the background and reports a GetPhotoResult to the callback on
 * the main thread. run builds a two-link handler chain, with the bitmap handler first and the
 * file-path handler after it. Both links share the main-looper handler, and the chain is fed one
 * result builder created from the result type. The chain's completion notice comes back to
 * onComplete, which forwards it through deliverResult.
 */
package com.taobao.cun.bundle.foundation.media.task;

import android.content.Context;

import com.taobao.cun.bundle.foundation.media.bean.GetPhotoResult;
import com.taobao.cun.bundle.foundation.media.bean.photo.IPhotoIdBean;
import com.taobao.cun.bundle.foundation.media.callback.CompleteResultCallback;
import com.taobao.cun.bundle.foundation.media.task.taskhandler.AbsGetPhotoTaskHandler;
import com.taobao.cun.bundle.foundation.media.task.taskhandler.GetPhoto4BitmapTaskHandler;
import com.taobao.cun.bundle.foundation.media.task.taskhandler.GetPhoto4FilePathTaskHandler;

public class GetPhotoTask extends AbsCompleteRunnableTask<GetPhotoResult> implements AbsGetPhotoTaskHandler.OnCompleteGetphotoTaskListener {

    private final IPhotoIdBean photoId;

    private final int resultType;

    private final boolean asBitmap;

    /**
     * Created once per task with the result type; handleResultAsync receives it, so the handler
     * chain fills it in.
     */
    private final GetPhotoResult.Builder resultBuilder;

    public GetPhotoTask(Context context, IPhotoIdBean photoId, int resultType, boolean asBitmap, CompleteResultCallback<GetPhotoResult> callback) {
        super(context, callback);

        this.photoId = photoId;
        this.resultType = resultType;
        this.asBitmap = asBitmap;
        this.resultBuilder = new GetPhotoResult.Builder(resultType);
    }

    @Override
    public void run() {
        // Last link, built with no successor and given the base class's main-looper handler.
        AbsGetPhotoTaskHandler getPhoto4FileNameTaskHandler = new GetPhoto4FilePathTaskHandler(
                null, this.photoId, this.resultType, this.handler);

        // Head of the chain, built with the file-path handler as its successor plus the asBitmap
        // flag.
        AbsGetPhotoTaskHandler taskHandler = new GetPhoto4BitmapTaskHandler(
                getPhoto4FileNameTaskHandler, this.photoId, this.resultType, this.handler, this.asBitmap);

        // Only the head gets this listener, so completion is expected to come back through it.
        taskHandler.setListener(this);
        taskHandler.handleResultAsync(this.resultBuilder);
    }

    @Override
    public void onComplete(GetPhotoResult result) {
        deliverResult(result);
    }
}
