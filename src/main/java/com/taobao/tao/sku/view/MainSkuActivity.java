/*
 * Runs a product option (SKU) picker and hands the outcome back to its caller as an activity
 * result code. onCreate parses the launching intent into a ParameterModel and requests SKU data
 * asynchronously. onSuccess builds or resets a NewSkuModel and attaches one fragment, which
 * reports user actions back through notify. Buy and add-to-cart actions go through a Jhs join
 * request first when the model asks for it; that listener then calls addCart or doBuy with merged
 * parameters. Every exit goes through finishAndSetResult, and listeners for in-flight requests
 * stay in lists until their own callback removes them.
 */
package com.taobao.tao.sku.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.android.detail.protocol.utils.NavUtils;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.request.cart.AddBagRequestClient;
import com.taobao.android.detail.sdk.request.cart.AddBagRequestParams;
import com.taobao.android.detail.sdk.request.jhs.JoinJhsRequestClient;
import com.taobao.android.detail.sdk.request.jhs.JoinJhsRequestParams;
import com.taobao.android.detail.sdk.request.sku.SkuRequestClient;
import com.taobao.android.detail.sdk.request.sku.SkuRequestParams;
import com.taobao.android.detail.sdk.utils.sku.CheckUtils;
import com.taobao.android.sku.R;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.control.SkuOutsideNotifyListener;
import com.taobao.tao.sku.entity.dto.DisplayDTO;
import com.taobao.tao.sku.entity.dto.SkuTradeDTO;
import com.taobao.tao.sku.entity.model.ParameterModel;
import com.taobao.tao.sku.view.base.BaseSkuFragment;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.MtopConvert;

