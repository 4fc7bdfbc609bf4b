/*
 * Fills an express message row: the base class builds and binds the shared layout, then this shows
 * the tracking number and sets a zone tap that routes to the message URL with an extra flag.
 */
package com.taobao.cun.bundle.messagecenter.model;

import android.content.Context;
import android.view.View;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.util.StringUtil;

import java.util.List;

public class ExpressMessageViewHolder extends NormalMessageViewHolder {

	@Override
	public View createView(final Context context, List<MessageViewModel> models,
			final int position) {
		View v = super.createView(context, models, position);
		
		final ExpressMessageViewModel model = (ExpressMessageViewModel)models.get(position);
		// A blank number hides the label with INVISIBLE, so it keeps its space in the row.
		if(StringUtil.containsNonWhitespace(model.expressNumber)) {
			num.setText(model.expressNumber);
		}else {
			num.setVisibility(View.INVISIBLE);
		}
		
		zone.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String url = model.actionUrl;
				// Appends the flag with the right separator: "a/b" becomes "a/b?h5BizType=tb", and
				// "a?x=1" becomes "a?x=1&h5BizType=tb".
				if(url.contains("?")) {
					url += ("&h5BizType=tb");
				}else {
					url += ("?h5BizType=tb");
				}
				BundlePlatform.route(context, url);
			}
		});
		
		return v;
	}

}
