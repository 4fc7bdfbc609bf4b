/*
 * Hosts the role detail fragment declared in the layout. The title bar's right button saves
 * through that fragment. An address picked in another screen is passed to the fragment's
 * onSelectAddress.
 */
package com.taobao.cun.family.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.pnf.dex2jar0;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.family.R;
import com.taobao.cun.family.ui.fragment.FamilyRoleDetailFragment;
import com.taobao.cun.ui.TextTitleView;

@TrackAnnotation(pageName = "Page_CunFamilyDetail",spm = "8134389")
public class FamilyRoleActivity extends FragmentActivity {
	FamilyRoleDetailFragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		dex2jar0.setState(dex2jar0.isEnabled() ? 1 : 0);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_family_role);
		// The fragment comes from the layout by id, not from a transaction in code.
		fragment = (FamilyRoleDetailFragment) getSupportFragmentManager()
				.findFragmentById(R.id.role_detail);
		TextTitleView titleView = (TextTitleView) findViewById(R.id.my_title);
		titleView.setRightBtnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nothing is saved if the layout supplied no fragment with that id.
				if (fragment != null) {
					fragment.saveRole();
				}
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		dex2jar0.setState(dex2jar0.isEnabled() ? 1 : 0);
		super.onActivityResult(requestCode, resultCode, data);
		// Any request code is accepted. Only a RESULT_OK whose "address_pick_result" extra is a
		// CunAddress reaches the fragment, and other results are ignored.
		if (resultCode == RESULT_OK) {
			Parcelable cunAddress = data
					.getParcelableExtra("address_pick_result");
			if (cunAddress instanceof CunAddress) {
				fragment.onSelectAddress((CunAddress) cunAddress);
			}
		}
	}

}
