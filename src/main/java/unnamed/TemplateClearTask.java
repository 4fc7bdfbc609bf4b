/*
 * AsyncTask that runs TemplateCleaner.clearInBackground on a worker thread. doInBackground only
 * forwards to clearTemplates.
 */
package unnamed;

import android.os.AsyncTask;

import com.taobao.tao.purchase.utils.PurchaseUtils;

class TemplateClearTask extends AsyncTask<Void, Void, Void>
{
    final TemplateClearAsyncClickListener listener;

    TemplateClearTask(TemplateClearAsyncClickListener paramTemplateClearAsyncClickListener)
    {
        this.listener = paramTemplateClearAsyncClickListener;
    }

    protected Void doInBackground(Void... paramArrayOfVoid)
    {
        return clearTemplates(paramArrayOfVoid);
    }

    protected Void clearTemplates(Void[] paramArrayOfVoid)
    {
        TemplateCleaner.clearInBackground();
        return null;
    }

    protected void onPreExecute()
    {
        // onPreExecute runs on the calling thread before the background work, so this toast shows
        // before clearing starts.
        PurchaseUtils.showToast("清理完成");
    }
}
