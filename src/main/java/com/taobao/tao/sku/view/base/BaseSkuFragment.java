/*
 * Base slide-up fragment for the SKU panel, which runs either embedded, shown and hidden through
 * fragment transactions, or as a dialog, shown and hidden through its Dialog. Both paths can first
 * run a slide animation on the content view. Listener inner classes then do the actual show or
 * hide when that animation starts or ends, and call onVisible or onInVisible. A Handler created in
 * onCreate runs delayed work: loadData is posted 300 ms after the view is created, matching the
 * entry animations, and focus is requested 200 ms after each onVisible. Subclasses supply
 * loadData, and the layout must contain the top, all and content ids looked up in onViewCreated.
 */
package com.taobao.tao.sku.view.base;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.taobao.android.sku.R;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.anim.BaseViewAnimator;
import com.taobao.tao.sku.anim.SlideInUpAnimator;
import com.taobao.tao.sku.anim.SlideOutDownAnimator;
import com.taobao.tao.sku.control.SkuOutsideNotifyListener;
import com.taobao.tao.sku.entity.dto.DisplayDTO;

import java.util.Map;

/**
 * 类说明：sku弹层基类
 */
public abstract class BaseSkuFragment extends DialogFragment implements Handler.Callback {

    /**
     * Tag passed to DialogFragment.show in showAsDialog, so the fragment is added under this tag.
     */
    public static final String TAG = "SKU_FRAGMENT";

    public NewSkuModel mSkuModel;
    public DisplayDTO mDisplayDTO;
    public ViewGroup mSkuContentView;
    public View mRootView;
    public Map<String, String> mMandatoryTrackParams;
    public SkuOutsideNotifyListener mListener;

    /**
     * Enter and exit animators; setAnimator may set them, and initAnimation fills in slide-up and
     * slide-down defaults for any that are still null.
     */
    private BaseViewAnimator mAnimatorIn;
    private BaseViewAnimator mAnimatorOut;
    /**
     * Created in onCreate with this fragment as callback, and cleared in onDestroy after its
     * queued messages are dropped.
     */
    private Handler mHandler;
    /**
     * 是否通过弹窗展示
     * 作用：当自身没在onStart的时候展示Dialog，会走自身的enter流程
     */
    protected boolean dialogShow;

    /**
     * 是否已调用dialog的show方法。
     * 作用：用于避免使用show(activity.getSupportManager)和直接调用show的问题
     */
    protected boolean dialogAdded;

    public BaseSkuFragment() {
    }

    /**
     * Only takes effect over the defaults when called before onCreate, since initAnimation
     * replaces only null animators; passing null after onCreate switches show or hide to the
     * immediate, non-animated path.
     */
    public void setAnimator(BaseViewAnimator animatorIn, BaseViewAnimator animatorOut) {
        this.mAnimatorIn = animatorIn;
        this.mAnimatorOut = animatorOut;
    }

    /**
     * Switching to a different model unregisters this fragment as a listener of the previous one;
     * passing the same model does nothing, and this method does not register with the new model.
     */
    public void setSkuModel(NewSkuModel model) {
        if (mSkuModel != model) {
            if (mSkuModel != null) {
                mSkuModel.unRegisterListener(this);
            }
            mSkuModel = model;
        }
    }

    public void setSkuOutsideNotifyListener(SkuOutsideNotifyListener listener) {
        mListener = listener;
    }

    public void setMandatoryTrackParams(Map<String, String> trackParams) {
        mMandatoryTrackParams = trackParams;
    }

