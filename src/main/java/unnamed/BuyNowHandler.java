/*
 * Handles a buy-now event on the main thread: it reads the trade request, stores a purchase record
 * in buyParams and runs the buy flow. That flow either opens the purchase dialog at once or, when
 * a villager must be chosen first, opens a login page and lets SelectMessageSubscriber open the
 * dialog from the same buyParams. A TradeMessageSubscriber registered on each start reruns the
 * flow after a trade event with code 0, and both subscribers unregister on their first message.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.android.detail.sdk.event.params.JoinJhsParams;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.cun.bundle.detail.activity.CTDetailActivity;
import com.taobao.tao.detail.activity.DetailActivity;

public class BuyNowHandler implements EventSubscriber {
	/**
	 * The cast throws ClassCastException unless a CTDetailActivity is passed.
	 */
	public BuyNowHandler(DetailActivity detailActivity) {
    activity = (CTDetailActivity)detailActivity;
  }
  
  CTDetailActivity activity;

  @Override
  public ThreadMode getThreadMode() {
    return ThreadMode.MainThread;
  }

  @Override
  public EventResult handleEvent(EventSource eventsource) {
    return startBuyNow((RequestContextItem)eventsource);
  }
  
  public EventResult startBuyNow(RequestContextItem context) {
    long count = 1;
    if (context.context == null) {
      return ResultType.FAILURE;
    }
    RequestContext requestContext = context.context;
    SkuTradeRequest tradeRequest = requestContext.request;
    
   
    String itemId = tradeRequest.itemId;

    // Forced requests skip the count and empty-id checks and post a JoinJhsItem to the activity
    // instead.
    if (requestContext.forced) {
      JoinJhsParams paras = new JoinJhsParams(itemId, "toBuy", new RequestContextItem(), tradeRequest);
      JoinJhsItem item = new JoinJhsItem(paras);
      EventCenterManager.post(activity, item);
      return ResultType.SUCCESS;
    }
    
    // A buyNum below 1 falls back to 1: 0 gives 1, 3 gives 3.
    long buyCount2 = tradeRequest.buyNum;
    if (buyCount2>=1)
      count = buyCount2;
    
    if(TextUtils.isEmpty(tradeRequest.itemId)){
      return ResultType.FAILURE;
    }
    
    // Replaced on every start; runBuyFlow and the selection subscriber both read this record.
    buyParams = new SkuRecord();
    buyParams.skuId = tradeRequest.itemId;
    buyParams.itemId = count;
    buyParams.skuName = tradeRequest.skuId;
    
    this.runBuyFlow();
    // Registered after the flow starts; the trade subscriber removes itself when the next
    // TradeEvent arrives.
    BundleHub.get().addListener(TradeEvent.class, tradeSubscriber);

    return ResultType.SUCCESS;
  
  }
  
  final void runBuyFlow(){
    if(BundleHub.get().getService(PersonalProxy.class).needsVillagerSelection()){
      
      NavHelper.openLogin((Context) activity, "buy_detail");
      
      // 注册选择完成监听
      VillageManagerBundle.getInstance().addListener(VillageManagerCommand.class, selectSubscriber);
    }else{
      // 直接执行pay流程
      
      activity.enabled = false;
      
      activity.dismissDialog();
      activity.dialog = NavHelper.purchaseItem(activity, buyParams, activity.spmCode);
      
    }
    
  }

  SkuRecord buyParams;
  
  EventHandler2<VillageManagerCommand> selectSubscriber = new SelectMessageSubscriber(this);
  
  EventHandler2<TradeEvent> tradeSubscriber = new TradeMessageSubscriber(this);

}
