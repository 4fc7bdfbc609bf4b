/*
 * Shows a refund order list whose rows are built and loaded by a RefundOrderViewBuilder that is
 * created lazily on the first load. A load runs in onResume only while mNeedRefresh is set. That
 * flag starts true, and the refresh broadcast sets it again, so refreshes are deferred until the
 * activity is next resumed. Choosing an entry in the action-bar list navigation sets
 * isSelectTaobaoTab and reloads at once. An account message receiver closes the screen on some
 * statuses, and both receivers are registered in onCreate and released in onDestroy.
 */
package com.taobao.refundorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.taobao.util.TaoLog;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.ArrayAdapter;

import com.order.pojo.refundorder.querylist.ViewModules;
import com.taobao.cun.bundle.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.order.R;
import com.taobao.order.utils.OrderProfiler;
import com.taobao.refundorder.ui.RefundOrderViewBuilder;
import com.taobao.tao.BaseActivity;

import java.util.List;

public class RefundOrderListActivity extends BaseActivity implements RefundOrderViewBuilder.OnActionBarStatusChangeListener {

	/**
	 * Activity 刷新Action
	 */
	public static final String REFRESH_REFUND_LIST = "refundOrderListNeedRefresh";
	/**
	 * Stays null until the first createBusiness call, so notifyDataSetChanged does nothing before
	 * then and the key handlers fall back to default handling.
	 */
	private RefundOrderViewBuilder mViewBuilder;

