/*
 * Collects free-text feedback and submits it with the app version through CommonProxy. The submit
 * button is enabled and styled green only while the input is non-empty; this is rechecked on every
 * edit and on resume. The result comes back as a Message with what set to CODE_FEEDBACK. MyHandler
 * then toasts and finishes on success, or toasts an error otherwise.
 */
package com.taobao.cun.bundle.personalcenter.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.personalcenter.R;
import com.taobao.cun.bundle.personalcenter.proxy.CommonProxy;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.WeakReferenceHandler;

@TrackAnnotation(pageName = FeedbackActivity.PAGE_NAME, spm = FeedbackActivity.SPM)
public class FeedbackActivity extends FragmentActivity implements View.OnClickListener {

	public static final String PAGE_NAME = "Page_CunFeedback";
	public static final String SPM = "8216914";
	private Button submit;
	private EditText feedback;
	/**
	 * Created right after initViews in onCreate. Clicks can only arrive after onCreate returns, so
	 * it is set before onClick uses it.
	 */
	private MyHandler myHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_activity);
		initViews();
		myHandler = new MyHandler(this);
	}

	private void initViews() {
		submit = (Button) findViewById(R.id.submit);
		submit.setOnClickListener(this);
		feedback = (EditText) findViewById(R.id.feedback);
		// 动态监听textwatcher
		feedback.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence text, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence text, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Runs after every change, deletions included, so clearing the text disables
				// submit at once.
				checkInput();
			}
		});
		feedback.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					BundlePlatform.getService(TraceService.class).setPageProperty(PAGE_NAME, "InputBox");
				}
			}
		});
		UIHelper.showKeyboard(this, feedback);
	}

	/**
	 * 根据输入控制提交按钮的ui
	 */
	private void checkInput() {
		String input = feedback.getText().toString();
		// Any character counts, whitespace included. For example, "   " enables submit.
		if (input.length() > 0) {
			submit.setTextColor(Color.parseColor("#ffffff"));
			submit.setBackgroundResource(R.drawable.user_center_feedback_button_green);
			submit.setClickable(true);
		} else {
			submit.setBackgroundResource(R.drawable.button_disable);
			submit.setTextColor(getResources().getColor(R.color.send_disable));
			submit.setClickable(false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reapplies the button state when the activity returns to the foreground, including when
		// the text was restored.
		checkInput();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Hides the keyboard on pause so it does not linger after leaving the screen.
		UIHelper.hideKeyboard(this, feedback);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.submit) {
			BundlePlatform.getService(TraceService.class).setPageProperty(PAGE_NAME, "Submit");
			// The proxy gets a message already bound to myHandler with what set to CODE_FEEDBACK,
			// and the handler switches on that value.
			CommonProxy.getInstance().createFeedback(myHandler.obtainMessage(CODE_FEEDBACK), feedback.getText().toString(), CunAppContext.getVersionName());
		}
	}

	private static final int CODE_FEEDBACK = 1000;

	/**
	 * Static, so it holds no implicit reference to the activity; the activity arrives as the
	 * onMessage2 argument.
	 */
	static class MyHandler extends WeakReferenceHandler<FeedbackActivity> {

		public MyHandler(FeedbackActivity baseAcitivity) {
			super(baseAcitivity);
		}

		@Override
		protected void onMessage2(Message msg, FeedbackActivity baseacivity) {

			// Only messages that MessageHelper accepts as successful reach the switch. Anything
			// else is ignored here.
			if (MessageHelper.getInstance().isSuccessMessage(msg, baseacivity)) {
				switch (msg.what) {
				case CODE_FEEDBACK:
					CommonProxy.Feedback feedBackResult = (CommonProxy.Feedback) msg.obj;
					// A null result does nothing: no toast, and the activity stays open.
					if (feedBackResult != null) {
						UIHelper.hideKeyboard(baseacivity, baseacivity.feedback);
						// Only SUCCESS finishes the activity. Any other response type keeps the
						// typed text on screen for another try.
						if (feedBackResult.getResponseType() == BaseProxy.ResponseType.SUCCESS) {
							UIHelper.showShortToast(baseacivity, R.string.feedback_ok);
							baseacivity.finish();
						} else {
							UIHelper.showShortToast(baseacivity, R.string.error);
						}
					}
					break;
				}
			}

		}
	}
}
