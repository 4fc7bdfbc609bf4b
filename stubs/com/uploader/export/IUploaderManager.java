// Stand-in for the file upload SDK's manager: a() started, a(context, dependency) start,
// a(task, listener) upload.
package com.uploader.export;

import android.content.Context;

public interface IUploaderManager {
    boolean a();

    boolean a(Context context, IUploaderDependency dependency);

    boolean a(IUploaderTask task, ITaskListener listener);
}
