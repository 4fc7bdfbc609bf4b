/*
 * Hosts a MessageFragment in the content container with its back button turned on. When the
 * activity is recreated, the fragment manager has already restored the fragment, so that instance
 * is reused rather than stacking a second one. Otherwise a new fragment is added.
 */
package com.taobao.cun.bundle.messagecenter.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.messagecenter.R;
import com.taobao.cun.bundle.messagecenter.fragment.MessageFragment;

@TrackAnnotation(pageName = "Page_CunMessage", spm = "7857228")
public class MessageActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.message_layout_container);
	Fragment restoredFragment = getSupportFragmentManager().findFragmentById(R.id.content);
	// A restored fragment still needs the back flag set again, and returning here keeps a
	// duplicate from being added.
	if (restoredFragment instanceof MessageFragment) {
	    ((MessageFragment) restoredFragment).setIsShowBack(true);
	    return;
	}
	MessageFragment messageFragment = new MessageFragment();
	messageFragment.setIsShowBack(true);
	getSupportFragmentManager().beginTransaction().add(R.id.content, messageFragment).commitAllowingStateLoss();
    }
}
