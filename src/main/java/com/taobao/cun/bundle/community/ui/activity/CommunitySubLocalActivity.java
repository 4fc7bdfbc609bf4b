/*
 * Opens the local page of one community. It reads the communityId and communityName extras from
 * the launching intent and finishes at once when the id is missing or blank. Otherwise it inflates
 * the layout, puts the name in the title bar and hosts a CommunityLocalFragment that receives the
 * id as its "communityId" argument.
 */
package com.taobao.cun.bundle.community.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.ui.fragment.CommunityLocalFragment;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.ui.TextTitleView;

@TrackAnnotation(pageName = "Page_CunCommunitySub",spm="8273657")
public class CommunitySubLocalActivity extends FragmentActivity {

	private String communityId;
	private String communityName;
	private TextTitleView titleView;
	private FrameLayout containerView;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.communityId = getIntent().getStringExtra("communityId");
		this.communityName = getIntent().getStringExtra("communityName");
		
		// A null, empty or whitespace-only id closes the activity before any layout is set, so
		// initView is never reached and the view fields stay null.
		if(this.communityId == null || this.communityId.trim().length() == 0){
			finish();
		}else{
			setContentView(R.layout.layout_community_local_activity);
			// Removes the window's own background drawable, so only the inflated layout's
			// background is drawn behind the content.
			getWindow().setBackgroundDrawable(null);
			
			initView();
		}
	}
	
	public void initView(){
		this.titleView = (TextTitleView) findViewById(R.id.local_title);
		this.titleView.getTitleView().setText(this.communityName);
		this.containerView = (FrameLayout) findViewById(R.id.container_view);
		Bundle args = new Bundle();
		args.putString("communityId", this.communityId);
		// A new fragment is built on every call, but it is used only when the container is still
		// empty.
		Fragment fragment = Fragment.instantiate(this, CommunityLocalFragment.class.getName(), args);
		
		FragmentManager fragmentManager = getSupportFragmentManager();
		// After the activity is recreated, the FragmentManager restores the earlier fragment into
		// container_view. This check keeps a second copy from being stacked on it, and the fresh
		// instance is then dropped.
		if (fragmentManager.findFragmentById(R.id.container_view) == null) {
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.add(R.id.container_view,fragment);
			transaction.commit();
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
