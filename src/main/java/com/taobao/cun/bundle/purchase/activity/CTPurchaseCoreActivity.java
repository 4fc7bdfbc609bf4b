/*
 * Order page that extends the core purchase activity and adds checks on station address changes
 * and before submitting. onCreate reads the address, address id and purchase source from the
 * launch intent before the parent sets up, then installs a gate that runs before the confirm
 * button's click. The gate first shows a warning at most once per 15 days. For non-agents it then
 * confirms the product against the current address, replaying the click when that succeeds.
 * Address changes arrive as an account message or as an address picker result and set a flag.
 * onResume consumes that flag by rewriting exParams inside the intent's buildOrderParams and
 * re-running the build-order query. While alive, the activity is reachable through a static
 * instance.
 */
package com.taobao.cun.bundle.purchase.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taobao.android.purchase.kit.PurchaseExtLoader;
import com.taobao.android.purchase.protocol.inject.wrapper.PurchaseViewInterceptor;
import com.taobao.cun.bundle.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.account.cunmin.AccountProfile;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.storage.ISpStorage;
import com.taobao.cun.bundle.foundation.storage.StorageOption;
import com.taobao.cun.bundle.foundation.storage.StorageService;
import com.taobao.cun.bundle.foundation.trace.AppMonitorHelper;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.productdetail.ProductDetailProxy;
import com.taobao.cun.bundle.purchase.R;
import com.taobao.cun.bundle.purchase.expand.CTConfrimButton;
import com.taobao.cun.bundle.purchase.expand.CTCreateOrderQueryListener;
import com.taobao.cun.bundle.purchase.expand.CTSubscribeRunner;
import com.taobao.cun.bundle.purchase.provider.ViewProvider;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.network.QueryKey;
import com.taobao.tao.purchase.network.QueryParamsMaker;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

/**
 * 下单页，处理村点地址变更和下单前校验
 */
@TrackAnnotation(pageName = CTPurchaseCoreActivity.PAGE_NAME, spm = CTPurchaseCoreActivity.SPM)
public class CTPurchaseCoreActivity extends PurchaseCoreActivity implements MessageReceiver<AccountMessage> {
	
    /**
     * Used both to install the gate and to replay a click after a dialog or a successful check;
     * the gate exists only if this view is a CTConfrimButton.
     */
    private View confirmBtn;
    
    private PurchaseExtLoader purchaseExtLoader = null;
    
    /**
     * Starts as the intent's cunAddress extra; a picker result replaces it only when the view
     * interceptor is a ViewProvider.
     */
    private CunAddress currentAddress;
    
    /**
     * Set by onMessage or onActivityResult, and consumed and cleared in onResume.
     */
    private boolean addressUpdated;
    
    /**
     * Fallback address id when currentAddress is null; getCurrentCunAddressId may fill it from the
     * profile default.
     */
    private String cunAddressId;
    
    private int purchaseFrom;
    
    /**
     * Set once the gate lets a click through; the next onResume then finishes the activity.
     */
    private boolean confirmed;
    
    /**
     * Once true, later clicks skip the product detail fetch; nothing in this class sets it back to
     * false.
     */
    private boolean prepared;
    
    private ProgressDialog progress;
    
    public static final String PAGE_NAME = "Page_CunBuyPage";

    public static final String SPM = "7887374";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
        // Extras must be read before super.onCreate. The two address extras are then removed from
        // the intent after being copied into fields.
        Intent intent = getIntent();
        if (null != intent) {
            currentAddress = (CunAddress) intent
                    .getSerializableExtra("cunAddress");
            cunAddressId = intent.getStringExtra("cunAddressId");
            intent.removeExtra("cunAddress");
            intent.removeExtra("cunAddressId");
            // The default here is 0, whereas PurchaseAction puts 2 when purchase_from was missing
            // or unparsable.
            purchaseFrom = intent.getIntExtra("purchase_from", 0);
        }
        
        super.onCreate(savedInstanceState);
        
        AppMonitorHelper.markPageStart("DETAIL_PAGE");
        
