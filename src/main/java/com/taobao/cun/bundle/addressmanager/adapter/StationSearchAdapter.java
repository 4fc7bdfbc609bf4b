/*
 * Lists station search results, each row showing a highlighted name, short avatar text taken from
 * the address, the full address and an add button. A tap on the add button routes to
 * "station/autobind" with that row's station id through BundlePlatform. Proxy results arrive
 * through a handler that reaches the adapter only while it can still yield it. A bind result
 * (message 2) closes the progress dialog and, on success, calls the IOnBinded callback. A message
 * 1 result goes to updateSearchState.
 */
package com.taobao.cun.bundle.addressmanager.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.cun.CunAppActivitiesManager;
import com.taobao.cun.bundle.addressmanager.R;
import com.taobao.cun.bundle.addressmanager.proxy.param.SearchAgentByKeywordParam;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.WeakReferenceHandler;

import java.util.ArrayList;

/**
 * 搜索绑定服务站结果列表 数据适配器
 */
public class StationSearchAdapter extends BaseAdapter implements View.OnClickListener {

	private LayoutInflater inflater;
	private Activity activity;
	private String keyword = "";
	/**
	 * setAgentItems copies entries into this list rather than keeping the caller's list.
	 */
	private ArrayList<SearchAgentByKeywordParam.AgentItem> agentItems = new ArrayList<SearchAgentByKeywordParam.AgentItem>();
	/**
	 * 绑定提交以后的加载窗口
	 */
	private ProgressDialog progressDialog;
	/**
	 * 绑定一个服务站以后的回调接口
	 */
	private IOnBinded bindedListener;
	/**
	 * The handler is static and takes the adapter through its constructor, so messages reach the
	 * adapter only through the handler's reference.
	 */
	private _Handler handler = new _Handler(this);

	public StationSearchAdapter(Activity activity, IOnBinded bindCallback) {
		inflater = LayoutInflater.from(activity);
		this.activity = activity;
		bindedListener = bindCallback;
	}

	public void setAgentItems(ArrayList<SearchAgentByKeywordParam.AgentItem> agentItems) {
		this.agentItems.clear();
		this.agentItems.addAll(agentItems);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return agentItems.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the AgentItem.
		return position;
	}

