/*
 * Supplies a fragment base that tracks login state, owns an image pool binder and recovers from
 * failed network requests. Lifecycle callbacks and visibility hints both lead into pause() and
 * resume(), which use the isResume flag so each transition runs only once. resume() decides
 * whether to call load(), which marks data as loaded, records the user nick and calls the subclass
 * hook onLoaded(). handleError() stores the failing business and ApiID so retry() can send them
 * again with a fresh sid, either from the error dialog callbacks or after a login broadcast.
 * Subclasses must call setContentView before onCreateView runs, because that method only returns
 * the stored view.
 */
package android.taobao.fragment;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.taobao.apirequest.ApiID;
import android.taobao.apirequest.ApiResult;
import android.taobao.imagebinder.ImagePoolBinder;
import android.taobao.util.TaoLog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.nav.Nav;
import com.taobao.business.BaseRemoteBusiness;
import com.taobao.login4android.api.Login;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.tao.Globals;
import com.taobao.tao.connecterrordialog.ConnectErrorDialog;
import com.taobao.tao.connecterrordialog.ConnectErrorListener;
import com.taobao.tao.util.Constants;
import com.taobao.tao.util.StringUtil;
import com.taobao.taobaocompat.R;

/**
 * Fragment的基类
 * <p/> 本基类提供用户登录、用户登出、图片池以及网络请求监听等常用功能,
 * <p/> 同样也是支持ListView滑动做特殊处理以及恢复，所有新开发需要这将些功能的Fragment，
 * <p/> 都可以自定义自己的类型然后继承自本基类
 *
 */