    public void setDisplayDTO(DisplayDTO displayDTO) {
        this.mDisplayDTO = displayDTO;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created only if absent, so messages already queued on an existing handler are kept.
        if (mHandler == null) {
            mHandler = new Handler(this);
        }
        initAnimation();
        // The translucent, no-title theme lets the dimmed root background show the activity
        // beneath when the fragment runs as a dialog.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Made focusable in touch mode so the delayed INIT_VIEW_FOCUS message can give it focus.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        //点击空白处关闭
        view.findViewById(R.id.skucard_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestClose();
            }
        });
        mRootView = view.findViewById(R.id.skucardcard_all);
        mSkuContentView = (ViewGroup) view.findViewById(R.id.skucard_content);

        // Fades the root background over 300 ms from fully transparent (0) to translucent black;
        // ArgbEvaluator blends each color channel, where plain int interpolation of the packed
        // value would pass through unrelated colors.
        ObjectAnimator rootAnimator = ObjectAnimator.ofInt(mRootView, "backgroundColor", 0, 0xCC000000);
        rootAnimator.setEvaluator(new ArgbEvaluator());
        rootAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        rootAnimator.setDuration(300);
        rootAnimator.start();

        // Slides the content up from one full height of itself below (Y delta 1 relative to self)
        // to its final place, also over 300 ms.
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        anim.setDuration(300);
        mSkuContentView.startAnimation(anim);

        // When getDialog is null, no back-key listener is set.
        initDialog();
        // Loading is delayed by the same 300 ms as the entry animations, so loadData runs once
        // they have finished.
        Message m = mHandler.obtainMessage(ViewEventDefs.LOAD_SKU_DATA);
        mHandler.sendMessageDelayed(m, 300);
    }

    public abstract void loadData();

    /**
     * Returns true only when it consumes the press, which happens in embedded mode while visible;
     * in dialog mode the key listener set in initDialog handles back instead.
     */
    public boolean onBackPressed() {
        if (!getShowsDialog() && isVisible()) {
            requestClose();
            return true;
        }
        return false;
    }

    /**
     * Closing is handed to the listener as code 3 with no payload, and nothing happens when no
     * listener is set; the fragment itself is not hidden here.
     */
    public void requestClose() {
        if (mListener != null)
            mListener.notify(3, null);
    }

    /**
     * 显示
     *
     * @param manager
     */
    public void show(FragmentManager manager) {
        // An already visible fragment is left alone, so repeated calls do not restart the
        // animation.
        if (isVisible()) {
            return;
        }

        // Without an enter animator the show is immediate, and it is skipped when manager is null;
        // with one, the transaction waits for the animation start, and nothing happens while
        // mSkuContentView is not yet created.
        if (mAnimatorIn == null) {
            if (manager != null) {
                manager.beginTransaction().show(this).commitAllowingStateLoss();
                onVisible();
            }
        } else {
            EnterAnimationListener listener = new EnterAnimationListener(manager);
            startEnterAnim(listener);
        }
    }

    /**
     * 遵从dialog的习惯 展示
     *
     * @param manager
     */
    public void showAsDialog(FragmentManager manager) {
        // Read by onStart and onStop to keep the dialog showing across a stop and start.
        dialogShow = true;
        // The first call adds the fragment through DialogFragment.show, which creates and shows
        // the dialog; later calls, until onDismiss clears dialogAdded, reshow the existing dialog
        // as the enter animation starts. dialogAdded covers the gap before the add transaction
        // commits and isAdded turns true.
        if (!dialogAdded && !isAdded()) {
            this.show(manager, TAG);
            dialogAdded = true;
        } else {
            startEnterAnim(new DialogEnterAnimationListener(manager));
        }
    }

    /**
     * @param manager
     */
    public void hide(FragmentManager manager) {
        // Mirrors show: it returns early when already hidden, and otherwise plays the exit
        // animation first, committing the hide at its end so the slide-out stays visible.
        if (isHidden()) {
            return;
        }
        if (mAnimatorOut == null) {
            if (manager != null) {
                manager.beginTransaction().hide(this).commitAllowingStateLoss();
                onInVisible();
            }
        } else {
            ExitAnimationListener listener = new ExitAnimationListener(manager);
            startExitAnim(listener);
        }
    }

    /**
     * 同 showAsDialog，以弹窗方式隐藏
     *
     * @param manager
     */
    public void hideAsDialog(FragmentManager manager) {
        // Hides rather than dismisses the dialog, so dialogAdded stays true and the next
        // showAsDialog reuses this dialog; nothing is hidden when the manager is null or
        // destroyed.
        dialogShow = false;
        if (mAnimatorOut == null) {
            if (manager != null && !manager.isDestroyed() && getDialog() != null) {
                getDialog().hide();
                onInVisible();
            }
        } else {
            DialogExitAnimationListener listener = new DialogExitAnimationListener(manager);
            startExitAnim(listener);
        }
    }

    protected void startEnterAnim(Animator.AnimatorListener listener) {
        if (mAnimatorIn != null && mSkuContentView != null) {
            // A request made while the animator is running is ignored along with its listener, so
            // the show it would trigger does not happen.
            if (!mAnimatorIn.isRunning()) {
                mAnimatorIn.setTarget(mSkuContentView)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setDuration(300)
                        .addAnimatorListener(listener)
                        .animate();
            }
        }
    }

    protected void startExitAnim(Animator.AnimatorListener listener) {
        if (mAnimatorOut != null && mSkuContentView != null) {
            // The accelerating interpolator speeds the slide-out toward its end; a request made
            // while it runs is dropped as in startEnterAnim.
            if (!mAnimatorOut.isRunning()) {
                mAnimatorOut.setTarget(mSkuContentView)
                        .setInterpolator(new AccelerateInterpolator())
                        .setDuration(300)
                        .addAnimatorListener(listener)
                        .animate();
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Enter and exit messages may carry a FragmentManager in obj; any other obj gives a null
        // manager, so the listener skips the transaction, though the enter path still calls
        // onVisible.
        switch (msg.what) {
            case ViewEventDefs.START_ENTER_ANIMATION:
                FragmentManager manager_enter = null;
                if (msg.obj instanceof FragmentManager) {
                    manager_enter = (FragmentManager) msg.obj;
                }
                startEnterAnim(new EnterAnimationListener(manager_enter));
                return true;
            case ViewEventDefs.START_EXIT_ANIMATION:
                FragmentManager manager_exit = null;
                if (msg.obj instanceof FragmentManager) {
                    manager_exit = (FragmentManager) msg.obj;
                }
                startExitAnim(new ExitAnimationListener(manager_exit));
                return true;
            case ViewEventDefs.INIT_ANIMATION:
                initAnimation();
                return true;
            case ViewEventDefs.LOAD_SKU_DATA:
                loadData();
                return true;
            case ViewEventDefs.INIT_VIEW_FOCUS:
                if (getView() != null) {
                    getView().requestFocus();
                    getView().requestFocusFromTouch();
                }
                if (mSkuContentView != null) {
                    mSkuContentView.requestFocus();
                    mSkuContentView.requestFocusFromTouch();
                }
                // Unlike the other handled cases, the focus message ends by returning false.
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reset so the next showAsDialog adds the fragment again instead of reshowing a dismissed
        // dialog.
        dialogAdded = false;
    }


    private void initAnimation() {
        if (mAnimatorIn == null) {
            mAnimatorIn = new SlideInUpAnimator();
        }

        if (mAnimatorOut == null) {
            mAnimatorOut = new SlideOutDownAnimator();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        onVisible();
        // DialogFragment shows its dialog in onStart; when showAsDialog is not in effect the
        // dialog is hidden again, so it stays invisible until requested.
        if (!dialogShow && getShowsDialog() && getDialog() != null) {
            getDialog().hide();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        onInVisible();
        // DialogFragment's onStop hides the dialog, so when showAsDialog is in effect it is shown
        // again right after.
        if (dialogShow && getShowsDialog() && getDialog() != null) {
            getDialog().show();
        }
    }

    /**
     * Focus is requested 200 ms later through the handler, not at once; when the handler is null
     * nothing is posted.
     */
    public void onVisible() {
        if (mHandler != null) {
            Message m = mHandler.obtainMessage(ViewEventDefs.INIT_VIEW_FOCUS);
            mHandler.sendMessageDelayed(m, 200);
        }
    }

    /**
     * Empty hook, called after each completed hide and on every onStop.
     */
    public void onInVisible() {
    }

    private void initDialog() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            //当点击返回时，Activity和Fragment默认都没有处理，所以点击返回，Dialog会Dismiss
            dialog.setOnKeyListener(new Dialog.OnKeyListener() {

                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consuming back keeps the dialog from dismissing itself; the close goes
                    // through requestClose instead.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        requestClose();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        if (mHandler != null) {
            // Drops pending load and focus messages so loadData and focus requests cannot run on a
            // destroyed fragment.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        // Only a running animator is cancelled and cleared; an idle one stays set.
        if (mAnimatorIn != null && mAnimatorIn.isRunning()) {
            mAnimatorIn.cancel();
            mAnimatorIn = null;
        }

        if (mAnimatorOut != null && mAnimatorOut.isRunning()) {
            mAnimatorOut.cancel();
            mAnimatorOut = null;
        }

        super.onDestroy();
    }

    /**
     * Embedded show: the fragment is shown as the slide-in starts, so the animation can be seen,
     * and onVisible runs when it ends; a null or destroyed manager skips only the transaction.
     */
    class EnterAnimationListener implements Animator.AnimatorListener {

        FragmentManager fragmentManager;

        public EnterAnimationListener(FragmentManager manager) {
            fragmentManager = manager;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            if (fragmentManager != null && !fragmentManager.isDestroyed()) {
                fragmentManager.beginTransaction().show(BaseSkuFragment.this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            onVisible();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * Embedded hide: the hide is committed only after the slide-out ends, then onInVisible runs;
     * with a null or destroyed manager neither happens.
     */
    class ExitAnimationListener implements Animator.AnimatorListener {

        FragmentManager fragmentManager;

        public ExitAnimationListener(FragmentManager manager) {
            fragmentManager = manager;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (fragmentManager != null && !fragmentManager.isDestroyed()) {
                fragmentManager.beginTransaction().hide(BaseSkuFragment.this).commitAllowingStateLoss();
                onInVisible();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * Dialog-mode hide after the slide-out, under the same guards as the immediate path in
     * hideAsDialog.
     */
    class DialogExitAnimationListener implements Animator.AnimatorListener {

        FragmentManager fragmentManager;

        public DialogExitAnimationListener(FragmentManager manager) {
            fragmentManager = manager;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (fragmentManager != null && !fragmentManager.isDestroyed() && getDialog() != null) {
                getDialog().hide();
                onInVisible();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * Dialog-mode show for a dialog that already exists: it is reshown as the animation starts,
     * and onVisible runs at the end.
     */
    class DialogEnterAnimationListener implements Animator.AnimatorListener {

        FragmentManager fragmentManager;

        public DialogEnterAnimationListener(FragmentManager manager) {
            fragmentManager = manager;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            if (fragmentManager != null && !fragmentManager.isDestroyed()) {
                Dialog dialog = getDialog();
                if (dialog != null) {
                    dialog.show();
                }
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            onVisible();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

}
