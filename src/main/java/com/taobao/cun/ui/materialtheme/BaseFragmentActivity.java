/*
 * Base activity that sets up shared state in onCreate (context, support fragment manager and a
 * reflective change to the menu-key flag) and offers overridable hooks for clicks, key-ups and
 * handler messages. Views and adapter views can share the one mBaseCommonListener. It passes
 * single clicks through the fast-click check before calling onViewClick or onAdapterViewItemClick,
 * and sends long clicks straight to their hooks. Messages sent to mBaseHandler reach
 * onHandleMessage on the main thread. Helpers wrap fragment replacement and activity launches with
 * optional transition animations.
 */
package com.taobao.cun.ui.materialtheme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;

import com.pnf.dex2jar3;
import com.taobao.cun.ui.materialtheme.bean.MaterialThemeColorBean;
import com.taobao.cun.ui.util.FaskClickDetectionUtil;
import com.taobao.cun.util.WeakReferenceHandler;

import java.lang.reflect.Field;

public abstract class BaseFragmentActivity extends AppCompatActivity {
    /**
     * One shared listener routes events to the overridable hooks below. Single clicks go through
     * FaskClickDetectionUtil; long clicks are not filtered.
     */
    public class BaseCommonCallbackListener implements View.OnClickListener, View.OnLongClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

        /**
         * The constructor is private, so the only instance is mBaseCommonListener; being an inner
         * class, it calls the hooks of its own enclosing activity.
         */
        private BaseCommonCallbackListener() {
        }

        @Override
        public void onClick(View v) {
            // The click is forwarded only when isFastClick returns true for this view; otherwise
            // it is dropped.
            if (mFastClickDetectionUtil.isFastClick(v)) {
                onViewClick(v);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // The hook's return value tells the framework whether the long click was consumed; the
            // default false reports it as not handled.
            return onViewLongClick(v);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Item clicks are checked against the position, not the row view.
            if (mFastClickDetectionUtil.isFastClick(position)) {
                onAdapterViewItemClick(parent, view, position, id);
            }
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            return onAdapterViewItemLongClick(parent, view, position, id);
        }
    }

    public final BaseCommonCallbackListener mBaseCommonListener = new BaseCommonCallbackListener();

    protected Context mContext;

    public FragmentManager mFragmentManager;

    protected final FaskClickDetectionUtil mFastClickDetectionUtil = FaskClickDetectionUtil.getInstance();

    /**
     * Bound to the main looper, so onHandleMessage runs on the UI thread whichever thread sent the
     * message; the activity is passed in through WeakReferenceHandler and handed back in
     * onMessage2.
     */
    static class BaseHandler extends WeakReferenceHandler<BaseFragmentActivity> {

        private BaseHandler(BaseFragmentActivity activity) {
            super(Looper.getMainLooper(), activity);
        }

        @Override
        protected void onMessage2(Message m, BaseFragmentActivity activity) {
            activity.onHandleMessage(m);
        }
    }

    protected final Handler mBaseHandler = new BaseHandler(this);

    /**
     * 在这里做一些初始化的时候就会用到的东西
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before mContext and mFragmentManager are set; a subclass override of onCreate must
        // call super first for those fields to be non-null.
        hidePermanentMenuKey();

        mContext = this;
        mFragmentManager = getSupportFragmentManager();
    }

    /**
     * 在这里做清理工作
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the records held by the FaskClickDetectionUtil instance this activity got from
        // getInstance.
        mFastClickDetectionUtil.clearRecords();
    }

    /**
     * 泛型版的findViewById()，省去强制类型转换。
     */
    public final <T extends View> T findView(int resId) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        try {
            // The cast to T is unchecked; the caller's target type picks T, for example TextView t
            // = findView(id).
            return (T) findViewById(resId);
        } catch (ClassCastException e) {
            throw new ClassCastException(e.getMessage());
        }
    }

    protected void applyMaterialTheme(MaterialThemeColorBean materialThemeColorBean) {
    }

    /**
     * 强制让虚拟菜单键显示
     */
    private void hidePermanentMenuKey() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            // Reads the private static ViewConfiguration field through reflection and sets it to
            // false. Any failure, such as NoSuchFieldException when the field is absent, is caught
            // and only printed, so onCreate carries on.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 子类可复写该方法监听Menu键事件
     */
    protected boolean onMenuKeyDown() {
        return false;
    }

    /**
     * 子类可复写该方法监听Back键事件
     */
    protected abstract boolean onBackKeyDown();

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back and menu are handled on key up; a hook that returns true stops the event
                // here, otherwise the superclass handles it.
                if (onBackKeyDown()) {
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_MENU:
                if (onMenuKeyDown()) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }


    /**
     * 替换Fragment，同tag的旧Fragment会先被移除
     *
     * @param enterAnim       transaction 的过渡动画
     */
    protected final void replaceFragments(int containerViewId, Fragment fragment, String tag, int enterAnim, int outAnim) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        Fragment prevFragment = mFragmentManager.findFragmentByTag(tag);
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (prevFragment != null) {
            // Removing the tagged fragment explicitly also drops it when it sits outside
            // containerViewId, which replace alone would leave in place.
            ft.remove(prevFragment);
        }
        // Custom animations apply only to operations added after this call, so it must come before
        // replace.
        ft.setCustomAnimations(enterAnim, outAnim);
        ft.replace(containerViewId, fragment, tag);
        ft.commit();
    }


    /**
     * 打开新的Activity，动画参数为-1时不做过渡动画
     */
    public final void startNewActivity(Class<? extends Activity> targetClass, int enterAnim, int exitAnim, boolean isToFinish, Bundle extras) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        Intent intent = new Intent(this, targetClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        // Both animation ids must differ from -1 for the transition to be overridden; -1 in either
        // keeps the default. overridePendingTransition has to follow startActivity directly to
        // take effect.
        if (enterAnim != -1 && exitAnim != -1) {
            overridePendingTransition(enterAnim, exitAnim);
        }
        if (isToFinish) {
            finish();
        }
    }

    /**
     * 打开新的Activity，动画参数为-1时不做过渡动画
     */
    public final void startNewActivityForResult(Class<? extends Activity> targetClass, int enterAnim, int exitAnim, int requestCode, Bundle extras) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        Intent intent = new Intent(this, targetClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // requestCode comes back in onActivityResult; unlike startNewActivity, this never finishes
        // the current activity.
        startActivityForResult(intent, requestCode);
        if (enterAnim != -1 && exitAnim != -1) {
            overridePendingTransition(enterAnim, exitAnim);
        }
    }

    /**
     * 处理页面响应的Message消息,"便捷开发"用,不想直接用可以直接用mBaseHandler.sendMessage()
     */
    protected void onHandleMessage(Message msg) {

    }

    /**
     * Empty by default; called for clicks from mBaseCommonListener that pass the fast-click check.
     */
    public void onViewClick(View v) {
    }

    public boolean onViewLongClick(View v) {
        return false;
    }

    public void onAdapterViewItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public boolean onAdapterViewItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

}
