/*
 * Renders a text block on a detail page and turns phone-number-like digit runs into tappable links
 * that open the dialer. The holder looks up its TextView once in the constructor. bind either
 * clears the text or hands it to linkifyPhoneNumbers, which adds spans, sets the text and installs
 * the link movement method. Each span's click builds a tel: URI from the matched characters.
 */
package com.taobao.cun.bundle.agriculture.ui.dynamic.holder.detail;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Browser;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.cun.bundle.agriculture.R;
import com.taobao.cun.bundle.community.model.mix.TextItemModel;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AgricultureInfoDetailContentProvider implements IComponentHolderProvider {

	@Override
	public BaseViewHolder createHolder(Context context, ViewGroup viewGroup) {
		View view = LayoutInflater.from(context).inflate(R.layout.cun_agriculture_holder_information_detail_content_item, viewGroup,
				false);
		return new CommunityPostContentHolder(view);
	}

	public class CommunityPostContentHolder extends BaseViewHolder<TextItemModel> {
		private TextView contentView;
		private View itemView;
		private TextItemModel textItem;

		public CommunityPostContentHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			// bindViews must run after itemView is stored, because it searches that field.
			bindViews();
		}

		public void bindViews() {
			contentView = (TextView) itemView.findViewById(R.id.post_content);
		}

		@Override
		public void bind(int i, ComponentDataWrapper<TextItemModel> componentDataWrapper,
				IComponentFeature iComponentFeature) {
			textItem = componentDataWrapper.getData();
			// Null text clears the view so that a reused holder does not keep the previous item's
			// content.
			if (textItem.text != null) {
				SpannableString spanable = new SpannableString(textItem.text);
				String input = textItem.text;
				linkifyPhoneNumbers(spanable, input);
			} else {
				contentView.setText(null);
			}
		}

		@Override
		public void recycle() {

		}

		// Turns phone numbers in the text into clickable dial links
		private void linkifyPhoneNumbers(SpannableString spanable, String input) {
			// Matches an optional 86 prefix followed by 3-4-4 dashed, 3-8 dashed, 4-7 dashed or 11
			// bare digits. For example, "call 12345678901" gets one span over the eleven digits.
			Pattern p = Pattern.compile("(86)?(\\d{3}-\\d{4}-\\d{4}|\\d{3}-\\d{8}|\\d{4}-\\d{7}|\\d{11})");
			Matcher m = p.matcher(input);
			int index = 0;
			// Each search restarts at the previous match's end, so matches never overlap, and the
			// break stops the loop once the input's end is reached.
			while (m.find(index)) {
				index = m.end();
				MyUrlSpan span = new MyUrlSpan(m.group());
				// The span covers exactly the matched characters, including the 86 prefix when
				// present.
				spanable.setSpan(span, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				if (index >= input.length())
					break;
			}
			contentView.setText(spanable);
			// Without LinkMovementMethod the TextView would not pass taps to the spans' onClick.
			contentView.setMovementMethod(LinkMovementMethod.getInstance());
		}

		@SuppressLint("ParcelCreator")
		class MyUrlSpan extends URLSpan {
			public MyUrlSpan(String url) {
				super(url);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setUnderlineText(true);
				ds.setColor(Color.BLUE);
			}

			@Override
			public void onClick(View widget) {
				// getURL returns the matched text with any dashes, for example tel:010-12345678.
				Uri uri = Uri.parse("tel:" + getURL());
				final Context context = widget.getContext();
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
				try {
					context.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					// When no activity can handle the intent, a warning is logged instead of
					// crashing.
					Log.w("URLSpan", "Actvity was not found for intent, " + intent.toString());
				}
			}
		}
	}
}
