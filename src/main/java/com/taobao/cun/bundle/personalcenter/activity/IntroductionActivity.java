/*
 * Static introduction screen. It loads the activity_about layout, fills its text views from string
 * resources, and bolds a leading run of characters in several paragraphs with StyleSpan.
 */
package com.taobao.cun.bundle.personalcenter.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Window;
import android.widget.TextView;

import com.taobao.cun.bundle.personalcenter.R;
import com.taobao.cun.ui.TextTitleView;

public class IntroductionActivity extends FragmentActivity {

	private TextTitleView titleTextView;
	private TextView versionTv, checkNewVersionTv;

	private TextView textView1;

	private TextView textView2;

	private TextView textView3;

	private TextView textView4;

	private TextView textView5;

	private TextView textView6;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about);
		titleTextView = (TextTitleView) findViewById(R.id.my_title);
		titleTextView = (TextTitleView) findViewById(R.id.my_title);
		textView1 = (TextView) findViewById(R.id.text1_about);
		textView2 = (TextView) findViewById(R.id.text2_about);
		textView3 = (TextView) findViewById(R.id.text3_about);
		textView4 = (TextView) findViewById(R.id.text4_about);
		textView5 = (TextView) findViewById(R.id.text5_about);
		textView6 = (TextView) findViewById(R.id.text6_about);
		textView1.setText(getString(R.string.text1_about));
		SpannableString msp = new SpannableString(getString(R.string.text2_about));
		// Bolds characters 0 to 3, since the end index 4 is exclusive. The string must have at
		// least 4 characters, or setSpan throws IndexOutOfBoundsException.
		msp.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, 0);
		textView2.setText(msp);
		SpannableString msp3 = new SpannableString(getString(R.string.text3_about));
		msp3.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, 0);
		textView3.setText(msp3);
		SpannableString msp4 = new SpannableString(getString(R.string.text4_about));
		// This span covers six characters, indices 0 to 5, so text4_about needs at least six
		// characters.
		msp4.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, 0);
		textView4.setText(msp4);
		SpannableString msp6 = new SpannableString(getString(R.string.text6_about));
		msp6.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, 0);
		textView6.setText(msp6);
	}

	

}
