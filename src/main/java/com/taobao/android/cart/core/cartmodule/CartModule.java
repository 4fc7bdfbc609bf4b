/*
 * Base for cart modules: it holds the activity, the request sender and one listener, sends
 * requests keyed by an int, and tells the listener through onDoOperate when the module is
 * triggered. sendRequest remembers the last key as requestId, which subclasses pass to the
 * listener in their callbacks. Subclasses override the empty hooks whose names end in 2, and
 * handleMessage2, which the handler calls for each message. release() drops the references, after
 * which sendRequest and the notify methods do nothing.
 */
package com.taobao.android.cart.core.cartmodule;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.taobao.android.cart.core.business.CartRequestOperate;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.business.DataProcessResult;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeQueryBagListListener;
import com.taobao.wireless.trade.mcart.sdk.co.service.CartMessage;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 购物车模块的基类，负责发送请求并分发回调
 */
public class CartModule {

    /**
     * Key of the last request sent; it is 0 until sendRequest first runs.
     */
    protected int requestId = 0;

    protected Activity activity;

    protected CartRequestOperate requestOperate;

    protected Component component;

    protected CartTradeModuleListener listener;

    /**
     * Routes every message to handleMessage2, so subclasses can schedule delayed work by
     * overriding only that hook.
     */
    protected final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            handleMessage2(msg);
        }
    };

    public CartModule(Activity activity, CartRequestOperate requestOperate) {
        this.activity = activity;
        this.requestOperate = requestOperate;
    }

    protected void handleMessage2(Message msg) {

    }

    /**
     * After this, sendRequest returns early and listener notifications are skipped, since both
     * check for null.
     */
    public void release() {
        this.requestOperate = null;
        this.activity = null;
        this.listener = null;
    }

    public void setComponent(Component component) {
        this.component = component;
    }

    public void setListener(CartTradeModuleListener listener) {
        this.listener = listener;
    }

    /**
     * Returns without touching requestId once the module is released, so requestId keeps the last
     * key actually sent.
     */
    protected void sendRequest(int key, IRemoteBaseListener listener, Map<String, Object> queryMap, List<Component> list) {
        if (this.requestOperate == null) {
            return;
        }
        // Set before sending, so callbacks for this request report this key.
        this.requestId = key;
        this.requestOperate.sendRequest(key, listener, queryMap, list);
    }

    /**
     * 通知监听者进行界面操作
     */
    public void notifyOperate() {
        if (listener != null) {
            listener.onDoOperate(this);
        }
    }

    /**
     * 触发操作并通知监听者
     *
     * @param force 是否强制刷新
     */
    public void notifyOperate(boolean force) {
        if (listener != null) {
            listener.onDoOperate(this);
        }
    }

    /**
     * 触发操作并通知监听者
     *
     * @param force 是否强制刷新
     * @param pushCartId
     */
    public void notifyOperate(boolean force, String pushCartId) {
        if (listener != null) {
            listener.onDoOperate(this);
        }
    }

    /**
     * 向模块里填入数据时，触发操作
     *
     * @param data
     */
    public void onDataSet(Object data) {
        if (listener != null) {
            listener.onDoOperate(this);
        }
    }

    protected void onSuccessBefore2(int requestId, MtopResponse response, BaseOutDo baseOutDo, Object data) {

    }

    protected void onSuccessExt2(int requestId, MtopResponse response, BaseOutDo baseOutDo, Object data, DataProcessResult reult) {

    }

    protected void onCachedExt2(MtopCacheEvent event, BaseOutDo baseOutDo, Object data, DataProcessResult result) {

    }

    protected void onErrorExt2(int requestId, MtopResponse response, Object data, CartMessage msg) {

    }

    protected void onSystemErrorExt2(int requestId, MtopResponse response, Object data, CartMessage msg) {

    }

    /**
     * module与调度层的接口类型
     */
    public abstract static class CartTradeModuleListener extends TradeQueryBagListListener {
        /**
         * Called with the triggering module by every notifyOperate overload and by onDataSet.
         */
        public abstract void onDoOperate(CartModule module);

        /**
         * Re-declared abstract so every implementation has to handle system errors itself.
         */
        @Override
        public abstract void onSystemErrorExt(int requestId, MtopResponse response, Object data, CartMessage msg);
    }
}