@SuppressWarnings("unused")
public class MainSkuActivity extends FragmentActivity implements
		MtopRequestListener<NodeBundleWrapper>, SkuOutsideNotifyListener {
	public static final String ADD_CART_SUCCESS = "添加成功，在购物车等亲～";
	public static final String UNKNOW_ERR = "小二很忙，系统很累，请稍后重试";
	public static final String ADD_CART_FAILED = "加入购物车出错";
	private static final String K_ITEM_ID = "itemId";
	private static final String K_SKU_ID = "skuId";
	private static final String K_QUANTITY = "quantity";
	private static final String K_SERVICE_ID = "serviceId";
	private static final String K_TG_KEY = "tgKey";
	public static final String K_BOOKING_DATE = "bookingDate";
	public static final String K_ENTRANCE_DATE = "entranceDate";
	private static final String K_EX_PARAMS = "exParams";

	/**
	 * Key under which doBuy puts its order map in the navigation bundle; K_FROM with V_FROM is put
	 * beside it as an int.
	 */
	private static final String K_DATA = "buildOrderParams";
	private static final String K_BUY_NOW = "buyNow";
	private static final String V_BUY_NOW = "true";

	private static final String K_FROM = "purchase_from";
	private static final int V_FROM = 2;
	protected View mMask;
	protected NewSkuModel mSkuModel;
	protected DisplayDTO mDisplayDTO;
	protected BaseSkuFragment mSkuFragment;
	protected String mItemId;
	/**
	 * These lists hold the listeners of pending cart and Jhs requests; each listener removes
	 * itself in its success or failure callback.
	 */
	protected ArrayList<AddCartListener> mAddCartListenerList = new ArrayList<AddCartListener>();
	protected ArrayList<JhsJoinRequestListener> mJhsJoinRequestListenerList = new ArrayList<JhsJoinRequestListener>();
	protected ParameterModel mParameterModel;
	protected Map<String,String> mOptions;
	protected NodeBundleWrapper mNodeBundleWrapper;
	private static final String CART_JOIN_JHS_ACTION = "add2Cart";
	private static final String BUY_JOIN_JHS_ACTION = "toBuy";
	/**
	 * Raw tgKey from the last successful Jhs join response, stored before URL decoding.
	 */
	private String mTgKey;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.taosku_activity_main);
		Intent intent =  getIntent();
		try {
			// A failed parse is logged and leaves mParameterModel null, so the check below
			// finishes with result 9.
			mParameterModel = ParameterModel.newInstance(intent);
		} catch(Exception e) {
			LogUtils.logException(e);
		}
		if(null != mParameterModel && null != mParameterModel.getOptions()){
			String showLoading  = mParameterModel.getOptions().get("show_loading");
			// The mask is inflated unless show_loading is exactly "false"; a missing key still
			// inflates it.
			if(!"false".equals(showLoading)){
				mMask = LayoutInflater.from(getApplicationContext()).inflate(R.layout.taosku_loading_mask, null);
			}
		}
		//参数不正常，中止 .
		if (null == mParameterModel) {
			finishAndSetResult(9, null);
			return;
		}
		mItemId = mParameterModel.getItemId();
		mOptions = mParameterModel.getOptions();
		mDisplayDTO = new DisplayDTO(mOptions);
		 //异步拉取sku数据
		HashMap<String,String> params = new HashMap<String,String>(mOptions);
		requestSkuDataAsync(mItemId, params);
	}

	/**
	 * This activity is the listener, so the reply arrives at onSuccess or onFailure; notify reuses
	 * this for an area change, passing a map that includes areaId.
	 */
	private void requestSkuDataAsync(String itemId, HashMap<String, String> params) {
		if (TextUtils.isEmpty(itemId)) {
			finishAndSetResult(9, null);
		} else {
			SkuRequestParams requestParams = new SkuRequestParams(itemId, params);
			SkuRequestClient requestClient = new SkuRequestClient(requestParams,
					CommonUtils.getTtid(), this);
			requestClient.execute();
		}
	}

	@Override
	public void onBackPressed() {
		// The fragment gets the first chance to consume back; the default behaviour runs only when
		// there is no fragment or it declines.
		if (mSkuFragment == null || !mSkuFragment.onBackPressed()) {
			super.onBackPressed();
		}
	}

	@Override
	public void notify(int type , Object data) {
		switch(type) {
			// 立即购买
			case 1 :
				// When the wrapper's feature flag is on, neither buy nor cart is performed here;
				// the activity finishes with result 6 instead.
				if (null != mNodeBundleWrapper) {
					if (mNodeBundleWrapper.isFeatureEnabled()) {
						finishAndSetResult(6, null);
						break;
					}
				}
				// Unlike the cart branch, buy does not check isAllComplete.
				NewSkuModel.SkuTradeVO baseTradeParams =
					mSkuModel.getTradeVO();
				Map<String,String> exParams = mSkuModel.getBuyParams();
				if (mSkuModel.isJhsJoin()) {
					joinJhs(baseTradeParams, exParams, BUY_JOIN_JHS_ACTION);
				} else {
					doBuy(baseTradeParams, exParams);
				}
				break;
			// 加入购物车
			case 2 :
				if (null != mNodeBundleWrapper) {
					if (mNodeBundleWrapper.isFeatureEnabled()) {
						finishAndSetResult(6, null);
						break;
					}
				}
				// With incomplete attributes the screen stays open with a toast and no result is
				// set.
				if (!mSkuModel.isAllComplete()) {
					CommonUtils.showToast("请选择商品属性");
					return;
				}
				NewSkuModel.SkuTradeVO cartTradeParams =
					mSkuModel.getTradeVO();
				Map<String,String> extParams = mSkuModel.getCartParams();
				if (mSkuModel.isJhsJoin()) {
					joinJhs(cartTradeParams, extParams, CART_JOIN_JHS_ACTION);
				} else {
					addCart(cartTradeParams, extParams);
				}
				break;
			// 登录
			case 3 :
				finishAndSetResult(7, null);
				break;
			// 选择完成
			case 4 :
				// Result 5 is always set; the extras are filled only when data is a SkuTradeDTO,
				// otherwise the intent is empty.
				Intent intent = new Intent();
				if (data instanceof SkuTradeDTO) {
					SkuTradeDTO dto = (SkuTradeDTO) data ;
					intent.putExtra("id",dto.itemId) ;
					intent.putExtra("skuId",dto.skuId) ;
					intent.putExtra("sku_quantity",dto.buyNum) ;
				}
				finishAndSetResult(5, intent);
				break;
			// 选择地区
			case 6 :
				if (!(data instanceof Bundle)) {
					return;
				}
				Bundle arg = (Bundle) data;
				if (arg.containsKey("areaId")) {
					String areaId = arg.getString("areaId");
					//1.添加areaId,重新获取数据
					HashMap<String,String> params = new HashMap<String,String>();
					// areaId goes in first and mOptions second, so an areaId key already in
					// mOptions replaces the chosen one: options {areaId:"1"} plus choice "2" sends
					// "1".
					params.put("areaId", areaId);
					if(!CheckUtils.isEmpty(mOptions)) {
						params.putAll(mOptions);
					}
					requestSkuDataAsync(mItemId, params);
				}

			default :break;
		}
	}

	private void joinJhs(NewSkuModel.SkuTradeVO baseTradeParams, Map<String,String> exParams, String action) {
		// "add2Cart" gives tradeType 1 and any other action 2; the listener uses it to pick
		// addCart or doBuy, and failure result 2 or 4.
		int tradeType = CART_JOIN_JHS_ACTION.equals(action) ? 1 : 2;
		JhsJoinRequestListener listener = new JhsJoinRequestListener(baseTradeParams, exParams, tradeType);
		mJhsJoinRequestListenerList.add(listener);
		JoinJhsRequestParams requestParams = new JoinJhsRequestParams(mItemId, action);
		JoinJhsRequestClient requestClient = new JoinJhsRequestClient(requestParams,
				CommonUtils.getTtid(),
				listener);
		requestClient.execute();
	}

	protected void doBuy(NewSkuModel.SkuTradeVO baseTradeParams, Map<String,String> exParams) {
		// With a login adapter and no logged-in user, login starts and the activity stays open;
		// with no adapter at all, the purchase proceeds.
		if (CommonUtils.getLoginAdapter() != null && !CommonUtils.getLoginAdapter().isLogin()) {
			CommonUtils.getLoginAdapter().login(true);
			return;
		}
		String itemId = baseTradeParams.itemId;
		String quantity = String.valueOf(baseTradeParams.buyNum);
		String skuId = baseTradeParams.skuId;
		String serviceId = baseTradeParams.serviceId;
		String tgKey = null;
		String bookingDate = null;
		String entranceDate = null;
		String exParamsString = "";
		// The extras are serialized to JSON only when non-empty; otherwise an empty string is
		// sent, while the three keys below are still read whenever the map is non-null.
		if(!CheckUtils.isEmpty(exParams)){
			exParamsString = JSONObject.toJSONString(exParams);
		}
		if(null != exParams){
			tgKey = exParams.get(K_TG_KEY);
			bookingDate = exParams.get(K_BOOKING_DATE);
			entranceDate = exParams.get(K_ENTRANCE_DATE);
		}
		// Keys with no value are stored as null, which HashMap allows; buyNum 3 becomes quantity
		// "3".
		HashMap<String, String> data = new HashMap<String, String>();
		data.put(K_BUY_NOW, V_BUY_NOW);
		data.put(K_ITEM_ID, itemId);
		data.put(K_SKU_ID, skuId);
		data.put(K_QUANTITY,quantity);
		data.put(K_SERVICE_ID, serviceId);
		data.put(K_TG_KEY, tgKey);
		data.put(K_BOOKING_DATE, bookingDate);
		data.put(K_ENTRANCE_DATE, entranceDate);
		data.put(K_EX_PARAMS, exParamsString);

		Bundle bundle = new Bundle();
		bundle.putInt(K_FROM, V_FROM);
		bundle.putSerializable(K_DATA, data);

		// After handing the order map to the buy page, the activity finishes with result 3.
		NavUtils.navigateTo(this, "http://h5.shop.example/awp/base/buy.htm", bundle);
		finishAndSetResult(3, null);
	}

	@Override
	public void onSuccess(NodeBundleWrapper nodeBundleWrapper) {
		// Stored before the null check so notify's feature-flag test always sees the latest reply.
		mNodeBundleWrapper = nodeBundleWrapper;
		if (mNodeBundleWrapper == null
				|| mNodeBundleWrapper.bundle == null) {
			finishAndSetResult(8, null);
			return;
		}
		// A later reply, such as one after an area change, resets the existing model in place, and
		// the same fragment receives it, so the fragment is created only once.
		if (mSkuModel == null) {
			mSkuModel = new NewSkuModel(mNodeBundleWrapper.bundle);
		} else {
			mSkuModel.reset(mNodeBundleWrapper.bundle);
		}
		if (mSkuFragment == null) {
			mSkuFragment = mSkuModel.isH5Sku()?new H5SkuFragment():new MainSkuFragment() ;
			mSkuFragment.setDisplayDTO(mDisplayDTO);
			mSkuFragment.setSkuModel(mSkuModel);
			mSkuFragment.setSkuOutsideNotifyListener(this);
		} else {
			mSkuFragment.setSkuModel(mSkuModel);
		}

		// isDestroyed is available only from API 17; on older devices this check is skipped.
		if (Build.VERSION.SDK_INT >= 17 && isDestroyed()) {
			return ;
		}
		try {
			if (!mSkuFragment.isAdded()) {
				// commitAllowingStateLoss lets the add go through after state is saved; an
				// IllegalStateException still ends the method before checkSkuId runs.
				getSupportFragmentManager().beginTransaction().add(R.id.taosku_main_container, mSkuFragment, "SKU_FRAGMENT").commitAllowingStateLoss();
			}
		} catch (IllegalStateException e) {
			return;
		}
		// Preselects the SKU id passed in the launching intent, after the model is in place.
		if (mParameterModel != null && !TextUtils.isEmpty(mParameterModel.getSkuId())) {
			mSkuModel.checkSkuId(mParameterModel.getSkuId());
		}
	}

	@Override
	public void onFailure(MtopResponse mtopResponse) {
		// Hides the mask and finishes with result 8 unless already finishing; a null bundle in
		// onSuccess also gives 8.
		if(null != mMask){
			mMask.setVisibility(View.GONE);
		}
		if (!isFinishing()) {
			finishAndSetResult(8, null);
		}
	}

	/**
	 * Every exit path sets the integer result code and finishes in one step.
	 */
	private void finishAndSetResult(int actionId, Intent data){
		setResult(actionId, data);
		finish();
	}

	protected void addCart(NewSkuModel.SkuTradeVO baseTradeParams, Map<String,String> exParams) {

		// Extras are copied into a fresh map, so null or empty input gives an empty map; buyNum is
		// sent as a string.
		HashMap<String,String> tmpMap = new HashMap<String,String>();
		if(!CheckUtils.isEmpty(exParams)){
			tmpMap.putAll(exParams);
		}
		AddBagRequestParams params = new AddBagRequestParams(baseTradeParams.itemId, baseTradeParams.skuId, baseTradeParams.buyNum + "", baseTradeParams.serviceId, baseTradeParams.areaId, tmpMap);
		AddCartListener listener = new AddCartListener(params);
		mAddCartListenerList.add(listener);
		AddBagRequestClient requestClient = new AddBagRequestClient(params, CommonUtils.getTtid(), listener);
		requestClient.execute();
	}

	/**
	 * Declared with the raw listener type, so both callbacks cast the Object argument to
	 * MtopResponse.
	 */
	class AddCartListener implements MtopRequestListener {
		public AddBagRequestParams params ;

		@Override
		public void onSuccess(Object response) {
			handleAddCartSuccess((MtopResponse) response);
		}

		@Override
		public void onFailure(Object response) {
			handleAddCartFailure((MtopResponse) response);
		}

		public AddCartListener(AddBagRequestParams params) {
			this.params = params;
		}

		public void handleAddCartSuccess(MtopResponse mtopResponse) {
			// Removing itself drops the activity's reference once the request completes.
			if (mAddCartListenerList != null) {
				mAddCartListenerList.remove(this);
			}
			onAddCartSuccess(mtopResponse, params);
		}

		public void handleAddCartFailure(MtopResponse mtopResponse) {
			if (mAddCartListenerList != null) {
				mAddCartListenerList.remove(this);
			}
			onAddCartFailed(mtopResponse, params);

		}
	}

	protected void onAddCartSuccess(MtopResponse mtopResponse, AddBagRequestParams params){
		// A reply that arrives but reports API failure takes the same error path as a transport
		// failure.
		if (mtopResponse != null && mtopResponse.isApiSuccess()) {
			CommonUtils.showToast(ADD_CART_SUCCESS);
			finishAndSetResult(1, null);
		} else {
			handleAddCartError(mtopResponse, params);
		}
	}

	protected void onAddCartFailed(MtopResponse mtopResponse, AddBagRequestParams params){
		handleAddCartError(mtopResponse, params);
	}

	private void handleAddCartError(MtopResponse response, AddBagRequestParams  params) {
		// A null response or a 41X result keeps the generic message, and any other response uses
		// ADD_CART_FAILED; no toast is shown for an invalid session, but result 2 is always set.
		String msg = UNKNOW_ERR;
		if (response != null) {
			if (!response.is41XResult()) {
				msg = ADD_CART_FAILED;
			}
		}
		if (response == null || !response.isSessionInvalid()) {
			CommonUtils.showToast(msg);
		}
		finishAndSetResult(2, null);
	}

	public class JhsJoinRequestListener implements MtopRequestListener<MtopResponse> {

		private NewSkuModel.SkuTradeVO mBaseTradeParams;
		int mTradeType;
		private Map<String,String> mExParams;

		public JhsJoinRequestListener(NewSkuModel.SkuTradeVO baseTradeParams, Map<String,String> exParams, int tradeType) {
			mBaseTradeParams = baseTradeParams;
			mTradeType = tradeType;
			mExParams = exParams;
		}

		@Override
		public void onSuccess(MtopResponse mtopResponse) {
			if (mJhsJoinRequestListenerList != null) {
				mJhsJoinRequestListenerList.remove(this);
			}
			// Buy joins (type 2) finish with 4 on error and cart joins (type 1) with 2.
			int actionType =
				mTradeType > 1 ? 4
					: 2;
			if (mtopResponse == null) {
				CommonUtils.showToast("小二很忙，系统很累，请稍后重试");
				finishAndSetResult(actionType, null);
			} else if (!mtopResponse.isApiSuccess()) {
				CommonUtils.showToast(mtopResponse.getRetMsg());
				finishAndSetResult(actionType, null);
			} else {
				try {
					// Any exception from conversion or the cast is caught below and finishes with
					// actionType.
					JoinJhsResponseData data = (JoinJhsResponseData) MtopConvert.jsonToOutputDO(mtopResponse.getBytedata(),
							JoinJhsResult.class).getData();
					if (data != null && data.isSuccess) {
						//成功
						if(data.params != null){
							mTgKey = data.params.get(K_TG_KEY);
							if(!TextUtils.isEmpty(mTgKey)){
								try{
									String decodedTgKey = URLDecoder.decode(mTgKey, "utf-8");
									data.params.put(K_TG_KEY, decodedTgKey);
								}catch(Throwable e){
								}
							}
						}

						// Join params go in first and the caller's extras second, so on equal
						// keys, tgKey included, the caller's value wins.
						HashMap<String,String> params = new HashMap<String,String>();
						if (data.params != null) {
							params.putAll(data.params);
						}
						if(mExParams != null) {
							params.putAll(mExParams);
						}

						switch (mTradeType) {
							case 1:
								addCart(mBaseTradeParams, params);
								break;
							case 2:
								doBuy(mBaseTradeParams,params);
								break;
							default:
								break;
						}
					} else {
						// The toast appears only when the server gave a non-empty message; the
						// activity finishes either way.
						if (data != null && !TextUtils.isEmpty(data.errorMessage)) {
							CommonUtils.showToast(data.errorMessage);
						}
						finishAndSetResult(actionType, null);
					}
				} catch (Exception e) {
					finishAndSetResult(actionType, null);
				}
			}
		}

		@Override
		public void onFailure(MtopResponse mtopResponse) {
			if (mJhsJoinRequestListenerList != null) {
				mJhsJoinRequestListenerList.remove(this);
			}
			int actionType =
				mTradeType > 1 ? 4
					: 2;
			// Mirrors the error handling in onSuccess, showing the server's message when a
			// response exists.
			if (mtopResponse == null) {
				CommonUtils.showToast("小二很忙，系统很累，请稍后重试");
				finishAndSetResult(actionType, null);
			} else {
				CommonUtils.showToast(mtopResponse.getRetMsg());
				finishAndSetResult(actionType, null);
			}
		}
	}

	/**
	 * Output type passed to MtopConvert in the Jhs success path; getData returns the
	 * JoinJhsResponseData it holds.
	 */
	public static class JoinJhsResult extends BaseOutDo {

		private JoinJhsResponseData data;

		@Override
		public Object getData() {
			return data;
		}

		public void setData(JoinJhsResponseData data) {
			this.data = data;
		}
	}

	/**
	 * Payload of a Jhs join reply: isSuccess gates the trade, errorMessage is toasted on refusal,
	 * and params are merged into the trade extras.
	 */
	public static class JoinJhsResponseData implements Serializable {

		public boolean isSuccess;

		public String errorMessage;

		public Map<String,String> params;

	}
}
