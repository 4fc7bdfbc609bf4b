/*
 * Shows a secondary user-center list page. It reads the "title" extra, attaches an empty
 * UserCenterAdapter, then hands the activity to UserInfoControl.updateMoreActivity. That control
 * can read back the title and adapter through the two getters.
 */
package com.taobao.cun.bundle.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.personalcenter.R;
import com.taobao.cun.bundle.personalcenter.model.UserInfoControl;
import com.taobao.cun.bundle.personalcenter.view.UserCenterAdapter;
import com.taobao.cun.ui.TextTitleView;
import com.taobao.cun.util.Logger;

@TrackAnnotation(pageName = "Page_CunPersonMore", spm = "8216526")
public class CellMoreActivity extends FragmentActivity {

	private ListView listView;
	private TextTitleView titleView;
	private UserInfoControl control;
	private UserCenterAdapter userCenterAdapter;
	private String title;
	private static final String TAG = "CellMoreActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_usercenter_activity_more);
		listView = (ListView) findViewById(R.id.more_listview);
		listView.setDivider(null);
		titleView = (TextTitleView) findViewById(R.id.more_title);
		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		// If the "title" extra is absent, getStringExtra returns null and the title view shows
		// empty text.
		titleView.getTitleView().setText(title);
		Logger.logVerbose(TAG, "title = " + title);
		control = new UserInfoControl();
		userCenterAdapter = new UserCenterAdapter(this);
		listView.setAdapter(userCenterAdapter);
		// Runs after the adapter is created and attached, so a callback to getAdapter from here
		// returns it rather than null.
		control.updateMoreActivity(this);

	}

	public String getActivityTitle() {
		return title;
	}

	public UserCenterAdapter getAdapter() {
		return userCenterAdapter;
	}

}
