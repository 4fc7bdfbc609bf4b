/*
 * Shows a role's preference options as checkable chips. setPreferences supplies all labels plus
 * the selected ones, and selection is recorded as bit positions in a BitSet. Each chip is a
 * CheckedTextView whose click flips its bit and adds or removes its label in the FamilyRoleModel
 * passed to the constructor. That model is edited in place, so whoever holds it sees the selection
 * without asking this adapter.
 */
package com.taobao.cun.family.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.cun.family.R;
import com.taobao.cun.family.model.FamilyRoleModel;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.autoformat.AutoFormatAdapter;

import java.util.ArrayList;
import java.util.BitSet;

public  class FamilyRolePreferenceAdapter extends AutoFormatAdapter{
	private Context context;
	private int horizontalGap;
	private int verticalGap;
	private  int horizontalPadding;
	private int tagMinHeight;
	private  int textSize;
	
	private ArrayList<String> preferences = new ArrayList<String>();
	/**
	 * Bit i set means preferences.get(i) is selected. The bits are positions, not labels.
	 */
	private BitSet selectedTags = new BitSet();
	/**
	 * The model is shared with the caller and changed by chip clicks.
	 */
	private FamilyRoleModel model;
	
	public FamilyRolePreferenceAdapter(Context context, FamilyRoleModel model){
		this.context=context;
		this.model = model;
		Resources res = context.getResources();
		horizontalGap = UIHelper.toPixels(7, res);
		verticalGap = UIHelper.toPixels(7, res);
		horizontalPadding = UIHelper.toPixels(9, res);
		tagMinHeight = UIHelper.toPixels(25, res);
		textSize = UIHelper.toPixels(12, res);
	}
	
	/**
	 * Null data clears both labels and bits. Selected labels missing from data are ignored. For
	 * example, data [a, b, c] with selected [c, x] sets only bit 2. indexOf marks only the first
	 * of any duplicate labels.
	 */
	public void setPreferences(ArrayList<String> data, ArrayList<String> selected){
		dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
		if(data==null){
			preferences.clear();
			selectedTags.clear();
			notifyDataChanged();
		}else{
			preferences=new ArrayList<String>(data);
			// Bits are cleared before re-marking because positions refer to the new list.
			selectedTags.clear();
			if(selected!=null){
				for(String tag: selected){
					int index=data.indexOf(tag);
					if(index>=0){
						selectedTags.set(index);
					}
				}
			}
			notifyDataChanged();
		}
	}
	
	@Override
	public int getItemCount() {
		return preferences.size();
	}

	@Override
	public TextView createItemView(final int position) {
		dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
		final CheckedTextView tagView = new CheckedTextView(context);
		tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
		// A color state list, so the text color follows the checked state.
		tagView.setTextColor(context.getResources().getColorStateList(R.color.family_role_preference_tag_label));
		tagView.setBackgroundResource(R.drawable.family_role_preference_tag_bg);
		tagView.setGravity(Gravity.CENTER);
		tagView.setPadding(getHorizontalPadding(), 0, getHorizontalPadding(), 0);
		tagView.setSingleLine();
		tagView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		tagView.setMarqueeRepeatLimit(0);
		tagView.setText(preferences.get(position));
		// The initial checked state comes from the bit for this position.
		tagView.setChecked(selectedTags.get(position));
		tagView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
				// The BitSet is the source of truth. The chip's checked state and model.tags
				// follow it after each flip.
				selectedTags.flip(position);
				tagView.setChecked(selectedTags.get(position));
				if(selectedTags.get(position)){
					// model.tags is created on the first selection if it is still null.
					if(model.tags==null){
						model.tags = new ArrayList<String>();
					}
					model.tags.add(preferences.get(position));
				}else{
					if(model.tags!=null){
						// List.remove drops the first matching label only.
						model.tags.remove(preferences.get(position));
					}
				}
			}
			
		});
		return tagView;
	}

	@Override
	public int getHorizontalGap() {
		return horizontalGap;
	}

	@Override
	public int getVerticalGap() {
		return verticalGap;
	}

	@Override
	public int getHorizontalPadding() {
		return horizontalPadding;
	}

	@Override
	public int getTagMinHeight() {
		return tagMinHeight;
	}

	@Override
	public int getTextSize() {
		return textSize;
	}
	
}
