/*
 * Base activity for the face screens. On create it builds faceParamsHelper from the inherited auth
 * params. It drives an optional CameraOperator through the lifecycle: start after resume, pause
 * before pause, release before destroy. alert and iconAlert build a centred ConfirmDialog that the
 * back key cannot dismiss, and they record the caller's type index so subclasses can read it back
 * through getDialogTypeIndex. The camera hooks do nothing until setCameraOperator has supplied an
 * operator.
 */
package com.alibaba.security.biometrics.face.auth;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;

import com.alibaba.security.biometrics.auth.params.FaceParamsHelper;
import com.alibaba.security.biometrics.auth.processor.AuthActivity;
import com.alibaba.security.biometrics.face.auth.widget.ConfirmDialog;

/**
 * Activity基类
 *
 */
public class FaceBaseActivity extends AuthActivity {

    /**
     * 对话框索引，用于对话框回调时标识
     */
    public static final int DIALOG_RESUME_INDEX = 10001;
    /**
     * Each index is distinct from every other constant here, so one passed as typeIndex identifies
     * the dialog when it is read back from getDialogTypeIndex.
     */
    public static final int DIALOG_TIMEOUT_INDEX = 10002;
    public static final int DIALOG_RESAMPLE_INDEX = 10003;
    public static final int DIALOG_INTERRUPT_INDEX = 10004;
    public static final int DIALOG_DEVICES_UNSUPPORT_INDEX = 10005;
    public static final int DIALOG_SYSTEM_ORROR_INDEX = 10006;
    public static final int DIALOG_NETWORK_TIMEOUT_INDEX = 10007;
    public static final int DIALOG_UPLOAD_FAIL_INDEX = 10008;
    public static final int DIALOG_QUALITY_NO_STANDARD_INDEX = 10009;
    public static final int DIALOG_ALGORITHM_INIT_FAIL_INDEX = 10010;
    public static final int DIALOG_CAMERA_INIT_FAIL_INDEX = 10011;
    public static final int DIALOG_CAMERA_NO_PERMISSION_INDEX = 10012;
    public static final int DIALOG_CAMERA_CONFIGURATION_NOFRONT_INDEX = 10013;
    public static final int DIALOG_CAMERA_CONFIGURATION_CPU_LOW_INDEX = 10014;
    public static final int DIALOG_RETRY_OVERTOP_INDEX = 10022;

    public static final int DIALOG_WINDOW_CLOSE_INDEX = 10020;
    public static final int DIALOG_WINDOW_COMPLETE = 10021;

    public static final int WHAT_NO_DETECTED_FACE = 20001;

    /**
     * Holds the typeIndex of the most recently built dialog. It stays 0 if no dialog was ever
     * built, for example when every call came while finishing.
     */
    private int mDialogTypeIndex;

    protected FaceParamsHelper faceParamsHelper;
    /**
     * Every lifecycle hook checks this for null, so a screen without a camera never has to set it.
     */
    private CameraOperator mCameraOperator;

    public FaceParamsHelper getFaceParams() {
        return faceParamsHelper;
    }

    public int getDialogTypeIndex() {
        return mDialogTypeIndex;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the superclass onCreate, so getFaceParams returns null until this point. An
        // override that skips super leaves the helper unset.
        initParams();
    }

    /**
     * 初始化传入参数
     */
    protected void initParams() {
        faceParamsHelper = FaceParamsHelper.fromAuthParams(getAuthParams());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mCameraOperator != null){
            mCameraOperator.startCamera();
        }
    }

    @Override
    protected void onPause() {
        if(mCameraOperator != null){
            // Pausing the camera before super.onPause mirrors onResume, which starts it only after
            // super.onResume.
            mCameraOperator.pauseCamera();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if(mCameraOperator != null){
            mCameraOperator.releaseCamera();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without adding any items leaves the options menu empty.
        return true;
    }


    /**
     * Returns null when the activity is finishing, so callers must check the result. A null
     * message, sub-message or label simply omits that part, so a null cancelLabel gives a
     * one-button dialog.
     */
    protected ConfirmDialog alert(int typeIndex, String msg, String subMsg, String okLabel,
                                  DialogInterface.OnClickListener okCallback, String cancelLabel, DialogInterface.OnClickListener cancelCallback, boolean isCameraIconVisible) {
        ConfirmDialog dialog = null;
        if (this != null && !isFinishing()) {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
            if (null != msg) {
                builder.setMessage(msg);
            }
            if(null != subMsg){
                builder.setSubMessage(subMsg);
            }
            if (null != okLabel) {
                builder.setOkButton(okLabel, okCallback);
            }
            if (null != cancelLabel) {
                builder.setCancelButton(cancelLabel, cancelCallback);
            }
            builder.setShowIcons(false);
            mDialogTypeIndex = typeIndex;

            dialog = builder.create();
            // The last parameter decides whether a touch outside closes the dialog.
            // setCancelable(false) still blocks the back key in either case.
            dialog.setCanceledOnTouchOutside(isCameraIconVisible);
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
        return dialog;
    }


    /**
     * @param typeIndex
     * @param msg
     * @param okLabel
     * @param okCallback
     * @param cancelLabel
     * @param cancelCallback
     * @return 对话框展示图标
     */
    protected ConfirmDialog iconAlert(int typeIndex, String msg, String okLabel,
                                      DialogInterface.OnClickListener okCallback, String cancelLabel, DialogInterface.OnClickListener cancelCallback, boolean isCameraIconVisible) {
        // Follows the same steps as alert, except there is no sub-message and it uses
        // setShowIcons(true) instead of false. It also returns null while the activity is
        // finishing.
        ConfirmDialog dialog = null;
        if (this != null && !isFinishing()) {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
            if (null != msg) {
                builder.setMessage(msg);
            }

            if (null != okLabel) {
                builder.setOkButton(okLabel, okCallback);
            }
            if (null != cancelLabel) {
                builder.setCancelButton(cancelLabel, cancelCallback);
            }
            builder.setShowIcons(true);
            mDialogTypeIndex = typeIndex;


            dialog = builder.create();
            dialog.setCanceledOnTouchOutside(isCameraIconVisible);
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
        return dialog;
    }

    void setCameraOperator(CameraOperator cameraOperator){
        mCameraOperator = cameraOperator;
    }

    /**
     * The lifecycle hooks above call startCamera on each resume, pauseCamera on each pause and
     * releaseCamera on destroy.
     */
    public interface CameraOperator{
        void startCamera();
        void pauseCamera();
        void releaseCamera();
    }

}
