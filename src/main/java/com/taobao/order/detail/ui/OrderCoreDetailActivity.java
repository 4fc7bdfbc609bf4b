/*
 * Shows one order's detail page. onCreate reads the order id and archive flag from the launching
 * intent, and then either hands the order off to an H5 url and closes, or inflates the layout,
 * builds top bar, loading and error frames and registers a broadcast receiver. refreshActivity
 * starts the QueryDetailClient. onResume calls it when a refresh was flagged or the template
 * manager reports an invalid instance. onData, the IClientListener callback, passes the returned
 * cells to a lazily created OrderDetailHelper for rendering, and onDestroy unregisters the
 * receiver, cancels the query and releases the frame holders.
 */
package com.taobao.order.detail.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.taobao.order.cell.OrderCell;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.common.AbsFrameHolder;
import com.taobao.order.common.IClientListener;
import com.taobao.order.common.IEventRegister;
import com.taobao.order.common.helper.ActivityHelper;
import com.taobao.order.common.helper.BroadcastHelper;
import com.taobao.order.common.helper.FrameHolderIndexImp;
import com.taobao.order.common.helper.FrameViewType;
import com.taobao.order.common.helper.OrderUtils;
import com.taobao.order.common.widget.DefaultLimitDialog;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.detail.client.QueryDetailClient;
import com.taobao.order.detail.ui.utils.ParseParam;
import com.taobao.order.protocol.NavigateProtocol;
import com.taobao.order.template.TemplateManager;
import com.taobao.order.utils.OrderProfiler;
import com.taobao.order.utils.WarnCode;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;
import com.taobao.trade.order.core.R;

import java.util.ArrayList;
import java.util.List;

