/*
 * Loads, checks and caches order-page templates: a JSON document whose data object holds an event
 * section and five code-keyed sections. Building the singleton asks TemplateFileManager to read
 * the stored JSON into mHandler. The handler parses it, or a bundled default when it is empty or
 * incomplete, broadcasts that reading finished and requests newer sections from the server. Parsed
 * sections sit in the static mTemplatesMap, and each code-keyed section is also indexed by code in
 * its own static map. Readers reload the default when the set is incomplete, and saveTemplate
 * merges server JSON section by section, re-parses it and writes it back.
 */
package com.taobao.order.template;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.OrderSdk;
import com.taobao.order.sdk.network.OrderRequestClient;
import com.taobao.order.template.event.BaseEvent;
import com.taobao.order.template.event.EventTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.global.SDKConfig;

/**
 * Reached only through getTemplateManager, since the constructor is private. The parsed maps are
 * static fields, so the single instance and the static free() work on the same state.
 */
public class TemplateManager {
	private static final String TAG = TemplateManager.class.getSimpleName();
	private static TemplateManager mTemplateManager;

	/**
	 * Section keys, also looked up by position: indexes 0 outterurl, 2 suborderop, 3 orderop, 4
	 * batchop and 5 tabs are code-keyed lists, while index 1, event, is parsed by EventTemplate.
	 * Reordering or inserting entries changes which map getViewTemplateMap and updateTemplateMap
	 * fill. The same order drives the loops in getMergeJsonByNet and updateTemplateMapByJson.
	 */
	public static final String[] TEMPALTE_KEY = { "outterurl", "event",
			"suborderop", "orderop", "batchop", "tabs" };

	/**
	 * Parsed sections keyed by entries of TEMPALTE_KEY; a key is present only when its section
	 * parsed to a non-null object. init replaces it with a fresh map and free() sets it to null.
	 */
	private static Map<String, Templates> mTemplatesMap = null;
	/**
	 * Per-section indexes from code to BasicInfo, rebuilt from mTemplatesMap by updateTemplateMap.
	 * Each is null when its section is absent, which isInvaildTempalte treats as an incomplete
	 * set. getViewTemplateMap hands these objects out directly, and a rebuild empties the old
	 * objects before replacing them.
	 */
	private static Map<String, BasicInfo> mOrderOp, mOutterurl,
			mSubOrderOp, mBatchOp, mTabs;
	/**
	 * Reads and writes the stored template JSON. init reads through it, and saveTemplate writes
	 * merged JSON back through it.
	 */
	TemplateFileManager mTemplateFileManager;

	/**
	 * Raw JSON of the template set last accepted from the file or from a merge, used as the local
	 * side when merging server data. It stays empty while the bundled default is in use, so the
	 * next non-empty server response is then adopted whole.
	 */
	String mFileTemplaleJson = "";
	private static final String MODIFIED = "modified";
	private static final String EVENT = "event";

	/**
	 * Set to true by getMergeJsonByNet whenever it takes at least one section, or the whole
	 * document, from server JSON; saveTemplate writes only while it is true. Only init sets it
	 * back to false.
	 */
	private boolean isMergeJson = false;

	// receives the content read by TemplateFileManager
	private Handler mHandler = new Handler() {
		// The no-argument Handler constructor binds to the Looper of the thread that builds the
		// TemplateManager, so parsing and the broadcast run on that thread. A message whose obj is
		// missing or not a String gives an empty json, which makes initTemplate use the bundled
		// default. The broadcast is sent only after the maps are filled.
		@Override
		public void handleMessage(Message msg) {
			String json = "";
			if (msg != null && msg.obj instanceof String)
				json = (String) msg.obj;
			initTemplate(json);
			sendBroadCastTemplateInitFinish();
		}
	};

	/**
	 * Private so getTemplateManager controls creation; construction starts the file read at once.
	 */
	private TemplateManager() {
		init();
	}

	/**
	 * Resets the instance flags and replaces every static map with an empty one before the read
	 * starts, so handleMessage always finds maps to fill, even after free() has nulled them.
	 */
	private void init() {
		// Cleared so a new instance starts with no merge base and nothing pending to write.
		isMergeJson = false;
		mFileTemplaleJson = "";
		mTemplateFileManager = new TemplateFileManager();
		mTemplatesMap = new HashMap<String, Templates>();
		mOrderOp = new HashMap<String, BasicInfo>();
		mOutterurl = new HashMap<String, BasicInfo>();
		mSubOrderOp = new HashMap<String, BasicInfo>();
		mBatchOp = new HashMap<String, BasicInfo>();
		mTabs = new HashMap<String, BasicInfo>();

		// Started last, so the handler, the file manager and all maps exist before any result
		// arrives.
		mTemplateFileManager.readTemplateJson(mHandler);
	}
	
	/**
	 * Reports through a broadcast with action templateReadFinishAction and extra
	 * isTemplateReadFinish set to true that the file-based load has finished. Nothing is sent when
	 * OrderSdk has no application context.
	 */
	final void sendBroadCastTemplateInitFinish() {

		if (OrderSdk.getAppContext() != null) {
			Intent intent = new Intent();
			intent.setAction("templateReadFinishAction");
			intent.putExtra("isTemplateReadFinish", true);
			OrderSdk.getAppContext().sendBroadcast(intent);
		}

	}
	
