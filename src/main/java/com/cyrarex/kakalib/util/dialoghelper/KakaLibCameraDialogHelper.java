/*
 * Shows and dismisses the dialogs used around camera start-up on a scan page, passing display and
 * removal to the base helper's showDialogFragment and removeDialog. The camera-opening animation
 * dialog lives in one field, which showOpenCameraDialog and both dismiss methods share. The
 * animated dismissal leaves that field set, while the no-animation dismissal clears it. The camera
 * error dialog ends the activity when it is dismissed.
 */
package com.cyrarex.kakalib.util.dialoghelper;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.cyrarex.kakalib.KakaLibScanController;
import com.cyrarex.kakalib.util.KakaLibLog;
import com.cyrarex.kakalib.util.KakaLibResourceUtil;
import com.cyrarex.kakalib.views.IKaDialogCallback;
import com.cyrarex.kakalib.views.KakaLibInitAnimDialogFragment;
import com.cyrarex.kakalib.views.KakaLibScanHelpDialogFragment;
import com.cyrarex.kakalib.views.KakaLibTextDialogFragment;

public class KakaLibCameraDialogHelper extends KakaLibBaseDialogHelper {

    private static final String CAMERA_OPENING_ERROR = "CAMERA_OPENING_ERROR";
    private static final String CAMERA_OPENING = "CAMERA_OPENING";
    static final String TAG = "MainViewHelper";
    /**
     * Null until the first showOpenCameraDialog call, and null again after
     * dismissOpenCameraDialogWithOutAnim.
     */
    KakaLibInitAnimDialogFragment inintCameraDialogFragment;

    public KakaLibCameraDialogHelper(KakaLibScanController host) {
        super(host);
    }

    /**
     * @description: 相机开启失败弹出框，关闭后结束页面
     */
    public void showOpenCameraErrorDialog(final FragmentActivity activity) {
        // The message is looked up by resource name, with a numeric fallback id handed to the
        // resource util.
        showDialogFragment(activity, KakaLibTextDialogFragment.newInstance(activity.getString(
                KakaLibResourceUtil.getStringIdByName(activity, "kakalib_msg_camera_framework_bug", 2131165187)))
                , CAMERA_OPENING_ERROR, new IKaDialogCallback() {
                    @Override
                    public void onDismiss() {
                        // Dismissing the error dialog closes the hosting activity, so the scan
                        // page does not stay open without a camera.
                        if (activity != null) {
                            activity.finish();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public void showScanHelpDialog(final FragmentActivity activity) {
        showDialogFragment(activity, KakaLibScanHelpDialogFragment.newInstance(), "CAMERA_HELP");
    }

    /**
     * @description: 开启相机提供弹出框
     */
    public synchronized void showOpenCameraDialog(FragmentManager fragmentManager) {
        // A new dialog is built only when there is none, or when the previous one is neither
        // showing nor visible, so repeated calls do not stack dialogs. Being synchronized stops
        // two callers from both passing this check.
        if (inintCameraDialogFragment == null ||
                (!inintCameraDialogFragment.isShow() && !inintCameraDialogFragment.isVisible())) {
            inintCameraDialogFragment = new KakaLibInitAnimDialogFragment();
            // Back press cannot close it, so only the dismiss methods remove it.
            inintCameraDialogFragment.setCancelable(false);
            inintCameraDialogFragment.setKaCallback(null);
            inintCameraDialogFragment.show(fragmentManager, CAMERA_OPENING);
        }
    }

    /**
     * @description: 关闭开启相机弹出框
     */
    public void dismissOpenCameraDialog(FragmentActivity activity) {
        KakaLibLog.Logd(TAG, "dismissOpenCameraDialog");
        // The check runs inside the posted Runnable, so it reads the field as it is on the UI
        // thread when the Runnable runs.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (inintCameraDialogFragment == null || !inintCameraDialogFragment.isShow()) {
                    return;
                }
                // The field is not cleared here, so a later showOpenCameraDialog depends on isShow
                // and isVisible both being false before it builds a new dialog.
                inintCameraDialogFragment.animOut();
            }
        });
    }

    /**
     * @description: 关闭开启相机弹出框（无动画）
     */
    @SuppressLint("CommitTransaction")
    public void dismissOpenCameraDialogWithOutAnim(FragmentManager fmg) {
        KakaLibLog.Logd(TAG, "dismissOpenCameraDialogWithOutAnim ," +
                "inintCameraDialogFragment =" + inintCameraDialogFragment);
        // With nothing shown or no manager, this returns quietly and the field keeps its value.
        if (inintCameraDialogFragment == null || fmg == null) {
            return;
        }
        removeDialog(fmg.beginTransaction(), inintCameraDialogFragment);
        // Clearing the field lets the next showOpenCameraDialog create a fresh dialog.
        inintCameraDialogFragment = null;

    }
}