@Deprecated
public class BaseFragment extends Fragment implements ConnectErrorListener {
    /**
     * Log tag used by resume().
     */
    private final String TAG = "BaseFragment";
    /**
     * Created in onCreate and released in onDestroy; resume() calls resumeDownload on it without
     * checking for null, so it expects onCreate to have run.
     */
    protected ImagePoolBinder mImagePoolBinder;
    /**
     * Set by load(). While false, the next resume triggers the first load, and a login success is
     * routed to load() instead of onLoginSuccess().
     */
    protected boolean mIsDataLoaded = false;
    protected boolean mIsLoginRequired = false; //此界面是否需要登录，用于区分此标签是否需要登录
    /**
     * Nick recorded at the last load, compared with Login.getNick() to detect an account change;
     * null after logout, a failed login or a cancelled login.
     */
    protected String mUserNick;
    /**
     * True between resume() and pause(); it keeps each of them from running twice in a row.
     */
    protected boolean isResume = false;
    /**
     * One-shot flag: when set, the next resume reloads even if data is already loaded, then clears
     * it.
     */
    public boolean mNeedRefresh = false;
    /**
     * Created on the first failed result in handleError and reused for later failures.
     */
    protected ConnectErrorDialog mConnectErrorDialog;
    protected ProgressDialog mProgressDialog;
    /**
     * Static, so it is shared by every instance; while true, resume() returns early without
     * marking the fragment resumed.
     */
    public static boolean sScrolling = false;
    /**
     * Forwards "Broadcast_Activity" intents to handleBroadcastReceive; it is registered on the
     * host activity.
     */
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * Set by setContentView; returned from onCreateView and used as the fallback in getView and
     * findViewById.
     */
    private View mContentView;
    /**
     * Failing request stored by handleError so retry() can send it again; retry() clears it after
     * one attempt.
     */
    private ApiID mApiID;
    private BaseRemoteBusiness mBusiness;
    private OnTitleButtonClickedListener mOnTitleButtonClickedListener;
    /**
     * Created on first use by reLogin and unregistered in onDestroy.
     */
    private BroadcastReceiver loginReceiver;
    private View.OnClickListener mTitleBtnOnClickedListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // 事件拦截
            if (mOnTitleButtonClickedListener != null) {
                // The clicked view's tag must hold an Integer, which is unboxed into the index
                // passed to the listener.
                mOnTitleButtonClickedListener.onTitleButtonClicked(v, (Integer) v.getTag());
            }

        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the runtime class name as the pool name, so each subclass gets its own pool.
        mImagePoolBinder = new ImagePoolBinder(getClass().getName(), getApplication(), 1, 2);
        mUserNick = Login.getNick();
    }

    public void onNewIntent(Bundle data) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A view can have only one parent, so the retained content view is detached from its
        // previous container before it is returned again.
        if (mContentView != null && mContentView.getParent() != null) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
        // The receiver is created at most once per instance, so later onCreateView calls do not
        // register it again.
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    handleBroadcastReceive(context, intent);
                }
            };
            IntentFilter f = new IntentFilter();
            f.addAction("Broadcast_Activity");
            if (getActivity() != null) {
                getActivity().registerReceiver(mBroadcastReceiver, f);
            }
        }
        // Returns whatever setContentView stored, which is null if it was never called.
        return mContentView;
    }

    protected void handleBroadcastReceive(Context context, Intent intent) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when the visible hint is true; hidden pages are resumed later through
        // setUserVisibleHint.
        if (this.getUserVisibleHint())
            resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Always calls pause(), which does nothing unless the fragment is marked resumed.
        pause();
    }

    @Override
    public void onDestroy() {
        // Releases the login receiver that reLogin registers.
        LoginBroadcastHelper.unregisterLoginReceiver(getApplicationContext(), loginReceiver);
        if (mImagePoolBinder != null) {
            mImagePoolBinder.destroy();
            mImagePoolBinder = null;
        }
        if (mConnectErrorDialog != null) {
            mConnectErrorDialog.onDestroy();
        }
        mConnectErrorDialog = null;

        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Dismisses the dialog first, then clears its dismiss listener.
            mProgressDialog.setOnDismissListener(null);
        }

        // 销毁广播接收器
        if (mBroadcastReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }

        super.onDestroy();
    }

    @Override
    public View getView() {
        View v;
        // Falls back to the stored content view while the framework holds no view, for example
        // before the view is created.
        if ((v = super.getView()) == null) {
            v = mContentView;
        }
        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint is always recorded so onResume sees it. Pause and resume run only once the
        // fragment is resumed.
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {

            if (!isVisibleToUser) {
                pause();
            } else
                resume();
        }
    }

    /**
     * Looks in the framework view first, then in the stored content view, and returns null if
     * neither exists.
     */
    public View findViewById(int id) {
        if (getView() != null) {
            return getView().findViewById(id);
        } else if (mContentView != null) {
            return mContentView.findViewById(id);
        }
        return null;
    }

    /**
     * 获取ApplicationContext，Activity为空时返回全局Application
     */
    public Context getApplicationContext() {
        // Falls back to the global Application when the fragment is detached.
        if (getActivity() != null)
            return getActivity().getApplicationContext();
        else {
            return Globals.getApplication();
        }
    }

    public Application getApplication() {
        return Globals.getApplication();
    }

    public String getSid() {
        return Login.getSid();
    }

    /**
     * 显示全屏蒙板
     *
     * @param clickable 蒙板是否可以被点击，注意传入Boolean
     */
    public void showLoadingMaskLayout(Boolean clickable) {
        // Reuses a mask that is already present; otherwise it inflates loading_mask_layout into
        // mContentView (which must be a ViewGroup) and finds the mask in it.
        View maskLayout = findViewById(R.id.mask_layout);
        if (maskLayout == null)
            maskLayout = LayoutInflater.from(Globals.getApplication()).inflate(
                    R.layout.loading_mask_layout, (ViewGroup) mContentView).findViewById(R.id.mask_layout);
        // clickable is unboxed here, so it must not be null. A clickable mask takes the taps so
        // they do not reach the views underneath.
        maskLayout.setClickable(clickable);
        maskLayout.setFocusable(clickable);
        maskLayout.setVisibility(View.VISIBLE);
        // Raises the mask above the siblings that were added before it.
        maskLayout.bringToFront();// 将自己放在其他view的前面，不然会被已存在的view覆盖。
    }

    /**
     * 显示全屏蒙板 默认不可以点击
     */
    public void showLoadingMaskLayout() {
        showLoadingMaskLayout(false);
    }

    /**
     * 隐藏全屏蒙板
     */
    public void hideloadingMaskLayout() {
        // Only hides the mask, leaving it in the hierarchy for reuse by the next show.
        View maskLayout = findViewById(R.id.mask_layout);
        if (maskLayout != null)
            maskLayout.setVisibility(View.GONE);
    }

    /**
     * 若不存在则创建Dialog对象
     */
    public void createDialogifNeed() {
        // Built on first use with the current activity and made non-cancelable, so the user cannot
        // dismiss it with the back key.
        if (null == mProgressDialog) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setTitle("温馨提示");
            mProgressDialog.setMessage("正在处理中，请稍后...");
            mProgressDialog.setCancelable(false);
        }
    }

    /**
     * 弹出菊花Dialog
     */
    public void showWaitDialog() {
        createDialogifNeed();
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
    }

    /**
     * 判断此view是否需要登录才能查看
     */
    public boolean isLoginRequired() {
        // Default false; resume() reads it to choose between loading directly and asking for login
        // first.
        return false;
    }


    /**
     * 用新的sid重新发起出错的网络请求
     */
    public void retry() {
        // Acts only if handleError has stored a failing request.
        if (mBusiness != null && mApiID != null) {
            String sid = Login.getSid();
            TaoLog.Logd("MainApp", "new sid = " + sid);
            // A null sid means the user is still logged out. The request is not sent, but mApiID
            // is still cleared, so later retries do nothing until handleError stores a new one.
            if (sid != null) {
                mApiID.updateSid(sid);
                mBusiness.request(mApiID);
            }
            mApiID = null;
        }
    }

    /**
     * (non-Javadoc)
     * <p/>
     * 刷新数据
     *
     * @see com.taobao.tao.connecterrordialog.ConnectErrorListener#refresh()
     */
    public void refresh() {
        // Both error-dialog callbacks, refresh and shake, resend the stored request.
        retry();
    }

    /**
     * (non-Javadoc)
     * <p/>
     * 重新刷新
     *
     * @see com.taobao.tao.connecterrordialog.ConnectErrorListener#shake()
     */
    public void shake() {
        retry();
    }

    /**
     * (non-Javadoc)
     * <p/>
     * goback不需要作任何操作
     *
     * @see com.taobao.tao.connecterrordialog.ConnectErrorListener#goBack()
     */
    public void goBack() {
    }

    public ImagePoolBinder getImagePoolBinder() {
        return mImagePoolBinder;
    }

    /***
     * 当view第一次resume或者登录状态发生变化时会触发此回调,默认回调onLoaded()
     *
     */
    private void load() {
        // The flag is set before onLoaded runs, so a login broadcast during the hook goes to
        // onLoginSuccess.
        mIsDataLoaded = true;
        mUserNick = Login.getNick();
        onLoaded();
    }

    /***
     * 登录成功后回调
     */
    public void onLoginSuccess() {

        // If the same user is back, the pending request is sent again; if a different user logged
        // in, the nick is updated and navigation clears back to the index page. For example, "a"
        // then "a" retries, while "a" then "b" navigates. A null nick matches neither branch.
        if (mUserNick != null && mUserNick.equals(Login.getNick())) {
            if (mBusiness != null && mApiID != null) {
                retry();
            }
        } else if (mUserNick != null && !mUserNick.equals(Login.getNick())) {
            mUserNick = Login.getNick();
            Nav.from(getActivity()).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).toUri("http://m.shop.example/index.htm");
        }

    }

    /**
     * 网络请求错误处理
     *
     * @param errorCode    错误码
     * @param api          网络请求的ID,用于重新请求
     * @return 内部已处理返回true,内部未处理返回false，需要外部自行处理
     */
    public boolean handleError(BaseRemoteBusiness business, Object callbackData,
                               int errorCode, ApiID api, ApiResult result) {
        // Always records the business and api, even when this returns false, so a later retry can
        // resend them.
        mBusiness = business;
        mApiID = api;
        // Session-expired codes start a new login instead of showing the dialog.
        if (result != null
                && result.errCode != null
                && (result.errCode.equals("ERR_SID_INVALID")
                || result.errCode.equals("ERRCODE_AUTH_REJECT"))) {
            reLogin();
            return true;
        }
        // Any other failed result shows the error dialog once, when it is created; later failures
        // return true without showing it again here.
        if (result != null && !result.isSuccess()) {
            if (mConnectErrorDialog == null) {
                mConnectErrorDialog = new ConnectErrorDialog(getActivity(), this);
                mConnectErrorDialog.show();
            }
            return true;
        }
        // Returns false for a null or successful result, which leaves the caller to handle it.
        return false;
    }


    protected void reLogin() {
        // One receiver is reused, but it is registered again on every call because it unregisters
        // itself after each login result.
        if (loginReceiver == null) {
            loginReceiver = new LoginBroadcastReceiver();
        }
        LoginBroadcastHelper.registerLoginReceiver(getApplicationContext(), loginReceiver);
        // sid出错，重新登录
        Login.login(true);
        // Shows the default non-clickable mask while the login runs.
        showLoadingMaskLayout();
    }

    /**
     * Reacts to login result broadcasts; after a success, failure or cancel it unregisters itself.
     */
    class LoginBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (!TextUtils.isEmpty(intent.getAction())) {
                    // valueOf throws for any action name that is not a LoginAction constant.
                    LoginAction action = LoginAction.valueOf(intent.getAction());
                    switch (action) {
                        case NOTIFY_LOGIN_SUCCESS: {
                            // Before the first load, data is loaded only if the fragment is
                            // resumed. Otherwise the flag stays false, so the next resume() loads.
                            if (!mIsDataLoaded) {
                                if (isResume) {
                                    load();
                                }
                            } else {
                                onLoginSuccess();
                            }
                            // 从登录回来,注销自动注册的广播
                            LoginBroadcastHelper.unregisterLoginReceiver(getApplicationContext(), this);

                            break;
                        }
                        case NOTIFY_LOGIN_FAILED:
                        case NOTIFY_LOGIN_CANCEL: {
                            // Clearing the nick makes the next resume reload, since a null
                            // mUserNick triggers load() once data is loaded.
                            mUserNick = null;
                            // 从登录回来,注销自动注册的广播
                            LoginBroadcastHelper.unregisterLoginReceiver(getApplicationContext(), this);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
            }
        }
    }


    /**
     * errCode must not be null.
     */
    protected boolean isLoginOut(String errCode) {
        return errCode.equals("ERR_SID_INVALID")
                || errCode.equals("ERRCODE_AUTH_REJECT");
    }


    /**
     * 网络请求错误处理
     *
     * @param errorCode    错误码
     * @param api          网络请求的ID,用于重新请求
     */
    public void handleErrorWithToast(BaseRemoteBusiness business, Object callbackData,
                                     int errorCode, ApiID api, ApiResult result) {
        // Shows a toast only when handleError left the error unhandled and a result exists, using
        // its description or a generic fallback.
        if (!handleError(business, callbackData, errorCode, api, result) && result != null) {
            if (!StringUtil.isEmpty(result.errDescription)) {
                Constants.showToast(result.errDescription);
            } else {
                Constants.showToast("未知错误");
            }
        }
    }

    public void setContentView(int resID) {
        // Inflated without a parent, so layout parameters on the layout's root element are not
        // applied.
        mContentView = LayoutInflater.from(Globals.getApplication()).inflate(resID, null);
    }

    public void setContentView(View view) {
        mContentView = view;
    }

    /**
     * 暂停当前界面，供子类调用
     */
    public void pause() {
        if (isResume) {
            isResume = false;
            if (mConnectErrorDialog != null) {
                mConnectErrorDialog.onPause();
            }
        }
    }

    /**
     * 恢复当前界面，滑动过程中不执行，供子类调用
     */
    public void resume() {
        // Skipped while already resumed or while any instance is scrolling. isResume stays false
        // in that case, so a later call can still resume.
        if (isResume || sScrolling)
            return;

        isResume = true;
        TaoLog.Logd(TAG, "resume");
        // 退出登陆后清空用户名
        if (Login.getSid() == null) {
            mUserNick = null;
        }

        if (mConnectErrorDialog != null) {
            // The dialog is notified only while it is showing.
            if (mConnectErrorDialog.isShowing())
                mConnectErrorDialog.onResume();
        }

        mImagePoolBinder.resumeDownload();
        // Example: data is loaded, mNeedRefresh is false, login is required, and the nick was "a"
        // but is now "b", so load() runs. With the same nick, or with login not required and a
        // non-null nick, nothing reloads.
        if (!mIsDataLoaded) {
            if (isLoginRequired()) {
                // Without a sid, reLogin runs instead, and the load comes later from the login
                // receiver.
                if (getSid() != null) {
                    // sid已经获取到
                    load();
                } else {
                    // sid还没有获取到
                    reLogin();
                }
            } else {
                load();
            }
        } else {
            if (mNeedRefresh) {
                // 标记刷新数据
                mNeedRefresh = false;
                load();
            } else {
                // While logged out, load() records a null nick, so each resume reloads again.
                if (mUserNick == null
                        || (isLoginRequired() && (!mUserNick.equals(Login.getNick())))) {
                    // 只要view回到前端且登录状况发生改变,自动会重新加载数据
                    load();
                }

            }
        }
    }

    /**
     * 当view显示并且点击键盘按钮时回调此方法,用于事件拦截,默认不拦截事件
     *
     * @param keyCode
     * @param event
     * @return true 表示拦截相关事件，false则不作处理
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Default does not consume key events.
        return false;
    }

    /**
     * 当手指触摸屏幕时触发此方法
     */
    public void onFingerTouchScreen() {

    }

    /**
     * 当手指离开屏幕时触发此方法
     */
    public void onFingerLeaveScreen() {

    }

    /***
     * 当view resume后并且登录状态发生了变化将会回调此函数
     */
    protected void onLoaded() {

    }

    // 接口定义
    public interface OnTitleButtonClickedListener {
        /**
         * 通知绑定者事件被拦截
         *
         * @param mView      被拦截事件的view
         * @param mViewIndex 被拦截事件view的Index
         */
        public void onTitleButtonClicked(View mView,
                                         int mViewIndex);
    }

    /**
     * 设置绑定时间处理接口
     *
     * @param listener
     */
    public void setOnTitleButtonClickedListener(OnTitleButtonClickedListener listener) {
        // One listener at a time; a new call replaces the previous one.
        mOnTitleButtonClickedListener = listener;
    }

    /**
     * 返回不响应动画滑动效果的相关view数组
     */
    public View[] getDisableHorizontalScrollArea() {
        // Default null means no area is excluded.
        return null;
    }
}
