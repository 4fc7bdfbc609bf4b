/*
 * A rate list adapter that reuses the parent's cell views but strips voice input from them. After
 * the parent builds or recycles a cell, the adapter hides the voice-input button and its tip and
 * replaces the text box hint with a fixed prompt. Each lookup is null-checked, so cells without
 * these views pass through unchanged.
 */
package com.taobao.tao.rate.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.taobao.cun.bundle.rate.R;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.widget.fragment.RateListAdapter;
import com.taobao.tao.rate.kit.widget.voiceinput.SpeechSearchComponent;

import java.util.List;

public class CTRateListAdapter extends RateListAdapter {

	public CTRateListAdapter(IRateContext rateContext, List<RateCell> rateList,
			SpeechSearchComponent mSpeechSearchComponent) {
		super(rateContext, rateList, mSpeechSearchComponent);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The parent may hand back a recycled convertView. Applying the changes on every call
		// keeps every reused cell in the same state.
		View rateCellView = super.getView(position, convertView, parent);
		
		View voiceInputView = rateCellView
				.findViewById(R.id.voiceinput_btn);
		if(voiceInputView != null){
			voiceInputView.setVisibility(View.GONE);
		}
		
		// Overrides whatever hint the parent set, and does so on each getView call.
		EditText mMainContent = (EditText) rateCellView.findViewById(R.id.et_rate_text);
		if(mMainContent != null){
			mMainContent.setHint("商品是否给力，快分享你的购买心得吧！");
		}
		View mRateVoiceInputTip = rateCellView.findViewById(R.id.rate_voiceinput_tip);
		if(mRateVoiceInputTip != null){
			mRateVoiceInputTip.setVisibility(View.GONE);
		}
		
		return rateCellView;
		
	}
}
