/*
 * Shows the message center's main list. loadMain fetches it through PublicMessageService, replaces
 * items with the answer and refreshes MainListAdapter, which reads items directly. Only the first
 * load may use the cache; pull-to-refresh asks for fresh data. Tapping an unread row clears its
 * count on screen, on the server and in MessageService before opening MessageListActivity.
 * onDestroyView nulls list, so load answers arriving afterwards are ignored.
 */
package com.taobao.cun.bundle.messagecenter.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.messagecenter.MessageService;
import com.taobao.cun.bundle.messagecenter.R;
import com.taobao.cun.bundle.messagecenter.activity.MessageListActivity;
import com.taobao.cun.bundle.publics.message.PublicMessageService;
import com.taobao.cun.bundle.publics.message.listeners.GetMsgMainCallback;
import com.taobao.cun.bundle.publics.message.models.MessageMainItem;
import com.taobao.cun.ui.ErrorView;
import com.taobao.cun.ui.loadmorelist.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The message center: one row per message type with its latest message and unread count. A click
 * opens that type's list and clears its unread count. Shown as the home page's message tab, or in
 * MessageActivity with a back button.
 */
public class MessageFragment extends Fragment implements LoadMoreListView.OnRefreshListener {

	/**
	 * Read once in onCreateView, so it must be set before the fragment's view is created.
	 */
	private boolean isShowBack;
	private LoadMoreListView list;
	private ErrorView errorView;
	/**
	 * Replaced wholesale by each successful load and read by the adapter for every row.
	 */
	private final List<MessageMainItem> items = new ArrayList<MessageMainItem>();
	private MainListAdapter adapter;

	public void setIsShowBack(boolean isShowBack) {
		this.isShowBack = isShowBack;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_message, container, false);
		View back = root.findViewById(R.id.back);
		// The layout may lack a back view, in which case nothing is set up.
		if (back != null) {
			back.setVisibility(isShowBack ? View.VISIBLE : View.GONE);
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getActivity().finish();
				}
			});
		}
		list = (LoadMoreListView) root.findViewById(R.id.list);
		errorView = (ErrorView) root.findViewById(R.id.error_view);
		adapter = new MainListAdapter(inflater.getContext());
		list.setAdapter(adapter);
		list.setPullRefreshEnable(true);
		// The main list comes as one page, so loading more is off.
		list.setPullLoadEnable(false);
		list.setOnRefreshListener(this);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row is resolved through the list rather than by indexing items, so any row
				// that is not a MessageMainItem is ignored.
				Object item = parent.getItemAtPosition(position);
				if (item instanceof MessageMainItem) {
					openList((MessageMainItem) item);
				}
			}
		});
		loadMain(true);
		return root;
	}

	@Override
	public void onRefresh() {
		loadMain(false);
	}

	private void loadMain(boolean useCache) {
		PublicMessageService service = BundlePlatform.getService(PublicMessageService.class);
		if (service == null) {
			return;
		}
		service.loadMessageMain(new GetMsgMainCallback() {
			@Override
			public void onExecutorReady(boolean loadMore, ApiExecutor executor) {
			}

			@Override
			public void onMainListLoaded(boolean loadMore, List<MessageMainItem> messageMainList) {
				// list is null once the view was destroyed, and the answer is then dropped.
				if (list == null) {
					return;
				}
				list.onRefreshComplete();
				// Cleared first, so a refresh replaces rows instead of appending. A null answer
				// empties the screen and shows the no-message view.
				items.clear();
				if (messageMainList != null) {
					items.addAll(messageMainList);
				}
				adapter.notifyDataSetChanged();
				if (items.isEmpty()) {
					errorView.setVisibility(View.VISIBLE);
					errorView.setTitle(getString(R.string.no_message_title));
					errorView.setContent(getString(R.string.no_message_content));
				} else {
					errorView.setVisibility(View.GONE);
				}
			}

			@Override
			public void onResponseFailed(boolean loadMore, ResponseMessage message) {
				if (list == null) {
					return;
				}
				list.onRefreshComplete();
				// A failure keeps rows already shown and shows the network error only when there
				// are none.
				if (items.isEmpty()) {
					errorView.setVisibility(View.VISIBLE);
					errorView.setNetworkError(getActivity());
				}
			}
		}, useCache);
	}

	/**
	 * The main list's items carry the message type in msgId and the unread count in msgType.
	 */
	private void openList(MessageMainItem item) {
		// Only an unread row triggers updates. MessageServiceImpl.setCount also sends the new
		// red-dot state.
		if (item.msgType > 0) {
			item.msgType = 0;
			adapter.notifyDataSetChanged();
			BundlePlatform.getService(PublicMessageService.class).markAsRead(item.msgId, null);
			MessageService messageService = BundlePlatform.getService(MessageService.class);
			if (messageService != null) {
				messageService.setCount(item.msgId, 0);
			}
		}
		Intent intent = new Intent(getActivity(), MessageListActivity.class);
		// The message type goes to the list page under the messageId extra.
		intent.putExtra("messageId", item.msgId);
		startActivity(intent);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Marks the view as gone for load callbacks still pending.
		list = null;
	}

	private class MainListAdapter extends BaseAdapter {
		private final Context context;

		MainListAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// New rows are built with exactly two TextViews, so getChildAt(0) and getChildAt(1)
			// are always the title and the text.
			LinearLayout row = (LinearLayout) convertView;
			if (row == null) {
				row = new LinearLayout(context);
				row.setOrientation(LinearLayout.VERTICAL);
				// 12dp in pixels, e.g. 24 px at density 2.0.
				int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
				row.setPadding(padding, padding, padding, padding);
				row.addView(new TextView(context));
				row.addView(new TextView(context));
			}
			MessageMainItem item = items.get(position);
			TextView title = (TextView) row.getChildAt(0);
			TextView text = (TextView) row.getChildAt(1);
			// A positive unread count is appended to the title, e.g. "Orders" with 3 unread shows
			// "Orders (3)".
			title.setText(item.msgType > 0 ? item.title + " (" + item.msgType + ")" : item.title);
			text.setText(item.text);
			return row;
		}
	}
}