	/**
	 * Passed to refreshData on every load: false for navigation position 0, true for any other
	 * position.
	 */
	private boolean isSelectTaobaoTab =false;
	/**
	 * Lets the first onNavigationItemSelected callback return without calling
	 * clickActionListPopup; later selections reload.
	 */
	private boolean isDefaultLoadData = true;
	private ArrayAdapter<String> mActionBarListAdapter;
	/**
	 * True at start so the first onResume loads; cleared after each load.
	 */
	private boolean  mNeedRefresh =true;
	private Menu mMenu;
	/**
	 * 用于刷新界面的广播接收器
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			handleBroadcastReceive(context, intent);
		}
	};


	private MessageReceiver<AccountMessage> loginMsgReceiver;


	private void register(){
		if (loginMsgReceiver == null) {
			// The receiver is built once and reused if register runs again; onMessage casts each
			// message to AccountMessage.
			loginMsgReceiver = new MessageReceiver() {
				@Override
				public void onMessage(Message message) {
					supper_onMessage((AccountMessage) message);
				}
				public void supper_onMessage(AccountMessage message) {
					int status = message.getStatus();
					// finish when the account status is 2 or 0
					if (2 == status || message.getStatus() == 0) {
						finish();
					}
				}
			};
		}
		BundlePlatform.registerReceiver(AccountMessage.class,loginMsgReceiver);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// disable ImmersiveStatus
		ActionBarHelper.disableImmersiveStatus(this);
		// The theme is set before super.onCreate and setContentView so the inflated layout uses
		// it.
		setTheme(R.style.Theme_AppCompat_Light);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.refund_order_list_activity);

		// The Up button is configured here, but the action bar is hidden a few lines below.
		ActionBarHelper.setupActionBar(this,true);

		IntentFilter filter = new IntentFilter();
		filter.addAction(REFRESH_REFUND_LIST);
		// Must stay paired with unregisterReceiver in onDestroy.
		registerReceiver(mBroadcastReceiver, filter);
		if(getSupportActionBar()!=null){
			getSupportActionBar().hide();
		}
		register();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Returning to the screen reloads only on the first resume or after a refresh broadcast
		// arrived meanwhile.
		if (mNeedRefresh) {
			createBusiness();
			mNeedRefresh=false;
		}
		OrderProfiler.enterPage(this,getUTPageName());
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private void handleBroadcastReceive(Context context, Intent intent) {
		try {
			// The extra's key is the same string as the action; a broadcast without a true extra
			// leaves the flag unchanged.
			if (intent.getBooleanExtra(REFRESH_REFUND_LIST, false)) {
				mNeedRefresh = true;
			}
		} catch (Exception ex) {
			TaoLog.Logd(RefundOrderListActivity.class.getSimpleName(), "handleBroadcastReceive exception");
		}
	}

	private void createBusiness() {
		if (mViewBuilder == null) {
			// The activity is passed both as the context and as the listener that receives
			// onMenuChange.
			mViewBuilder = new RefundOrderViewBuilder(this,this);
		}
		mViewBuilder.refreshData(isSelectTaobaoTab);
	}

	public void notifyDataSetChanged(List<ViewModules> modules, int status, String msgText) {
		if (mViewBuilder != null) {
			mViewBuilder.updateViewModules(modules, status, msgText);
		}
	}

	@Override
	protected boolean onPanelKeyDown(int keyCode, KeyEvent event) {
		if (mViewBuilder != null) {
			// Once the builder exists, its result fully replaces the default panel key handling.
			return mViewBuilder.onKeyDown(keyCode, event);

		}
		return super.onPanelKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		this.mMenu = menu;
		// Each menu creation switches the action bar back to standard navigation mode.
		onMenuChange(false,false);
		return super.onCreateOptionsMenu(this.mMenu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mBroadcastReceiver != null) {
			unregisterReceiver(mBroadcastReceiver);
			// Nulled after unregistering so this block runs once.
			mBroadcastReceiver = null;
		}
		if(loginMsgReceiver!=null){
			BundlePlatform.unregisterReceiver(AccountMessage.class,loginMsgReceiver);
		}
	}

	protected String getUTPageName() {
		return "RefundOrderList";
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The result of super is not used; only the back key with an existing builder can return
		// the builder's answer, every other case returns false.
		super.onKeyDown(keyCode, event);

		if (keyCode == KeyEvent.KEYCODE_BACK && mViewBuilder != null) {
			return mViewBuilder.onKeyDown(keyCode, event);
		}
		return false;
	}

	@Override
	public void onMenuChange(boolean showRefundMenu, boolean isShowActionList) {
		setIsShowActionBarList(isShowActionList);
	}

	private void setIsShowActionBarList(boolean isShowActionList) {

		ActionBar mActionBar = this.getSupportActionBar();
		if (mActionBar != null) {
			if (isShowActionList) {
				mActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
				// The adapter and listener are attached once; later calls only switch the mode
				// back to list, keeping them.
				if (mActionBarListAdapter == null) {
					mActionBarListAdapter = new ArrayAdapter<String>(this,
							R.layout.support_simple_spinner_dropdown_item);
					mActionBarListAdapter.add(getString(R.string.refund_list_title_total_order));
					mActionBarListAdapter.add(getString(R.string.refund_list_change_goods));
					ActionBar.OnNavigationListener mAcitonBarListListener = new ActionBar.OnNavigationListener() {
						@Override
						public boolean onNavigationItemSelected(int itemPosition, long itemId) {
							if (isDefaultLoadData) {
								isDefaultLoadData=false;
								return true;
							}
							clickActionListPopup(itemPosition);
							return true;
						}
					};
					mActionBar.setListNavigationCallbacks(mActionBarListAdapter, mAcitonBarListListener);
				}
			} else {
				mActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
			}
		}
	}

	private void clickActionListPopup(int itemPosition) {
		// Example: choosing position 1 sets the flag true, and createBusiness reloads with
		// refreshData(true).
		if (itemPosition ==0) {
			isSelectTaobaoTab = false;
		}else {
			isSelectTaobaoTab = true;
		}
		createBusiness();
	}

	public boolean isSelectTaobaoTab() {
		return isSelectTaobaoTab;
	}

	@Override
	public Bundle pageUserInfo() {

		Bundle bundle = new Bundle();
		// Produces "n_Page_RefundOrderList" nested under the "ZSUserHelper" key.
		bundle.putString("pageName", "n_Page_" + getUTPageName());
		Bundle result = new Bundle();
		result.putBundle("ZSUserHelper",bundle);
		return result;
	}


}
