/*
 * Copies share text, url, password and extra through an IShareCopy service, choosing the route by
 * context type. For an Activity it gets the service directly with Services.get and calls copy in
 * the background. Otherwise, if the holder's context is an Application, it binds with the holder's
 * connection, whose onServiceConnected later runs BindAndCopyTask.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.taobao.android.service.Services;

final class ShareCopyTask extends AsyncTask<Void, Void, Void> {

    final Context context;
    final String text;
    final String url;
    final String password;
    final String extra;

    ShareCopyTask(final Context context, final String text, final String url, final String password, final String extra) {
        this.context = context;
        this.text = text;
        this.url = url;
        this.password = password;
        this.extra = extra;
    }

    @Override
    protected Void doInBackground(final Void... params) {
        return copyAndBind(params);
    }

    protected Void copyAndBind(final Void... params) {
        // Only the type of this task's own context picks the route. The service lookup and the
        // binding both use ShareCopyHolder's context.
        if (context instanceof Activity) {
            try {
                ShareCopyHolder.copyService = Services.get(ShareCopyHolder.getContext(), IShareCopy.class);
                if (ShareCopyHolder.copyService == null) {
                    Log.w(ShareCopyHolder.getTag(), "Copy failed : can not bind to ShareCopyService");
                    return null;
                }
                ShareCopyHolder.copyService.copy(text, url, password, extra);
            } catch (Exception e) {
                Log.d(ShareCopyHolder.getTag(), "ShareCopy remote invocation failed!");
                e.printStackTrace();
            } finally {
                // The holder's connection is cleared after the direct route, whether copy
                // succeeded, failed or found no service.
                ShareCopyHolder.setConnection(null);
            }
        } else {
            if (ShareCopyHolder.getContext() instanceof Application) {
                // The intent uses the interface class name as its action. The copy then happens
                // later and asynchronously, not within this task.
                ShareCopyHolder.getContext().bindService(new Intent(IShareCopy.class.getName()), ShareCopyHolder.getConnection(), Context.BIND_AUTO_CREATE);
            } else {
                Log.d(ShareCopyHolder.getTag(), "ShareCopy context is neither activity nor application!");
            }

        }
        return null;
    }

}
