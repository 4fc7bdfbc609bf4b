/*
 * Shows a bottom popup with take-photo, pick-photo and cancel buttons, and turns the choice into
 * an activity launch whose result returns through onActivityResult. Showing the popup fades the
 * host Activity's window alpha to 0.6. Dismissing fades it back to 1, and the option recorded by
 * the click is acted on only when that fade ends or is cancelled. The choice is held in mOption,
 * which is reset to NONE on every show, so a back press or an outside touch counts as cancel. The
 * popup registers itself with the host just before launching. setParam must be called before
 * showing, because mCallback is used without a null check.
 */
package com.taobao.cun.bundle.foundation.media.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.taobao.cun.bundle.foundation.media.R;
import com.taobao.cun.bundle.foundation.media.callback.SelectPhotoResultCallback;
import com.taobao.cun.bundle.foundation.media.enumeration.MediaType;
import com.taobao.cun.bundle.foundation.media.helper.SelectPhotoHelper;
import com.taobao.cun.bundle.foundation.media.listener.OnActivityResultListener;
import com.taobao.cun.bundle.foundation.media.listener.OnActivityResultRegListener;
import com.taobao.cun.bundle.foundation.media.model.PhotoSize;
import com.taobao.cun.bundle.foundation.media.utils.AndroidUtils;
import com.taobao.cun.bundle.foundation.media.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 用于弹出拍照/选择已有照片的选项框
 *
 */
