/*
 * Detects single-tap clicks on RecyclerView items by inspecting the touch stream before the list
 * handles it. The list's own scrolling and its children's touch handling are left alone.
 */
package com.taobao.cun.bundle.share.listener;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

// 自定义的OnItemTouchListener，用于触发recyclerview的item点击事件
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener{
	
         private GestureDetector gestureDetector;
         private OnItemClickListener itemClickListener;
         
         public interface OnItemClickListener {
        	 public void onItemClick(RecyclerView parent, View child, int position);
         }

         public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        	 itemClickListener = listener;
	         // The detector reports true only for the up event of a single tap, so moves and
	         // flings never count as clicks.
	         gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
	             @Override public boolean onSingleTapUp(MotionEvent e) {
	                 return true;
	             }
	         });
         }

         @Override public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
             View childView = view.findChildViewUnder(e.getX(), e.getY());
             // Because of the && order, the detector only sees events that land over a child while
             // a listener is set.
             if(childView != null && itemClickListener != null 
            		 && gestureDetector.onTouchEvent(e)) {
            	 itemClickListener.onItemClick(view, childView, view.getChildPosition(childView));
             }
             // Returning false means the listener never takes over the gesture, so the
             // RecyclerView keeps scrolling and dispatching normally.
             return false;
         }

         @Override public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) { }

         @Override
         public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }
     }
