/*
 * Shows a paged list of messages for the category given by the "messageId" intent extra, with
 * pull-to-refresh and load-more. loadData takes one of two paths. The "transaction" path uses
 * WmcMessageProxy, whose reply comes back as a handler Message that MyHandler parses from JSON.
 * Every other id goes through PublicMessageService with a page number and a callback. Both paths
 * end in onDataSuccess, which replaces the adapter's list on a first load or refresh and appends
 * on load-more. hideLoad then closes the progress dialog and ends the list's loading indicators.
 */
package com.taobao.cun.bundle.messagecenter.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.messagecenter.R;
import com.taobao.cun.bundle.messagecenter.model.MessageViewModel;
import com.taobao.cun.bundle.messagecenter.model.MessageViewModelFactory;
import com.taobao.cun.bundle.messagecenter.model.TransactionMessageViewModel;
import com.taobao.cun.bundle.messagecenter.mtop.ComCuntaoMessageServiceMsgListResponseData;
import com.taobao.cun.bundle.messagecenter.mtop.WmcMessageListData;
import com.taobao.cun.bundle.messagecenter.proxy.WmcMessageProxy;
import com.taobao.cun.bundle.messagecenter.util.MessageListAdapter;
import com.taobao.cun.bundle.publics.message.PublicMessageService;
import com.taobao.cun.bundle.publics.message.listeners.GetMsgListCallback;
import com.taobao.cun.bundle.publics.message.models.MessageItem;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.ui.ErrorView;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.loadmorelist.LoadMoreListView;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.WeakReferenceHandler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;

import org.json.JSONArray;
import org.json.JSONObject;

