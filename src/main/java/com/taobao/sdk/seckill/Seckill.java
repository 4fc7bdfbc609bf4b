/*
 * Drives a flash-sale purchase through one shared instance and reports outcomes as integer codes.
 * init runs on the UI thread, binds the Activity's Application, a Handler and an
 * ApplicationInfoAdapter, and clears every bean left from an earlier run. requestSeckill stores
 * the sku and fetches the question bean. When that bean allows it, requestSeckill chains into
 * requestStock, whose success copies the answer token and session id onto the stored question.
 * requestDetailOrder builds an order from the stored sku, stock and question beans, so it depends
 * on both earlier steps having succeeded. Most results go to the adapter or to a
 * SeckillMessageHandler, and openAnswerPage shows the stored question in
 * DetailSecKillAnswerActivity.
 */
package com.taobao.sdk.seckill;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.pnf.dex2jar3;
import com.taobao.sdk.seckill.bean.DetailSecKillOrderBean;
import com.taobao.sdk.seckill.bean.SeckillQstBean;
import com.taobao.sdk.seckill.bean.SkuBean;
import com.taobao.sdk.seckill.business.DetailSecKillOrderBusiness;
import com.taobao.sdk.seckill.business.DetailSecKillOrderRequest;
import com.taobao.sdk.seckill.business.RefreshSeckillBusiness;
import com.taobao.sdk.seckill.business.RefreshStockBusiness;
import com.taobao.sdk.seckill.utils.BusinessUtil;
import com.taobao.sdk.seckill.utils.StringUtil;

/**
 * 
 * @desc :   秒杀入口
 */
public class Seckill {

    /**
     * Supplies the item id, start time, user nick and URL transport, and receives result codes; it
     * must be set by init before any request is made.
     */
    private ApplicationInfoAdapter adapter;
    private Application application;
    private Handler handler;
    private RefreshSeckillBusiness refreshSeckillBusiness;
    private RefreshStockBusiness refreshStockBusiness;
    private DetailSecKillOrderBusiness detailOrderBusiness;
    private SeckillQstBean seckillQst, stockQst;
    private DetailSecKillOrderBean detailOrderBean;
    private SkuBean sku;
    /**
     * Shared with TmallSeckill.getTmallInstance, so whichever factory runs first fixes the runtime
     * class of the single instance.
     */
    static Seckill instance;
    /**
     * A value of -1 means unset; responses are accepted only when this is above 0 and the server
     * time is later, and only TmallSeckill.setStartTime writes it here.
     */
    long startTime = -1;
    boolean enabled = true;
    /**
     * Package-private, so outside callers get an instance through getInstance or getTmallInstance.
     */
    Seckill () {
    }

    /**
     *  @desc 初始化
     *  @param activity 当前Activity
     *  @param info 应用信息适配
     */
    public void init(Activity  activity, ApplicationInfoAdapter info,String careToken) throws Exception {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // new Handler() binds to the calling thread's Looper, so this check ensures the handler
        // posts to the main thread.
        if(Looper.myLooper()!= Looper.getMainLooper()) {
            throw new Exception("you must run on ui thread!");
        }
        this.application = activity.getApplication();
        this.handler = new Handler();
        this.adapter = info;
        // Gives the adapter a back-reference to this instance.
        adapter.setSeckill(this);
        // Clears state from any previous flow so a re-init does not carry old question, stock or
        // order beans into a new one.
        refreshSeckillBusiness = null;
        refreshStockBusiness= null;
        detailOrderBusiness= null;
        seckillQst=null;
        stockQst=null;
        detailOrderBean=null;
        sku=null;
    }

    /**
     * Synchronized lazy creation, so concurrent first callers still share one instance.
     */
    public static synchronized  Seckill getInstance(){
        if(instance==null){
            instance = new Seckill();
        }
        return instance;
    }

