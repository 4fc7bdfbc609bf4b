/*
 * Static helpers that turn detail-page actions into routed URLs: each builds a path and query with
 * UrlBuilder and passes the result to BundlePlatform.route. The helpers keep no state. buildOrder
 * nests one URL inside another. It builds a purchase URL first and then passes it as the callback
 * parameter of a redirectTo URL, which also carries a checkList. The checkList entries and the
 * purchase parameters depend on whether the account service reports an agent with a villager
 * selected.
 */
package com.taobao.cun.bundle.detail;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.sdk.structure.MainStructure;
import com.taobao.cun.bundle.account.cunmin.AccountProfile;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.atm.AtmTradeFocus;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.detail.model.OrderModel;
import com.taobao.cun.bundle.detail.util.DetailModelUtil;
import com.taobao.cun.bundle.messagecenter.MessageFactory;
import com.taobao.cun.bundle.profile.VillagerMessage;
import com.taobao.cun.bundle.proxy.ProviderResponseDate;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.ui.NetworkProgressDialog;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.UrlBuilder;

import java.net.URLEncoder;

public class InternalFlow {
	
	

	/**
	 * Routes to villagemanager expecting a result. The from tag passes through unchanged, and
	 * cancelMsg carries the JSON built by createVillagerSelectedJson(1).
	 */
	public static void openVillageManager(Context ctx,String fromTag){
		
		UrlBuilder urlBuilder = new UrlBuilder();
		urlBuilder.path("villagemanager").forResult().param("from",fromTag)
		.param("cancelMsg",MessageFactory.createVillagerSelectedJson(1).toJSONString());
		BundlePlatform.route(ctx,urlBuilder.build());
	}
	
	
	/**
	 * Opens a chat with the seller named in productData and attaches, as JSON, a trade focus taken
	 * from the detail structure.
	 */
	public static void openChatWithSeller(Activity ctx,final MainStructure structure,final ProviderResponseDate productData){
		
		// A null response or an empty seller nick stops here with an internal-error toast, so
		// nothing is routed.
		if(productData==null || StringUtil.isEmpty(productData.sellerNick)){
			UIHelper.showShortToast(ctx, R.string.exception_system_internal);
			return ;
		}
		String nick = StringUtil.emptyIfBlank(productData.sellerNick);
		AtmTradeFocus focus = DetailModelUtil.getTradeFocus(structure);
		UrlBuilder builder = new UrlBuilder();
		builder.path("chatWithFocus").param("nick", nick)
		.param("focus",focus.toJson());
		
		BundlePlatform.route(ctx, builder.build());
	
	}
	
	
	/**
	 * Routes to redirectTo with the login and commission checks and __onActivityResult as the
	 * callback. It then shows a progress dialog and returns it so the caller can dismiss it.
	 */
	public static NetworkProgressDialog openItemRedirect(Activity ctx,String itemId){
		
		BundlePlatform.route(ctx,"redirectTo__onActivityResult?checkList=login,commission&itemId="+itemId+"&noProgress=true&callback=__onActivityResult");
		
		return UIHelper.showProgressDialog(ctx,(BaseProxy.Param) null);
		
	}
	
	
	/**
	 * Builds the order flow for param and routes it. The return value is always null, so callers
	 * never get a progress dialog from this method.
	 */
	public static NetworkProgressDialog buildOrder(Context ctx,OrderModel param){
		
        AccountService service = (AccountService)BundlePlatform.getService(AccountService.class);
		
		VillagerMessage villager = param.villagerMessage;
		// Only a buyNum of exactly 0 is replaced below; any other value, negative included, is
		// sent as it is.
		String qty = String.valueOf(param.buyNum);
		
		if("0".equals(qty)){ //数量为0时按1处理
			qty="1";
		}
		
		UrlBuilder buyParamsBuilder = new UrlBuilder();
		UrlBuilder purchaseBuilder = new UrlBuilder();
		// The purchase URL always carries purchase_from=2 and buyNow=true. It is built before the
		// redirect URL because it becomes the redirect's callback value at the end.
		purchaseBuilder.path("purchase").param("purchase_from","2").param("itemId",param.itemId).param("quantity",qty).param("skuId",param.skuId).param("buyNow","true");
		
		buyParamsBuilder.path("redirectTo").param("itemId",param.itemId);
		
		// The agent branch needs both an agent account and a picked villager. An agent with no
		// villager takes the profile and address branch below.
		if(service.isAgent() && villager!=null){
			
			 buyParamsBuilder.param("checkList", "login,commission");
			 
			 if(villager.isComplete()){  //如果有完整地址信息
				 
				 // The picker's message carries id, name and phone as phone, address and remark.
				 purchaseBuilder.param("ctVillagerMirrorId", villager.getPhone());         //村小二镜像ID
 				 purchaseBuilder.param("ctVillagerName", villager.getAddress());		    //村小二真实姓名
 				 purchaseBuilder.param("ctVillagerMobile", villager.getRemark());			//村小二真实电话
			 }
			
		}else{
			
			// Every id defaults to an empty string, so each one is still sent as a parameter when
			// there is no profile or address.
			String ctRelStaId="",ctRelUsrId="",ctRelOrgStaId="";
			String logisticCode = "";
			String deliveryId = "";
			String cunAddressId     = "";
			String ctVillageId = "";
			AccountProfile profile = service.getUserProfile();
			if(profile!=null){
				CunAddress address = profile.defaultAddress;
				logisticCode = profile.getDefaultCainiaoId();
				deliveryId = profile.getDefaultUicAddressId();
				cunAddressId     = address!=null?address.id:"";
				// ctRelStaId reuses the logisticCode value.
				ctRelStaId = logisticCode;
				// The station-derived ids stay empty unless both the default address and its
				// station exist.
				ctRelUsrId = (address!=null && address.station!=null)?address.station.partnerUserId:"";
				ctRelOrgStaId = (address!=null && address.station!=null)?address.station.id:"";
				ctVillageId = (address!=null)?address.ctVillagerMirrorId:"";
						
			}
			
			// A null addressJson becomes empty. A non-empty one is parsed only to override
			// cunAddressId, then URL-encoded before it becomes a parameter.
			String addressJson = param.addressJson==null?"":param.addressJson;
			
			try {
				if(StringUtil.isNotEmpty(addressJson)){
				
					// For example, {"id":"7"} replaces the profile's address id with 7. A JSON
					// object with no id sets cunAddressId to empty rather than keeping the
					// profile's id.
					CunAddress caddress = JSON.parseObject(addressJson,CunAddress.class);
					cunAddressId = caddress.id!=null?caddress.id : "";
					
				}
				addressJson = URLEncoder.encode(addressJson,"utf-8");
			
			} catch (Exception e) {
				// A parse or encode failure is logged and the address JSON is dropped.
				// cunAddressId keeps whatever was set before the failure, and routing still goes
				// ahead.
				Logger.logErrorWithThrowable("buildOrder", "buildOrder", e);
				addressJson = "";
			}
			
			 // The non-agent redirect runs four checks instead of two and also carries
			 // cunAddressId.
			 buyParamsBuilder.param("checkList", "login,profile,complete,prepareOrder").param("cunAddressId", cunAddressId);
			 purchaseBuilder.param("ctRelStaId", ctRelStaId).param("ctRelUsrId", ctRelUsrId);  //采购路由参数
			 purchaseBuilder.param("ctRelOrgStaId", ctRelOrgStaId);                     //采购路由参数
			 purchaseBuilder.param("deliveryId", deliveryId);                           //采购路由参数
			 purchaseBuilder.param("cunAddressId", cunAddressId).param("addressJson", addressJson).param("villagerMirrorId", ctVillageId); 
			
		}
		
		// The finished purchase URL becomes the redirect's callback value, so every purchase
		// parameter travels inside that one parameter.
		buyParamsBuilder.param("callback", purchaseBuilder.build());
		
		BundlePlatform.route(ctx,buyParamsBuilder.build());
		
		return null;
		
	}
}