public class OrderCoreDetailActivity extends AbsActivity implements
		IClientListener {
	/**
	 * An empty id closes the page in onCreate and turns refreshActivity into a no-op.
	 */
	protected String mOrderId = null;
	private QueryDetailClient mQueryDetailClient;
	private OrderDetailHelper mDetailHelper;
	private ArrayList<AbsFrameHolder> mHolderLists = new ArrayList<AbsFrameHolder>();
	/**
	 * Stays as the raw intent string: isArchive reads "1" or "true" in any case as archived, and
	 * the H5 hand-off appends it unchanged.
	 */
	private String mArchive = "";

	/**
	 * The injected provider, or the value it yields, can be null, so both are checked before
	 * navigating.
	 */
	@ExternalInject
	public Lazy<NavigateProtocol> mNavigate;

	public OrderCoreDetailActivity() {
		// Injection runs in the constructor so mNavigate is filled before onCreate reads it.
		InjectEngine.inject(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// order id
		mOrderId = ParseParam.getOrderId(this.getIntent());
		// Without an order id there is nothing to query, so the page closes before any layout is
		// inflated.
		if (TextUtils.isEmpty(mOrderId)) {
			this.finish();
			return;
		}

		mArchive = ParseParam.getIsArchive(getIntent());
		// 判断是否归档订单降级
		String url = getDegradeH5();
		if (!TextUtils.isEmpty(url) && isDegradeToH5(url)) {
			// 降级启航
			StringBuffer nativeUrl = new StringBuffer();
			// Only "&" separators are added, so the degrade url must already carry a query string;
			// with order id 123 and archive "1" the result ends in "&bizOrderId=123&archive=1".
			nativeUrl.append(url).append("&").append("bizOrderId")
					.append("=").append(mOrderId).append("&")
					.append("archive").append("=").append(mArchive);
			// When no navigator is available, onCreate falls through and builds the native page
			// instead.
			if (mNavigate != null) {
				NavigateProtocol protocol = mNavigate.get();
				if (protocol != null) {
					protocol.openUrl(this, nativeUrl.toString());
					finish();
					return;
				}
			}
		}

		getEventRegister();
		setContentView(R.layout.order_detail_activity);
		// 创建各部分的View
		FrameHolderIndexImp indexImp = FrameHolderIndexImp.INSTANCE;
		AbsFrameHolder topbarHolder = indexImp.create(
				FrameViewType.DETAIL_TOP_BAR_VIEW.getDesc(), this);
		if (null != topbarHolder) {
			topbarHolder.setParentContainer(R.id.order_top_bar).makeView();
		}
		mHolderLists.add(topbarHolder);
		AbsFrameHolder loadingHolder = indexImp.create(
				FrameViewType.LOADING_VIEW.getDesc(), this);
		if (null != loadingHolder) {
			loadingHolder.setParentContainer(R.id.mask_layout).makeView();
		}
		mHolderLists.add(loadingHolder);
		AbsFrameHolder errorHolder = indexImp.create(
				FrameViewType.ERROR_VIEW.getDesc(), this);
		if (null != errorHolder) {
			errorHolder.setParentContainer(R.id.order_net_error_view)
					.makeView();
		}
		mHolderLists.add(errorHolder);

		// The SHOW_PAGE timing started here is ended in onData after rendering, so it spans from
		// page creation to the first render.
		OrderProfiler.commitBegin(WarnCode.MODULE, WarnCode.FROM_DETAIL,
				WarnCode.SHOW_PAGE);
		setTitle(getString(R.string.order_detail));
		BroadcastHelper.registerReceiver(this, mBroadcastReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A flagged refresh is used once and cleared; without the flag, the page reloads only when
		// TemplateManager reports an invalid instance.
		if (mNeedRefresh) {
			refreshActivity();
			mNeedRefresh = false;
		} else if (!TemplateManager.getTemplateManager().isValidInstance()) {
			refreshActivity();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * "orderDetailNeedRefresh" only sets the flag for the next onResume; if "immediatelyRefresh"
	 * is also true, the page reloads at once and clears the flag.
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				if (intent.getBooleanExtra("orderDetailNeedRefresh",
						false)) {
					mNeedRefresh = true;
				}
				if (mNeedRefresh
						&& intent.getBooleanExtra(
								"immediatelyRefresh", false)) {
					refreshActivity();
					mNeedRefresh = false;
				}
			} catch (Exception e) {
			}
		}
	};
	private DefaultLimitDialog mDefaultDialog;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mBroadcastReceiver != null) {
			try {
				unregisterReceiver(mBroadcastReceiver);
			} catch (Exception e) {
			}
			// Nulling the receiver makes a repeated onDestroy skip the unregister.
			mBroadcastReceiver = null;
		}
		if (mQueryDetailClient != null) {
			// Cancelling stops a pending query from delivering results after the page is gone.
			mQueryDetailClient.cancel();
			mQueryDetailClient = null;
		}
		OrderUtils.onDestroyHolder(mHolderLists);
	}

	@Override
	public String getUTPageName() {
		return "OrderDetail";
	}

	@Override
	public IEventRegister getEventRegister() {
		return null;
	}

	private boolean isArchive() {
		return "1".equals(mArchive) || "true".equalsIgnoreCase(mArchive);
	}

	@Override
	public void refreshActivity() {
		// One client is reused. It is cancelled before init so an in-flight request is dropped,
		// and then restarted with the same order id and archive flag while the loading mask is
		// shown.
		if (!TextUtils.isEmpty(mOrderId)) {
			if (mQueryDetailClient == null) {
				mQueryDetailClient = new QueryDetailClient(this, this, this);
			}
			mQueryDetailClient.cancel();
			ActivityHelper.showLoadingMaskLayout(this);
			mQueryDetailClient.init(mOrderId, isArchive());
			mQueryDetailClient.start();
		}
	}

	@Override
	public void onData(StorageComponent component, List<OrderCell> data) {
		// UI_RENDER_TIME measures only the helper's binding work.
		OrderProfiler.commitBegin(WarnCode.MODULE, WarnCode.FROM_DETAIL,
				WarnCode.UI_RENDER_TIME);
		// The helper is created on the first data and reused, so its list adapter and bottom
		// action bar carry over between refreshes.
		if (mDetailHelper == null) {
			mDetailHelper = new OrderDetailHelper(this, this);
		}
		mDetailHelper.invoke(component, data);
		OrderProfiler.commitEnd(WarnCode.MODULE, WarnCode.FROM_DETAIL,
				WarnCode.UI_RENDER_TIME);
		OrderProfiler.commitEnd(WarnCode.MODULE, WarnCode.FROM_DETAIL,
				WarnCode.SHOW_PAGE);
	}

	@Override
	public void setLimitViewVisible(boolean visible) {
		// The dialog is built once; its refresh button reruns the detail query.
		if (visible) {
			if (mDefaultDialog == null) {
				mDefaultDialog = new DefaultLimitDialog(this);
				mDefaultDialog
						.setOnRefreshListener(new DefaultLimitDialog.OnLimitRefreshListener() {

							@Override
							public void onLimitRefresh() {
								refreshActivity();
							}
						});
			}
			mDefaultDialog.show();
		} else {
			if (mDefaultDialog != null) {
				mDefaultDialog.dismiss();
			}
		}

	}

	@Override
	public String getNameSpace() {
		// Appending hashCode gives each page instance its own namespace, which the helper passes
		// to its adapter and operate holder.
		return OrderCoreDetailActivity.class.getSimpleName() + hashCode();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// back key closes the limit dialog first
		if(keyCode == KeyEvent.KEYCODE_BACK && mDefaultDialog != null && mDefaultDialog.isShowing()){
			mDefaultDialog.dismiss();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
