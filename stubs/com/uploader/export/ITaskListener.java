// Stand-in for the file upload SDK's task listener, told on the main thread.
package com.uploader.export;

public interface ITaskListener {
    void onWait(IUploaderTask task);

    void onStart(IUploaderTask task);

    void onSuccess(IUploaderTask task, ITaskResult result);

    void onCancel(IUploaderTask task);

    void onFailure(IUploaderTask task, TaskError error);

    void onPause(IUploaderTask task);

    void onResume(IUploaderTask task);

    void onProgress(IUploaderTask task, int progress);
}