	/**
	 * Builds the initial template set from the file content, then starts a version-aware server
	 * request. Three cases follow. An empty file gives the default set and leaves
	 * mFileTemplaleJson empty. A file whose data lacks, for example, the tabs section parses but
	 * fails isInvaildTempalte, so the default replaces it and the file text is not kept. A
	 * complete file is parsed and kept as the merge base.
	 */
	final void initTemplate(String fileJson) {

		// Empty covers both a file that yielded nothing and a message whose obj was not a String.
		if (TextUtils.isEmpty(fileJson)) {
			// use the default template
			String json = "\n"
					+ "{\"api\":\"mtop.order.queryTemplate\",\"v\":\"3.0\",\"ret\":[\"SUCCESS::调用成功\"],\"data\":{\"outterurl\":{\"v\":\"2.0\",\"templates\":[{\"text\":\"全部\",\"eventId\":\"allOrder_native\",\"code\":\"allOrder\"}],\"modified\":\"true\"},\"event\":{\"v\":\"5.0\",\"templates\":{\"item_1410_flight\":{\"params\":{\"orderId\":\"${flightOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/trip/flight/myorder/detail.html?orderType=interflight&orderId=${orderId}\"},\"doPayOverseas\":{\"v\":\"3.0\",\"api\":\"mtop.order.doPay\",\"params\":{\"code\":\"${this.code}\",\"orderId\":\"${overOrderId}\"},\"eventType\":\"mtop\"},\"talkphone\":{\"eventType\":\"native\"},\"appendRate\":{\"params\":{\"orderId\":\"${mainOrderId}\",\"subOrderId\":\"${subOrderIds[?]}\"},\"eventType\":\"nativeUrl\"},\"cancelOrder\":{\"eventType\":\"native\",\"reasons\":[{\"value\":\"我不想买了\",\"key\":\"1\"},{\"value\":\"信息填写错误，重新拍\",\"key\":\"2\"},{\"value\":\"卖家缺货\",\"key\":\"3\"},{\"value\":\"同城见面交易\",\"key\":\"4\"},{\"value\":\"其他原因\",\"key\":\"5\"}],\"nextEventId\":\"orderOperate\"},\"allOrder_native\":{\"eventType\":\"nativeUrl\"},\"viewLogistic\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"nativeUrl\"},\"delayTimeout\":{\"title\":\"确认延长收货时间?\",\"eventType\":\"alert\",\"msg\":\"每笔订单只能延迟一次哦\",\"nextEventId\":\"orderOperate\"},\"item_150_movie\":{\"params\":{\"tbOrderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/movie/tbm/myorder-detail.html?tbOrderId=${tbOrderId}\"},\"item_6800_train\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/trip/train/myorder/detail.html?orderId=${orderId}\"},\"item_1102_baoxian\":{\"params\":{\"bizOrderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/bx/orderdetail.html?bizOrderId=${bizOrderId}\"},\"usePugService\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://hs.store.example/pug/show_stores_for_mobile.htm?order_id=${orderId}\"},\"realNameAuth\":{\"params\":{\"order_id\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://wt.m.shop.example/trade/auth.htm?order_id=${order_id}\"},\"orderOperate\":{\"v\":\"3.0\",\"api\":\"mtop.order.doOp\",\"params\":{\"archive\":\"${archive}\",\"code\":\"${this.code}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"mtop\"},\"lottery_h5\":{\"eventType\":\"currentViewUrl\",\"url\":\"http://h5.m.shop.example/cph5/tb/orderlist/index.html?tag=order_detail\"},\"talkww\":{\"eventType\":\"native\"},\"item_1600_waimai\":{\"params\":{\"bizOrderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/dd/my_delivery_detail.html?_ddid=my_delivery_details/${bizOrderId}\"},\"movie_h5\":{\"eventType\":\"currentViewUrl\",\"url\":\"http://h5.m.shop.example/movie/tbm/movieorder.html?tag=order_detail\"},\"item_1400_flight\":{\"params\":{\"orderId\":\"${flightOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/trip/flight/myorder/detail.html?orderId=${orderId}\"},\"rateOrder\":{\"params\":{\"orderId\":\"${mainOrderId}\",\"subOrderId\":\"${subOrderIds[?]}\"},\"eventType\":\"nativeUrl\"},\"queryBoughtList\":{\"v\":\"3.0\",\"api\":\"mtop.order.queryBoughtList\",\"params\":{\"tabCode\":\"${this.code}\"},\"eventType\":\"mtop\"},\"delOrder\":{\"title\":\"确认删除订单?\",\"eventType\":\"alert\",\"msg\":\"删除之后将无法恢复\",\"nextEventId\":\"orderOperate\"},\"queryOrderDetail\":{\"v\":\"3.0\",\"api\":\"mtop.order.queryDetail\",\"params\":{\"archive\":\"${archive}\",\"bizOrderId\":\"${mainOrderId}\"},\"eventType\":\"mtop\"},\"doAny\":{\"v\":\"3.0\",\"api\":\"mtop.order.doAny\",\"params\":{\"code\":\"${this.code}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"mtop\"},\"item_700_hotel\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/trip/hotel/order/order-detail.html?orderId=${orderId}\"},\"item_itemNative\":{\"params\":{\"itemId\":\"${subAuctionIds[?]}\"},\"eventType\":\"nativeUrl\"},\"item_3000_fund\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/fund/orderdetail.html?orderId=${orderId}\"},\"viewCard\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/awp/mtb/oper.htm?operId=1&hybrid=true&orderId=${orderId}\"},\"tmallAppendRate\":{\"params\":{\"orderId\":\"${mainOrderId}\",\"subOrderId\":\"${subOrderIds[?]}\"},\"eventType\":\"nativeUrl\"},\"flight_h5\":{\"eventType\":\"currentViewUrl\",\"url\":\"http://h5.m.shop.example/trip/flight/myorder/list.html?tag=order_detail#list\"},\"train_h5\":{\"eventType\":\"currentViewUrl\",\"url\":\"http://h5.m.shop.example/trip/h5-train/myorder/list.html?tag=order_detail\"},\"item_orderNative\":{\"params\":{\"archive\":\"${archive}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"nativeUrl\"},\"doPay\":{\"v\":\"3.0\",\"api\":\"mtop.order.doPay\",\"params\":{\"code\":\"${this.code}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"mtop\"},\"tmallRateOrder\":{\"params\":{\"orderId\":\"${mainOrderId}\",\"subOrderId\":\"${subOrderIds[?]}\"},\"eventType\":\"nativeUrl\"},\"viewEticket\":{\"params\":{\"isArchive\":\"${archive}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://bendi.m.shop.example/coupon/q/eticket_detail.htm?orderId=${orderId}&isArchive=${isArchive}\"},\"item_service\":{\"eventType\":\"native\"},\"viewEticket2\":{\"params\":{\"isArchive\":\"${archive}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://bendi.m.shop.example/coupon/q/eticket_sec_pay_detail.htm?orderId=${orderId}&isArchive=${isArchive}\"}},\"modified\":\"true\"},\"suborderop\":{\"v\":\"1.0\",\"templates\":[{\"text\":\"追加评价\",\"eventId\":\"tmallAppendRate\",\"code\":\"tmallAppendRate\"}],\"modified\":\"true\"},\"orderop\":{\"v\":\"3.0\",\"templates\":[{\"text\":\"自己支付\",\"eventId\":\"doPay\",\"code\":\"pay\"},{\"text\":\"服务站代付\",\"eventId\":\"doPay\",\"code\":\"helpPay\",\"highlight\":\"true\"},{\"text\":\"确认收货\",\"eventId\":\"doPay\",\"code\":\"confirmGood\",\"highlight\":\"true\"},{\"text\":\"自己支付\",\"eventId\":\"doPay\",\"code\":\"stepPay\",\"highlight\":\"true\"},{\"text\":\"自己支付\",\"eventId\":\"doPay\",\"code\":\"preAuth\",\"highlight\":\"true\"},{\"text\":\"去认证\",\"eventId\":\"realNameAuth\",\"code\":\"realNameAuth\",\"highlight\":\"true\"},{\"text\":\"确认\",\"eventId\":\"doPay\",\"code\":\"stepConfirm\",\"highlight\":\"true\"},{\"text\":\"确认\",\"eventId\":\"doPay\",\"code\":\"stepConfirm2\",\"highlight\":\"true\"},{\"text\":\"确认收货\",\"eventId\":\"doPay\",\"code\":\"stepConfirmGood\",\"highlight\":\"true\"},{\"text\":\"确认收货\",\"eventId\":\"doPay\",\"code\":\"stepConfirmGood2\",\"highlight\":\"true\"},{\"text\":\"提醒发货\",\"eventId\":\"orderOperate\",\"code\":\"notifyDelivery\"},{\"text\":\"取消订单\",\"eventId\":\"cancelOrder\",\"code\":\"cancelOrder\"},{\"text\":\"延长收货\",\"eventId\":\"delayTimeout\",\"code\":\"delayTimeout\"},{\"text\":\"查看物流\",\"eventId\":\"viewLogistic\",\"code\":\"viewLogistic\"},{\"text\":\"删除订单\",\"eventId\":\"delOrder\",\"code\":\"delOrder\"},{\"text\":\"电子凭证\",\"eventId\":\"viewEticket\",\"code\":\"viewEticket\",\"highlight\":\"true\"},{\"text\":\"电子凭证\",\"eventId\":\"viewEticket2\",\"code\":\"viewEticket2\",\"highlight\":\"true\"},{\"text\":\"先试后买\",\"eventId\":\"orderOperate\",\"code\":\"installmentBill\"},{\"text\":\"商城分期\",\"eventId\":\"orderOperate\",\"code\":\"installmentBill2\"},{\"eventId\":\"orderOperate\",\"code\":\"installment\"},{\"text\":\"查看卡密\",\"eventId\":\"viewCard\",\"code\":\"viewCard\"},{\"text\":\"提取卡密\",\"eventId\":\"viewCard\",\"code\":\"viewCard2\"},{\"text\":\"联系卖家\",\"eventId\":\"talkww\",\"code\":\"talkww\"}, {\"text\":\"门店自提\",\"eventId\":\"usePugService\",\"code\":\"usePugService\"}],\"modified\":\"true\"},\"tabs\":{\"v\":\"1.0\",\"templates\":[{\"text\":\"全部\",\"eventId\":\"queryBoughtList\",\"code\":\"all\"},{\"text\":\"待付款\",\"eventId\":\"queryBoughtList\",\"code\":\"waitPay\"},{\"text\":\"待发货\",\"eventId\":\"queryBoughtList\",\"code\":\"waitSend\"},{\"text\":\"待收货\",\"eventId\":\"queryBoughtList\",\"code\":\"waitConfirm\"}],\"modified\":\"true\"}}}";
			updateTemplateMapByJson(json);
		} else {
			// Parsing comes first because validity is judged on the filled maps, not on the raw
			// text.
			updateTemplateMapByJson(fileJson);

			if (isInvaildTempalte()) {// no find the needed templates
				// use the default template
				final String json = "\n"
						+ "{\"api\":\"mtop.order.queryTemplate\",\"v\":\"3.0\",\"ret\":[\"SUCCESS::调用成功\"],\"data\":{\"outterurl\":{\"v\":\"2.0\",\"templates\":[{\"text\":\"全部\",\"eventId\":\"allOrder_native\",\"code\":\"allOrder\"}],\"modified\":\"true\"},\"event\":{\"v\":\"5.0\",\"templates\":{\"item_1410_flight\":{\"params\":{\"orderId\":\"${flightOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/trip/flight/myorder/detail.html?orderType=interflight&orderId=${orderId}\"},\"doPayOverseas\":{\"v\":\"3.0\",\"api\":\"mtop.order.doPay\",\"params\":{\"code\":\"${this.code}\",\"orderId\":\"${overOrderId}\"},\"eventType\":\"mtop\"},\"talkphone\":{\"eventType\":\"native\"},\"appendRate\":{\"params\":{\"orderId\":\"${mainOrderId}\",\"subOrderId\":\"${subOrderIds[?]}\"},\"eventType\":\"nativeUrl\"},\"cancelOrder\":{\"eventType\":\"native\",\"reasons\":[{\"value\":\"我不想买了\",\"key\":\"1\"},{\"value\":\"信息填写错误，重新拍\",\"key\":\"2\"},{\"value\":\"卖家缺货\",\"key\":\"3\"},{\"value\":\"同城见面交易\",\"key\":\"4\"},{\"value\":\"其他原因\",\"key\":\"5\"}],\"nextEventId\":\"orderOperate\"},\"allOrder_native\":{\"eventType\":\"nativeUrl\"},\"viewLogistic\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"nativeUrl\"},\"delayTimeout\":{\"title\":\"确认延长收货时间?\",\"eventType\":\"alert\",\"msg\":\"每笔订单只能延迟一次哦\",\"nextEventId\":\"orderOperate\"},\"item_150_movie\":{\"params\":{\"tbOrderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/movie/tbm/myorder-detail.html?tbOrderId=${tbOrderId}\"},\"item_6800_train\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/trip/train/myorder/detail.html?orderId=${orderId}\"},\"item_1102_baoxian\":{\"params\":{\"bizOrderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/bx/orderdetail.html?bizOrderId=${bizOrderId}\"},\"usePugService\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://hs.store.example/pug/show_stores_for_mobile.htm?order_id=${orderId}\"},\"realNameAuth\":{\"params\":{\"order_id\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://wt.m.shop.example/trade/auth.htm?order_id=${order_id}\"},\"orderOperate\":{\"v\":\"3.0\",\"api\":\"mtop.order.doOp\",\"params\":{\"archive\":\"${archive}\",\"code\":\"${this.code}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"mtop\"},\"lottery_h5\":{\"eventType\":\"currentViewUrl\",\"url\":\"http://h5.m.shop.example/cph5/tb/orderlist/index.html?tag=order_detail\"},\"talkww\":{\"eventType\":\"native\"},\"item_1600_waimai\":{\"params\":{\"bizOrderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/dd/my_delivery_detail.html?_ddid=my_delivery_details/${bizOrderId}\"},\"movie_h5\":{\"eventType\":\"currentViewUrl\",\"url\":\"http://h5.m.shop.example/movie/tbm/movieorder.html?tag=order_detail\"},\"item_1400_flight\":{\"params\":{\"orderId\":\"${flightOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/trip/flight/myorder/detail.html?orderId=${orderId}\"},\"rateOrder\":{\"params\":{\"orderId\":\"${mainOrderId}\",\"subOrderId\":\"${subOrderIds[?]}\"},\"eventType\":\"nativeUrl\"},\"queryBoughtList\":{\"v\":\"3.0\",\"api\":\"mtop.order.queryBoughtList\",\"params\":{\"tabCode\":\"${this.code}\"},\"eventType\":\"mtop\"},\"delOrder\":{\"title\":\"确认删除订单?\",\"eventType\":\"alert\",\"msg\":\"删除之后将无法恢复\",\"nextEventId\":\"orderOperate\"},\"queryOrderDetail\":{\"v\":\"3.0\",\"api\":\"mtop.order.queryDetail\",\"params\":{\"archive\":\"${archive}\",\"bizOrderId\":\"${mainOrderId}\"},\"eventType\":\"mtop\"},\"doAny\":{\"v\":\"3.0\",\"api\":\"mtop.order.doAny\",\"params\":{\"code\":\"${this.code}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"mtop\"},\"item_700_hotel\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/trip/hotel/order/order-detail.html?orderId=${orderId}\"},\"item_itemNative\":{\"params\":{\"itemId\":\"${subAuctionIds[?]}\"},\"eventType\":\"nativeUrl\"},\"item_3000_fund\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/fund/orderdetail.html?orderId=${orderId}\"},\"viewCard\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/awp/mtb/oper.htm?operId=1&hybrid=true&orderId=${orderId}\"},\"tmallAppendRate\":{\"params\":{\"orderId\":\"${mainOrderId}\",\"subOrderId\":\"${subOrderIds[?]}\"},\"eventType\":\"nativeUrl\"},\"flight_h5\":{\"eventType\":\"currentViewUrl\",\"url\":\"http://h5.m.shop.example/trip/flight/myorder/list.html?tag=order_detail#list\"},\"train_h5\":{\"eventType\":\"currentViewUrl\",\"url\":\"http://h5.m.shop.example/trip/h5-train/myorder/list.html?tag=order_detail\"},\"item_orderNative\":{\"params\":{\"archive\":\"${archive}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"nativeUrl\"},\"doPay\":{\"v\":\"3.0\",\"api\":\"mtop.order.doPay\",\"params\":{\"code\":\"${this.code}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"mtop\"},\"tmallRateOrder\":{\"params\":{\"orderId\":\"${mainOrderId}\",\"subOrderId\":\"${subOrderIds[?]}\"},\"eventType\":\"nativeUrl\"},\"viewEticket\":{\"params\":{\"isArchive\":\"${archive}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://bendi.m.shop.example/coupon/q/eticket_detail.htm?orderId=${orderId}&isArchive=${isArchive}\"},\"item_service\":{\"eventType\":\"native\"},\"viewEticket2\":{\"params\":{\"isArchive\":\"${archive}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://bendi.m.shop.example/coupon/q/eticket_sec_pay_detail.htm?orderId=${orderId}&isArchive=${isArchive}\"}},\"modified\":\"true\"},\"suborderop\":{\"v\":\"1.0\",\"templates\":[{\"text\":\"追加评价\",\"eventId\":\"tmallAppendRate\",\"code\":\"tmallAppendRate\"}],\"modified\":\"true\"},\"orderop\":{\"v\":\"3.0\",\"templates\":[{\"text\":\"自己支付\",\"eventId\":\"doPay\",\"code\":\"pay\"},{\"text\":\"服务站代付\",\"eventId\":\"doPay\",\"code\":\"helpPay\",\"highlight\":\"true\"},{\"text\":\"确认收货\",\"eventId\":\"doPay\",\"code\":\"confirmGood\",\"highlight\":\"true\"},{\"text\":\"自己支付\",\"eventId\":\"doPay\",\"code\":\"stepPay\",\"highlight\":\"true\"},{\"text\":\"自己支付\",\"eventId\":\"doPay\",\"code\":\"preAuth\",\"highlight\":\"true\"},{\"text\":\"去认证\",\"eventId\":\"realNameAuth\",\"code\":\"realNameAuth\",\"highlight\":\"true\"},{\"text\":\"确认\",\"eventId\":\"doPay\",\"code\":\"stepConfirm\",\"highlight\":\"true\"},{\"text\":\"确认\",\"eventId\":\"doPay\",\"code\":\"stepConfirm2\",\"highlight\":\"true\"},{\"text\":\"确认收货\",\"eventId\":\"doPay\",\"code\":\"stepConfirmGood\",\"highlight\":\"true\"},{\"text\":\"确认收货\",\"eventId\":\"doPay\",\"code\":\"stepConfirmGood2\",\"highlight\":\"true\"},{\"text\":\"提醒发货\",\"eventId\":\"orderOperate\",\"code\":\"notifyDelivery\"},{\"text\":\"取消订单\",\"eventId\":\"cancelOrder\",\"code\":\"cancelOrder\"},{\"text\":\"延长收货\",\"eventId\":\"delayTimeout\",\"code\":\"delayTimeout\"},{\"text\":\"查看物流\",\"eventId\":\"viewLogistic\",\"code\":\"viewLogistic\"},{\"text\":\"删除订单\",\"eventId\":\"delOrder\",\"code\":\"delOrder\"},{\"text\":\"电子凭证\",\"eventId\":\"viewEticket\",\"code\":\"viewEticket\",\"highlight\":\"true\"},{\"text\":\"电子凭证\",\"eventId\":\"viewEticket2\",\"code\":\"viewEticket2\",\"highlight\":\"true\"},{\"text\":\"先试后买\",\"eventId\":\"orderOperate\",\"code\":\"installmentBill\"},{\"text\":\"商城分期\",\"eventId\":\"orderOperate\",\"code\":\"installmentBill2\"},{\"eventId\":\"orderOperate\",\"code\":\"installment\"},{\"text\":\"查看卡密\",\"eventId\":\"viewCard\",\"code\":\"viewCard\"},{\"text\":\"提取卡密\",\"eventId\":\"viewCard\",\"code\":\"viewCard2\"},{\"text\":\"联系卖家\",\"eventId\":\"talkww\",\"code\":\"talkww\"}, {\"text\":\"门店自提\",\"eventId\":\"usePugService\",\"code\":\"usePugService\"}],\"modified\":\"true\"},\"tabs\":{\"v\":\"1.0\",\"templates\":[{\"text\":\"全部\",\"eventId\":\"queryBoughtList\",\"code\":\"all\"},{\"text\":\"待付款\",\"eventId\":\"queryBoughtList\",\"code\":\"waitPay\"},{\"text\":\"待发货\",\"eventId\":\"queryBoughtList\",\"code\":\"waitSend\"},{\"text\":\"待收货\",\"eventId\":\"queryBoughtList\",\"code\":\"waitConfirm\"}],\"modified\":\"true\"}}}";
				// updateTemplateMapByJson clears the partial file set first, so the default fully
				// replaces it. The default text is not stored in mFileTemplaleJson, so a later
				// server response is merged against an empty local copy and adopted whole.
				updateTemplateMapByJson(json);
			} else {
				// Only a complete file becomes the merge base for saveTemplate.
				mFileTemplaleJson = fileJson;
			}
		}
		// Either way the server is asked for the sections newer than the versions in use.
		requestTemplateData(getTemplateVersionParam());
	}

