/*
 * Drives a flash-sale buy button on the item detail bottom bar by linking the view to the
 * TmallSeckill SDK. A StartSecKillEvent from the event center stores the trade parameters and
 * starts a request. If no session id exists, a login is started instead, and the login broadcast
 * retries the request. The SDK reports back through SecKillApplicationInfoAdapter, whose onResult
 * posts each result code to the holder's Handler, and handleMessage turns the code into a button
 * state, a toast, the answer screen or a login. Payment and network calls made by the SDK are
 * forwarded to a SecKillListener supplied by InterceptorManager.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.activity.SecKillAnswerActivity;
import com.taobao.android.detail.kit.inject.definition.ILoaderMask;
import com.taobao.android.detail.kit.inject.provider.InterceptorManager;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.bottom.BuyNowClickedEvent;
import com.taobao.android.detail.sdk.event.params.BaseTradeParams;
import com.taobao.android.detail.sdk.event.trade.StartSecKillEvent;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarSeckillViewModel;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.sdk.seckill.ApplicationInfoAdapter;
import com.taobao.sdk.seckill.StringEasyCallback;
import com.taobao.sdk.seckill.TmallSeckill;
import com.taobao.sdk.seckill.bean.DetailSecKillOrderBean;
import com.taobao.sdk.seckill.mtop.ApiParams;

import java.lang.ref.WeakReference;

import mtopsdk.mtop.global.SDKUtils;

/**
 * Implements Handler.Callback to receive SDK result codes on the handler's looper, and
 * EventSubscriber to receive the start event.
 */
public class BottomBarSeckillViewHolder extends DetailViewHolder<BottomBarSeckillViewModel> implements Handler.Callback, EventSubscriber {
    public TextView spikeView;

    private TmallSeckill seckill;
    /**
     * Kept strongly here because the adapter refers to the listener only through a WeakReference;
     * this field is what keeps it reachable.
     */
    private SecKillListener secKillListener;
    /**
     * Owned here and handed to the adapter, which holds it only weakly, so result delivery depends
     * on this field.
     */
    private Handler handler;
    private Activity activity;
    private View rootView;
    private SecKillApplicationInfoAdapter applicationInfoAdapter;
    /**
     * Holds the parameters from the last StartSecKillEvent, so the login receiver can replay
     * requestSeckill after sign-in without a new event.
     */
    private BaseTradeParams tradeParams;
    private ILoaderMask loaderMask;

    /**
     * The adapter forwards the SDK's payment hand-off and its HTTP and MTOP requests to this
     * interface, passing the SDK's callbacks through unchanged.
     */
    public interface SecKillListener {
        void toPay(DetailSecKillOrderBean detailSecKillOrderBean);

        void executeHttp(String url, StringEasyCallback callback);

        void executeMtopRequest(ApiParams params, Object tag, StringEasyCallback callback);
    }

    @Override
    public EventResult handleEvent(Event event) {
        // The cast relies on this subscriber being registered, in the constructor, for one event
        // id only.
        return onStartSecKill((StartSecKillEvent) event);
    }

    public BottomBarSeckillViewHolder(Activity activity) {
        super(activity);
        this.activity = activity;
        // Must be created before initSeckill, because the adapter captures this handler; results
        // are dispatched to handleMessage on the looper of the constructing thread.
        this.handler = new Handler(this);
        loaderMask = InterceptorManager.INSTANCE.getLoaderMask(activity);
        initSeckill(InterceptorManager.INSTANCE.getSecKillListener(activity));
        // 20008: the StartSecKillEvent, handled in handleEvent
        EventCenterCluster.getInstance(activity).register(20008, this);
    }

    private void initSeckill(SecKillListener listener) {
        this.secKillListener = listener;
        applicationInfoAdapter = new SecKillApplicationInfoAdapter(this.activity.getApplication().getApplicationContext(), this.handler, this, this.secKillListener);
        seckill = (TmallSeckill) TmallSeckill.getTmallInstance();
        // A failing init is only logged, and setEnabled(true) below still runs.
        try {
            seckill.init(activity, applicationInfoAdapter, CommonUtils.getEnvironment());
        } catch (Exception ex) {
            LogUtils.logException(ex);
        }
        seckill.setEnabled(true);
    }