        purchaseExtLoader = new PurchaseExtLoader(this);
        purchaseExtLoader.registerSubscribers(null);
        CTSubscribeRunner.registerSubscribers(this);
        // 注册confirm监听
        confirmBtn = this.findViewById(R.id.btn_confirm);
        if (confirmBtn instanceof com.taobao.cun.bundle.purchase.expand.CTConfrimButton) {
        	((CTConfrimButton) confirmBtn).setBeforeOnClickListener(new CTConfrimButton.BeforeOnClickListener() {
				@Override
				public boolean canClick() {
					/**
					 * 判断是否能下单，不能时进行页面提示
					 */
					boolean ok = true;
					// Short-circuit order: if the warning dialog is shown, the station check is
					// skipped. The dialog's confirm clicks again, and that click passes the
					// warning (its time was already stored) and reaches checkStationStatus.
					if(checkIfNeedShowWarning() || (!checkStationStatus())){
						ok = false;
					}
					if(ok){
						confirmed = true;
					}
					return ok;
				}
			});
        }
        // Static reference read through getInstance and cleared in onDestroy.
        cTPurchaseActivityInstance = this;
        BundlePlatform.registerReceiver(AccountMessage.class, this);
        // createOrderListener, like queryKey, buyEngine and the query client below, is inherited
        // from PurchaseCoreActivity.
        createOrderListener = new CTCreateOrderQueryListener(this);
    }
    
	@Override
	public void onResume() {
		super.onResume();
		if(addressUpdated){
			showAddressChangeTip();
			// modifyIntent must run first because makeBuildOrderParams reads the rewritten
			// buildOrderParams from the intent.
			modifyIntent();
			Map<String, String> params = QueryParamsMaker.makeBuildOrderParams(getIntent());
			queryKey = new QueryKey(params, buyEngine);
			String domain = queryKey.getDomain();
			String apiName = queryKey.getBuildOrderApiName();
			String verName = queryKey.getBuildOrderVersion();
			buildOrderQueryClient.get()
					.initQuery(this, domain, apiName, verName, params, buildOrderListener)
					.executeQuery();
			// Cleared after the query is issued, so later resumes don't query again until another
			// address change.
			addressUpdated = false;
		}
		// A click that passed the gate marks confirmed, so coming back to this page closes it.
		if(confirmed){
			finish();
		}
	}
	
	/**
	 * Only for non-agents with a currentAddress are the five station and delivery keys overwritten
	 * in exParams. Otherwise exParams is written back unchanged. Any failure, such as missing
	 * buildOrderParams or non-JSON exParams, is logged and leaves the intent as it was.
	 */
	private void modifyIntent(){
		Bundle bundle = getIntent().getExtras();
		try{
			Map params = (Map) bundle.getSerializable("buildOrderParams");
			JSONObject exParams = new JSONObject((String)params.get("exParams"));
			AccountService service = BundlePlatform.getService(AccountService.class);
            if (!service.isAgent()) {
            	if(null != currentAddress){
	            	String ctRelStaId = currentAddress.station.cainiaoId;
	            	String deliveryId = currentAddress.address.uicAddressId;
	            	String ctRelUsrId = currentAddress.station.partnerUserId;
	                String ctRelOrgStaId = currentAddress.station.id;
	                String villagerMirrorId = currentAddress.ctVillagerMirrorId;
	        		exParams.put("deliveryId", deliveryId);
	                exParams.put("ctRelStaId", ctRelStaId);
	                exParams.put("ctRelUsrId", ctRelUsrId);
	                exParams.put("ctRelOrgStaId", ctRelOrgStaId);
	                exParams.put("villagerMirrorId", villagerMirrorId);
            	}
            }
            params.put("exParams", exParams.toString());
            getIntent().putExtra("buildOrderParams", (Serializable) params);
		}catch(Exception e){
			Logger.logErrorWithThrowable(CTPurchaseCoreActivity.class.getSimpleName(), "modifyIntent", e);;
		}
		
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * 检测stationStatus是否可以下单
	 */
	private boolean checkStationStatus(){
		AccountService accountService = BundlePlatform.getService(AccountService.class);
		
		// Agents, and clicks after a successful check, pass immediately; otherwise this call
		// starts an async check and returns false, so the first non-agent click never submits
		// directly.
		if(!prepared && (!accountService.isAgent())){
	        ProductDetailProxy productDetailProxy = BundlePlatform.getService(ProductDetailProxy.class);
	        // Closes any dialog left from an earlier click before showing a new one.
	        UIHelper.closeProgressDialog(progress);
	        BaseProxy.Param param = (BaseProxy.Param) productDetailProxy.fetchProductDetail(
        			0, 
        			StringUtil.toLongOrZero(getCurrentCunAddressId()),
        			new ProductDetailProxy.Callback() {
						@Override
						public void onResult(Object result) {
							UIHelper.closeProgressDialog(progress);
							BaseProxy.Param param = (BaseProxy.Param)result;
							// On success the click is replayed; this time prepared is true, so the
							// check passes. On failure the product detail page is opened with the
							// result, and a trace is sent.
							if(param.isSuccess()){
								prepared = true;
								if(confirmBtn != null){
									confirmBtn.callOnClick();
								}
							}else{
								productDetailProxy.openProductDetail(CTPurchaseCoreActivity.this, param, false);
								BundlePlatform.getService(TraceService.class).sendFullEvent("CUN_BUNDLE_PURCHASE", "CreateOrder", null, "", "prepareOrder error");
							}
						}
					});
			progress = UIHelper.showProgressDialog(this, param);
			
			return false;
		}
		
		return true;
	}
	
	/**
	 * 弹窗提示地址修改
	 */
	private void showAddressChangeTip(){
		AccountService accountService = BundlePlatform.getService(AccountService.class);
		AccountProfile accountProfile = accountService.getUserProfile();
		if(null != accountProfile){
			// The key includes the user id, so each account sees the tip once per local storage.
			String key = "_purchase_warning_address_change_" + accountProfile.userId;
			ISpStorage storage = BundlePlatform.getService(StorageService.class).getSpStorage(new StorageOption());
			boolean isFirst = !storage.getBoolean(key, false);
			if(isFirst){
				storage.putBoolean(key, true);
		    	UIHelper.showThreeButtonDialog(
                        this, 
                        getString(R.string._purchase_warning_address_change), 
                        "", 
                        getString(R.string._purchase_warning_confirm),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }, 
                        null, 
                        null, 
                        null, 
                        null);
			}
		}
	}
	
	/**
	 * 按需弹出下单提示弹窗，弹出时返回true
	 */
    private boolean checkIfNeedShowWarning(){
    	ISpStorage storage = BundlePlatform.getService(StorageService.class).getSpStorage(new StorageOption());
    	// A missing value reads as "0", so the first check always shows the dialog, since 0 plus
    	// 15 days is below the current time.
    	long lastWarningTime = StringUtil.toLongOrZero(storage.getString("_purchase_warning_time", "0"));
    	// 15天未提示，再提示
    	long DURATION = 15*24*3600*1000l;
    	if(lastWarningTime + DURATION < System.currentTimeMillis()){
    		
    		// The time is stored before the dialog appears, so the click replayed from the dialog
    		// returns false here and moves on.
    		storage.putString("_purchase_warning_time", String.valueOf(System.currentTimeMillis()));
    		
	    	UIHelper.showThreeButtonDialog(
	                        this, 
	                        getString(R.string._purchase_warning_title), 
	                        getString(R.string._purchase_warning_content), 
	                        getString(R.string._purchase_warning_confirm),
	                        new View.OnClickListener() {
	                            @Override
	                            public void onClick(View v) {
                            		if(confirmBtn != null){
										confirmBtn.callOnClick();
									}
	                            }
	                        }, 
	                        null, 
	                        null, 
	                        null, 
	                        null);
	        return true;
    	}else{
    		return false;
    	}
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so getInstance returns null from then on.
        cTPurchaseActivityInstance = null;
        purchaseExtLoader.unregisterSubscribers();
        if (PurchaseViewInterceptor.viewInterceptor instanceof ViewProvider) {
        	((ViewProvider) PurchaseViewInterceptor.viewInterceptor).resetAdapter();
        }
        BundlePlatform.unregisterReceiver(AccountMessage.class, this);
    }
    
    private static CTPurchaseCoreActivity cTPurchaseActivityInstance;
	
    public static CTPurchaseCoreActivity getInstance(){
		return cTPurchaseActivityInstance;
	}

	@Override
	public void onMessage(AccountMessage msg) {
		// Only status 5 sets the flag; other statuses are ignored.
		if (msg.getStatus() == 5) {
			addressUpdated = true;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			Object result = data.getParcelableExtra("address_pick_result");
			if (result instanceof CunAddress) {
                // The flag is set even when the interceptor is not a ViewProvider; then
                // currentAddress stays the old one and modifyIntent reuses it.
                addressUpdated = true;

				if (PurchaseViewInterceptor.viewInterceptor instanceof ViewProvider) {
					currentAddress = (CunAddress) result;
					((ViewProvider) PurchaseViewInterceptor.viewInterceptor).refreshAdapter();
				}
			}
		}
	}
	
	public CunAddress getCurrentAddress() {
		return currentAddress;
	}
	
	/**
	 * Priority: currentAddress.id, then a nonblank cunAddressId, then the profile default address
	 * id, which is also cached into cunAddressId; the result can still be null.
	 */
	private String getCurrentCunAddressId() {
		String addressId = null;
		if (null != currentAddress) {
			addressId = currentAddress.id;
		} else if (null == cunAddressId || 0 == cunAddressId.trim().length()) {
			AccountService service = BundlePlatform.getService(AccountService.class);
			AccountProfile accountProfile = service.getUserProfile();
			if (null != accountProfile) {
				CunAddress cunAddress = accountProfile.defaultAddress;
				if (null != cunAddress)
					cunAddressId = cunAddress.id;
			}
			addressId = cunAddressId;
		} else {
			addressId = cunAddressId;
		}
		return addressId;
	}
	
	public int getPurchaseFrom() {
		return purchaseFrom;
	}
	
}
