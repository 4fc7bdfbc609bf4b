/*
 * Supplies topic labels as CheckedTextViews to an AutoFormatAdapter, which reads the gap, padding,
 * minimum-height and text-size getters. setTopics wraps each name in '#' and resets the selection.
 * Item clicks keep at most one topic checked. selectedView is the last tapped view,
 * checkedPositions records the checked position so views can be created again in the same state,
 * and selectedTopic holds its text. getSelectedTopicName returns that text without the '#' marks.
 */
package com.taobao.cun.bundle.community.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.mtop.response.model.TopicModel;
import com.taobao.cun.bundle.community.util.CommunityUtUtil;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.autoformat.AutoFormatAdapter;
import com.taobao.cun.util.Logger;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityTopicAdapter extends AutoFormatAdapter{
	private ArrayList<String> topicTexts = new ArrayList<String>();
	private Context context;
	private CheckedTextView selectedView;
	/**
	 * At most one bit is set, because every click clears the set before marking a position.
	 */
	private BitSet checkedPositions = new BitSet();
	
	private String selectedTopic = null;
	
	private int itemSpacing;
	private int lineSpacing;
	
	private int horizontalPadding = 0;
	/**
	 * Returned as the minimum tag height, not used as a spacing.
	 */
	private int largeSpacing;
	
	private int textSize;
	
	public CommunityTopicAdapter(Context context){
		this.context = context;
		Resources resources = context.getResources();
        this.itemSpacing = UIHelper.toPixels(8, resources);
        this.lineSpacing = UIHelper.toPixels(10, resources);
        this.largeSpacing = UIHelper.toPixels(18, resources);
        this.textSize = UIHelper.toPixels(14, resources);
	}

	public void setTopics(List<TopicModel> topics) {
		// A null or empty list returns early and keeps the previous topics and selection.
		if(topics == null || topics.size() == 0){
			return;
		}
		
		this.topicTexts.clear();
		this.checkedPositions.clear();
		this.selectedTopic = null;
		this.selectedView = null;
		
		for(TopicModel model:topics){
			// Example: a name of "news" becomes "#news#". getSelectedTopicName strips the marks
			// back to "news".
			String name = "#"+model.name+"#";
			this.topicTexts.add(name);
		}

		notifyDataChanged();
	}

	@Override
	public int getItemCount() {
		return this.topicTexts.size();
	}

	@Override
	public TextView createItemView(final int position) {
		final CheckedTextView textView = new CheckedTextView(context);
        // The size is in pixels because the constructor has already converted it with
        // UIHelper.toPixels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Float.valueOf(getTextSize()));
        textView.setTextColor(context.getResources().getColorStateList(R.color.community_label_color));
        // 0xffffff has a zero alpha byte, so the background is fully transparent.
        textView.setBackgroundColor(0xffffff);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(getHorizontalPadding(), 0, getHorizontalPadding(), 0);
        
		textView.setSingleLine();
		textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		textView.setMarqueeRepeatLimit(0);

        textView.setText(topicTexts.get(position));
        // Views created again, for example after notifyDataChanged, get their checked state from
        // the BitSet rather than from an old view.
        textView.setChecked(checkedPositions.get(position));
        
        textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the checked view unchecks it and clears the topic, tapping it again
				// checks it, and tapping another view unchecks the previous one. Example: tap 2,
				// then tap 2 again, and nothing is selected; tap 5 after tap 2, and only 5 is
				// checked.
				checkedPositions.clear();
				if(selectedView == textView){
					if(selectedView.isChecked()){
						textView.setChecked(false);
						selectedTopic = null;
					}else{
						textView.setChecked(true);
						selectedTopic = topicTexts.get(position);
						checkedPositions.set(position);
					}
				}else{
					if(selectedView != null){
						selectedView.setChecked(false);
					}
					
					textView.setChecked(true);
					selectedTopic = topicTexts.get(position);
					checkedPositions.set(position);
				}
				
				// Updated even after an uncheck, so a second tap on the same view takes the
				// re-check branch.
				selectedView = textView;
				
				Map<String,String> trackParams = new HashMap<String,String>();
				// The name is null after a deselect, and HashMap accepts null values.
				trackParams.put("name", getSelectedTopicName());
				CommunityUtUtil.sendTraceWithParams("Page_CunCommunityPublishPost", "SelectTopic",trackParams);
				
				Logger.logVerbose("CommunityTopicAdapter", "select position = "+position+",name = "+selectedTopic);
			}
		});
        return textView;
	}
	
	// Topic text without the surrounding '#' marks
	public String getSelectedTopicName(){
		// Stored texts always carry both '#' marks, so the length is at least 2 and the substring
		// cannot fail. "##" yields an empty string.
		if(selectedTopic == null || selectedTopic.trim().length() == 0){
			return null;
		}
		
		return selectedTopic.substring(1, selectedTopic.length()-1);
	}

	@Override
	public int getHorizontalGap() {
		return this.itemSpacing;
	}

	@Override
	public int getVerticalGap() {
		return this.lineSpacing;
	}

	@Override
	public int getHorizontalPadding() {
		return horizontalPadding;
	}

	@Override
	public int getTagMinHeight() {
		return largeSpacing;
	}

	@Override
	public int getTextSize() {
		return this.textSize;
	}
}
