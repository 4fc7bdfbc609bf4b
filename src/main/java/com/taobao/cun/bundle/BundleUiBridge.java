/*
 * Implements the bundle UI bridge by forwarding loading dialogs to ProgressHelper and messages to
 * an image-and-text toast. The static block loads ProgressHelper's class when this class is
 * initialized and swallows any failure. As a result, ProgressHelper's static setup has already run
 * by the first dialog call.
 */
package com.taobao.cun.bundle;

import android.content.Context;
import android.content.DialogInterface;

import com.taobao.cun.R;
import com.taobao.cun.bundle.framework.ui.IBundleUiBridge;
import com.taobao.cun.ui.ProgressHelper;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.StringUtil;

public class BundleUiBridge implements IBundleUiBridge {

    // load ProgressHelper early
    static{
        try{
            Class.forName(ProgressHelper.class.getName());
        }catch (Exception e){
        }

    }

    @Override
    public void showCancelableLoading(String message, DialogInterface.OnCancelListener cancelListener){
        ProgressHelper.showCancelableProgress(message,cancelListener);
    }


    @Override
    public void showLoading(String message) {
        ProgressHelper.showProgress(message);
    }

    @Override
    public void dismissLoading() {
        ProgressHelper.dismissProgress();
    }

    @Override
    public void showMessage(Context context, String message) {
        // A message with no non-whitespace character shows no toast.
        if(StringUtil.containsNonWhitespace(message)){
            UIHelper.showImageTextToast(context, R.drawable.toast_info, message);
        }
    }
}
