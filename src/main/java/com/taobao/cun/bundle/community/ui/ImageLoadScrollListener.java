/*
 * Turns off image loading through DynamicUtil once a RecyclerView fling has been settling for more
 * than 200 ms, and turns it back on when the list leaves the settling state. scrollStartTime holds
 * when settling began, with 0 meaning not settling. If images had been disabled, the adapter is
 * told to rebind so skipped images load.
 */
package com.taobao.cun.bundle.community.ui;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;

import com.taobao.cun.ui.dynamic.DynamicUtil;
import com.taobao.cun.util.Logger;

public class ImageLoadScrollListener extends RecyclerView.OnScrollListener{
	
	private long scrollStartTime = 0;

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		//settling for over 200ms, disable image loading
		if(scrollStartTime != 0 && recyclerView != null
				&& recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING
				&& SystemClock.uptimeMillis() - scrollStartTime > 2 * 100){
			// For example, settling that began at 1000 ms and reaches this check at 1250 ms gives
			// 250 > 200, so images are disabled.
			DynamicUtil.setImagesDisabled(true);
		}
		
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		Logger.logVerbose(getClass().getSimpleName(), "newState = " + newState);
		if(newState == RecyclerView.SCROLL_STATE_SETTLING){
			long nowTime = SystemClock.uptimeMillis();
			//startTime not init
			if(scrollStartTime == 0){
				scrollStartTime = nowTime;
			}else{//settling for over 200ms, disable image loading
				long during = nowTime - scrollStartTime; 
				if(during > 2 * 100){
					DynamicUtil.setImagesDisabled(true);
				}
			}
			
		}else {
			// The flag is read before re-enabling, so the list is rebound only when images were
			// actually suppressed.
			boolean cancelFlag = DynamicUtil.isImagesDisabled();
			DynamicUtil.setImagesDisabled(false);
			scrollStartTime = 0;
			if(cancelFlag){
				if(recyclerView != null && recyclerView.getAdapter() != null){
					Logger.logVerbose(getClass().getSimpleName(), "start update");
					recyclerView.getAdapter().notifyDataSetChanged();
				}
			}
		}
	}

}
