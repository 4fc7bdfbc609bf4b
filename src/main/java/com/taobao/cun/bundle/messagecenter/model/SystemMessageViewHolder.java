/*
 * Fills a system message row. The normal binding is kept, the number label and its caption are
 * hidden, and a tap on the zone routes to the model's action URL when it holds non-blank text.
 */
package com.taobao.cun.bundle.messagecenter.model;

import android.content.Context;
import android.view.View;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.util.StringUtil;

import java.util.List;

public class SystemMessageViewHolder extends NormalMessageViewHolder {

	@Override
	public View createView(final Context context, List<MessageViewModel> models,
			int position) {
		View v = super.createView(context, models, position);
		
		// The cast requires the factory to place a SystemMessageViewModel at this position.
		final SystemMessageViewModel model = (SystemMessageViewModel)models.get(position);
		num.setVisibility(View.GONE);
		numText.setVisibility(View.GONE);
		zone.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(StringUtil.containsNonWhitespace(model.actionUrl)) {
					BundlePlatform.route(context, model.actionUrl);
				}				
			}
		});
		
		return v;
	}

}
