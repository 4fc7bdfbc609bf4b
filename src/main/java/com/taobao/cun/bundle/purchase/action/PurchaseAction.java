/*
 * Turns a router request's string parameters into the launch bundle for the internal order flow.
 * All parameters are first copied into a working bundle, raws. Selected keys are moved out of raws
 * into the launch bundle or into an extras bundle. The extras are stored in raws as a JSON string
 * under exParams, and whatever is left in raws becomes the map buildOrderParams. Agents and other
 * users move different extra keys. For non-agents, station and delivery ids come from addressJson,
 * from explicit parameters or from the profile defaults, in that order.
 */
package com.taobao.cun.bundle.purchase.action;

import android.os.Bundle;
import android.support.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.bundle.account.cunmin.AccountProfile;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.service.ServiceHandler;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.framework.invoke.InvokeCallback;
import com.taobao.cun.bundle.framework.router.RouterMessage;
import com.taobao.cun.bundle.purchase.InternalFlow;
import com.taobao.cun.util.CollectionUtil;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.util.Map;

@Keep
public class PurchaseAction {
	
	/**
	 * 根据路由参数构建下单参数，并跳转至下单页
	 */
	@Keep
    public void purchase(RouterMessage request, InvokeCallback callback) {
        // params is what InternalFlow.start receives; raws keeps every key not moved out and
        // finally becomes buildOrderParams.
        Bundle params = new Bundle();
        
        Bundle raws = transform(request.params);
        try{
        	AccountService accountService = BundlePlatform.getService(AccountService.class);
        
        	if(ServiceHandler.isNullService(accountService)){
        		// The +"" turns a missing purchase_from into the text "null". The return skips
        		// InternalFlow.start, so no order page opens in this case.
        		BundlePlatform.getService(TraceService.class).sendFullEvent("CUN_BUNDLE_PURCHASE", "BuildOrder", raws.getString("purchase_from")+"", "100", "proxy not available");
        		return;
        	}
        	
        	// spm
        	move(raws, params, "spm");
        	
        	// purchase_from
        	int purchaseFrom = StringUtil.parseIntOrDefault(raws.getString("purchase_from"), 2);
        	// purchase_from is copied, not moved, so raws still carries the original string into
        	// buildOrderParams.
        	params.putInt("purchase_from", purchaseFrom);
        	
            Bundle exTemp = new Bundle();
            
            // format extra
            if (accountService.isAgent()) { // 淘帮手身份
            	// ctVillagerMirrorId
            	move(raws, exTemp, "ctVillagerMirrorId");
            	
            	// ctVillagerName
            	move(raws, exTemp, "ctVillagerName");
            	
            	// ctVillagerMobile
            	move(raws, exTemp, "ctVillagerMobile");
				
            } else {
            	// umpChannel
            	move(raws, exTemp, "umpChannel");
            	
            	// villagerMirrorId
            	move(raws, exTemp, "villagerMirrorId");
            	
            	// These six values are decoded here and then removed from raws, so they reach the
            	// request only inside exParams, never as top-level buildOrderParams keys.
            	String addressJson = StringUtil.urlDecode(raws.getString("addressJson"));				// addressJson
                String ctRelStaId = StringUtil.urlDecode(raws.getString("ctRelStaId")); 				// ctRelStaId
                String deliveryId = StringUtil.urlDecode(raws.getString("deliveryId")); 				// deliveryId
                String ctRelUsrId = StringUtil.urlDecode(raws.getString("ctRelUsrId")); 				// ctRelUsrId
                String ctRelOrgStaId = StringUtil.urlDecode(raws.getString("ctRelOrgStaId")); 			// ctRelOrgStaId
                String novad = StringUtil.urlDecode(raws.getString("novad")); 							// novad
                
                raws.remove("addressJson");
                raws.remove("ctRelStaId");
                raws.remove("deliveryId");
                raws.remove("ctRelUsrId");
                raws.remove("ctRelOrgStaId");
                raws.remove("novad");
                
                // Precedence: a nonblank addressJson overrides all four ids. Otherwise the passed
                // ids are kept only if ctRelStaId and deliveryId are both nonblank. Example:
                // ctRelStaId="12" with deliveryId="" falls to the profile, replacing all four;
                // with a null profile the passed values stay.
                if (StringUtil.containsNonWhitespace(addressJson)) {
                	CunAddress cunAddress = JSON.parseObject(addressJson, CunAddress.class);
                	ctRelStaId = cunAddress.station.cainiaoId;
                	deliveryId = cunAddress.address.uicAddressId;
                	ctRelUsrId = cunAddress.station.partnerUserId;
                    ctRelOrgStaId = cunAddress.station.id;
                    params.putSerializable("cunAddress", cunAddress);
                } else if (StringUtil.isEmptyOrWhitespace(ctRelStaId) || StringUtil.isEmptyOrWhitespace(deliveryId)) {
                    AccountProfile accountProfile = accountService.getUserProfile();
                    if (accountProfile != null) {
	                    ctRelStaId = accountProfile.getDefaultCainiaoId();
	                    deliveryId = accountProfile.getDefaultUicAddressId();
	                    CunAddress defaultAddress = accountProfile.defaultAddress;
                        // Without a default address the two station ids become "" while ctRelStaId
                        // and deliveryId still come from the profile getters.
                        ctRelUsrId = null != defaultAddress ? defaultAddress.station.partnerUserId : "";
                        ctRelOrgStaId = null != defaultAddress ? defaultAddress.station.id : "";
                    }
                }
                exTemp.putString("deliveryId", deliveryId);
                exTemp.putString("ctRelStaId", ctRelStaId);
                exTemp.putString("ctRelUsrId", ctRelUsrId);
                exTemp.putString("ctRelOrgStaId", ctRelOrgStaId);
                exTemp.putString("novad", novad);
            }
            
            // exParams
            raws.putSerializable("exParams", JSONObject.toJSONString(CollectionUtil.bundleToMap(exTemp)));
            
            // cunAddressId
            move(raws, params, "cunAddressId");
            
            // buildOrderParams
            params.putSerializable("buildOrderParams", CollectionUtil.bundleToMap(raws));
        }catch(Exception e){
        	// An exception here (for example from parsing addressJson) is logged and traced.
        	// Navigation then still happens with whatever params were filled, possibly without
        	// buildOrderParams.
        	Logger.logErrorWithThrowable("PurchaseRouterBus", "error", e);
        	BundlePlatform.getService(TraceService.class).sendFullEvent("CUN_BUNDLE_PURCHASE", "BuildOrder", raws.getString("purchase_from")+"", "100", e.getMessage());
        }
        
        //跳转至下单页
        InternalFlow.start(request.context, params);
    }
    
	/**
	 * Copies every entry as a string extra; no keys are dropped or renamed.
	 */
	private Bundle transform(Map<String, String> params) {
		Bundle bundle = new Bundle();
		for (String key : params.keySet()) {
			bundle.putString(key, params.get(key));
		}
		return bundle;
	}
	
	/**
	 * Only nonblank values move. A blank value stays in src, so it still ends up in
	 * buildOrderParams, and dst gets no key; for example spm="  " remains in raws.
	 */
	private void move(Bundle src, Bundle dst, String key) {
		String value = src.getString(key);
		if (StringUtil.containsNonWhitespace(value)) {
			dst.putString(key, value);
			src.remove(key);
		}
	}
}
