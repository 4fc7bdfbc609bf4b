/*
 * Lets a host app plug its user, item, networking, timing and order handling into the seckill flow
 * by subclassing this adapter. As a SeckillMessageHandler, it turns each integer result code in
 * onResult into the next step: fetching the detail order, passing that order to handleOrder,
 * opening the answer page, or refreshing. The Seckill given through setSeckill supplies the
 * handler that showToast posts to, so it must be set before any toast is shown.
 */
package com.taobao.sdk.seckill;

import android.widget.Toast;

import com.pnf.dex2jar3;
import com.taobao.sdk.seckill.bean.DetailSecKillOrderBean;
import com.taobao.sdk.seckill.mtop.ApiParams;

import org.jetbrains.annotations.NotNull;

/**
 * Class description 实现它，补充需要的信息
 */

public abstract class ApplicationInfoAdapter implements SeckillMessageHandler {

    /**
     * Assigned only through the package-private setSeckill and null until then.
     */
    private Seckill seckill;

    /**
     * 获取当前用户的nick，用于发起秒杀
     *
     * @return 当前用户的nick
     */
    public abstract String getUserNick();

    /** 提供item id信息 */
    public abstract String getItemId();

    /**
     * 发送API请求
     *
     * @param params 需要发送抢购api的参数
     * @param param  随意，用于通过{@link StringEasyCallback}发回给调用者
     * @param callback 回调
     */
    public abstract void sendApiRequest(@NotNull ApiParams params,
            Object param, @NotNull StringEasyCallback callback);

    /**
     * 发送url请求
     *
     * @param url 网络地址
     * @param callback 回调
     */
    public abstract void sendUrlRequest(@NotNull String url,
            @NotNull StringEasyCallback callback);

    /** 抢购是否开始，抢购结束一定返回false */
    public abstract boolean isSeckillStarted();

    /**
     * 返回抢购的开始时间，单位ms
     *
     * @return 开始时间，单位ms
     */
    public abstract long getStartTime();

    /** 重新刷新抢购 */
    public abstract void refreshSeckill();

    private Toast toast;

    /**
     * Builds the Toast once, with the application context from the Seckill singleton and empty
     * text, then returns that same instance on later calls, so every message reuses one Toast.
     */
    private Toast getToast() {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        if (toast == null) {

            toast = Toast.makeText(Seckill.getInstance().getApplication(), "",
                    Toast.LENGTH_LONG);
        }
        return toast;
    }

    public void showToast(final String text) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        // Posts the work to the seckill's handler so the Toast is changed on that handler's
        // thread; throws NullPointerException if setSeckill has not been called yet.
        seckill.getHandler().post(new Runnable() {
            @Override
            public void run() {
                dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
                getToast().setText(text);
                getToast().show();
            }
        });
    }

    @Override
    public void onResult(int type) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        // Any code other than 1, 2, 3 or 4 falls through and does nothing.
        switch (type) {
            case 2:
                Seckill.getInstance().requestDetailOrder("", this);
                break;
            case 3:
                DetailSecKillOrderBean orderBean = Seckill.getInstance().getDetailOrderBean();
                handleOrder(orderBean);
                break;
            case 1:
                Seckill.getInstance().openAnswerPage();
                break;
            case 4:
                refreshSeckill();
                break;
        }
    }

    /** 生单 */
    public abstract void handleOrder(DetailSecKillOrderBean bean);

    /**
     * set seckill instance
     *
     * @param seckill seckill instance
     */
    void setSeckill(Seckill seckill) {
        this.seckill = seckill;
    }
}