	/**
	 * Sends one template query for the bought page through a new OrderRequestClient, with a new
	 * TemplateRequestListener as the result callback. The api name and version come from the
	 * order_sdk_preference SharedPreferences keys query_template_api and query_template_api_v,
	 * falling back to mtop.order.queryTemplate and 3.0, so stored preferences can redirect the
	 * query. The app key comes from the mtop SDK's global config.
	 */
	private void requestTemplateData(String templateVersion) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageType", "bought");
		// Carries the key_version list built by getTemplateVersionParam; it is an empty string
		// when no section is loaded.
		params.put("templateVersion", templateVersion);
		OrderRequestClient mOrderRequestClient = new OrderRequestClient();
		SharedPreferences setting = OrderSdk.getAppContext().getSharedPreferences(
				"order_sdk_preference", 0);
		mOrderRequestClient.initParam(
				setting.getString("query_template_api",
						"mtop.order.queryTemplate"), setting.getString(
						"query_template_api_v", "3.0"), SDKConfig.getInstance().getGlobalAppKey(), params,
				new TemplateRequestListener());
		// The request is started immediately, and nothing here waits for its result.
		mOrderRequestClient.onStartRequest();
	}

	/**
	 * Synchronized lazy creation, so concurrent first calls build only one instance and start only
	 * one file read. After free() the next call builds a new instance and reads the file again.
	 */
	public static synchronized TemplateManager getTemplateManager() {
		if (mTemplateManager == null) {
			mTemplateManager = new TemplateManager();
		}
		return mTemplateManager;
	}

	/**
	 * True once the event section and all five code maps are filled.
	 */
	public boolean isValidInstance() {
		// Inverse of isInvaildTempalte; it loads nothing itself.
		return !isInvaildTempalte();
	}

	/**
	 * Judges the loaded set incomplete when there are no sections, no event section, or any of the
	 * five code maps is null or empty. A section that is present but whose entries all lack a code
	 * yields an empty map and still counts as incomplete, because updateViewTemplateMap skips such
	 * entries.
	 */
	private boolean isInvaildTempalte() {
		if (mTemplatesMap == null || mTemplatesMap.isEmpty()
				|| mTemplatesMap.get(EVENT) == null) {
			return true;
		} else if (mOrderOp == null || mOrderOp.isEmpty() || mOutterurl == null
				|| mOutterurl.isEmpty() || mSubOrderOp == null
				|| mSubOrderOp.isEmpty() || mBatchOp == null
				|| mBatchOp.isEmpty() || mTabs == null
				|| mTabs.isEmpty()) {
			return true;
		}
		return false;

	}

	/**
	 * get the template list stored under the given view key
	 */
	public ArrayList<BasicInfo> getViewTemplate(String viewKId) {

		// The fallback runs only when the whole set is incomplete. A complete set queried with an
		// unknown or empty key is left as it is, and the method returns null. For example, viewKId
		// tabs with every section loaded returns the tabs list, while viewKId foo returns null
		// without reloading.
		if (isEmptyTemplates() || TextUtils.isEmpty(viewKId)
				|| !mTemplatesMap.containsKey(viewKId)) {
			if (isInvaildTempalte()) {
				// use the default template
				final String json = "\n"
						+ "{\"api\":\"mtop.order.queryTemplate\",\"v\":\"3.0\",\"ret\":[\"SUCCESS::调用成功\"],\"data\":{\"outterurl\":{\"v\":\"2.0\",\"templates\":[{\"text\":\"全部\",\"eventId\":\"allOrder_native\",\"code\":\"allOrder\"}],\"modified\":\"true\"},\"event\":{\"v\":\"5.0\",\"templates\":{\"item_1410_flight\":{\"params\":{\"orderId\":\"${flightOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/trip/flight/myorder/detail.html?orderType=interflight&orderId=${orderId}\"},\"doPayOverseas\":{\"v\":\"3.0\",\"api\":\"mtop.order.doPay\",\"params\":{\"code\":\"${this.code}\",\"orderId\":\"${overOrderId}\"},\"eventType\":\"mtop\"},\"talkphone\":{\"eventType\":\"native\"},\"appendRate\":{\"params\":{\"orderId\":\"${mainOrderId}\",\"subOrderId\":\"${subOrderIds[?]}\"},\"eventType\":\"nativeUrl\"},\"cancelOrder\":{\"eventType\":\"native\",\"reasons\":[{\"value\":\"我不想买了\",\"key\":\"1\"},{\"value\":\"信息填写错误，重新拍\",\"key\":\"2\"},{\"value\":\"卖家缺货\",\"key\":\"3\"},{\"value\":\"同城见面交易\",\"key\":\"4\"},{\"value\":\"其他原因\",\"key\":\"5\"}],\"nextEventId\":\"orderOperate\"},\"allOrder_native\":{\"eventType\":\"nativeUrl\"},\"viewLogistic\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"nativeUrl\"},\"delayTimeout\":{\"title\":\"确认延长收货时间?\",\"eventType\":\"alert\",\"msg\":\"每笔订单只能延迟一次哦\",\"nextEventId\":\"orderOperate\"},\"item_150_movie\":{\"params\":{\"tbOrderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/movie/tbm/myorder-detail.html?tbOrderId=${tbOrderId}\"},\"item_6800_train\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/trip/train/myorder/detail.html?orderId=${orderId}\"},\"item_1102_baoxian\":{\"params\":{\"bizOrderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/bx/orderdetail.html?bizOrderId=${bizOrderId}\"},\"usePugService\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://hs.store.example/pug/show_stores_for_mobile.htm?order_id=${orderId}\"},\"realNameAuth\":{\"params\":{\"order_id\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://wt.m.shop.example/trade/auth.htm?order_id=${order_id}\"},\"orderOperate\":{\"v\":\"3.0\",\"api\":\"mtop.order.doOp\",\"params\":{\"archive\":\"${archive}\",\"code\":\"${this.code}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"mtop\"},\"lottery_h5\":{\"eventType\":\"currentViewUrl\",\"url\":\"http://h5.m.shop.example/cph5/tb/orderlist/index.html?tag=order_detail\"},\"talkww\":{\"eventType\":\"native\"},\"item_1600_waimai\":{\"params\":{\"bizOrderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/dd/my_delivery_detail.html?_ddid=my_delivery_details/${bizOrderId}\"},\"movie_h5\":{\"eventType\":\"currentViewUrl\",\"url\":\"http://h5.m.shop.example/movie/tbm/movieorder.html?tag=order_detail\"},\"item_1400_flight\":{\"params\":{\"orderId\":\"${flightOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/trip/flight/myorder/detail.html?orderId=${orderId}\"},\"rateOrder\":{\"params\":{\"orderId\":\"${mainOrderId}\",\"subOrderId\":\"${subOrderIds[?]}\"},\"eventType\":\"nativeUrl\"},\"queryBoughtList\":{\"v\":\"3.0\",\"api\":\"mtop.order.queryBoughtList\",\"params\":{\"tabCode\":\"${this.code}\"},\"eventType\":\"mtop\"},\"delOrder\":{\"title\":\"确认删除订单?\",\"eventType\":\"alert\",\"msg\":\"删除之后将无法恢复\",\"nextEventId\":\"orderOperate\"},\"queryOrderDetail\":{\"v\":\"3.0\",\"api\":\"mtop.order.queryDetail\",\"params\":{\"archive\":\"${archive}\",\"bizOrderId\":\"${mainOrderId}\"},\"eventType\":\"mtop\"},\"doAny\":{\"v\":\"3.0\",\"api\":\"mtop.order.doAny\",\"params\":{\"code\":\"${this.code}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"mtop\"},\"item_700_hotel\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/trip/hotel/order/order-detail.html?orderId=${orderId}\"},\"item_itemNative\":{\"params\":{\"itemId\":\"${subAuctionIds[?]}\"},\"eventType\":\"nativeUrl\"},\"item_3000_fund\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/fund/orderdetail.html?orderId=${orderId}\"},\"viewCard\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/awp/mtb/oper.htm?operId=1&hybrid=true&orderId=${orderId}\"},\"tmallAppendRate\":{\"params\":{\"orderId\":\"${mainOrderId}\",\"subOrderId\":\"${subOrderIds[?]}\"},\"eventType\":\"nativeUrl\"},\"flight_h5\":{\"eventType\":\"currentViewUrl\",\"url\":\"http://h5.m.shop.example/trip/flight/myorder/list.html?tag=order_detail#list\"},\"train_h5\":{\"eventType\":\"currentViewUrl\",\"url\":\"http://h5.m.shop.example/trip/h5-train/myorder/list.html?tag=order_detail\"},\"item_orderNative\":{\"params\":{\"archive\":\"${archive}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"nativeUrl\"},\"doPay\":{\"v\":\"3.0\",\"api\":\"mtop.order.doPay\",\"params\":{\"code\":\"${this.code}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"mtop\"},\"tmallRateOrder\":{\"params\":{\"orderId\":\"${mainOrderId}\",\"subOrderId\":\"${subOrderIds[?]}\"},\"eventType\":\"nativeUrl\"},\"viewEticket\":{\"params\":{\"isArchive\":\"${archive}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://bendi.m.shop.example/coupon/q/eticket_detail.htm?orderId=${orderId}&isArchive=${isArchive}\"},\"item_service\":{\"eventType\":\"native\"},\"viewEticket2\":{\"params\":{\"isArchive\":\"${archive}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://bendi.m.shop.example/coupon/q/eticket_sec_pay_detail.htm?orderId=${orderId}&isArchive=${isArchive}\"}},\"modified\":\"true\"},\"suborderop\":{\"v\":\"1.0\",\"templates\":[{\"text\":\"追加评价\",\"eventId\":\"tmallAppendRate\",\"code\":\"tmallAppendRate\"}],\"modified\":\"true\"},\"orderop\":{\"v\":\"3.0\",\"templates\":[{\"text\":\"自己支付\",\"eventId\":\"doPay\",\"code\":\"pay\"},{\"text\":\"服务站代付\",\"eventId\":\"doPay\",\"code\":\"helpPay\",\"highlight\":\"true\"},{\"text\":\"确认收货\",\"eventId\":\"doPay\",\"code\":\"confirmGood\",\"highlight\":\"true\"},{\"text\":\"自己支付\",\"eventId\":\"doPay\",\"code\":\"stepPay\",\"highlight\":\"true\"},{\"text\":\"自己支付\",\"eventId\":\"doPay\",\"code\":\"preAuth\",\"highlight\":\"true\"},{\"text\":\"去认证\",\"eventId\":\"realNameAuth\",\"code\":\"realNameAuth\",\"highlight\":\"true\"},{\"text\":\"确认\",\"eventId\":\"doPay\",\"code\":\"stepConfirm\",\"highlight\":\"true\"},{\"text\":\"确认\",\"eventId\":\"doPay\",\"code\":\"stepConfirm2\",\"highlight\":\"true\"},{\"text\":\"确认收货\",\"eventId\":\"doPay\",\"code\":\"stepConfirmGood\",\"highlight\":\"true\"},{\"text\":\"确认收货\",\"eventId\":\"doPay\",\"code\":\"stepConfirmGood2\",\"highlight\":\"true\"},{\"text\":\"提醒发货\",\"eventId\":\"orderOperate\",\"code\":\"notifyDelivery\"},{\"text\":\"取消订单\",\"eventId\":\"cancelOrder\",\"code\":\"cancelOrder\"},{\"text\":\"延长收货\",\"eventId\":\"delayTimeout\",\"code\":\"delayTimeout\"},{\"text\":\"查看物流\",\"eventId\":\"viewLogistic\",\"code\":\"viewLogistic\"},{\"text\":\"删除订单\",\"eventId\":\"delOrder\",\"code\":\"delOrder\"},{\"text\":\"电子凭证\",\"eventId\":\"viewEticket\",\"code\":\"viewEticket\",\"highlight\":\"true\"},{\"text\":\"电子凭证\",\"eventId\":\"viewEticket2\",\"code\":\"viewEticket2\",\"highlight\":\"true\"},{\"text\":\"先试后买\",\"eventId\":\"orderOperate\",\"code\":\"installmentBill\"},{\"text\":\"商城分期\",\"eventId\":\"orderOperate\",\"code\":\"installmentBill2\"},{\"eventId\":\"orderOperate\",\"code\":\"installment\"},{\"text\":\"查看卡密\",\"eventId\":\"viewCard\",\"code\":\"viewCard\"},{\"text\":\"提取卡密\",\"eventId\":\"viewCard\",\"code\":\"viewCard2\"},{\"text\":\"联系卖家\",\"eventId\":\"talkww\",\"code\":\"talkww\"}, {\"text\":\"门店自提\",\"eventId\":\"usePugService\",\"code\":\"usePugService\"}],\"modified\":\"true\"},\"tabs\":{\"v\":\"1.0\",\"templates\":[{\"text\":\"全部\",\"eventId\":\"queryBoughtList\",\"code\":\"all\"},{\"text\":\"待付款\",\"eventId\":\"queryBoughtList\",\"code\":\"waitPay\"},{\"text\":\"待发货\",\"eventId\":\"queryBoughtList\",\"code\":\"waitSend\"},{\"text\":\"待收货\",\"eventId\":\"queryBoughtList\",\"code\":\"waitConfirm\"}],\"modified\":\"true\"}}}";
				updateTemplateMapByJson(json);
			}
		}
		// The conditions are checked again because the default may have just been loaded above.
		ArrayList<BasicInfo> template = null;
		if (!isEmptyTemplates() && !TextUtils.isEmpty(viewKId)
				&& mTemplatesMap.containsKey(viewKId)) {
			Templates section = mTemplatesMap.get(viewKId);
			// The event section is an EventTemplate, so viewKId event returns null here;
			// getEventByEventId is the reader for it.
			if (section instanceof BasicTemplate) {
				template = ((BasicTemplate) section).templates;
			}
		}
		// The list returned is the section's own templates field, not a copy. Changes made by the
		// caller show up in mTemplatesMap until the next parse replaces the section.
		return template;
	}

	/**
	 * build a code -> BasicInfo map from the templates stored under the given view key
	 */
	private Map<String, BasicInfo> updateViewTemplateMap(String viewKId) {
		// Returns null, not an empty map, when the section is missing or is not a BasicTemplate,
		// and updateTemplateMap stores that null as it is.
		Map<String, BasicInfo> template = null;
		if (!isEmptyTemplates() && !TextUtils.isEmpty(viewKId)
				&& mTemplatesMap.containsKey(viewKId)) {
			Templates section = mTemplatesMap.get(viewKId);
			if (section instanceof BasicTemplate) {
				template = new HashMap<String, BasicInfo>();
				for (BasicInfo info : ((BasicTemplate) section).templates) {
					// Null entries and entries without a code are skipped, so they never reach the
					// code map. With duplicate codes the later entry replaces the earlier one: two
					// entries with code pay leave only the second.
					if (info != null && !TextUtils.isEmpty(info.code)) {
						template.put(info.code, info);
					}
				}
			}
		}
		return template;
	}

	/**
	 * get templatesMap by versionKey!
	 */
	public Map<String, BasicInfo> getViewTemplateMap(String versionKey) {
		// Maps a section key to its code map by its position in TEMPALTE_KEY. The key event and
		// unknown keys give null, and so does a known key whose section failed to load. The
		// returned map is the stored object itself, and the next updateTemplateMap empties it
		// before assigning a new one, so a reference kept across a reload ends up empty.
		Map<String, BasicInfo> templatesMap = null;
		if (!TextUtils.isEmpty(versionKey)) {
			if (versionKey.equals(TEMPALTE_KEY[0]))
				templatesMap = mOutterurl;
			else if (versionKey.equals(TEMPALTE_KEY[2]))
				templatesMap = mSubOrderOp;
			else if (versionKey.equals(TEMPALTE_KEY[3]))
				templatesMap = mOrderOp;
			else if (versionKey.equals(TEMPALTE_KEY[4]))
				templatesMap = mBatchOp;
			else if (versionKey.equals(TEMPALTE_KEY[5]))
				templatesMap = mTabs;
		}
		return templatesMap;
	}

	/**
	 * Looks up an event description by id in the event section. The bundled default is loaded
	 * first when no event section exists and the whole set is incomplete.
	 */
	public BaseEvent getEventByEventId(String eventId) {

		// Unlike getViewTemplate, this checks only for the event key, since that is the only
		// section needed here.
		if (isEmptyTemplates() || !mTemplatesMap.containsKey(EVENT)) {
			if (isInvaildTempalte()) {
				final String json = "\n"
						+ "{\"api\":\"mtop.order.queryTemplate\",\"v\":\"3.0\",\"ret\":[\"SUCCESS::调用成功\"],\"data\":{\"outterurl\":{\"v\":\"2.0\",\"templates\":[{\"text\":\"全部\",\"eventId\":\"allOrder_native\",\"code\":\"allOrder\"}],\"modified\":\"true\"},\"event\":{\"v\":\"5.0\",\"templates\":{\"item_1410_flight\":{\"params\":{\"orderId\":\"${flightOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/trip/flight/myorder/detail.html?orderType=interflight&orderId=${orderId}\"},\"doPayOverseas\":{\"v\":\"3.0\",\"api\":\"mtop.order.doPay\",\"params\":{\"code\":\"${this.code}\",\"orderId\":\"${overOrderId}\"},\"eventType\":\"mtop\"},\"talkphone\":{\"eventType\":\"native\"},\"appendRate\":{\"params\":{\"orderId\":\"${mainOrderId}\",\"subOrderId\":\"${subOrderIds[?]}\"},\"eventType\":\"nativeUrl\"},\"cancelOrder\":{\"eventType\":\"native\",\"reasons\":[{\"value\":\"我不想买了\",\"key\":\"1\"},{\"value\":\"信息填写错误，重新拍\",\"key\":\"2\"},{\"value\":\"卖家缺货\",\"key\":\"3\"},{\"value\":\"同城见面交易\",\"key\":\"4\"},{\"value\":\"其他原因\",\"key\":\"5\"}],\"nextEventId\":\"orderOperate\"},\"allOrder_native\":{\"eventType\":\"nativeUrl\"},\"viewLogistic\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"nativeUrl\"},\"delayTimeout\":{\"title\":\"确认延长收货时间?\",\"eventType\":\"alert\",\"msg\":\"每笔订单只能延迟一次哦\",\"nextEventId\":\"orderOperate\"},\"item_150_movie\":{\"params\":{\"tbOrderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/movie/tbm/myorder-detail.html?tbOrderId=${tbOrderId}\"},\"item_6800_train\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/trip/train/myorder/detail.html?orderId=${orderId}\"},\"item_1102_baoxian\":{\"params\":{\"bizOrderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/bx/orderdetail.html?bizOrderId=${bizOrderId}\"},\"usePugService\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://hs.store.example/pug/show_stores_for_mobile.htm?order_id=${orderId}\"},\"realNameAuth\":{\"params\":{\"order_id\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://wt.m.shop.example/trade/auth.htm?order_id=${order_id}\"},\"orderOperate\":{\"v\":\"3.0\",\"api\":\"mtop.order.doOp\",\"params\":{\"archive\":\"${archive}\",\"code\":\"${this.code}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"mtop\"},\"lottery_h5\":{\"eventType\":\"currentViewUrl\",\"url\":\"http://h5.m.shop.example/cph5/tb/orderlist/index.html?tag=order_detail\"},\"talkww\":{\"eventType\":\"native\"},\"item_1600_waimai\":{\"params\":{\"bizOrderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/dd/my_delivery_detail.html?_ddid=my_delivery_details/${bizOrderId}\"},\"movie_h5\":{\"eventType\":\"currentViewUrl\",\"url\":\"http://h5.m.shop.example/movie/tbm/movieorder.html?tag=order_detail\"},\"item_1400_flight\":{\"params\":{\"orderId\":\"${flightOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/trip/flight/myorder/detail.html?orderId=${orderId}\"},\"rateOrder\":{\"params\":{\"orderId\":\"${mainOrderId}\",\"subOrderId\":\"${subOrderIds[?]}\"},\"eventType\":\"nativeUrl\"},\"queryBoughtList\":{\"v\":\"3.0\",\"api\":\"mtop.order.queryBoughtList\",\"params\":{\"tabCode\":\"${this.code}\"},\"eventType\":\"mtop\"},\"delOrder\":{\"title\":\"确认删除订单?\",\"eventType\":\"alert\",\"msg\":\"删除之后将无法恢复\",\"nextEventId\":\"orderOperate\"},\"queryOrderDetail\":{\"v\":\"3.0\",\"api\":\"mtop.order.queryDetail\",\"params\":{\"archive\":\"${archive}\",\"bizOrderId\":\"${mainOrderId}\"},\"eventType\":\"mtop\"},\"doAny\":{\"v\":\"3.0\",\"api\":\"mtop.order.doAny\",\"params\":{\"code\":\"${this.code}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"mtop\"},\"item_700_hotel\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/trip/hotel/order/order-detail.html?orderId=${orderId}\"},\"item_itemNative\":{\"params\":{\"itemId\":\"${subAuctionIds[?]}\"},\"eventType\":\"nativeUrl\"},\"item_3000_fund\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/fund/orderdetail.html?orderId=${orderId}\"},\"viewCard\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/awp/mtb/oper.htm?operId=1&hybrid=true&orderId=${orderId}\"},\"tmallAppendRate\":{\"params\":{\"orderId\":\"${mainOrderId}\",\"subOrderId\":\"${subOrderIds[?]}\"},\"eventType\":\"nativeUrl\"},\"flight_h5\":{\"eventType\":\"currentViewUrl\",\"url\":\"http://h5.m.shop.example/trip/flight/myorder/list.html?tag=order_detail#list\"},\"train_h5\":{\"eventType\":\"currentViewUrl\",\"url\":\"http://h5.m.shop.example/trip/h5-train/myorder/list.html?tag=order_detail\"},\"item_orderNative\":{\"params\":{\"archive\":\"${archive}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"nativeUrl\"},\"doPay\":{\"v\":\"3.0\",\"api\":\"mtop.order.doPay\",\"params\":{\"code\":\"${this.code}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"mtop\"},\"tmallRateOrder\":{\"params\":{\"orderId\":\"${mainOrderId}\",\"subOrderId\":\"${subOrderIds[?]}\"},\"eventType\":\"nativeUrl\"},\"viewEticket\":{\"params\":{\"isArchive\":\"${archive}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://bendi.m.shop.example/coupon/q/eticket_detail.htm?orderId=${orderId}&isArchive=${isArchive}\"},\"item_service\":{\"eventType\":\"native\"},\"viewEticket2\":{\"params\":{\"isArchive\":\"${archive}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://bendi.m.shop.example/coupon/q/eticket_sec_pay_detail.htm?orderId=${orderId}&isArchive=${isArchive}\"}},\"modified\":\"true\"},\"suborderop\":{\"v\":\"1.0\",\"templates\":[{\"text\":\"追加评价\",\"eventId\":\"tmallAppendRate\",\"code\":\"tmallAppendRate\"}],\"modified\":\"true\"},\"orderop\":{\"v\":\"3.0\",\"templates\":[{\"text\":\"自己支付\",\"eventId\":\"doPay\",\"code\":\"pay\"},{\"text\":\"服务站代付\",\"eventId\":\"doPay\",\"code\":\"helpPay\",\"highlight\":\"true\"},{\"text\":\"确认收货\",\"eventId\":\"doPay\",\"code\":\"confirmGood\",\"highlight\":\"true\"},{\"text\":\"自己支付\",\"eventId\":\"doPay\",\"code\":\"stepPay\",\"highlight\":\"true\"},{\"text\":\"自己支付\",\"eventId\":\"doPay\",\"code\":\"preAuth\",\"highlight\":\"true\"},{\"text\":\"去认证\",\"eventId\":\"realNameAuth\",\"code\":\"realNameAuth\",\"highlight\":\"true\"},{\"text\":\"确认\",\"eventId\":\"doPay\",\"code\":\"stepConfirm\",\"highlight\":\"true\"},{\"text\":\"确认\",\"eventId\":\"doPay\",\"code\":\"stepConfirm2\",\"highlight\":\"true\"},{\"text\":\"确认收货\",\"eventId\":\"doPay\",\"code\":\"stepConfirmGood\",\"highlight\":\"true\"},{\"text\":\"确认收货\",\"eventId\":\"doPay\",\"code\":\"stepConfirmGood2\",\"highlight\":\"true\"},{\"text\":\"提醒发货\",\"eventId\":\"orderOperate\",\"code\":\"notifyDelivery\"},{\"text\":\"取消订单\",\"eventId\":\"cancelOrder\",\"code\":\"cancelOrder\"},{\"text\":\"延长收货\",\"eventId\":\"delayTimeout\",\"code\":\"delayTimeout\"},{\"text\":\"查看物流\",\"eventId\":\"viewLogistic\",\"code\":\"viewLogistic\"},{\"text\":\"删除订单\",\"eventId\":\"delOrder\",\"code\":\"delOrder\"},{\"text\":\"电子凭证\",\"eventId\":\"viewEticket\",\"code\":\"viewEticket\",\"highlight\":\"true\"},{\"text\":\"电子凭证\",\"eventId\":\"viewEticket2\",\"code\":\"viewEticket2\",\"highlight\":\"true\"},{\"text\":\"先试后买\",\"eventId\":\"orderOperate\",\"code\":\"installmentBill\"},{\"text\":\"商城分期\",\"eventId\":\"orderOperate\",\"code\":\"installmentBill2\"},{\"eventId\":\"orderOperate\",\"code\":\"installment\"},{\"text\":\"查看卡密\",\"eventId\":\"viewCard\",\"code\":\"viewCard\"},{\"text\":\"提取卡密\",\"eventId\":\"viewCard\",\"code\":\"viewCard2\"},{\"text\":\"联系卖家\",\"eventId\":\"talkww\",\"code\":\"talkww\"}, {\"text\":\"门店自提\",\"eventId\":\"usePugService\",\"code\":\"usePugService\"}],\"modified\":\"true\"},\"tabs\":{\"v\":\"1.0\",\"templates\":[{\"text\":\"全部\",\"eventId\":\"queryBoughtList\",\"code\":\"all\"},{\"text\":\"待付款\",\"eventId\":\"queryBoughtList\",\"code\":\"waitPay\"},{\"text\":\"待发货\",\"eventId\":\"queryBoughtList\",\"code\":\"waitSend\"},{\"text\":\"待收货\",\"eventId\":\"queryBoughtList\",\"code\":\"waitConfirm\"}],\"modified\":\"true\"}}}";
				updateTemplateMapByJson(json);
			}
		}
		BaseEvent baseEvent = null;
		// Checked again because the fallback above may have filled the map.
		if (!isEmptyTemplates() && mTemplatesMap.containsKey(EVENT)) {
			Templates section = mTemplatesMap.get(EVENT);
			if (section instanceof EventTemplate) {
				// The id lookup itself, including an unknown or null id, is left to
				// EventTemplate.getEvent. Without an event section this method returns null.
				baseEvent = ((EventTemplate) section).getEvent(eventId);
			}
		}
		return baseEvent;
	}

	/**
	 * Collects each loaded section's version field v by section key. Returns null when no section
	 * is loaded.
	 */
	private Map<String, String> getTemplateVersionMap() {

		Map<String, String> versionMap = null;
		if (!isEmptyTemplates()) {
			versionMap = new HashMap<String, String>();

			for (String key : mTemplatesMap.keySet()) {

				String version = mTemplatesMap.get(key).v;
				// A section whose v is empty is left out, so it does not appear in the version
				// parameter.
				if (!TextUtils.isEmpty(version))
					versionMap.put(key, version);
			}
		}

		return versionMap;
	}

	/**
	 * Flattens the version map into key_version pairs, each followed by a comma. For example,
	 * sections event with v 5.0 and tabs with v 1.0 give event_5.0,tabs_1.0, or the same pairs in
	 * the other order, since HashMap iteration order is unspecified. No sections give an empty
	 * string.
	 */
	public String getTemplateVersionParam() {
		StringBuffer versionParam = new StringBuffer();
		Map<String, String> map = getTemplateVersionMap();

		if (map != null && !map.isEmpty()) {
			for (String key : map.keySet()) {
				versionParam.append(key).append("_").append(map.get(key))
						.append(",");
			}
		}
		return versionParam.toString();
	}

	/**
	 * Merges server JSON into the stored template. When something was taken from the server, the
	 * result becomes the active set and is written to storage. Returns false only when the merge
	 * result is empty, as when both sides are empty or the merge threw. A non-empty result returns
	 * true even if nothing was written.
	 */
	protected boolean saveTemplate(String netJson) {
		String mergeJson = getMergeJsonByNet(netJson);
		if (TextUtils.isEmpty(mergeJson)) {
			if (OrderSdk.isPrintLog())
				Log.d(TAG, "saveTemplate() mergeJson is null");
			return false;
		} else {
			// Order matters here. mFileTemplaleJson is updated first so that later merges use the
			// new text as their local side, then the maps are re-parsed, and then the file is
			// written.
			if (isMergeJson) {// isMergeJson -> update templatemap and save
								// templajson
				mFileTemplaleJson = mergeJson;
				updateTemplateMapByJson(mFileTemplaleJson);
				mTemplateFileManager.writeTemplateJson(mFileTemplaleJson);
			}
			return true;
		}

	}

	/**
	 * Combines server and local template JSON and returns the text to keep, or an empty string on
	 * failure. The cases run in order. Empty server JSON keeps the local copy. An empty local
	 * copy, or one that parses to null, takes the server JSON whole. Server JSON that parses to
	 * null keeps the local copy. Otherwise sections are merged one by one.
	 */
	private String getMergeJsonByNet(String netJson) {

		// Works on the field's text as it is at call time; the result is assigned back to the
		// field only by saveTemplate.
		String localJson = new String(mFileTemplaleJson);
		String mergeJson = "";
		if (TextUtils.isEmpty(netJson)) {
			mergeJson = localJson;
		} else {// netJson is not null
			// isMergeJson is set because the whole server document becomes the new local copy.
			if (TextUtils.isEmpty(localJson)) {
				isMergeJson = true;
				mergeJson = netJson;
			} else {// all is not null
				try {
					JSONObject jsonObjectNewTemp = JSONObject
							.parseObject(netJson);
					// A null server parse keeps the local copy without setting isMergeJson.
					if (jsonObjectNewTemp == null) {
						mergeJson = localJson;
					} else {
						JSONObject jsonObjLocalTemp = JSONObject
								.parseObject(localJson);
						// A local copy that parses to null is replaced wholesale by the server
						// JSON.
						if (jsonObjLocalTemp == null) {
							isMergeJson = true;
							mergeJson = netJson;
						} else {
							JSONObject dataObjNewTemp = jsonObjectNewTemp
									.getJSONObject("data");
							JSONObject dataObjLocalTemp = jsonObjLocalTemp
									.getJSONObject("data");
							// A server section replaces the local one when the local copy lacks
							// it, or when the server marks it with modified set to true; otherwise
							// the local section stays. For example, server data holding tabs with
							// modified true and event with modified false replaces only tabs and
							// sets isMergeJson. Keys missing from the server data are left
							// untouched.
							for (int i = 0; i < TEMPALTE_KEY.length; i++) {
								if (dataObjNewTemp
										.containsKey(TEMPALTE_KEY[i])) {
									JSONObject newTempSubJsonObject = dataObjNewTemp
											.getJSONObject(TEMPALTE_KEY[i]);
									JSONObject localTempSubJsonObject = dataObjLocalTemp
											.getJSONObject(TEMPALTE_KEY[i]);
									if (localTempSubJsonObject == null
											&& newTempSubJsonObject != null) {
										dataObjLocalTemp.put(TEMPALTE_KEY[i],
												newTempSubJsonObject
														.toString());
										isMergeJson = true;
									} else if (newTempSubJsonObject != null) {
										String modified = newTempSubJsonObject
												.getString(MODIFIED);
										// modified is compared as the exact string true, so an
										// absent value, false or True each keep the local section.
										if (!TextUtils.isEmpty(modified)
												&& modified.equals("true")) {
											dataObjLocalTemp.put(
													TEMPALTE_KEY[i],
													newTempSubJsonObject
															.toString());
											isMergeJson = true;
										}
									}

								}
							}
							// Serializes the local object, now holding any replaced sections, as
							// the merge result. When nothing was replaced, this is the local text
							// re-serialized and isMergeJson stays as it was.
							mergeJson = jsonObjLocalTemp.toString();
						}
					}
				} catch (Exception e) {
					// fall back to the default template
					if (isInvaildTempalte())
					updateTemplateMapByJson("\n"
							+ "{\"api\":\"mtop.order.queryTemplate\",\"v\":\"3.0\",\"ret\":[\"SUCCESS::调用成功\"],\"data\":{\"outterurl\":{\"v\":\"2.0\",\"templates\":[{\"text\":\"全部\",\"eventId\":\"allOrder_native\",\"code\":\"allOrder\"}],\"modified\":\"true\"},\"event\":{\"v\":\"5.0\",\"templates\":{\"item_1410_flight\":{\"params\":{\"orderId\":\"${flightOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/trip/flight/myorder/detail.html?orderType=interflight&orderId=${orderId}\"},\"doPayOverseas\":{\"v\":\"3.0\",\"api\":\"mtop.order.doPay\",\"params\":{\"code\":\"${this.code}\",\"orderId\":\"${overOrderId}\"},\"eventType\":\"mtop\"},\"talkphone\":{\"eventType\":\"native\"},\"appendRate\":{\"params\":{\"orderId\":\"${mainOrderId}\",\"subOrderId\":\"${subOrderIds[?]}\"},\"eventType\":\"nativeUrl\"},\"cancelOrder\":{\"eventType\":\"native\",\"reasons\":[{\"value\":\"我不想买了\",\"key\":\"1\"},{\"value\":\"信息填写错误，重新拍\",\"key\":\"2\"},{\"value\":\"卖家缺货\",\"key\":\"3\"},{\"value\":\"同城见面交易\",\"key\":\"4\"},{\"value\":\"其他原因\",\"key\":\"5\"}],\"nextEventId\":\"orderOperate\"},\"allOrder_native\":{\"eventType\":\"nativeUrl\"},\"viewLogistic\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"nativeUrl\"},\"delayTimeout\":{\"title\":\"确认延长收货时间?\",\"eventType\":\"alert\",\"msg\":\"每笔订单只能延迟一次哦\",\"nextEventId\":\"orderOperate\"},\"item_150_movie\":{\"params\":{\"tbOrderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/movie/tbm/myorder-detail.html?tbOrderId=${tbOrderId}\"},\"item_6800_train\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/trip/train/myorder/detail.html?orderId=${orderId}\"},\"item_1102_baoxian\":{\"params\":{\"bizOrderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/bx/orderdetail.html?bizOrderId=${bizOrderId}\"},\"usePugService\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://hs.store.example/pug/show_stores_for_mobile.htm?order_id=${orderId}\"},\"realNameAuth\":{\"params\":{\"order_id\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://wt.m.shop.example/trade/auth.htm?order_id=${order_id}\"},\"orderOperate\":{\"v\":\"3.0\",\"api\":\"mtop.order.doOp\",\"params\":{\"archive\":\"${archive}\",\"code\":\"${this.code}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"mtop\"},\"lottery_h5\":{\"eventType\":\"currentViewUrl\",\"url\":\"http://h5.m.shop.example/cph5/tb/orderlist/index.html?tag=order_detail\"},\"talkww\":{\"eventType\":\"native\"},\"item_1600_waimai\":{\"params\":{\"bizOrderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/dd/my_delivery_detail.html?_ddid=my_delivery_details/${bizOrderId}\"},\"movie_h5\":{\"eventType\":\"currentViewUrl\",\"url\":\"http://h5.m.shop.example/movie/tbm/movieorder.html?tag=order_detail\"},\"item_1400_flight\":{\"params\":{\"orderId\":\"${flightOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/trip/flight/myorder/detail.html?orderId=${orderId}\"},\"rateOrder\":{\"params\":{\"orderId\":\"${mainOrderId}\",\"subOrderId\":\"${subOrderIds[?]}\"},\"eventType\":\"nativeUrl\"},\"queryBoughtList\":{\"v\":\"3.0\",\"api\":\"mtop.order.queryBoughtList\",\"params\":{\"tabCode\":\"${this.code}\"},\"eventType\":\"mtop\"},\"delOrder\":{\"title\":\"确认删除订单?\",\"eventType\":\"alert\",\"msg\":\"删除之后将无法恢复\",\"nextEventId\":\"orderOperate\"},\"queryOrderDetail\":{\"v\":\"3.0\",\"api\":\"mtop.order.queryDetail\",\"params\":{\"archive\":\"${archive}\",\"bizOrderId\":\"${mainOrderId}\"},\"eventType\":\"mtop\"},\"doAny\":{\"v\":\"3.0\",\"api\":\"mtop.order.doAny\",\"params\":{\"code\":\"${this.code}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"mtop\"},\"item_700_hotel\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/trip/hotel/order/order-detail.html?orderId=${orderId}\"},\"item_itemNative\":{\"params\":{\"itemId\":\"${subAuctionIds[?]}\"},\"eventType\":\"nativeUrl\"},\"item_3000_fund\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/fund/orderdetail.html?orderId=${orderId}\"},\"viewCard\":{\"params\":{\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://h5.m.shop.example/awp/mtb/oper.htm?operId=1&hybrid=true&orderId=${orderId}\"},\"tmallAppendRate\":{\"params\":{\"orderId\":\"${mainOrderId}\",\"subOrderId\":\"${subOrderIds[?]}\"},\"eventType\":\"nativeUrl\"},\"flight_h5\":{\"eventType\":\"currentViewUrl\",\"url\":\"http://h5.m.shop.example/trip/flight/myorder/list.html?tag=order_detail#list\"},\"train_h5\":{\"eventType\":\"currentViewUrl\",\"url\":\"http://h5.m.shop.example/trip/h5-train/myorder/list.html?tag=order_detail\"},\"item_orderNative\":{\"params\":{\"archive\":\"${archive}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"nativeUrl\"},\"doPay\":{\"v\":\"3.0\",\"api\":\"mtop.order.doPay\",\"params\":{\"code\":\"${this.code}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"mtop\"},\"tmallRateOrder\":{\"params\":{\"orderId\":\"${mainOrderId}\",\"subOrderId\":\"${subOrderIds[?]}\"},\"eventType\":\"nativeUrl\"},\"viewEticket\":{\"params\":{\"isArchive\":\"${archive}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://bendi.m.shop.example/coupon/q/eticket_detail.htm?orderId=${orderId}&isArchive=${isArchive}\"},\"item_service\":{\"eventType\":\"native\"},\"viewEticket2\":{\"params\":{\"isArchive\":\"${archive}\",\"orderId\":\"${mainOrderId}\"},\"eventType\":\"url\",\"url\":\"http://bendi.m.shop.example/coupon/q/eticket_sec_pay_detail.htm?orderId=${orderId}&isArchive=${isArchive}\"}},\"modified\":\"true\"},\"suborderop\":{\"v\":\"1.0\",\"templates\":[{\"text\":\"追加评价\",\"eventId\":\"tmallAppendRate\",\"code\":\"tmallAppendRate\"}],\"modified\":\"true\"},\"orderop\":{\"v\":\"3.0\",\"templates\":[{\"text\":\"自己支付\",\"eventId\":\"doPay\",\"code\":\"pay\"},{\"text\":\"服务站代付\",\"eventId\":\"doPay\",\"code\":\"helpPay\",\"highlight\":\"true\"},{\"text\":\"确认收货\",\"eventId\":\"doPay\",\"code\":\"confirmGood\",\"highlight\":\"true\"},{\"text\":\"自己支付\",\"eventId\":\"doPay\",\"code\":\"stepPay\",\"highlight\":\"true\"},{\"text\":\"自己支付\",\"eventId\":\"doPay\",\"code\":\"preAuth\",\"highlight\":\"true\"},{\"text\":\"去认证\",\"eventId\":\"realNameAuth\",\"code\":\"realNameAuth\",\"highlight\":\"true\"},{\"text\":\"确认\",\"eventId\":\"doPay\",\"code\":\"stepConfirm\",\"highlight\":\"true\"},{\"text\":\"确认\",\"eventId\":\"doPay\",\"code\":\"stepConfirm2\",\"highlight\":\"true\"},{\"text\":\"确认收货\",\"eventId\":\"doPay\",\"code\":\"stepConfirmGood\",\"highlight\":\"true\"},{\"text\":\"确认收货\",\"eventId\":\"doPay\",\"code\":\"stepConfirmGood2\",\"highlight\":\"true\"},{\"text\":\"提醒发货\",\"eventId\":\"orderOperate\",\"code\":\"notifyDelivery\"},{\"text\":\"取消订单\",\"eventId\":\"cancelOrder\",\"code\":\"cancelOrder\"},{\"text\":\"延长收货\",\"eventId\":\"delayTimeout\",\"code\":\"delayTimeout\"},{\"text\":\"查看物流\",\"eventId\":\"viewLogistic\",\"code\":\"viewLogistic\"},{\"text\":\"删除订单\",\"eventId\":\"delOrder\",\"code\":\"delOrder\"},{\"text\":\"电子凭证\",\"eventId\":\"viewEticket\",\"code\":\"viewEticket\",\"highlight\":\"true\"},{\"text\":\"电子凭证\",\"eventId\":\"viewEticket2\",\"code\":\"viewEticket2\",\"highlight\":\"true\"},{\"text\":\"先试后买\",\"eventId\":\"orderOperate\",\"code\":\"installmentBill\"},{\"text\":\"商城分期\",\"eventId\":\"orderOperate\",\"code\":\"installmentBill2\"},{\"eventId\":\"orderOperate\",\"code\":\"installment\"},{\"text\":\"查看卡密\",\"eventId\":\"viewCard\",\"code\":\"viewCard\"},{\"text\":\"提取卡密\",\"eventId\":\"viewCard\",\"code\":\"viewCard2\"},{\"text\":\"联系卖家\",\"eventId\":\"talkww\",\"code\":\"talkww\"}, {\"text\":\"门店自提\",\"eventId\":\"usePugService\",\"code\":\"usePugService\"}],\"modified\":\"true\"},\"tabs\":{\"v\":\"1.0\",\"templates\":[{\"text\":\"全部\",\"eventId\":\"queryBoughtList\",\"code\":\"all\"},{\"text\":\"待付款\",\"eventId\":\"queryBoughtList\",\"code\":\"waitPay\"},{\"text\":\"待发货\",\"eventId\":\"queryBoughtList\",\"code\":\"waitSend\"},{\"text\":\"待收货\",\"eventId\":\"queryBoughtList\",\"code\":\"waitConfirm\"}],\"modified\":\"true\"}}}");
					// On any failure mergeJson is still empty, so saveTemplate returns false and
					// nothing is written. The in-memory maps keep the local file template, or hold
					// the bundled default from the line above when the set in use is invalid.
					e.printStackTrace();
				}
			}
		}
		// Empty only when the server JSON and the local copy were both empty, or when parsing or
		// merging threw.
		return mergeJson;
	}

	/**
	 * Replaces the loaded set with the sections parsed from json and rebuilds the five code maps.
	 * An empty json returns before anything is cleared, so the current set stays in place.
	 */
	private void updateTemplateMapByJson(final String json) {
		if (TextUtils.isEmpty(json)) {
			if (OrderSdk.isPrintLog())
				Log.d(TAG, "updateTemplateMapByJson() param json is null");
			return;
		}
		// Clearing happens before parsing. As a result, json that fails to parse or lacks a data
		// object leaves mTemplatesMap empty. In that case the code maps keep their earlier
		// content, because updateTemplateMap is reached only after the section loop completes.
		if (mTemplatesMap != null)
			mTemplatesMap.clear();
		if (mTemplatesMap == null)
			mTemplatesMap = new HashMap<String, Templates>();

		// A failure in parseObject is caught and treated like a null result.
		JSONObject dataJson = null;
		// A failure in parseObject is caught, and dataJson then stays null.
		try {
			dataJson = JSONObject.parseObject(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (dataJson == null) {
			if (OrderSdk.isPrintLog())
				Log.d(TAG, "dataJson is null");
		} else {
			try {
				// A document without a data object makes dataJsonObject null, and the exception
				// raised on it is caught below, leaving no sections loaded.
				JSONObject dataJsonObject = dataJson.getJSONObject("data");
				for (int i = 0; i < TEMPALTE_KEY.length; i++) {
					if (dataJsonObject.containsKey(TEMPALTE_KEY[i])) {
						Templates templates;
						// Only the event section has its own parser; the other five sections are
						// bound straight to BasicTemplate by fastjson.
						if (TEMPALTE_KEY[i].equals(EVENT)) {
							templates = EventTemplate.parseTemplate(dataJsonObject.getJSONObject(TEMPALTE_KEY[i]));
						} else {
							templates = dataJsonObject.getObject(
									TEMPALTE_KEY[i], BasicTemplate.class);
						}

						if (OrderSdk.isPrintLog())
							Log.d(TAG, "updateTemplateMapByJson() templates:"
									+ templates);
						// Null parse results are skipped, so a key absent from mTemplatesMap can
						// mean either a missing section or one that parsed to null.
						if (templates != null) {
							mTemplatesMap.put(TEMPALTE_KEY[i], templates);
						}

					}
				}

				// Runs only after all sections are in place, so each code map is built from the
				// new set. An exception in the loop skips this step, and the sections parsed so
				// far are then left without rebuilt code maps.
				updateTemplateMap();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * True when there is no section map at all, as after free(), or when it holds no sections.
	 */
	private boolean isEmptyTemplates() {
		return mTemplatesMap == null || mTemplatesMap.isEmpty();
	}

	/**
	 * The old maps are emptied before new ones are assigned, so any reference obtained from
	 * getViewTemplateMap is cleared as well. Each field is then set to a fresh map, or to null
	 * when its section is missing.
	 */
	private void updateTemplateMap() {
		clearViewTemplateMap();
		mOutterurl = updateViewTemplateMap(TEMPALTE_KEY[0]);
		mSubOrderOp = updateViewTemplateMap(TEMPALTE_KEY[2]);
		mOrderOp = updateViewTemplateMap(TEMPALTE_KEY[3]);
		mBatchOp = updateViewTemplateMap(TEMPALTE_KEY[4]);
		mTabs = updateViewTemplateMap(TEMPALTE_KEY[5]);
	}

	/**
	 * Static so that free() can call it without an instance.
	 */
	private static void clearViewTemplateMap() {
		if (mOutterurl != null)
			mOutterurl.clear();
		if (mSubOrderOp != null)
			mSubOrderOp.clear();
		if (mOrderOp != null)
			mOrderOp.clear();
		if (mBatchOp != null)
			mBatchOp.clear();
		if (mTabs != null)
			mTabs.clear();
	}

	/**
	 * Empties and drops all shared maps and the singleton, so the next getTemplateManager call
	 * builds a new instance and reads the file again. An instance still held elsewhere then sees
	 * no sections, and its readers load the bundled default when asked, since the set counts as
	 * incomplete.
	 */
	public static void free() {
		if (mTemplatesMap != null) {
			mTemplatesMap.clear();
			mTemplatesMap = null;
		}

		// Clearing before nulling also empties the map objects that callers got from
		// getViewTemplateMap.
		clearViewTemplateMap();
		mOrderOp = mOutterurl = mSubOrderOp = mBatchOp = mTabs = null;
		mTemplateManager = null;
	}

}
