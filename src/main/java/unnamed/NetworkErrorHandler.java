/*
 * Turns the outcome of a network request into a boolean and, on failure, a toast. A lazily created
 * singleton loads three error strings from app resources into static fields when it is
 * constructed. handleResponseMessage unwraps a Message and delegates to handleResponse, which
 * returns true only for SUCCESS. From a worker thread, the toast is posted through ToastRunnable
 * to the top activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.taobao.cun.config.AppConfig;
import com.taobao.cun.network.BaseProxy;

import pnf.this_.object.does.not.Exist;

public class NetworkErrorHandler {

    /**
     * These static fields are filled by the constructor, so they stay null until getInstance has
     * been called once.
     */
    public static String serverErrorText = null;
    public static String networkErrorText = null;
    public static String serverErrorDataText = null;

    static class SingletonHolder {
        private static NetworkErrorHandler instance = new NetworkErrorHandler();
    }

    public static NetworkErrorHandler getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        // The instance is created when SingletonHolder is first touched, and JVM class
        // initialization runs that construction once.
        return SingletonHolder.instance;
    }

    private NetworkErrorHandler() {
        loadErrorStrings();
    }

    private void loadErrorStrings() {
        Exist.b(Exist.a() ? 1 : 0);

        Context context = AppInitializer.getContext();

        serverErrorText = context.getString(ResourceIds4.StringIds.server_error);
        networkErrorText = context.getString(ResourceIds4.StringIds.error_network);
        serverErrorDataText = context.getString(ResourceIds4.StringIds.server_error_data);
    }

    /**
     * 处理网络返回错误消息
     * 
     * @return 成功返回true，错误返回false
     */
    public boolean handleResponseMessage(Message msg, final Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (msg == null || context == null) {
            return false;
        }
        // msg.obj must be a request Param or null. Any other type throws ClassCastException. A null
        // obj goes to the server error toast in handleResponse.
        BaseProxy.Param requestTask = (BaseProxy.Param) msg.obj;
        return handleResponse(requestTask, context);
    }

    /**
     * 网络请求结果处理，如果错误则显示错误信息
     */
    public boolean handleResponse(BaseProxy.Param requestTask, final Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (requestTask == null) {
            DialogHelper.showShortToast(context, serverErrorText);
            return false;
        }

        if (requestTask.getResponseType() == BaseProxy.ResponseType.SUCCESS) {
            return true;
        } else if (requestTask.getResponseType() == BaseProxy.ResponseType.SESSION_INVALID) {
            // SESSION_INVALID yields false without a toast, unlike the other failure types below.
            return false;
        }

        if (context != null) {
            String errorMsg = requestTask.getErrorMessage();
            // When AppConfig.revision is -1, the server's message is replaced by the network error
            // text.
            if (AppConfig.revision == -1) {
                errorMsg = networkErrorText;
            }

            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = serverErrorText;
            }
            // On the main thread the toast is shown directly; otherwise it is posted to the top
            // activity, and dropped if there is none.
            if (Thread.currentThread() == context.getMainLooper().getThread()) {
                DialogHelper.showCenteredToast(context, errorMsg);
            }
            else {
                Activity activity = ActivityStack.getTopActivity();
                if (activity != null) {
                    activity.runOnUiThread(new ToastRunnable(this, errorMsg));
                }
            }
        }
        return false;
    }
}
