/*
 * Waits for the villager-selection result that BuyNowHandler.runBuyFlow asks for, then opens the
 * purchase dialog with the stored buy record.
 */
package unnamed;

import android.util.Log;

class SelectMessageSubscriber implements EventHandler2<VillageManagerCommand>{
  final BuyNowHandler buyNowHandler;
  
  SelectMessageSubscriber(BuyNowHandler handler){
    this.buyNowHandler = handler;
  }
  
  @Override
  public void handle(VillageManagerCommand msg){
    handleSelect(msg);
  }
  
  public void handleSelect(VillageManagerCommand msg){
    // 移除自己的监听注册
    VillageManagerBundle.getInstance().removeListener(VillageManagerCommand.class, buyNowHandler.selectSubscriber);
    // Only a status-0 message of the buy-detail type continues the purchase, with the selection
    // attached to the record so the dialog receives it.
    if(msg.hasStatus(0) && StringUtils2.equals(msg.getMessageType(), "VillagerSelected_buy_detail")){
        Log.d("PURCHASE", "select msg:" + msg.toString());
        
        buyNowHandler.activity.enabled = false;
        
        if(buyNowHandler.buyParams != null){
          buyNowHandler.buyParams.selectCommand = msg;
          buyNowHandler.activity.dialog = NavHelper.purchaseItem(buyNowHandler.activity, buyNowHandler.buyParams, buyNowHandler.activity.spmCode);
        }else{
          Log.e("PURCHASE", "CTBuyNowSubscriber error");
        }
      }
      // 取消
      if(msg.hasStatus(1)){
        if(buyNowHandler.buyParams != null) buyNowHandler.buyParams.selectCommand = null;
        Log.d("PURCHASE", "cancel msg:" + msg.toString());
      }
    }
}
