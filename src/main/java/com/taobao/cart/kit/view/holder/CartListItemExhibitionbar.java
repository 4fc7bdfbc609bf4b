/*
 * Shows a promotion bar with a title, a background image that keeps its aspect ratio, and a
 * countdown to the component's end time. refreshView binds the data, runs one tick and starts a
 * HandlerTimer that was built with this holder as its Runnable, so the timer drives run. Each call
 * to run rewrites the remaining time. Once the end passes, run stops the timer and shows the
 * expired view in place of the countdown. expireTime is shared by refreshView, run and the
 * visibility and attach hooks, which start or stop the timer from it. createView must run before
 * refreshView so the views and the timer exist.
 */
package com.taobao.cart.kit.view.holder;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.trade.protocol.ImageLoadEvent;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageOption;
import com.taobao.cart.kit.R;
import com.taobao.cart.kit.utils.CartTimeStampManager;
import com.taobao.cart.protocol.inject.wrapper.ImageLoaderWrapper;
import com.taobao.cart.protocol.utils.HandlerTimer;
import com.taobao.cart.protocol.view.holder.CartBaseViewHolder;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ExhibitionbarComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;

import java.text.DecimalFormat;

public class CartListItemExhibitionbar extends CartBaseViewHolder implements Runnable {
	private TextView titleView;
	private TextView countDownView;
	private ImageView bgImage;
	private TextView expiredView;
	/**
	 * Created in initViews. It is started and stopped from refreshView, run, setVisibility2,
	 * onAttach and onDetach.
	 */
	private HandlerTimer timer;
	/**
	 * End time in milliseconds, since run divides the gap to CartTimeStampManager's current
	 * timestamp by 1000. It is set on each refresh and read by every timer hook.
	 */
	private long expireTime = 0;
	/**
	 * Two-digit pattern for the countdown fields. It is created in refreshView only after a
	 * non-zero end time is found, and before the first call to run.
	 */
	private DecimalFormat formatter; 
	
	public CartListItemExhibitionbar(Context context) {
		super(context);
	}

	private void initViews(){
		
		bgImage = (ImageView)view.findViewById(R.id.iv_promo_bg);
		titleView = (TextView)view.findViewById(R.id.tv_promo_title);
		countDownView = (TextView)view.findViewById(R.id.tv_promo_count_down);
		expiredView = (TextView)view.findViewById(R.id.tv_promo_expired);
		
		timer = new HandlerTimer(this);
	}
	
	@Override
	protected View createView() {
		
		view = View.inflate(this.context, R.layout.cart_listview_item_exhibitionbar, null);
	
		initViews();
		
		return view;
	}

