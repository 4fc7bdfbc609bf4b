/*
 * Looks up a page URL in the background and opens it in a web view on the main thread. fetchH5Url
 * creates the controller's URL fetch service on first use through access$002 and calls foundH5urls
 * with the url and RDS data. It passes an RpcException to SDKExceptionHelper and sends
 * NAV_GETURL_SUCCESS whether or not one was caught. openFetchedUrl then either starts
 * WebViewActivity_ with the returned URL or shows the response memo in a toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.login.data.RDSWraper;
import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.url.service.impl.UrlFetchServiceImpl;
import com.ali.user.mobile.utils.SDKExceptionHelper;
import com.ali.user.mobile.webview.WebViewActivity_;
import com.alipay.aliusergw.biz.shared.processer.common.vo.H5UrlRes;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.login.LoginController;

public class FetchH5UrlTask extends AsyncTask  {

    final LoginController loginController;

    final String url;

    final Context context;

    public FetchH5UrlTask(LoginController loginController, String url, Context context) {
        super();
        this.loginController = loginController;
        this.url = url;
        this.context = context;
    }

    @Override
    protected Object doInBackground(Object[] args) {
        return fetchH5Url((Void[]) args);
    }

    @Override
    protected void onPostExecute(Object result) {
        openFetchedUrl((H5UrlRes) result);
    }

    /**
     * Runs on the worker thread and returns null when the RPC throws, in which case openFetchedUrl
     * does nothing.
     */
    protected H5UrlRes fetchH5Url(Void... args) {

        // The service is stored in the controller, so it is created on first use and reused by
        // later tasks.
        if (LoginController.access$000(loginController) == null) {
            LoginController.access$002(loginController, new UrlFetchServiceImpl());
        }

        H5UrlRes result = null;
        try {
            result = LoginController.access$000(loginController)
                                        .foundH5urls(url,
                                                     RDSWraper.getRdsData(DataProviderFactory.getApplicationContext()));
        } catch (RpcException e) {
            SDKExceptionHelper.getInstance()
                              .rpcExceptionHandler(e);
        }

        // Sent after the fetch attempt even when the RPC failed and result is null.
        loginController.sendBroadcast(LoginAction.NAV_GETURL_SUCCESS);


        return result;
    }

    /**
     * Runs on the main thread with the value returned by fetchH5Url.
     */
    protected void openFetchedUrl(H5UrlRes h5) {
        if (h5 != null) {

            try {

                Context targetContext = context;
                // Falls back to the application context when none was supplied.
                if (targetContext == null) {
                    targetContext = DataProviderFactory.getApplicationContext();
                }
                // Either condition is enough: a non-null h5Url, or resultStatus 1000 whatever
                // h5Url holds. Otherwise the memo is shown.
                if (null != h5.h5Url || h5.resultStatus == 1000) {
                    Intent i = new Intent(targetContext, WebViewActivity_.class);
                    // Starting an activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (!(targetContext instanceof Activity)) {
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    i.putExtra("UrlKey", h5.h5Url);
                    targetContext.startActivity(i);

                } else {
                    Toast.makeText(targetContext, h5.memo, Toast.LENGTH_SHORT)
                         .show();
                }
            } catch (final Exception e) {
                // A failure while starting the activity or the toast goes to the same handler as
                // RPC errors, so it does not leave onPostExecute.
                SDKExceptionHelper.getInstance()
                                  .rpcExceptionHandler(e);
            }

        }
    }
}
