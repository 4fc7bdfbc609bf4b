/*
 * Switches a chat input area between text and voice modes by changing the visibility of three
 * views. The constructor looks these up once by id under the root view, so those ids must exist in
 * it.
 */
package com.alibaba.icbu.openatm.activity.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.icbu.openatm.R;

/**
 * 
 * 语音输入
 */
public class TalkingInputZone {
	private View rootView;
	private View inputTextZone;
	private View audioInputZone;
	private TextView audioTipView;
	public TalkingInputZone(View rootView) {
		this.rootView = rootView;
		inputTextZone = rootView.findViewById(R.id.chat_inputtext_zone);
		audioInputZone = rootView.findViewById(R.id.audio_input_zone);
		audioTipView = (TextView) rootView.findViewById(R.id.audio_tip);
	}
	
	public void showAudioInput() {
		// INVISIBLE rather than GONE keeps each zone's space, so switching modes does not shift
		// the layout.
		inputTextZone.setVisibility(View.INVISIBLE);
		audioInputZone.setVisibility(View.VISIBLE);
		// The tip stays hidden until setAudioTip gives it non-empty text; showTextInput leaves its
		// visibility unchanged.
		audioTipView.setVisibility(View.INVISIBLE);
	}
	public void showTextInput() {
		inputTextZone.setVisibility(View.VISIBLE);
		audioInputZone.setVisibility(View.INVISIBLE);
	}

	public void setVolumeLevel(int level) {

	}
	public void setAudioTip(String tip, boolean highlight) {
		audioTipView.setText(tip);
		audioTipView.setVisibility(TextUtils.isEmpty(tip) ? View.INVISIBLE : View.VISIBLE);
		// Highlight gives white text on the tip background drawable; otherwise the text is black
		// on a transparent background.
		if(highlight){
			audioTipView.setTextColor(audioTipView.getResources().getColor(R.color.white));
			audioTipView.setBackgroundResource(R.drawable.atm_audio_tip_bg);
		}
		else{
			audioTipView.setTextColor(audioTipView.getResources().getColor(R.color.content_black));
			audioTipView.setBackgroundResource(R.color.transparent);
		}
	}
}
