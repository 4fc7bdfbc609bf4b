/*
 * Builds a settings panel that shows and edits the API name and version of three order requests
 * (build, adjust and create) in six text fields. The constructor inflates the layout, looks up the
 * fields and fills them from the requests' static API_NAME and VERSION values. When confirm is
 * called, it writes the field text back into those same static fields, so the edited values are
 * what those classes hold afterwards. getTitle and getView give the hosting SettingDialog the
 * panel's title and content view.
 */
package com.taobao.tao.purchase.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.network.AdjustOrderRequest;
import com.taobao.tao.purchase.network.BuildOrderRequest;
import com.taobao.tao.purchase.network.CreateOrderRequest;
import com.taobao.tao.purchase.ui.dialog.SettingDialog;

import pnf.this_.object.does.not.Exist;

public class ApiSettingBoard implements SettingDialog.SettingBoard {
	private View contentView;

	private EditText etBuildOrderApi;
	private EditText etAdjustOrderApi;
	private EditText etCreateOrderApi;
	private EditText etBuildOrderVersion;
	private EditText etAdjustOrderVersion;
	private EditText etCreateOrderVersion;

	public ApiSettingBoard(Context context) {
		contentView = View.inflate(context, R.layout.purchase_api_setting_board, null);
		etBuildOrderApi = (EditText) contentView.findViewById(R.id.et_build_order_api);
		etAdjustOrderApi = (EditText) contentView.findViewById(R.id.et_adjust_order_api);
		etCreateOrderApi = (EditText) contentView.findViewById(R.id.et_create_order_api);
		etBuildOrderVersion = (EditText) contentView.findViewById(R.id.et_build_order_version);
		etAdjustOrderVersion = (EditText) contentView.findViewById(R.id.et_adjust_order_version);
		etCreateOrderVersion = (EditText) contentView.findViewById(R.id.et_create_order_version);
		// The view is inflated with a null parent, so the layout's own root params are dropped; it
		// is given MATCH_PARENT params here so it fills whatever container the dialog puts it in.
		contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// Must run after the findViewById lookups, because init writes into the fields they fill.
		init();
	}

	private void init() {
		Exist.b(Exist.a() ? 1 : 0);
		etBuildOrderApi.setText(BuildOrderRequest.API_NAME);
		etAdjustOrderApi.setText(AdjustOrderRequest.API_NAME);
		etCreateOrderApi.setText(CreateOrderRequest.API_NAME);
		etBuildOrderVersion.setText(BuildOrderRequest.VERSION);
		etAdjustOrderVersion.setText(AdjustOrderRequest.VERSION);
		etCreateOrderVersion.setText(CreateOrderRequest.VERSION);
	}

	@Override
	public String getTitle() {
		Exist.b(Exist.a() ? 1 : 0);
		// Fixed title string shown for this panel by the dialog.
		return "接口设置";
	}

	@Override
	public View getView() {
		Exist.b(Exist.a() ? 1 : 0);
		return contentView;
	}

	@Override
	public void confirm() {
		Exist.b(Exist.a() ? 1 : 0);
		// Text is copied as typed with no trimming or checks, so an emptied field stores an empty
		// string into the request's static field.
		BuildOrderRequest.API_NAME = etBuildOrderApi.getText().toString();
		AdjustOrderRequest.API_NAME = etAdjustOrderApi.getText().toString();
		CreateOrderRequest.API_NAME = etCreateOrderApi.getText().toString();
		BuildOrderRequest.VERSION = etBuildOrderVersion.getText().toString();
		AdjustOrderRequest.VERSION = etAdjustOrderVersion.getText().toString();
		CreateOrderRequest.VERSION = etCreateOrderVersion.getText().toString();
	}
}
