package com.taobao.cun.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import unnamed.R;

/**
 * The error placeholder under the name the screens import: com.taobao.cun.bundle.ErrorView, whose
 * content text may also be styled text and may take a click.
 */
public class ErrorView extends com.taobao.cun.bundle.ErrorView {

	public ErrorView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setContent(CharSequence content) {
		((TextView) findViewById(R.id.content)).setText(content);
	}

	public void setContentOnLickListener(View.OnClickListener listener) {
		findViewById(R.id.content).setOnClickListener(listener);
	}
}
