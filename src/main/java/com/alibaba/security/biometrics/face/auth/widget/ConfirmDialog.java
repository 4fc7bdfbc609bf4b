/*
 * Builds a confirmation dialog from a message, an optional sub-message and up to two labelled
 * buttons, each with its own listener. Builder collects the values, and create() constructs the
 * dialog and shows it at once. Views are bound in setupViews when the dialog's onCreate runs. A
 * button whose label is null or empty is hidden. When exactly one button remains, a tap anywhere
 * in the button area is forwarded to it.
 */
package com.alibaba.security.biometrics.face.auth.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.security.biometrics.face.auth.util.StringUtil;
import com.alibaba.security.biometrics.facelivenesssdk.R;
import com.alibaba.security.biometrics.util.LogUtil;

/**
 *  确认框
 */
public class ConfirmDialog extends Dialog {
	private TextView okText;//确认的文案
	private TextView cancelText;//取消的文案
	private TextView messageText;
	private TextView subMessageText;
	private View okButton;//确认的按钮
	private View cancelButton;//取消的按钮
	private View iconsView;//警告icon
	private View buttonContainer;//按钮的容器
	/**
	 * Holds this dialog so the anonymous click handlers can pass it to the listeners.
	 */
	private ConfirmDialog self;//实例化的时候内部实例
	
	private String okLabel;//确认的文案
	private String cancelLabel;//取消的文案
	private String message;
	private String subMessage;
	private OnClickListener okListener;//确认的监听事件
	private OnClickListener cancelListener;//取消的监听事件
	
	private Context context;
	private boolean showIcons = false;
	public ConfirmDialog(Context context, String message, String subMessage,
			String okLabel, OnClickListener okListener, String cancelLabel,
			OnClickListener cancelListener,boolean showIcons) {
		// The constructor only stores values; nothing is inflated until onCreate.
		super(context, R.style.ConfirmDialog);
		this.context = context;
		this.message = message;
		this.subMessage = subMessage;
		this.okLabel = okLabel;
		this.cancelLabel = cancelLabel;
		this.okListener = okListener;
		this.cancelListener = cancelListener;
		this.self = this;
		this.showIcons = showIcons;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setupViews();
	}
	/**
	 *  view初始化
	 */
	public void setupViews() {
		View layout = LayoutInflater.from(context).inflate(R.layout.face_confirm_dialog, null);
		setContentView(layout);
		//初始化 后去所有的view
		this.okText = (TextView) layout.findViewById(R.id.abface_dialog_ok_text);
		this.cancelText = (TextView) layout.findViewById(R.id.abface_dialog_cancel_text);
		this.messageText = (TextView) layout.findViewById(R.id.abface_dialog_msg);
		this.subMessageText = (TextView)layout.findViewById(R.id.abface_dialog_msg_2);
		View splitView = (View)layout.findViewById(R.id.abface_dialog_split);
		// The buttons are looked up on the dialog after setContentView, which finds them in the
		// same inflated layout.
		okButton = (View) findViewById(R.id.abface_dialog_ok);
		cancelButton = (View) findViewById(R.id.abface_dialog_cancel);
		iconsView = (View)findViewById(R.id.abface_dialog_msg_icons);
		buttonContainer = (View)findViewById(R.id.abface_dialog_button_container);
		//设置dialog 中 按钮的标题
		boolean hideButtons;
		boolean buttonCancel = true;
		boolean buttonOk;
		if (this.okLabel != null && !"".equals(this.okLabel)) {
			okText.setVisibility(View.VISIBLE);
			okText.setText(okLabel);
			hideButtons = false;
			buttonOk = true;
		} else {
			okText.setVisibility(View.GONE);
			okButton.setVisibility(View.GONE);
			splitView.setVisibility(View.GONE);
			hideButtons = true;
			buttonOk = false;
		}
		if (this.cancelLabel != null && !"".equals(this.cancelLabel)) {
			cancelText.setVisibility(View.VISIBLE);
			cancelText.setText(cancelLabel);
			hideButtons = false;
		} else {
			cancelButton.setVisibility(View.GONE);
			cancelText.setVisibility(View.GONE);
			splitView.setVisibility(View.GONE);
			buttonCancel = false;
		}
		
		if (hideButtons) {
			buttonContainer.setVisibility(View.GONE);
		}

		//设置dialog主题
		messageText.setText(message);
		// The sub-message row is shown only when StringUtil reports subMessage as non-empty.
		if(StringUtil.isEmpty(subMessage)){
			subMessageText.setVisibility(View.GONE);
		}
		else{
			subMessageText.setVisibility(View.VISIBLE);
			subMessageText.setText(subMessage);
		}

		//设置dialog中ok按钮的事件
		okButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The dialog is dismissed first, and then the ok listener is called with
				// BUTTON_POSITIVE.
				self.dismiss();
				if (okListener != null) {
					okListener.onClick(self, DialogInterface.BUTTON_POSITIVE);
				}
			}
		});
		
		//设置dialog中cancel按钮的事件
		cancelButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The same order applies here: dismiss first, then the cancel listener receives
				// BUTTON_NEGATIVE.
				self.dismiss();
				if (cancelListener != null) {
					cancelListener.onClick(self, DialogInterface.BUTTON_NEGATIVE);
				}
			}
		});

		// With a single button, a tap anywhere in the container triggers it, and ok takes priority
		// if it is visible. When both buttons are missing the container is already gone, so it
		// cannot be tapped.
		if(buttonOk==false||buttonCancel==false){
			buttonContainer.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					self.dismiss();
					if(okButton.getVisibility()==View.VISIBLE){
						okButton.callOnClick();						
					}
					else if(cancelButton.getVisibility()==View.VISIBLE){
						cancelButton.callOnClick();						
					}
				}
				
			});
		}
		
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		LogUtil.info("message:" + messageText.getHeight());
		// The icon row is shown only when showIcons was set.
		iconsView.setVisibility(View.VISIBLE);
		if (!showIcons) {
			iconsView.setVisibility(View.GONE);
		}
		
		dialogWindow.setAttributes(lp);
	}
	
	/**
	 *  Builder 建造者设计模式
	 */
	public static class Builder {
		Context context;
		String message;
		String subMessage;
		String okLabel;
		String cancelLabel;
		OnClickListener okListener;
		OnClickListener cancelListener;
		boolean showIcons = false;
		/**
		 * Every field starts as null or false, so any label left unset produces a hidden button.
		 */
		public Builder(Context context) {
			this.context = context;
		}
		
		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}
		
		public Builder setSubMessage(String message){
			this.subMessage = message;
			return this;
		}
		
		public Builder setOkButton(String label, OnClickListener listener) {
			this.okLabel = label;
			this.okListener = listener;
			return this;
		}
		
		public Builder setShowIcons(boolean showIcons) {
			this.showIcons = showIcons;
			return this;
		}

		public Builder setCancelButton(String label, OnClickListener listener ) {
			this.cancelLabel = label;
			this.cancelListener = listener;
			return this;
		}
		
		/**
		 * create() also calls show(), so callers get a dialog that is already visible. show()
		 * triggers onCreate, which runs setupViews.
		 */
		public ConfirmDialog create() {
			ConfirmDialog dialog = new ConfirmDialog(context, 
					                               message, 
					                               subMessage, 
					                               okLabel, 
					                               okListener, 
					                               cancelLabel, 
					                               cancelListener, 
					                               showIcons);
			dialog.show();
			return dialog;
		}
		
	}

}