    /**
     *  @desc 秒杀接口
     *  @param itemId 宝贝id
     *  @param skuId sku的id
     *  @param quantity 秒杀数量
     */
    public void requestSeckill(String itemId, String skuId, int quantity) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // The sku is stored before the request so that requestStock and requestDetailOrder later
        // read the same item, sku and quantity.
        sku = new SkuBean();
        sku.setSkuId(skuId);
        sku.setQuantity(quantity);
        sku.setItemId(itemId);
        refreshSeckillBusiness = new RefreshSeckillBusiness();
        // The start time is sent as its decimal string, and buildUrl receives
        // adapter.isSeckillStarted(), so the URL depends on that flag.
        refreshSeckillBusiness.setParams(itemId,adapter.getItemId(),adapter.getStartTime()+"","");
        adapter.sendUrlRequest(refreshSeckillBusiness.buildUrl(adapter.isSeckillStarted()), new StringEasyCallback() {
            @Override
            public void onSuccess(String result) {
                dex2jar3.b(dex2jar3.a() ? 1 : 0);
                try{
                    // A parse failure is treated like an empty body: seckillQst becomes null and
                    // the adapter gets -4.
                    seckillQst = JSON.parseObject(result, SeckillQstBean.class);
                }catch (Exception e){
                    seckillQst = null;
                    e.printStackTrace();
                }
                if(seckillQst!=null){
                    // Codes are -4 for no bean, -1 when startTime is unset or the server time is
                    // not after it, -2 when remaining is 0 or less, and 1 when question text is
                    // present. For example, with startTime 1000, serverTime 1500, remaining 3 and
                    // empty qstText, a stock request starts and 0 is reported.
                    if(startTime>0&&seckillQst.getServerTime()>startTime) {
                        if (seckillQst.getRemaining() > 0) {
                            if (StringUtil.isEmpty(seckillQst.getQstText())) {
                                // The stock request is sent with an empty token, and its own code
                                // is forwarded to the adapter as a separate onResult call.
                                requestStock("", new SeckillMessageHandler() {
                                    @Override
                                    public void onResult(int code) {
                                        adapter.onResult(code);
                                    }
                                });
                                adapter.onResult(0);
                            }else{
                                adapter.onResult(1);
                            }

                        } else {
                            adapter.onResult(-2);
                        }
                    }else{
                        adapter.onResult(-1);
                    }
                }else{
                    adapter.onResult(-4);
                }
            }
            @Override
            public void onFailure(String failCode, String failReason) {
                dex2jar3.b(dex2jar3.a() ? 1 : 0);
                // Any transport failure of the question request collapses to -100.
                adapter.onResult(-100);
            }
        });
    }

    /**
     * Codes are 2 when stock is confirmed, -3 when that sku is out but stock remains, -2 when
     * there is no sku or nothing remains, -1 on timing, -4 for an unparsable reply, -6 for failure
     * codes 204 or 302, and -5 for other failures.
     */
    void requestStock(String token, final SeckillMessageHandler messageHandler) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        refreshStockBusiness = new RefreshStockBusiness();
        if(sku==null){
            if(messageHandler!=null){
                messageHandler.onResult(-2);
            }
            return;
        }
        refreshStockBusiness.setStockParams(sku.getItemId(),adapter.getItemId(),token, sku.getSkuId(),adapter.getStartTime()+"","");
        adapter.sendUrlRequest(refreshStockBusiness.buildUrl(adapter.isSeckillStarted()), new StringEasyCallback() {

            @Override
            public void onSuccess(String result) {
                dex2jar3.b(dex2jar3.a() ? 1 : 0);
                try{
                    stockQst= JSON.parseObject(result, SeckillQstBean.class);
                }catch (Exception e){
                    stockQst=null;
                    e.printStackTrace();
                }
                if(stockQst!=null){
                    // For example, with stock 0 and remaining 5, an empty sku id still yields 2
                    // because no specific sku was asked for, while sku id "123" yields -3.
                    if(startTime>0&&stockQst.getServerTime()>startTime) {
                        if (stockQst.getStock() > 0) {
                            // seckillQst must already hold the question parsed by requestSeckill,
                            // because this writes the stock reply's token and session into it.
                            seckillQst.setAnswerToken(stockQst.getAnswerToken());
                            seckillQst.setSessionId(stockQst.getSessionId());
                            if (messageHandler != null)
                                messageHandler.onResult(2);
                            return;
                        } else {
                            if (stockQst.getRemaining() > 0) {
                                if(StringUtil.isEmpty(sku.getSkuId())){
                                    seckillQst.setAnswerToken(stockQst.getAnswerToken());
                                    seckillQst.setSessionId(stockQst.getSessionId());
                                    if (messageHandler != null)
                                        messageHandler.onResult(2);
                                    return;
                                }
                                if (messageHandler != null)
                                    messageHandler.onResult(-3);
                                return;
                            }else{
                                if (messageHandler != null)
                                    messageHandler.onResult(-2);
                                return;
                            }
                        }
                    }else if (messageHandler!=null) {
                           messageHandler.onResult(-1);
                    }
                }else{
                        if (messageHandler != null)
                            messageHandler.onResult(-4);
                }
            }

            @Override
            public void onFailure(String failCode, String failReason) {
                dex2jar3.b(dex2jar3.a() ? 1 : 0);
                // failCode is parsed as a decimal integer, and non-numeric text makes parseInt
                // throw NumberFormatException out of this callback before any code is sent.
                if (204 == Integer.parseInt(failCode) || 302 == Integer.parseInt(failCode)) {
                    if (messageHandler != null)
                        messageHandler.onResult(-6);
                } else {
                    if (messageHandler != null)
                        messageHandler.onResult(-5);
                }
            }
        });
    }

    /**
     * Requires sku, stockQst and seckillQst to be non-null, so requestSeckill and a successful
     * requestStock must come first. The request fields are filled exactly as assigned below.
     */
    void requestDetailOrder(String skuId, final SeckillMessageHandler messageHandler) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        detailOrderBusiness = new DetailSecKillOrderBusiness();
        DetailSecKillOrderRequest req = new DetailSecKillOrderRequest();
        req.setQuantity(sku.getQuantity());
        req.setCartId(sku.getItemId());
        req.setDeliveryId(sku.getSkuId());
        req.setAddressId(adapter.getUserNick());
        req.setSkuId(stockQst.getSessionId());
        req.setActivityId(stockQst.getAnswerToken());
        req.setExtra(seckillQst.getQstId());
        req.setItemId(skuId);
        req.setUseCoupon(false);
        detailOrderBusiness.setRequest(req);
        // Success needs a parsed bean with a non-null orderId, giving 3; anything else, including
        // a parse exception, falls through to -100.
        detailOrderBusiness.submit(new StringEasyCallback() {
            @Override
            public void onSuccess(String result) {
                dex2jar3.b(dex2jar3.a() ? 1 : 0);
                try {
                    detailOrderBean = JSON.parseObject(result, DetailSecKillOrderBean.class);
                    if (detailOrderBean != null && detailOrderBean.getOrderId()!= null) {
                        if (messageHandler != null)
                            messageHandler.onResult(3);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (messageHandler != null)
                    messageHandler.onResult(-100);
            }

            @Override
            public void onFailure(String failCode, String failReason) {
                dex2jar3.b(dex2jar3.a() ? 1 : 0);
                // The match ignores case and yields 4. System errors, and other failures with an
                // empty reason, yield -5, while a non-empty reason is only shown as a toast and no
                // code is sent.
                if ("ERR_SID_INVALID".equalsIgnoreCase(failCode)) {
                    if (messageHandler != null)
                        messageHandler.onResult(4);
                } else if (BusinessUtil.isSystemError(failCode)) {
                    if (messageHandler != null)
                        messageHandler.onResult(-5);
                } else {
                    if(StringUtil.isEmpty(failReason)){
                        if (messageHandler != null)
                            messageHandler.onResult(-5);
                    }else
                        adapter.showToast(failReason);
                }
            }

        });
    }

    /**
     *  @desc 打开答题页面
     */
    public void openAnswerPage() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Requires init to have run; the stored question travels as a Serializable extra under
        // "SEC_KILL_ANSWER" and is null if no question has been fetched.
        Intent intent = new Intent(application, DetailSecKillAnswerActivity.class);
        intent.putExtra("SEC_KILL_ANSWER", seckillQst);
        // 从 Application 上下文启动 Activity 需要新任务标记
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    public ApplicationInfoAdapter getAdapter() {
        return adapter;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Returns the main-thread handler created in init.
     */
    Handler getHandler() {
        return handler;
    }

    public  SeckillQstBean getSeckillQst() {
        return seckillQst;
    }

    public DetailSecKillOrderBean getDetailOrderBean() {
        return detailOrderBean;
    }
}