	@Override
	public long getItemId(int position) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.agent_item, null);
			// The holder wires the add button to this adapter's onClick and stores itself as the
			// tag on both the button and the row.
			holder = new ViewHolder(convertView, this);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The list size is passed so bind can tell whether this is the last row.
		holder.bind(position, agentItems.size(), keyword, agentItems.get(position));
		return convertView;
	}

	@Override
	public void onClick(View v) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		ViewHolder viewHolder = null;
		if (v.getTag() instanceof ViewHolder) {
			viewHolder = (ViewHolder) v.getTag();
		}
		if (viewHolder != null) {
			// The station id comes from the holder at tap time, so it is that of the item the row
			// was last bound to.
			String uriString = "station/autobind?stationId=" + viewHolder.stationId;
			BundlePlatform.route(activity, uriString);
		}
	}

	private void updateSearchState(boolean success) {
	}

	/**
	 * 绑定服务站结果
	 */
	private void onBindResult(boolean success) {
		// The dialog is closed whatever the result; the callback runs only on success and only
		// when one was given.
		dismissProgressDialog();
		if (success && bindedListener != null) {
			bindedListener.onBinded();
		}
	}

	private void dismissProgressDialog() {
		UIHelper.closeProgressDialog(progressDialog);
		// Cleared after closing so the adapter keeps no reference to the closed dialog.
		progressDialog = null;
	}

	/**
	 * 把两个字符串用 " - " 连接，其中一个为空时只返回另一个
	 */
	private static String joinTextWithSeparator(String text1, String text2) {
		// Example: ("A", "B") gives "A - B"; ("A", " ") gives "A"; a blank first text gives the
		// second text, or "" when the second text is blank as well.
		if (StringUtil.isEmptyOrWhitespace(text1)) {
			text1 = StringUtil.defaultIfBlank(text2, "");
		} else if (!StringUtil.isEmptyOrWhitespace(text2)) {
			text1 +=" - " +text2;
		}
		return text1;
	}

	public interface IOnBinded {
		public void onBinded();
	}

	class ViewHolder {

		private TextView avatarText;
		private TextView addressText;
		private TextView nameText;
		private View separatorLine;
		private View addButton;

		// ---------------- member variables ----------------
		private String stationId;
		private String primaryName;
		private String secondaryName;
		private String tertiaryName;

		private View.OnClickListener itemClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dex2jar2.b(dex2jar2.a() ? 1 : 0);
				ViewHolder viewHolder = null;
				if (v.getTag() instanceof ViewHolder) {
					viewHolder = (ViewHolder) v.getTag();
				}
				if (viewHolder != null) {
					String uriString = "station/autobind?stationId=" + viewHolder.stationId;
					BundlePlatform.route(activity, uriString);
				}
			}
		};

		private ViewHolder(View layout, View.OnClickListener clickListener) {
			avatarText = (TextView) layout.findViewById(R.id.agent_avatar);
			nameText = (TextView) layout.findViewById(R.id.agent_name);
			addressText = (TextView) layout.findViewById(R.id.agent_address);
			separatorLine = layout.findViewById(R.id.separater_line);
			addButton = layout.findViewById(R.id.add);
			addButton.setOnClickListener(clickListener);
			addButton.setTag(this);
			layout.setTag(this);
		}

		private void bind(int position, int length, String keyword, SearchAgentByKeywordParam.AgentItem item) {
			dex2jar2.b(dex2jar2.a() ? 1 : 0);
			stationId = item.id;
			primaryName = item.name;
			secondaryName = item.userId;
			tertiaryName = item.userName;

			// The background drawable level cycles through ten values: row 13 gets level 3.
			avatarText.getBackground().setLevel(position%10);
			// The avatar shows the last two characters of the third space-separated part, e.g.
			// "ABCD" gives "CD". Parts of two characters or fewer are shown whole. With fewer than
			// three parts, the avatar text is cleared.
			String[] addressArray = item.address.split(" ");
			if(addressArray.length >= 3){
				int lastLength = addressArray[2].length();
				avatarText.setText(lastLength>2?addressArray[2].substring(lastLength-2):addressArray[2]);
			} else {
				avatarText.setText("");
			}
			// This local shadows the field, so the field is reached as this.nameText on the next
			// line.
			String nameText = joinTextWithSeparator(item.name, item.userName);
            // Parts of the name matching keyword get the text_high_light style, using the current
            // top activity.
            this.nameText.setText(StringUtil.highlightText(nameText,keyword,CunAppActivitiesManager.getTopActivity(),R.style.text_high_light));

			addressText.setText(item.address);

			// With 5 items, only position 4 is last; INVISIBLE hides its separator while keeping
			// the space it takes.
			boolean isLast = position == length - 1;
			separatorLine.setVisibility(isLast? View.INVISIBLE : View.VISIBLE);
		}
	}

	static class _Handler extends WeakReferenceHandler<StationSearchAdapter> {

		public _Handler(StationSearchAdapter obj) {
			super(obj);
		}

		@Override
		protected void onMessage2(Message msg, StationSearchAdapter obj) {
			dex2jar2.b(dex2jar2.a() ? 1 : 0);
			if (obj != null) {
				BaseProxy.Param result = (BaseProxy.Param) msg.obj;
                // Results are used only when MessageHelper accepts the param. Then what 1 goes to
                // updateSearchState and what 2 to onBindResult, each with result.isSuccess().
                if(MessageHelper.getInstance().isSuccessParam(result, CunAppActivitiesManager.getTopActivity())) {
                    if (msg.what == 1) {
                        obj.updateSearchState(result.isSuccess());
                    } else if (msg.what == 2) {
                        obj.onBindResult(result.isSuccess());
                    }
                }
			}
		}
	}

}
