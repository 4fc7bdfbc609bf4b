/*
 * Shows a post's body text with phone numbers turned into tappable dial links. bindData hands the
 * content to linkifyPhones, which scans it with a regular expression and attaches a MyUrlSpan over
 * each match. It then sets the text and a LinkMovementMethod so that the spans receive taps. A
 * tapped span opens a tel: URI through an ACTION_VIEW intent and records a click.
 */
package com.taobao.cun.bundle.community.ui.adapter.holder.postdetail;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Browser;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.ui.adapter.holder.ICommunityViewHolder;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityPostContentModel;
import com.taobao.cun.bundle.community.util.CommunityUtUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommunityPostContentHolder implements ICommunityViewHolder<CommunityPostContentModel> {
	private CommunityPostContentModel model;
	private TextView contentView;
	private Context context;
	private View rootView;

	@Override
	public View createView(Context context, ViewGroup parent) {
		this.context = context;
		rootView = LayoutInflater.from(context).inflate(R.layout.layout_community_post_content_item, parent, false);
		contentView = (TextView)rootView.findViewById(R.id.post_content);
		return rootView;
	}

	@Override
	public void bindData(int position,CommunityPostContentModel model) {
		this.model = model;
		// Text is set inside linkifyPhones; a null content clears the view.
		if (model.content != null){
			
			SpannableString spannableString = new SpannableString(this.model.content);
			linkifyPhones(spannableString,this.model.content);
		}else{
			contentView.setText(null);
		}
	}
	
	// 将文本中的电话号码设为可点击的拨号链接
	private void linkifyPhones(SpannableString s,String text){
		// The pattern takes an optional leading 86 followed by one of four digit shapes; for
		// example, "010-12345678" fits \d{3}-\d{8}.
		Pattern pattern = Pattern.compile("(86)?(\\d{3}-\\d{4}-\\d{4}|\\d{3}-\\d{8}|\\d{4}-\\d{7}|\\d{11})");
		Matcher matcher = pattern.matcher(text);
		int start = 0;
		
		// find(start) resets the matcher and searches from start, which each pass moves to the end
		// of the last match; every alternative needs digits, so no match is empty and the loop
		// always advances.
		while (matcher.find(start)){
			start = matcher.end();
			
			String tel = matcher.group();
			
			s.setSpan(new MyUrlSpan(tel),
					matcher.start(), matcher.end(),
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			
			// For example, in "call 010-12345678" (17 chars) the match covers 5 to 17, start
			// becomes 17, and the loop stops without another search.
			if (start >= text.length()){
				break;
			}
		}
		
		contentView.setText(s);
		contentView.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	/**
	 * URLSpan is Parcelable, and this annotation silences Android lint's demand for a CREATOR
	 * field.
	 */
	@SuppressLint("ParcelCreator")
	class MyUrlSpan extends URLSpan {
		public MyUrlSpan(String url){
			super(url);
		}
		
		@Override
		public void updateDrawState(TextPaint ds){
			super.updateDrawState(ds);
			
			ds.setUnderlineText(true);
			ds.setColor(Color.BLUE);
		}
		
		@Override
		public void onClick(View widget) {
			// getURL() returns the matched text, so the intent data is "tel:" plus that number
			// with its dashes kept.
			Uri uri = Uri.parse("tel:" + getURL());
			Context context = widget.getContext();
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.putExtra(Browser.EXTRA_APPLICATION_ID,
					context.getPackageName());
			try {
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Log.w("URLSpan","Actvity was not found for intent, "+ intent.toString());
			}
			
			CommunityUtUtil.trackClick("Page_CunCommunityPostDetail", "ClickPhone");
		}
	}

}
