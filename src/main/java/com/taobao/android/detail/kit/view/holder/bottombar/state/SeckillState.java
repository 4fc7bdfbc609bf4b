/*
 * Flash-sale bottom-bar state with one button. If the model allows direct buying, a click posts a
 * buy-now event at once; otherwise, after login, it locks the button and fetches a question
 * through HotAnswerClient. The reply posts a HotBuyEvent if the question is already answered,
 * opens HotAnswerActivity with the question and any trade parameters saved from a start event, or
 * else shows a toast. The same login-then-fetch path also starts when the event center delivers
 * the registered start event, which first stores its trade parameters.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.state;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import anetwork.channel.Response;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.activity.HotAnswerActivity;
import com.taobao.android.detail.kit.inject.definition.HotWarmLoader;
import com.taobao.android.detail.kit.inject.provider.InterceptorManager;
import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.bottom.BuyNowClickedEvent;
import com.taobao.android.detail.sdk.event.hot.HotBuyEvent;
import com.taobao.android.detail.sdk.event.params.BaseTradeParams;
import com.taobao.android.detail.sdk.event.trade.StartHotSecKillEvent;
import com.taobao.android.detail.sdk.model.network.hot.HotAnswerModel;
import com.taobao.android.detail.sdk.request.HttpRequestListener;
import com.taobao.android.detail.sdk.request.hot.HotAnswerClient;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarHotSpotViewModel;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.wireless.lang.CheckUtils;

public class SeckillState extends IBottomState implements EventSubscriber {

    protected TextView spikeButton;
    private HotWarmLoader warmLoader;
    private View rootView;
    private String itemId;

    /**
     * Clicks are blocked before the request so that a second tap cannot start another fetch. Both
     * the success handler and the failure handler make the button clickable again.
     */
    private LoginChecker.IAim loginAim = new LoginChecker.IAim() {
        @Override
        public void onLoggedIn() {

            spikeButton.setClickable(false);
            requestHotAnswer();
        }
    };

    /**
     * Null until a start event arrives. handleAnswer reads it to choose the SKU and count passed
     * to the question screen.
     */
    private BaseTradeParams tradeParams;

    public SeckillState(Context context, final BottomBarHotSpotViewModel model) {
        super(context, model);
        warmLoader = InterceptorManager.hotProvider.getWarmLoader(context);
        rootView = inflater.inflate(R.layout.detail_bottombar_hotspot_seckill, null);

        itemId = model.itemId;
        spikeButton = (TextView) rootView.findViewById(R.id.spike);
        // When the model disallows buying, the button stays disabled, so taps do nothing; the
        // start event can still trigger the fetch.
        if (!model.buyEnabled) {
            spikeButton.setEnabled(false);
            spikeButton.setClickable(false);
        }
        spikeButton.setText(context.getString(R.string.detail_hot_bottombar_seckill_name));
        spikeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (model.directBuy) {
                    EventCenterCluster.post(SeckillState.this.context, new BuyNowClickedEvent());
                } else {
                    LoginChecker.runAfterLogin(loginAim);
                }
            }
        });

        // subscribe to the seckill start event
        EventCenterCluster.getInstance(this.context).register(20016, this);
    }

    @Override
    public View createView() {
        return rootView;
    }

    /**
     * Casts without checking. In the constructor this subscriber is registered only for id 20016,
     * so it expects every delivered event to be a StartHotSecKillEvent.
     */
    @Override
    public EventResult handleEvent(Event event) {
        return handleSeckillStart((StartHotSecKillEvent) event);
    }

    /**
     * Handlers run on the main thread because they touch views.
     */
    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    /*
    * 秒杀开始事件
    */
    public EventResult handleSeckillStart(StartHotSecKillEvent event) {
        tradeParams = event.tradeParams;

        // An empty item id skips the fetch, but the trade parameters are kept and the event still
        // reports success.
        if (!CheckUtils.isEmpty(itemId)) {
            LoginChecker.runAfterLogin(loginAim);
        }
        return DetailEventResult.SUCCESS;
    }

    /**
     * 拿题目
     */
    public void requestHotAnswer() {

        // The loader is optional; every branch null-checks it before showing or hiding it.
        if (warmLoader != null) {
            warmLoader.showLoading();
        }

        HotAnswerClient client = new HotAnswerClient(itemId, this.hotSpotModel.questionApiUrl, new HttpRequestListener() {
            @Override
            public void onSuccess(Object data) {
                handleAnswer((HotAnswerModel) data);
            }

            @Override
            public void onFailure(Object errorData) {
                handleFailure((Response) errorData);
            }

            public void handleAnswer(HotAnswerModel data) {
                if (warmLoader != null) {
                    warmLoader.hideLoading();
                }

                if (spikeButton != null) {
                    spikeButton.setClickable(true);
                }

                if (data != null && data.isAnswered()) {
                    HotBuyEvent event = new HotBuyEvent();
                    EventCenterCluster.getInstance(context).postEvent(event);
                } else if (data != null && !TextUtils.isEmpty(data.question)) {
                    // Without trade parameters, the screen opens with an empty SKU and a count of
                    // 1. With them, the count goes through a string round-trip and must be above
                    // zero: buyNum 2 launches with tradeParams.skuId and 2, while 0 opens nothing
                    // and shows no toast.
                    if (tradeParams == null) {
                        HotAnswerActivity.startActivity(context, data, SeckillState.this.hotSpotModel.answerApiUrl, SeckillState.this.itemId, "", 1);
                    } else if (Integer.parseInt(String.valueOf(tradeParams.buyNum)) > 0) {
                        HotAnswerActivity.startActivity(context, data, SeckillState.this.hotSpotModel.answerApiUrl, SeckillState.this.itemId, tradeParams.skuId, tradeParams.buyNum);
                    }
                } else {
                    // Reached for a null reply or one with no question text.
                    Toast.makeText(SeckillState.this.context, SeckillState.this.context.getString(R.string.detail_hot_get_quest_fail), Toast.LENGTH_LONG).show();
                }
            }

            public void handleFailure(Response errorData) {
                if (spikeButton != null) {
                    spikeButton.setClickable(true);
                }
                if (warmLoader != null) {
                    warmLoader.hideLoading();
                }
                Toast.makeText(SeckillState.this.context, SeckillState.this.context.getString(R.string.detail_hot_get_quest_fail), Toast.LENGTH_LONG).show();
            }
        });
        client.execute();
    }
}
