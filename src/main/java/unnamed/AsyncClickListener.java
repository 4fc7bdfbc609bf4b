/*
 * Gallery popup click handler that queues a background task on AsyncTask's serial executor, then
 * calls GalleryPopup.access$5700 on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import pnf.this_.object.does.not.Exist;

class AsyncClickListener implements View.OnClickListener {
    final GalleryPopup this_;

    AsyncClickListener(GalleryPopup this_) {
        this.this_ = this_;
    }

    public void onClick(View view) {
        Exist.mark(Exist.check() ? 1 : 0);
        AsyncTask.execute(new AsyncRunnable(this));
        GalleryPopup.access$5700(this_);
    }
}
