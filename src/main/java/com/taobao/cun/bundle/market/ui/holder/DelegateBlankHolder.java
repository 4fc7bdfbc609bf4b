/*
 * Renders an empty block whose height is its width times heightRatio, and passes touches inside it
 * to the data's delegateView when there is one. bindData sizes one reused FrameLayout and installs
 * a TouchDelegate built over the shared hitRect. That TouchDelegate tracks a press starting inside
 * the block and rewrites event coordinates for the delegate view. It asks the parent not to
 * intercept while the press stays within the block plus touch slop.
 */
package com.taobao.cun.bundle.market.ui.holder;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.taobao.cun.bundle.market.model.DelegateBlankData;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.framework.IComponentHolder;

public class DelegateBlankHolder implements IComponentHolder {


	private FrameLayout container;

	/**
	 * Reused across bindings. Each TouchDelegate keeps this same Rect as its touchRect, so a later
	 * set also moves an earlier delegate's press area; its slopRect is a copy fixed at
	 * construction.
	 */
	private Rect hitRect = new Rect();


	@Override
	public View createView(Context context, ViewGroup parent) {
		if (container == null) {
			container = new FrameLayout(context);
		}
		return container;
	}

	@Override
	public void bindData(int position, ComponentDataWrapper data, IComponentFeature feature) {
		DelegateBlankData componentData = (DelegateBlankData) data.getData();
		int w = data.getWidth();
		// Truncates toward zero: w=720 and heightRatio 0.5 give h=360.
		int h = (int) (w * componentData.heightRatio);
		if (container.getLayoutParams() == null) {
			container.setLayoutParams(new AbsListView.LayoutParams(w, h));
		} else {
			container.getLayoutParams().width = w;
			container.getLayoutParams().height = h;
		}
		container.requestLayout();
		if (componentData.delegateView != null) {
			hitRect.set(0, 0, w, h);
			container.setTouchDelegate(new TouchDelegate(hitRect, container, componentData.delegateView));
		} else {
			container.setTouchDelegate(null);
		}
	}

	@Override
	public void release() {

	}

	public static class TouchDelegate extends android.view.TouchDelegate {

		private Rect slopRect;
		private View delegateView;
		private View hostView;
		private int touchSlop;
		private boolean pressed;
		private Rect touchRect;

		public TouchDelegate(Rect bounds, View host, View delegateView) {
			super(bounds, delegateView);
			this.touchRect = bounds;
			this.touchSlop = ViewConfiguration.get(delegateView.getContext()).getScaledTouchSlop();
			this.slopRect = new Rect(bounds);
			// Negative insets grow the rect by touchSlop on every side.
			this.slopRect.inset(-touchSlop, -touchSlop);
			this.delegateView = delegateView;
			this.hostView = host;
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			boolean sentToDelegate = false;
			boolean hit = true;
			boolean handled = false;

			final int x = (int) event.getX();
			final int y = (int) event.getY();

			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (touchRect.contains(x, y)) {
						pressed = true;
						hit = true;
						sentToDelegate = true;
					}
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_MOVE:
					// Move and up are forwarded only for a press that began inside touchRect, and
					// count as hits only while within slopRect.
					sentToDelegate = pressed;
					hit = pressed;
					if (sentToDelegate) {
						hit = slopRect.contains(x, y);
					}
					break;
				case MotionEvent.ACTION_CANCEL:
					sentToDelegate = pressed;
					hit = true;
					pressed = false;
					break;
			}

			if (sentToDelegate) {
				final View delegateView = this.delegateView;

				if (hit) {
					// Adds the host's left/top and subtracts the delegate's, turning host-local
					// coordinates into delegate-local ones when both share a parent: with host
					// left 0 and delegate left 100, x 150 becomes 50.
					event.offsetLocation(hostView.getLeft() - delegateView.getLeft(),
							hostView.getTop() - delegateView.getTop());
				} else {
					// Moves the point outside the delegate's bounds, so the delegate sees the
					// touch leave it.
					event.setLocation(-touchSlop * 2, -touchSlop * 2);
				}
				handled = delegateView.dispatchTouchEvent(event);
				disallowParentIntercept(hit && event.getAction() != MotionEvent.ACTION_CANCEL && event.getAction() != MotionEvent.ACTION_UP);
			} else {
				disallowParentIntercept(false);
			}
			return handled;
		}

		private void disallowParentIntercept(boolean disallowIntercept) {
			if (hostView.getParent() != null) {
				hostView.getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
			}
		}
	}
}
