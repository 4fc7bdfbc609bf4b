/*
 * Shows the signed-in user's family role cards, with an empty view when there are none and an
 * error view with a retry button when loading fails. onStart checks the session first. If there is
 * no valid session it asks for login once, and it finishes if the session is still invalid on the
 * next start. With a valid session it calls loadData, which starts the role query under a progress
 * dialog. The query's callback stores the roles in the adapter and then fetches addresses. Only
 * when the addresses arrive does it refresh the list and show the content.
 */
package com.taobao.cun.family.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.pnf.dex2jar0;
import com.pnf.dex2jar3;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.address.AddressListCallback;
import com.taobao.cun.bundle.address.AddressManagerService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.WeakReferenceApiCallback;
import com.taobao.cun.bundle.foundation.network.callback.ApiCallback;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.family.R;
import com.taobao.cun.family.mtop.FamilyProxy;
import com.taobao.cun.family.mtop.RoleListResponse;
import com.taobao.cun.family.ui.adapter.FamilyCartListAdapter;
import com.taobao.cun.ui.ErrorView;
import com.taobao.cun.ui.UIHelper;

import java.util.List;

@TrackAnnotation(pageName = "Page_CunFamilyList",spm = "8134388")
public class FamilyCardListActivity extends FragmentActivity implements
		View.OnClickListener {
	private ListView listView;
	private Dialog networkDialog;
	
	private ErrorView errorView;
	
	private View emptyView;
	
	private View content;

	private FamilyCartListAdapter adapter;
	
	/**
	 * Row count before the latest setRoles call. scrollToTop compares it with the new count to
	 * decide whether to jump back to the first row.
	 */
	private int oldCount = 0;
	
	private ApiCallback apiCallback;
	
	/**
	 * Set before the first login prompt. If onStart runs again and the session is still invalid,
	 * the activity finishes instead of prompting again.
	 */
	private boolean tryLogin;
	
	/**
	 * Request code passed to queryRoles and matched in the callback's onSuccess switch.
	 */
	public static final int GET_LIST = 0;
	
	/**
	 * Result handler for the role query. It reaches the activity through getTarget and drives the
	 * dialog and the visibility of the content, empty and error views.
	 */
	static class FamilyCardListApiCallback extends WeakReferenceApiCallback<FamilyCardListActivity> {
		public FamilyCardListApiCallback(FamilyCardListActivity activity) {
			super(activity);
		}

		@Override
		public void onPrepare(int requestCode, ApiExecutor executor) {

		}

		@Override
		public void onSuccess(int requestCode, Object data, Object... extra) {
			dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
			final FamilyCardListActivity activity = this.getTarget();
			switch (requestCode) {
				case GET_LIST:
				{
					// Roles are stored right away, but notifyDataSetChanged and showing the
					// content happen only in the address callback, because each row looks up its
					// address by role.addressId in the adapter's map.
					RoleListResponse res = (RoleListResponse) data;
					final RoleListResponse.Data result = res.getData();
					// A totalResultSize of zero or less skips the address query and shows the
					// empty view.
					if (result.totalResultSize > 0) {
						AddressManagerService addressManagerService=BundlePlatform.getService(AddressManagerService.class);
						addressManagerService.queryAddresses(new AddressListCallback() {
							@Override
							public void onSuccess2(List<CunAddress> addresses) {
								dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
								activity.dismissDialog();
								activity.adapter.updateAddresses(addresses);
								activity.adapter.notifyDataSetChanged();
								activity.content.setVisibility(View.VISIBLE);
								activity.scrollToTop();
							}
							
							@Override
							public void onError(int errCode, ResponseMessage msg){
								activity.dismissDialog();
								activity.handleRequestFailed();
							}
						});
						// The adapter, with its header and footer, is created on the first
						// non-empty result and reused on later loads.
						if (activity.adapter == null) {
							activity.initAdapter();
						}
						// The count is read before setRoles replaces the list. For example, 2 rows
						// before and 3 after makes scrollToTop select row 0, while 3 and 3 keeps
						// the current scroll position.
						activity.oldCount = activity.adapter.getCount();
						activity.adapter.setRoles(result.result);
					}else {
						activity.dismissDialog();
						activity.handleEmptyData();
					}
				}
				break;
			}
		}

		@Override
		public void onFailure(int requestCode, ResponseMessage res) {
			dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
			FamilyCardListActivity activity = this.getTarget();
			// A failed role query shows the response message, then switches to the error view with
			// retry.
			MessageHelper.getInstance().showResponse(activity, res);
			activity.dismissDialog();
			activity.handleRequestFailed();
		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_family_card);
		apiCallback = new FamilyCardListApiCallback(this);
		initView();
	}

	@Override
	protected void onStart() {
		dex2jar0.setState(dex2jar0.isEnabled() ? 1 : 0);
		super.onStart();
		CommonAccountService accountService = BundlePlatform.getService(CommonAccountService.class);
		if(!accountService.isSessionValid()){
			if(tryLogin){
				finish();
			}else{
				tryLogin =   true;
				accountService.login(null, true);
			}
		}else{
			loadData();
		}
	}

	
	private void initView() {
		listView = (ListView) findViewById(R.id.listView);
		errorView = (ErrorView)findViewById(R.id.error_view);
		emptyView = findViewById(R.id.empty_view);
		content = findViewById(R.id.content);
		findViewById(R.id.new_card).setOnClickListener(this);
		findViewById(R.id.new_now).setOnClickListener(this);
	}
	
	private void loadData(){
		dex2jar0.setState(dex2jar0.isEnabled() ? 1 : 0);
		errorView.setVisibility(View.GONE);
		emptyView.setVisibility(View.GONE);
		// Any dialog left from an earlier load is closed first, so only the newest one is tracked.
		dismissDialog();
		// The value returned by queryRoles is passed to showProgressDialog, and the returned
		// dialog is kept so dismissDialog can close it later.
		networkDialog = UIHelper.showProgressDialog(this, FamilyProxy.queryRoles(GET_LIST, apiCallback));
	}
	
	private void dismissDialog(){
		// Nothing happens while the activity is finishing, and in that case the field keeps the
		// dialog.
		if (networkDialog != null && !isFinishing()) {
			networkDialog.dismiss();
			networkDialog = null;
		}
	}
	
	private void handleRequestFailed(){
		dex2jar0.setState(dex2jar0.isEnabled() ? 1 : 0);
		errorView.setVisibility(View.VISIBLE);
		content.setVisibility(View.GONE);
		emptyView.setVisibility(View.GONE);
		errorView.setNetworkError(FamilyCardListActivity.this);
		errorView.getButton().setVisibility(View.VISIBLE);
		// Retry calls loadData, which hides the error and empty views again before querying.
		errorView.getButton().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				FamilyCardListActivity.this.loadData();
			}
		});
	}
	
	private void handleEmptyData(){
		dex2jar0.setState(dex2jar0.isEnabled() ? 1 : 0);
		content.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
	}
	
	private void initAdapter(){
		adapter = new FamilyCartListAdapter(this);
		// The same list_header layout is inflated twice, as footer and as header. Both are added
		// before setAdapter.
		listView.addFooterView(LayoutInflater.from(this).inflate(R.layout.list_header, null));
		listView.addHeaderView(LayoutInflater.from(this).inflate(R.layout.list_header, null));
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		AccountService accountService = BundlePlatform.getService(AccountService.class);
		// Both the new_card and new_now buttons land here. Agent accounts get a toast instead of
		// the family/add route.
		if(accountService.isAgent()){
			UIHelper.showShortToast(this, R.string.not_support_tips);
			return;
		}
		BundlePlatform.route(this, "family/add");
	}
	
	private void scrollToTop(){
		dex2jar0.setState(dex2jar0.isEnabled() ? 1 : 0);
		// The list moves only when the row count changed, so a reload with the same number of
		// cards keeps its position.
		if (adapter != null && adapter.getCount() != oldCount) {
			listView.setSelection(0);
		}
	}

}
