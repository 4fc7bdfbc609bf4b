/*
 * Picks the OrderPresenter subclass for an order event by testing the BasicInfo code against fixed
 * groups in order. Each subclass overrides a different hook: result handling, payment, navigation
 * or native events. The first matching group wins.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;

/**
 * 订单事件的适配器类创建工厂
 * <br/>
 */
public class OrderActionFactory {
    /**
     * 基于业务提供的{@link BasicInfo#code}创建不同
     * 的可用于订单相关事件交互
     * {@link OrderEventFacade}
     * 的实例。
     */
    public static OrderPresenter createAction(AbsFragment fragment, BasicInfo info) {
        OrderPresenter action = null;
        // A null info, a null fragment or an empty code returns null rather than the default
        // presenter.
        if (info != null && fragment != null && !TextUtils.isEmpty(info.code)) {
            String code = info.code;
            // The mapping is: talkww to TalkWwAction; cancelOrder to CancelOrderAction; payment
            // and step-confirm codes to RateOrderAction; delOrder, stepConfirm and
            // stepConfirmGood2 to AppendRateAction; rate codes to ToggleAction with false;
            // viewLogistic to ViewLogisticAction; append-rate codes to ToggleAction with true.
            // Every test ignores case except cancelOrder, so CANCELORDER gets the base presenter.
            if (code.equalsIgnoreCase("talkww")) {
                // 淘宝聊天
                action = new TalkWwAction(fragment);

            } else if (code.equals("cancelOrder")) {
                // 取消订单
                action = new CancelOrderAction(fragment);

            } else if ("stepPay".equalsIgnoreCase(code)
                    || "confirmGood".equalsIgnoreCase(code)
                    || "helpPay".equalsIgnoreCase(code)
                    || "pay".equalsIgnoreCase(code)
                    || "batchPay".equalsIgnoreCase(code)
                    || "stepConfirmGood".equalsIgnoreCase(code) // 确认收货
                    || "preAuth".equalsIgnoreCase(code)
                    || "stepConfirm2".equalsIgnoreCase(code)) { // 确认收货
                // 支付及确认收货
                action = new RateOrderAction(fragment);

            } else if ("delOrder".equalsIgnoreCase(code)
                    || "stepConfirm".equalsIgnoreCase(code) // 确认收货
                    || "stepConfirmGood2".equalsIgnoreCase(code)) {
                // 删除订单及确认收货
                action = new AppendRateAction(fragment);

            } else if ("rateOrder".equalsIgnoreCase(code) || "tmallRateOrder".equalsIgnoreCase(code)) {
                // 订单评论
                action = new ToggleAction(fragment, false);
            } else if ("viewLogistic".equalsIgnoreCase(code)) {
                // 查看物流
                action = new ViewLogisticAction(fragment);

            } else if ("tmallAppendRate".equalsIgnoreCase(code) || "appendRate".equalsIgnoreCase(code)) {
                // 追评入口点击
                action = new ToggleAction(fragment, true);
            } else {
                // Any other non-empty code gets the base OrderPresenter.
                action = new OrderPresenter(fragment);
            }
        }

        return action;
    }
}
