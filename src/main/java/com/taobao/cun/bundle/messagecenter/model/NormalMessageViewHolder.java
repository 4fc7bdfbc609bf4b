/*
 * Builds and binds a message row from the express_message_item layout. The first call inflates the
 * layout, caches its child views in fields that subclasses also use, and tags the root with this
 * holder. Later calls rebind the same views for a new position. The row click reads the models and
 * position saved by the latest call, so it acts on what is currently shown. Subclasses call
 * createView first and then adjust the num, numText and zone views.
 */
package com.taobao.cun.bundle.messagecenter.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.messagecenter.R;
import com.taobao.cun.util.AsyncBitmap;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.TimeUtil;

import java.util.List;

public class NormalMessageViewHolder extends MessageViewHolder {

	TextView titleTime;
	ImageView icon;
	TextView title;
	TextView info;
	TextView num;
	TextView numText;
	TextView detail;
	View zone;
	private View rootView;
	/**
	 * Refreshed on every createView call; the root click listener is attached only once, so it
	 * reads these fields instead of capturing arguments.
	 */
	private List<MessageViewModel> currentModels;
	private int currentPosition;

	/**
	 * Created lazily for the first row with an icon URL and then reused.
	 */
	private AsyncBitmap bitmapLoader = null;
	@Override
	public View createView(final Context context, final List<MessageViewModel> models, final int position) {
		if(rootView == null) {
			rootView = View.inflate(context, R.layout.express_message_item, null);
			zone = rootView.findViewById(R.id.express_zone);
			titleTime = (TextView)rootView.findViewById(R.id.express_title_time);
			icon = (ImageView)rootView.findViewById(R.id.express_item_icon);
			title = (TextView)rootView.findViewById(R.id.express_message_title);
			info = (TextView)rootView.findViewById(R.id.express_message_info);
			num = (TextView)rootView.findViewById(R.id.express_num);
			numText = (TextView)rootView.findViewById(R.id.express_num_text);
			detail = (TextView)rootView.findViewById(R.id.express_message_detail);
			rootView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(currentModels != null) {
						NormalMessageViewModel model = (NormalMessageViewModel) currentModels.get(currentPosition);
						if(model != null) {
							if(StringUtil.containsNonWhitespace(model.actionUrl)) {
								BundlePlatform.route(context, model.actionUrl);
							}
						}
					}
				}
			});
			rootView.setTag(this);
		}

		currentModels = models;
		currentPosition = position;
		NormalMessageViewModel model = (NormalMessageViewModel)models.get(position);
		if(StringUtil.containsNonWhitespace(model.iconUrl)) {
			if(bitmapLoader == null) {
				bitmapLoader = new AsyncBitmap();
			}
			bitmapLoader.loadImage(model.iconUrl, icon);
			icon.setVisibility(View.VISIBLE);
		}else {
			// With no icon URL a placeholder drawable is shown; visibility is only changed in the
			// URL branch.
			icon.setImageResource(R.drawable.ic_banner_avatar);
		}

		//展示时间
		String time = model.time;
		// The time string holds the model's numeric creation time; zero, negative or unparseable
		// values clear and hide the header.
		if (StringUtil.toLongOrZero(time) > 0) {
			titleTime.setText(TimeUtil.formatTimestamp(StringUtil.toLongOrZero(time)));
		    // The header is hidden when the previous model's time formats to the same text as this
		    // one, so each run of equal formatted times shows a single header; the first row
		    // always shows it.
		    if(position > 0) {
	             String lastTime = ((NormalMessageViewModel)models.get(position - 1)).time;
                 String currentDate = TimeUtil.formatTimestamp(StringUtil.toLongOrZero(lastTime));
                 String lastDate = titleTime.getText().toString();
                 if (lastDate.equalsIgnoreCase(currentDate)) {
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
		info.setText(model.info);
		return rootView;
	}
}
