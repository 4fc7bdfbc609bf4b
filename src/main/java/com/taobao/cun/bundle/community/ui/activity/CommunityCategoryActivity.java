/*
 * Hosts a CommunityCategoryFragment under a title bar, using the "categoryBundle" extra of the
 * launching intent. That bundle must hold a serializable map under "categoryParams", whose "title"
 * entry becomes the page title. If the bundle or map is missing or the cast fails, the activity
 * logs the problem and finishes. The whole bundle becomes the fragment's arguments.
 */
package com.taobao.cun.bundle.community.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.ui.fragment.CommunityCategoryFragment;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.ui.TextTitleView;
import com.taobao.cun.util.Logger;

import java.util.HashMap;

@TrackAnnotation(pageName = "Page_CunCommunityPostList", spm = "8201361")
public class CommunityCategoryActivity extends FragmentActivity {

	private static final String TAG = "CommunityCategoryActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.layout_community_category_activity);
		Bundle bundle = getIntent().getBundleExtra("categoryBundle");
		if(bundle == null){
			Logger.logError(TAG, "bundle is null");
			finish();
		}else{
			HashMap<String, Object> modelParams = null;
			try{
				 // A value of another type under the key throws ClassCastException, which is
				 // caught here and leaves modelParams null.
				 modelParams = (HashMap<String, Object>) bundle.getSerializable("categoryParams");
			}catch(Exception e){
				Logger.logException(e);
			}
			if(modelParams == null){
				Logger.logError(TAG, "queryParams null");
				finish();
			}else{
				String title = (String) modelParams.get("title");
				 TextTitleView titleView = (TextTitleView) findViewById(R.id.post_catetory_title);
			     titleView.getTitleView().setText(title);
			     
			     Fragment fragment = Fragment.instantiate(this, CommunityCategoryFragment.class.getName(), bundle);
				// After recreation the fragment manager restores the earlier fragment into the
				// container, so adding only when the container is empty avoids stacking a second
				// copy.
				if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				ft.add(R.id.fragment_container, fragment);
		        ft.commitAllowingStateLoss();
				}
			}
		}
	}

}
