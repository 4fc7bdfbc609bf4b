/*
 * Builds and binds a transaction message row from the transaction_message_item layout, inflating
 * it and caching its child views on the first call only. Each call casts the model at the
 * position, and the one before it, to TransactionMessageViewModel, so the list must hold only that
 * type. The time header, title, content and a zone tap routing to the action URL are rebound on
 * every call.
 */
package com.taobao.cun.bundle.messagecenter.model;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.messagecenter.R;
import com.taobao.cun.util.StringUtil;

import java.util.List;

public class TransactionMessageViewHolder extends MessageViewHolder {
	TextView titleTime;
	TextView title;
	TextView info;
	TextView detail;
	View zone;
	private View rootView;

	@Override
	public View createView(final Context context,
			final List<MessageViewModel> models, final int position) {
		if(rootView == null) {
			rootView = View.inflate(context, R.layout.transaction_message_item, null);
			zone = rootView.findViewById(R.id.transaction_zone);
			titleTime = (TextView)rootView.findViewById(R.id.transaction_title_time);
			title = (TextView)rootView.findViewById(R.id.transaction_message_title);
			info = (TextView)rootView.findViewById(R.id.transaction_message_info);
			detail = (TextView)rootView.findViewById(R.id.transaction_message_detail);
			rootView.setTag(this);
		}
		
		final TransactionMessageViewModel model = (TransactionMessageViewModel)models.get(position);
		
		String time = model.time;
		// The time is already formatted text. It is compared, ignoring case, with the previous
		// model's time, and the header is hidden when they match, so two rows with equal time text
		// share the first row's header.
		if (StringUtil.containsNonWhitespace(time)) {
			titleTime.setText(time);
			if(position > 0) {
				String lastTime = ((TransactionMessageViewModel)models.get(position - 1)).time;
				String lastDate = lastTime ;
				String currentDate = titleTime.getText().toString();
				if (currentDate.equalsIgnoreCase(lastDate)) {
					titleTime.setVisibility(View.GONE);
				} else {
					titleTime.setVisibility(View.VISIBLE);
				}
			}else {
				titleTime.setVisibility(View.VISIBLE);
			}
		} else {
			titleTime.setText("");
			titleTime.setVisibility(View.GONE);
		}
		title.setText(model.title);
		info.setText(model.content);
		
		zone.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String url =model.actionUrl;
				// protocol-relative URLs get an explicit scheme
				if (StringUtil.containsNonWhitespace(url) && url.startsWith("//")) {
					url = "http:" + url;
				}
				BundlePlatform.route(context, url);
			}
		});
		return rootView;
	}

}