	@Override
	protected void refreshView() {
		
		if(component instanceof ExhibitionbarComponent){
			
			final ExhibitionbarComponent exhibition = (ExhibitionbarComponent)component;
			titleView.setText(exhibition.getTitle());
			
			//加载背景图
			ImageOption option = new ImageOption.ImageOptionBuilder().setBizId(97).build();
			ImageLoaderWrapper.loadImage(exhibition.getImageUrl(), bgImage, option, new ImageLoadListener() {
                @Override
                public void onFailure(ImageLoadEvent imageLoadEvent) {
                
                }

                @Override
                public void onSuccess(ImageLoadEvent imageLoadEvent) {

                    BitmapDrawable drawable = imageLoadEvent.drawable;
                    if (drawable instanceof BitmapDrawable){

                        int bitMapHeight = drawable.getBitmap().getHeight();
                        int bitMapWidth = drawable.getBitmap().getWidth();

                        ViewGroup.LayoutParams params = bgImage.getLayoutParams();
                        // Keeps the layout height and scales the width by the bitmap's aspect
                        // ratio. For example, a 300x100 bitmap at height 40 gives width 300/100*40
                        // = 120.
                        params.width = (int)(bitMapWidth*1.0 / bitMapHeight * params.height);

                        bgImage.setLayoutParams(params);
                    }

                }
            });
			
			ItemComponent itemComponent = (ItemComponent) exhibition.getParent();
			// The bar's parent is cast to ItemComponent. With no parent, the item id sent with
			// tracking is an empty string.
			String itemId = itemComponent != null ? itemComponent.getItemId() : "";
						
			//添加点击事件
			bindClickAction(exhibition.getActionUrl(), itemId);
				
			expireTime = exhibition.getEndTime();
			
			// An end time of 0 means no countdown: both hint views are hidden and the timer is
			// stopped.
			if(expireTime == 0){
				//不展示折扣时间提醒
				timer.stop();
				countDownView.setVisibility(View.GONE);
				expiredView.setVisibility(View.GONE);
				return ;
			}
			
			formatter = new DecimalFormat("00");
				
			long now = CartTimeStampManager.getInstance().getCurrentTimeStamp();
	
			// For a future end time, run is called once so the text is right before the first
			// timer tick. For a past end time, the expired view is shown and the timer is not
			// started.
			if(expireTime > now){
				
				run();
				timer.start();
				
				countDownView.setVisibility(View.VISIBLE);
				expiredView.setVisibility(View.GONE);
			}else{
				countDownView.setVisibility(View.GONE);
				expiredView.setVisibility(View.VISIBLE);
			}
			
		}
		
	}

	/*绑定点击事件*/
    private void bindClickAction(final String action, final String itemId){
    	
    	// With an action URL, a tap dispatches event 20017 with that URL and tracks the item id.
    	// Without one, the listener is removed so no action from an earlier binding remains. An
    	// exposure event is tracked in both cases, and its first parameter shows which case
    	// applied.
    	if(!TextUtils.isEmpty(action)){
    		
			view.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					
					dispatchEvent(v, 20017, action);
					
					StringBuilder builder = new StringBuilder("item_id=");
					builder.append(itemId);
					
					trackView(v, builder.toString());
				}
			});
			
			String[] params = new String[]{"_Show-CartMarketingY", itemId};
			trackView(view, params);
			
		}else{
			view.setOnClickListener(null);
			String[] params = new String[]{"_Show-CartMarketingN", itemId};
			trackView(view, params);
		}
    	
    }

	@Override
	public void run() {
		
		long now = CartTimeStampManager.getInstance().getCurrentTimeStamp();
		
		if(expireTime > now){
			
			// Remaining whole seconds, split into parts. For example, 3,725,000 ms gives delta
			// 3725, then hour 1, minute 125/60 = 2 and second 5, shown as 剩01:02:05. Hours are not
			// wrapped at 24, and values above 99 print with more digits.
			long delta = (expireTime - now)/1000;
			
            long hour = delta / 3600;
            long minute = delta % 3600 / 60;
            long second = delta % 60;
            
            StringBuilder b = new StringBuilder("剩");
            b.append(formatter.format(hour)).append(":")
                    .append(formatter.format(minute)).append(":")
                    .append(formatter.format(second));
			
			countDownView.setText(b.toString());
			
		}else{
			timer.stop();
			
			countDownView.setVisibility(View.GONE);
			expiredView.setVisibility(View.VISIBLE);
		}
	
	}

	@Override
	public void setVisibility2(int visibility) {
		// The timer runs only while the view is visible or attached and has an end time, and
		// stops otherwise.
		if(visibility == View.VISIBLE && expireTime != 0){
			timer.start();
		}else{
			timer.stop();
		}
	}
	
	@Override
	public void onAttach() {
		// Resumes ticking on attach only when an end time exists. If that time has already passed,
		// the next run switches to the expired view and stops again.
		if(expireTime != 0){
			timer.start();
		}
	}

	@Override
	public void onDetach() {
		// Stops the ticks while detached, whatever the end time is.
		timer.stop();
	}
	
}
