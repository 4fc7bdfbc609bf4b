/*
 * Reacts to the next TradeEvent after a buy-now start: it unregisters itself, then reruns
 * BuyNowHandler.runBuyFlow when the code is 0 and the activity is not destroyed.
 */
package unnamed;

class TradeMessageSubscriber implements EventHandler2<TradeEvent>{
  final BuyNowHandler buyNowHandler;
  
  TradeMessageSubscriber(BuyNowHandler handler){
    this.buyNowHandler = handler;
  }
  
  @Override
  public void handle(TradeEvent msg){
    handleTrade(msg);
  }
  
  public void handleTrade(TradeEvent msg){
    // 移除自己的监听注册
    BundleHub.get().removeListener(TradeEvent.class, buyNowHandler.tradeSubscriber);
    
    if(msg.getCode() == 0 && ! buyNowHandler.activity.destroyed){
      buyNowHandler.runBuyFlow();
    }
  }
  
}