public final class SelectPhotoPopupWindow<T extends Activity & OnActivityResultRegListener>
    extends PopupWindow implements OnActivityResultListener{

    /**
     * The action to run once the dismiss fade finishes. NONE covers the cancel button, the back
     * key and an outside touch.
     */
    enum Option{TAKE_PHOTO,SELECT_PHOTO,NONE}

    private final T mActivity;

    /**
     * mWindow and mParams belong to the host Activity, not to the popup. Changing mParams.alpha
     * and writing it back dims the whole Activity behind the popup.
     */
    private final Window mWindow;
    private final WindowManager.LayoutParams mParams;
    private final Resources mResources;
    private int mMaxCount;//最大可选
    private PhotoSize mComprePara;//压缩参数
    private SelectPhotoResultCallback mCallback;

    private Option mOption = Option.NONE;//选择何种操作
    /**
     * Set only when TAKE_PHOTO is chosen. It is read back for request code 1000, so its path is
     * the one reported for a camera result.
     */
    private File mCameraTempFile ;//摄像头拍摄图片保存地址(临时文件夹)
    /**
     * Becomes true once a result with code 1000 or 1001 has been handled. isNeedRemoveAfterInvoke
     * reports it so the registrar can drop this listener.
     */
    private boolean isNeedRemote =false;

    /**
     * 选择图片窗口
     * @param activity Must implements {@link OnActivityResultRegListener}
     */
    public SelectPhotoPopupWindow(T activity){
        super(activity);
        mActivity = activity;
        mResources = mActivity.getResources();
        mWindow = activity.getWindow();
        mParams = mWindow.getAttributes();
        // One listener object serves all three buttons. It is also the popup's dismiss listener
        // and the listener of the fade-back animator.
        CommonCallbackListener commonCallback = new CommonCallbackListener();
        // The FrameLayout only gives the inflater a parent so the layout's root params resolve.
        // Because attachToRoot is false, the view is not added to it.
        ViewGroup parent = new FrameLayout(activity);
        View sv = LayoutInflater.from(activity).inflate(R.layout.cun_media_popup_selectphoto, parent, false);
        sv.findViewById(R.id.media_popup_selectphoto_takephoto).setOnClickListener(commonCallback);
        sv.findViewById(R.id.media_popup_selectphoto_pickphoto).setOnClickListener(commonCallback);
        sv.findViewById(R.id.media_popup_selectphoto_cancel).setOnClickListener(commonCallback);

        setContentView(sv);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);//使PopupWindow可获得焦点，以响应back键
        setOutsideTouchable(true);//允许点击window之外的区域将其消除
        setOnDismissListener(commonCallback);//监听一部分PopupWindow窗口消失事件，以便恢复Activity的背景
        setAnimationStyle(R.style.cun_media_SelectPhotoAnimStyle);
    }

    /*
     * 显示在屏幕底部
     */
    public final void showAtBottomOnScreen(){
        // Gravity BOTTOM with zero offsets, together with the MATCH_PARENT width, makes the popup
        // span the bottom edge of the screen.
        showAtLocation(new View(mActivity), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 显示时将Activity背景渐变至半透明
     */
    @Override
    public final void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        //显示时选择无
        mOption = Option.NONE;
        // The animator works through the "backgroundAlpha" property name, which must match the
        // setBackgroundAlpha/getBackgroundAlpha pair. From a fully opaque window it runs 1.0 to
        // 0.6 over the system short animation time.
        ObjectAnimator.ofFloat(this, "backgroundAlpha", getBackgroundAlpha(), 0.6f)
            .setDuration(mResources.getInteger(android.R.integer.config_shortAnimTime))
            .start();
    }

    /**
     * Writes the alpha into the host window's attributes and reapplies them. A value of 0.6
     * therefore dims the entire Activity window, not the popup.
     */
    private void setBackgroundAlpha(float alpha){
        mParams.alpha = alpha;
        mWindow.setAttributes(mParams);
    }

    private float getBackgroundAlpha(){
        return mParams.alpha;
    }

    /**
     * Handles clicks, dismissal and the fade-back animation in one place. This ensures the chosen
     * option runs only after the Activity has returned to full opacity.
     */
    class CommonCallbackListener
        implements Animator.AnimatorListener, View.OnClickListener, PopupWindow.OnDismissListener{
        private CommonCallbackListener() {
        }

        /**
         * 处理拍照/选择照片点击
         */
        @Override
        public void onClick(View v) {
            // Each known button records its option and then dismisses. An unknown id returns
            // without dismissing. Cancel records NONE, which later leads to mCallback.onStart().
            int id = v.getId();
            if(id == R.id.media_popup_selectphoto_takephoto)
                mOption = Option.TAKE_PHOTO;
            else if(id == R.id.media_popup_selectphoto_pickphoto) {
                mOption = Option.SELECT_PHOTO;
            } else if(id == R.id.media_popup_selectphoto_cancel) {
                mOption = Option.NONE;
            } else {
                return ;
            }
            dismiss();
        }

        /*处理Activity背景还原*/
        @Override
        public void onDismiss() {
            // Fades from the current alpha (0.6 after a normal show) back to 1. Adding this object
            // as the listener makes onAnimationEnd process mOption.
            ObjectAnimator animator = ObjectAnimator.ofFloat(SelectPhotoPopupWindow.this, "backgroundAlpha", getBackgroundAlpha(), 1f)
                .setDuration(mResources.getInteger(android.R.integer.config_shortAnimTime));
            animator.addListener(this);
            animator.start();
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            onProcessSelectedOptionWhenClose(mOption);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // Forces full opacity at once, then runs the same option processing as a normal end.
            setBackgroundAlpha(1f);
            onAnimationEnd(animation);
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

    /**
     * 为其配置参数
     */
    public final void setParam(int maxCount, PhotoSize compressPara,
        SelectPhotoResultCallback callback) {
        // These values are read later by the launch and result code. mMaxCount goes to the picker,
        // and mComprePara and mCallback go to SelectPhotoHelper.
        mMaxCount = maxCount;
        mComprePara = compressPara;
        mCallback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only 1000 (camera launch) and 1001 (picker launch) are handled. Other request codes are
        // ignored and leave isNeedRemote unchanged.
        if(requestCode == 1000 || requestCode == 1001) {
            // Any non-OK result, from either launch, is reported through onStart, not onFinish.
            if(resultCode != Activity.RESULT_OK) {
                //如果取消选择图片或者拍照(如果是系统相机拍照摄像头能返回),必须 callback
                mCallback.onStart();
            } else {//resultCode == Activity.RESULT_OK
                List<String> photoPathList = new ArrayList<String>();
                switch (requestCode) {
                case 1000:
                    // The camera's path is the temp file chosen before launch, so the result
                    // intent is not read here.
                    photoPathList.add(mCameraTempFile.getAbsolutePath());
                    break;
                case 1001:
                    // The picker's paths are read from the extras under "extra_multiselectimage".
                    // A null list leaves photoPathList empty, which ends in onStart.
                    ArrayList newSelectedPhotoPathList = data.getExtras().getParcelableArrayList(
                        "extra_multiselectimage");
                    if(newSelectedPhotoPathList != null) {
                        photoPathList.addAll(newSelectedPhotoPathList);
                    }
                    break;
                default:
                    throw new IllegalStateException();
                }

                // An empty list is reported the same way as a cancel.
                if(photoPathList.size() == 0) {
                    //如果没有选择图片,或者没有拍照
                    mCallback.onStart();
                } else {
                    // onFinish is signalled before the paths, compression parameters and callback
                    // are handed to SelectPhotoHelper. isFromCamera is true only for code 1000.
                    mCallback.onFinish();
                    //压缩图片
                    boolean isFromCamera = requestCode == 1000;
                    SelectPhotoHelper.getInstance().select(photoPathList, mComprePara, mCallback, isFromCamera);
                }
            }

            //完成即可移除
            isNeedRemote=true;
        }
    }

    @Override
    public boolean isNeedRemoveAfterInvoke() {
        return isNeedRemote;
    }

    /**
     *选择完照片或拍摄完照片后的处理
     */
    private void onProcessSelectedOptionWhenClose(Option option) {
        // NONE only reports onStart. Nothing is launched and the listener is not registered.
        if(option == Option.NONE) {
            mCallback.onStart();
        } else {
            if(Option.TAKE_PHOTO == option) {
                // The file name embeds the current time in milliseconds, as in
                // "ali_crm_<millis>.jpg", inside the "Temp" photo media folder.
                File tempDir = StorageUtils.getMediaFile(mActivity, MediaType.PHOTO, "Temp");
                mCameraTempFile = new File(tempDir, "ali_crm_" + System.currentTimeMillis() + ".jpg");
            }
            //启动Activity之前注册回调
            mActivity.addOnActivityResultListener(this);
            // TAKE_PHOTO passes the temp file as a file Uri with code 1000. SELECT_PHOTO passes
            // mMaxCount with code 1001. These codes must match the checks in onActivityResult.
            switch(option){
            case TAKE_PHOTO:
                AndroidUtils.takePhoto(mActivity, Uri.fromFile(mCameraTempFile), 1000);
                break;
            case SELECT_PHOTO:
                AndroidUtils.selectPhoto(mActivity, 1001,mMaxCount);
                break;
            case NONE://永不会为None，如果为None，会在之前的if()中处理
                throw new IllegalStateException();
            default:
                break;
            }
        }
    }
}
