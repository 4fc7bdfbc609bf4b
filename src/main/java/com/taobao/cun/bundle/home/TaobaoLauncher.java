package com.taobao.cun.bundle.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;

import com.ali.user.mobile.login.service.impl.UserLoginServiceImpl;
import com.ali.user.mobile.rpc.login.model.MLoginTokenReturnValue;
import com.ali.user.mobile.rpc.login.model.MtopMLoginTokenServiceResponseData;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.login4android.Login;

import java.util.HashMap;
import java.util.Map;

public class TaobaoLauncher {

    /**
     * Non-null while a launch is in progress; AsyncTask requires execute on the main thread, and
     * onPostExecute runs there too.
     */
    private static AsyncTask launchTask;

    public static void launch() {
        if (launchTask == null) {
            launchTask = new LaunchTask().execute();
        }
    }

    private static class LaunchTask extends AsyncTask<Void, Void, Integer> {

        private LaunchTask() {
        }

        // Result: 0 launched, 1 cancelled, 2 Taobao not installed, 3 no login token
        private int launchTaobaoApp() {

            // Starting at 1 makes both cancellation checks return the cancelled code.
            int ret = 1;
            if (isCancelled()) {
                return ret;
            }

            Intent intent = new Intent();
            intent.setData(Uri.parse("taobao://m.taobao.com/index.htm"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PackageManager pm = CunAppContext.getApplication().getPackageManager();
            // When no activity handles the URI, Taobao counts as not installed and no token is
            // requested.
            ResolveInfo ri = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (ri == null ||
                    ri.activityInfo == null) {
                ret = 2;
                return ret;
            }

            Map<String, String> extraParams = new HashMap<String, String>();
            extraParams.put("source", "cuntao");
            // The token request uses the current session's sid and user id and is tagged with the
            // same source value that the intent carries.
            MtopMLoginTokenServiceResponseData retValue = UserLoginServiceImpl
                    .getInstance().applyToken(
                            Login.session.getSid(),
                            Login.session.getUserId(), extraParams);
            // Checked again after the token request, so a task cancelled in the meantime does not
            // open the app.
            if (isCancelled()) {
                return ret;
            }
            if (retValue == null || retValue.returnValue == null) {
                ret = 3;
                return ret;
            }
            MLoginTokenReturnValue returnValue = (MLoginTokenReturnValue)retValue.returnValue;
            intent.putExtra("loginToken", returnValue.token);
            intent.putExtra("version", "1.0");
            intent.putExtra("source", "cuntao");
            // The activity is started from the application context, which is why NEW_TASK is set
            // on the intent.
            CunAppContext.getApplication().startActivity(intent);
            ret = 0;
            return ret;
        }

        @Override
        protected Integer doInBackground(Void... objects) {
            int result = launchTaobaoApp();

            return result;
        }

        @Override
        protected void onPostExecute(Integer result) {
            launchTask = null;
        }
    }

    /**
     * Resolves the same URI as launchTaobaoApp, without flags, to test only whether a handler is
     * installed.
     */
    private static boolean isTaobaoInstalled() {
        Intent intent = new Intent();
        intent.setData(Uri.parse("taobao://m.taobao.com/index.htm"));
        PackageManager pm = CunAppContext.getApplication().getPackageManager();
        ResolveInfo ri = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return ri != null && ri.activityInfo != null;
    }

    public static boolean canLaunchTaobao() {
        return BundlePlatform.getService(CommonAccountService.class).isSessionValid() && isTaobaoInstalled();
    }
}
