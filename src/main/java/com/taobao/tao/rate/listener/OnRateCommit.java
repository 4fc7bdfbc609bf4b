/*
 * Handles the result of submitting a review. On failure it shows the server message, or a generic
 * one when that is empty, and drops the loading state. On success the page type decides the work:
 * a first review initializes MarketRateSDK and passes the thank-you page for the order, chosen by
 * the current environment, to Nav. An appended review instead collects each item's new text and
 * uploaded picture paths into a local broadcast. Both then broadcast the commit, ask three other
 * pages to refresh, update the API cache for the order and finish the activity.
 */
package com.taobao.tao.rate.listener;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.taobao.android.nav.Nav;
import com.taobao.baseactivity.CustomBaseActivity;
import com.taobao.tao.apicachecenter.TaoApiCacheCenter;
import com.taobao.tao.ordershare.OrderOperateEnum;
import com.taobao.tao.rate.common.helper.SendBroadcastHelper;
import com.taobao.tao.rate.data.cell.CellType;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.RateComponent;
import com.taobao.tao.rate.data.component.biz.PicRateComponent;
import com.taobao.tao.rate.data.component.biz.TextRateComponent;
import com.taobao.tao.rate.kit.broadcast.RateOpAPI;
import com.taobao.tao.rate.kit.engine.PageType;
import com.taobao.tao.rate.market.MarketRateSDK;
import com.taobao.tao.rate.net.IBusinessListener;
import com.taobao.tao.rate.sdk.engine.RateSDK;
import com.taobao.tao.rate.ui.RateBaseActivity;
import com.taobao.tao.rate.util.Enviorment;
import com.taobao.tao.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class OnRateCommit implements IBusinessListener<String>{
	private RateBaseActivity mActivity;
	private PageType mPageType;
	
	public OnRateCommit(RateBaseActivity activity, PageType pageType) {
		// A null activity fails at construction, so every callback can use mActivity without
		// checks. pageType may be null, in which case onSuccess skips both branches, sends only
		// the shared broadcasts and finishes.
		if(activity == null) throw new RuntimeException("activity can not be null!");
		this.mActivity = activity;
		this.mPageType = pageType;
	}
	
	@Override
	public void onError(ErrorType errorType, String code, String msg) {
		if(!TextUtils.isEmpty(msg)){
			Constants.showToast(msg);
		}else{
			Constants.showToast("评价失败，请稍后再试！");
		}
		// After an error the activity is left open so the user can retry.
		mActivity.hideLoading();
	}

	@Override
	public void onSuccess(String orderid) {
		mActivity.hideLoading();
		if(mPageType == PageType.MAIN_COMMIT){
			MarketRateSDK.getInstance().init();

			int env = Enviorment.getEnviorment();
			// Daily and preview get the same page; any other environment value gets a page on a
			// different host, with the order id appended as given.
			if(env == Enviorment.ENV_DAILY){
				String url = "http://wapp.wapa.taobao.com/user_comment/thx_your_comment.html?orderId="+orderid;
	            Nav.a(mActivity).b(url);
	        }else if(env == Enviorment.ENV_PREVIEW){
	        	String url = "http://wapp.wapa.taobao.com/user_comment/thx_your_comment.html?orderId="+orderid;
	            Nav.a(mActivity).b(url);
			}else{
				String url = "http://h5.m.taobao.com/user_comment/thx_your_comment.html?orderId="+orderid;
	            Nav.a(mActivity).b(url);
			}
		}else if(mPageType == PageType.APPEND_COMMIT){
			Constants.showToast("追评成功");
			List<RateCell> cellList = mActivity.getData();
			// A null cell list returns here, skipping the commit and refresh broadcasts below and
			// leaving the activity open.
			if(cellList == null) return ;
			ArrayList<RateOpAPI.AppendCommitInfo> commitList = new ArrayList<RateOpAPI.AppendCommitInfo>();
			for(RateCell cell : cellList){
				// Only item review cells become entries; a cell with a null component list is
				// dropped even though its info was already created.
				if(cell.getType() == CellType.AUCTION_RATE){
					RateOpAPI.AppendCommitInfo info = new RateOpAPI.AppendCommitInfo();
					info.subOrderId = cell.info.subOrderId;
					List<RateComponent> components = cell.getComponentList();
					if(components == null) continue;
					for(RateComponent com : components){
						if(com instanceof TextRateComponent){
							// If a cell has several text components the last one wins, while
							// picture paths accumulate in component order.
							info.feedback = ((TextRateComponent)com).value;
							info.feedbackDate = "刚刚追评";
						}else if(com instanceof PicRateComponent){
							PicRateComponent picCom = (PicRateComponent)com;
							if(picCom.uploadPics != null){
								for(String pic : picCom.uploadPics){
									// Each local picture is converted to its uploaded TFS path via
									// RateSDK before being broadcast.
									String tfsPath = RateSDK.getInstance().getUploadedTFSPath(pic);
									info.ratePics.add(tfsPath);
								}
							}
						}
					}
					
					// Keeps an entry when it has text or at least one picture; for example, empty
					// text with two pictures is sent, and empty text with none is not.
					if(!(TextUtils.isEmpty(info.feedback) && info.ratePics.size() == 0)){
						commitList.add(info);
					}
				}
			}
			Intent intent = new Intent(RateOpAPI.RATE_APPEND_ACTION_NAME);
			intent.putParcelableArrayListExtra(RateOpAPI.RATE_APPEND_COMMIT_INFO_LIST_NAME, commitList);
			// The list is broadcast even when it is empty.
			LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
		}
		Intent intent = new Intent(RateOpAPI.RATE_COMMIT_ACTION_NAME);
		// The extra is true only for a first review, so a null or append page type reports false.
		intent.putExtra(RateOpAPI.RATE_COMMIT_IS_MAIN_NAME, (mPageType == PageType.MAIN_COMMIT));
		LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
		
		CustomBaseActivity.sendActivityNeedRefreshBroadcast(mActivity , "myTaoBaoNeedRefresh");
		SendBroadcastHelper.sendActivityNeedRefreshBroadcast(mActivity , "orderListNeedRefresh");
		SendBroadcastHelper.sendActivityNeedRefreshBroadcast(mActivity , "orderDetailNeedRefresh");
		
		TaoApiCacheCenter.updateCacheByOrderOperate(OrderOperateEnum.RATE_ORDER, orderid);
		
 		mActivity.finish();
	}

}