    private void requestSeckill() {
        if (null != tradeParams) {
            // buyNum is converted through its string form, so a value that is not a plain integer
            // makes parseInt throw NumberFormatException. A zero quantity ends the call with no
            // feedback, and a null tradeParams does nothing at all.
            int quantity = Integer.parseInt(String.valueOf(tradeParams.buyNum));
            if (0 == quantity) {
                return;
            }

            // not logged in yet: message 4 starts the login flow
            if (TextUtils.isEmpty(CommonUtils.getLoginAdapter().getSid())) {
                handler.sendEmptyMessage(4);
            } else {
                // The mask is hidden again in handleMessage, which runs for every result code the
                // adapter posts.
                if (loaderMask != null) {
                    loaderMask.show();
                }
                seckill.requestSeckill(tradeParams.skuId, tradeParams.itemId, quantity);
            }
        }
    }

    @Override
    protected View createView(Context context) {
        rootView = View.inflate(context, R.layout.detail_bottombar_spike, null);
        spikeView = (TextView) rootView.findViewById(R.id.spike);

        // The click only posts BuyNowClickedEvent; the seckill request itself starts only when a
        // StartSecKillEvent reaches handleEvent.
        spikeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                EventCenterCluster.post(activity, new BuyNowClickedEvent());
            }
        });
        return rootView;
    }

    @Override
    public void bindData(BottomBarSeckillViewModel bottomBarSeckillViewModel) {
        // Reads the bound model through mViewModel, not the parameter, and gives the SDK the start
        // time before the button label is chosen.
        seckill.setStartTime(mViewModel.startTime);
        updateButtonState(mViewModel.startTime);
    }

    private void updateButtonState(long startTime) {
        if (spikeView != null) {
            // A start time or end time that is not positive means the ended state; endTime is only
            // checked for being positive and is never compared with the clock.
            if (startTime > 0 && mViewModel.endTime > 0) {
                // Compares against the server-corrected clock; 15 * 60 * 1000 is 900000 ms. A
                // start 20 minutes ahead gives 1200000 > 900000, so the button is disabled; a
                // start 10 minutes ahead gives 600000, so the button is enabled.
                if (startTime - SDKUtils.getCorrectionTimeMillis() > 15 * 60 * 1000) {
                    spikeView.setText("即将开始");
                    spikeView.setEnabled(false);
                } else {
                    spikeView.setText("刷新抢宝");
                    spikeView.setEnabled(true);
                }
            } else {
                spikeView.setText("秒杀结束");
                spikeView.setEnabled(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.handler != null) {
            // Drops queued result messages, so none reaches handleMessage and touches the views
            // after destruction.
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    public EventResult onStartSecKill(StartSecKillEvent event) {
        tradeParams = event.tradeParams;
        requestSeckill();
        return DetailEventResult.SUCCESS;
    }


    @Override
    public ThreadMode getThreadMode() {
        // Event callbacks run on the main thread, so requestSeckill shows the mask and posts its
        // messages from there.
        return ThreadMode.MainThread;
    }


    @Override
    public boolean handleMessage(Message message) {
        // Runs for every message, including 4, even though 4 leads to a login rather than ending a
        // request.
        if (loaderMask != null) {
            loaderMask.hide();
        }

        // Codes not listed below only hide the mask. A failure, such as spikeView still being null
        // before createView, is logged instead of propagated.
        try {
            switch (message.what) {
                // Code 1 opens SecKillAnswerActivity with the SDK's current question in the
                // SEC_KILL_ANSWER extra.
                case 1:
                    Intent intent = new Intent(activity, SecKillAnswerActivity.class);
                    intent.putExtra("SEC_KILL_ANSWER", seckill.getSeckillQst());
                    activity.startActivity(intent);
                    break;
                // Codes -1, -4, -5 and -6 show a toast and re-enable the button for another try.
                // Codes -2 and -3 disable it, and -2 changes the button label instead of showing a
                // toast.
                case -1:
                    CommonUtils.showToast("秒杀还未开始，请稍后再试");
                    spikeView.setEnabled(true);
                    break;
                case -2:
                    spikeView.setText("宝贝已秒完");
                    spikeView.setEnabled(false);
                    break;
                case -3:
                    CommonUtils.showToast("宝贝已秒完");
                    spikeView.setEnabled(false);
                    break;
                case -4:
                case -6:
                    CommonUtils.showToast("系统繁忙，请稍后再试");
                    spikeView.setEnabled(true);
                    break;
                case -5:
                    CommonUtils.showToast("亲，秒的人太多啦，请稍后再试～");
                    spikeView.setEnabled(true);
                    break;
                case 4:
                    registerLoginReceiver();
                    break;
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        // Returning false lets the Handler also run its own handleMessage after this callback.
        return false;
    }

    private void registerLoginReceiver() {
        // Every call registers a fresh receiver; each receiver unregisters itself on its first
        // broadcast with a non-empty action.
        LoginBroadcastHelper.registerLoginReceiver(CommonUtils.getApplicationContext(), new LoginBroadcastReceiver(this));
        CommonUtils.getLoginAdapter().login(true);
    }

    /**
     * Registered with the application context, so it refers to the holder only weakly and does
     * nothing once the holder has been collected.
     */
    static class LoginBroadcastReceiver extends BroadcastReceiver {
        private WeakReference<BottomBarSeckillViewHolder> mSeckillBottomBarViewWeakReference;

        public LoginBroadcastReceiver(BottomBarSeckillViewHolder holder) {
            mSeckillBottomBarViewWeakReference = new WeakReference<>(holder);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            // Unregistering follows valueOf, so any action naming a LoginAction constant ends the
            // registration. Only NOTIFY_LOGIN_SUCCESS retries the request, using the stored
            // tradeParams.
            LoginAction action = LoginAction.valueOf(intent.getAction());
            LoginBroadcastHelper.unregisterLoginReceiver(CommonUtils.getApplicationContext(), this);
            switch (action) {
                case NOTIFY_LOGIN_SUCCESS:
                    BottomBarSeckillViewHolder holder = mSeckillBottomBarViewWeakReference.get();
                    if (holder != null) {
                        holder.requestSeckill();
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Bridges SDK callbacks to this holder. It holds the handler, the holder and the listener
     * weakly, and each forwarding method silently drops its call once the target has been
     * collected.
     */
    static class SecKillApplicationInfoAdapter extends ApplicationInfoAdapter {


        private Context appContext;
        private WeakReference<Handler> handlerRef;
        private WeakReference<BottomBarSeckillViewHolder> holderRef;
        private WeakReference<SecKillListener> listenerRef;

        public SecKillApplicationInfoAdapter(Context context, Handler handler, BottomBarSeckillViewHolder holder, SecKillListener listener) {
            this.appContext = context.getApplicationContext();
            this.handlerRef = new WeakReference<Handler>(handler);
            holderRef = new WeakReference<BottomBarSeckillViewHolder>(holder);
            listenerRef = new WeakReference<SecKillListener>(listener);
        }

        @Override
        public String getUserNick() {
            return CommonUtils.getLoginAdapter().getNick();
        }

        @Override
        public String getItemId() {
            return CommonUtils.getLoginAdapter().getSid();
        }

        @Override
        public boolean isSeckillStarted() {
            // Always reports false, whatever the clock says.
            return false;
        }

        @Override
        public long getStartTime() {
            // Returns the corrected current time, not the model's start time.
            return SDKUtils.getCorrectionTimeMillis();
        }

        @Override
        public void refreshSeckill() {
            // An SDK refresh request is answered by starting the login flow, which calls
            // requestSeckill again after a successful login.
            BottomBarSeckillViewHolder viewHolder = holderRef.get();
            if (viewHolder != null) {
                viewHolder.registerLoginReceiver();
            }
        }

        @Override
        public void handleOrder(DetailSecKillOrderBean orderBean) {
            SecKillListener listener = listenerRef.get();
            if (listener != null) {
                listener.toPay(orderBean);
            }
        }

        @Override
        public void sendUrlRequest(String urlMsg, StringEasyCallback callback) {
            SecKillListener listener = listenerRef.get();
            if (listener != null) {
                listener.executeHttp(urlMsg, callback);
            }
        }

        @Override
        public void sendApiRequest(ApiParams apiParams, Object object, StringEasyCallback callback) {
            SecKillListener listener = listenerRef.get();
            if (listener != null) {
                listener.executeMtopRequest(apiParams, object, callback);

            }
        }

        @Override
        public void onResult(int i) {
            Handler handler = this.handlerRef.get();
            if (handler != null) {
                // The result code becomes message.what, so handleMessage switches on the same
                // number. Nothing is sent if the handler is gone, but super.onResult still runs.
                handler.sendEmptyMessage(i);
            }
            super.onResult(i);
        }
    }

}
