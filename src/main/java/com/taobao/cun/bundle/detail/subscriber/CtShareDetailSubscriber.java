/*
 * Turns a ShareEvent into a share request for the item on screen. It reads item id, title, first
 * image and price text from the controller's NodeBundleWrapper. It fills a ShareContent with fixed
 * channel, scene and title plus request parameters naming the app, page and item id. It attaches a
 * CShareNormalModel whose subtitle shows the price in a font tag, calls ShareService.share, then
 * records a page property through TraceService.
 */
package com.taobao.cun.bundle.detail.subscriber;

import com.taobao.android.detail.controller.DetailController;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.title.ShareEvent;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.detail.R;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.share.ShareContent;
import com.taobao.cun.bundle.share.ShareService;
import com.taobao.cun.bundle.share.model.CShareNormalModel;
import com.taobao.tao.detail.activity.DetailActivity;

import java.util.HashMap;

public class CtShareDetailSubscriber implements EventSubscriber{
    private DetailActivity activity;

    public CtShareDetailSubscriber(DetailActivity nav){
        this.activity = nav;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    @Override
    public EventResult handleEvent(Event event) {
        // The cast expects only ShareEvent to reach this subscriber; any other event type throws
        // ClassCastException.
        return shareDetail((ShareEvent)event);
    }

    /**
     * A missing controller or wrapper returns DetailEventResult.c and shares nothing. the seller and
     * price nodes are assumed non-null.
     */
    public EventResult shareDetail(ShareEvent event){
        DetailController controller = activity.getController();
        if(controller==null){
            return DetailEventResult.c;
        }
        NodeBundleWrapper wrapper = controller.nodeBundle;
        if(wrapper==null){
            return DetailEventResult.c;
        }

        String id=wrapper.getItemId();
        String itemTitle=wrapper.getItemTitle();
        NodeBundle a= wrapper.bundle;
        String name=a.seller.sellerNick;
        String imgUrl= wrapper.getFirstImage();
        String price=a.price.price.priceText;
        ShareService shareService= BundlePlatform.getService(ShareService.class);
        ShareContent shareContent=new ShareContent();
        shareContent.channel=111;
        shareContent.scene=2;
        shareContent.title="我在农村淘宝发现了一件好东西";
        shareContent.content=itemTitle;
        shareContent.imgUrl=imgUrl;
        HashMap<String, Object> map= new HashMap<String, Object>();
        map.put("appId", "cuntao");
        map.put("pageName", "product/detail");
        HashMap<String, String> requestMap= new HashMap<String, String>();
        requestMap.put("itemId",id);
        // requestParams nests a second map, {appId, pageName, requestMap: {itemId}}, so the item
        // id sits one level deeper than the other keys.
        map.put("requestMap",requestMap);
        shareContent.requestParams = map;

        CShareNormalModel model =new CShareNormalModel();
        model.title=itemTitle;
        // For priceText "12.50" the subtitle becomes <font color=#ff4400>¥12.50</font>. The text
        // is joined as is, so a null price yields "¥null".
        model.subTitle="<font color=#ff4400>¥"+price+"</font>";
        model.imgUrl=imgUrl;
        // The hint is resolved from the string resource through the activity, so it follows the
        // activity's current resources.
        model.hints=activity.getString(R.string.item_share_tips);
        shareContent.shareModel=model;
        shareService.share(activity,shareContent,null);
        // The trace property is set after share returns, and DetailEventResult.b follows whenever
        // neither call throws.
        BundlePlatform.getService(TraceService.class).setPageProperty("Page_CunProductDetail","Share");
        return DetailEventResult.b;
    }

}