@TrackAnnotation(pageName = "Page_CunMessageList", spm = "8216535")
public class MessageListActivity extends FragmentActivity
		implements LoadMoreListView.OnLoadMoreListener, LoadMoreListView.OnRefreshListener {
	private static final String TAG = "MessageListActivity";
	private LoadMoreListView list;
	private MessageListAdapter messageListAdapter;
	private BaseProxy.Param param = null;
	private ArrayList<MessageViewModel> data;
	private int currentPage = 1;
	private ErrorView errorView;
	private String messageId;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_message);
		messageId = getIntent().getStringExtra("messageId");
		try {
			// Title string resource is looked up by name: message_<messageId>
			Field f = R.string.class.getDeclaredField("message_" + messageId);
			// The field is static, so the argument to getInt is ignored. If no matching string
			// field exists, the exception is logged and the layout's default title stays.
			int id = f.getInt(R.string.class);
			String title = getResources().getString(id);
			if (title != null) {
				((TextView) findViewById(R.id.title)).setText(title);
			}
		} catch (Exception e) {
			Logger.logErrorWithThrowable(TAG, "", e);
		}
		View backView = findViewById(R.id.back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.right).setVisibility(View.GONE);
		// The handler must exist before loadData runs, because the transaction path obtains its
		// reply Message from it.
		myHandler = new MyHandler(this);
		initViews();
		loadData(false, true);
	}

	private void initViews() {
		list = (LoadMoreListView) findViewById(R.id.list);
		list.setOnLoadMoreListener(this);
		list.setOnRefreshListener(this);
		list.setDividerHeight(0);
		list.setPullLoadEnable(true);
		list.setPullRefreshEnable(true);
		messageListAdapter = new MessageListAdapter(this, messageId);
		list.setAdapter(messageListAdapter);
		data = new ArrayList<MessageViewModel>();
		messageListAdapter.setMessages(data);
		errorView = (ErrorView) findViewById(R.id.error_view);
	}

	private void loadData(final boolean isLoadMore, boolean showProgress) {
		// Cancels the previous proxy request before another starts, so an older reply does not
		// arrive after a newer one.
		if (param != null) {
			param.cancel();
		}
		switch (messageId) {
		case "transaction":
			ArrayList<MessageViewModel> messages = messageListAdapter
					.getMessages();
			String lastId = null;
			// lastId is set only on load-more with at least one loaded item; otherwise the
			// request goes out with a null lastId.
			if (messages != null && messages.size() > 0) {
				if(isLoadMore){
					// The id of the last item shown is sent as the cursor for the next transaction
					// page.
					TransactionMessageViewModel item = (TransactionMessageViewModel) messages
							.get(messages.size() - 1);
					if (item != null) {
						lastId = item.id;
					}
				}
			}
			// The message's what code records whether this is a load-more, so MyHandler knows
			// whether to append or replace.
			param = new WmcMessageProxy().loadMessages(
					myHandler.obtainMessage(isLoadMore ? MSG_LOAD_MORE
							: MSG_LOADED),
					"20160107152858", isLoadMore, lastId);
			break;
		default:
			// Requests pages of 10 items, starting from currentPage, which onRefresh resets to 1.
			BundlePlatform.getService(PublicMessageService.class).loadMessageList(currentPage, 10, messageId,new GetMsgListCallback(){

				@Override
				public void onMessageListLoaded(boolean loadMore,List<MessageItem> messageItems) {
					hideLoad();
					List<MessageViewModel> list = new ArrayList<MessageViewModel>();
					for (MessageItem item:messageItems) {
						list.add(MessageViewModelFactory.createModel(messageId, item));
					}
					// The page advances only when the callback reports loadMore as false. For
					// example, the first load of page 1 moves currentPage to 2 for the next
					// request. Whether to append is still decided by the outer isLoadMore flag.
					if(!loadMore){
						currentPage++;
					}
					onDataSuccess(isLoadMore, list);
				}

				@Override
				public void onResponseFailed(boolean loadMore, ResponseMessage message) {
					MessageHelper.getInstance().showResponse(MessageListActivity.this, message);
					hideLoad();
				}

				@Override
				public void onExecutorReady(boolean loadMore, ApiExecutor executor) {
				}},true);
			break;
		}
		if (showProgress) {
			// Only the first load and the error-view retry pass showProgress, so refresh and
			// load-more rely on the list's own indicators.
			progressDialog = UIHelper.showProgressDialog(this, param);
		}
	}

	private void startLoadMore() {
		Logger.logDebug(TAG, "startLoadMore");
		loadData(true, false);
	}

	private void stopLoadMore() {
		Logger.logDebug(TAG, "stopLoadMore");
	}

	@Override
	public void onRefresh() {
		currentPage = 1;
		loadData(false, false);
	}

	@Override
	public void onLoadMore() {
		startLoadMore();
	}

	private MyHandler myHandler;

	private static final int MSG_LOADED = 3003;

	private static final int MSG_LOAD_MORE = 3004;

	/**
	 * Holds the activity through a weak reference, so a reply that arrives after the activity is
	 * gone does not keep it alive.
	 */
	static class MyHandler extends
			WeakReferenceHandler<MessageListActivity> {
		public MyHandler(MessageListActivity ref) {
			super(ref);
		}

		@Override
		protected void onMessage2(Message msg,
				MessageListActivity ref) {
			// Loading UI is cleared before the success check, so it ends on both success and
			// failure. stopLoadMore only logs.
			ref.hideLoad();
			ref.stopLoadMore();
			boolean success = MessageHelper.getInstance()
					.isSuccessMessage(msg, ref);
			// On a failed reply, the list is left as it is and the error view offers a retry.
			if (!success) {
				ref.setNetworkError();
				return;
			}
			switch (msg.what) {
			case MSG_LOADED:
			case MSG_LOAD_MORE:
				BaseProxy.Param param = (BaseProxy.Param) msg.obj;

				ref.hideLoad();
				if (param != null) {
					BaseOutDo response = param.getResponse();

					if (response != null) {

						Object data = response.getData();
						String jsonList = getListJson(ref.messageId, data);
						// When no list JSON is found, null items are passed on and onDataSuccess
						// shows either the empty state or the end-of-list footer.
						if (jsonList == null) {
							ref.onDataSuccess(
									msg.what == MSG_LOAD_MORE, null);
							return;
						}
						JSONArray jsonArray = null;
						try {
							// If the JSON cannot be parsed, the error is logged and the list is
							// not updated. Loading was already hidden above.
							jsonArray = new JSONArray(jsonList);
						} catch (Exception e) {
							Logger.logErrorWithThrowable(TAG, "", e);
							return;
						}
						List<MessageViewModel> list = new ArrayList<MessageViewModel>();
						for (int i = 0; i < jsonArray.length(); i++) {
							// optJSONObject returns null for entries that are not objects, and
							// that null is passed to the factory as is.
							JSONObject item = jsonArray.optJSONObject(i);
							list.add(MessageViewModelFactory
									.createTransactionModel(ref.messageId,
											item));
						}
						ref.onDataSuccess(
								msg.what == MSG_LOAD_MORE, list);
						return;

					}

				}

				break;
			}

		}
	}

	/**
	 * Picks the JSON list string out of a reply body based on the message id. A transaction reply
	 * yields model.list, or null when model is null. Express and system replies yield result, and
	 * any other id yields null. The cast throws ClassCastException if data does not match the type
	 * expected for the id.
	 */
	public static String getListJson(String messageId, Object data) {
		String jsonList = null;
		switch (messageId) {
		case "transaction":
			WmcMessageListData transactionData = (WmcMessageListData) data;
			if (transactionData.model != null) {
				jsonList = transactionData.model.list;
			}
			break;
		case "express":
		case "system":
			ComCuntaoMessageServiceMsgListResponseData commonData = (ComCuntaoMessageServiceMsgListResponseData) data;
			jsonList = commonData.result;
			break;
		}
		return jsonList;
	}

	private void setNetworkError() {
		errorView.setVisibility(View.VISIBLE);
		errorView.setNetworkError(this);
		errorView.getButton().setVisibility(View.VISIBLE);
		errorView.getButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retry reloads as a first load with the progress dialog, so the current list is
				// replaced.
				loadData(false, true);
			}
		});
	}

	private void setNoMessage() {
		errorView.setVisibility(View.VISIBLE);
		errorView.setTitle(getString(R.string.no_message_title));
		errorView.setContent(getString(R.string.no_message_content));
		errorView.getButton().setVisibility(View.VISIBLE);
		((TextView) errorView.getButton()).setText(getString(R.string.go_main_page));
		errorView.getButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The empty-state button routes to the home page's first tab.
				BundlePlatform.route(MessageListActivity.this,
						"home?tabIndex=0");
			}
		});
	}

	private void onDataSuccess(boolean isLoadMore,
			List<MessageViewModel> items) {
		// A first load or refresh clears the list before adding, so new results replace the old
		// ones instead of being appended after them.
		if (!isLoadMore) {
			messageListAdapter.getMessages().clear();
			messageListAdapter.notifyDataSetChanged();
		}
		// An empty result shows the empty-state view when nothing is loaded, and otherwise an
		// end-of-data footer. For example, a refresh that returns 0 items clears the list and
		// calls setNoMessage. A load-more that returns 0 items after 20 are loaded shows the
		// loading_finish text.
		if (items == null || items.size() == 0) {
			if (messageListAdapter.getMessages().size() == 0) {
				setNoMessage();
			} else {
				list.showNullData(getString(R.string.loading_finish));
				errorView.setVisibility(View.GONE);
			}
			return;
		}
		errorView.setVisibility(View.GONE);
		messageListAdapter.getMessages().addAll(items);
		messageListAdapter.notifyDataSetChanged();
	}

	/**
	 * Ends both the refresh and the load-more indicators, since callers do not track which one
	 * started the request.
	 */
	private void hideLoad() {
		UIHelper.closeProgressDialog(progressDialog);
		list.onRefreshComplete();
		list.onLoadCompelete();
	}
}
