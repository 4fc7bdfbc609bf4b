/*
 * Provides a dynamic-list component that is an empty frame whose height follows the container
 * width and which passes touches on itself to another view supplied with its data. bind sizes the
 * frame and installs a custom TouchDelegate that points at that view, or removes it when none is
 * given. The delegate keeps a pressed state for a gesture that starts inside the frame. It
 * forwards the gesture with coordinates shifted into the target's frame, and while forwarding it
 * stops the parent from intercepting.
 */
package com.taobao.cun.bundle.market.ui.provider;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.cun.bundle.market.model.DelegateBlankData;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

public class DelegateBlankProvider implements IComponentHolderProvider {

	@Override
	public BaseViewHolder createHolder(Context context, ViewGroup parent) {
		FrameLayout layout = new FrameLayout(context);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layout.setLayoutParams(params);
		return new DelegateBlankHolder(layout);
	}

	public class DelegateBlankHolder extends BaseViewHolder<DelegateBlankData> {

		private FrameLayout layout;
		private Rect touchRect = new Rect();

		public DelegateBlankHolder(FrameLayout layout) {
			super(layout);
			this.layout = layout;
			setup();
		}

		public void setup() {
		}

		@Override
		public void bind(int position,
				ComponentDataWrapper<DelegateBlankData> wrapper,
				IComponentFeature feature) {
			DelegateBlankData data = wrapper.getData();

			int w = wrapper.getContainerWidth();
			// alpha acts as the height-to-width ratio: a 720-pixel container with alpha 0.5 gives
			// a 720 by 360 frame.
			int h = (int) (w * data.alpha);

			if (layout.getLayoutParams() != null) {
				layout.getLayoutParams().width = w;
				layout.getLayoutParams().height = h;
			}

			layout.requestLayout();

			if (data.view != null) {
				// The hit area is the frame's own bounds in its local coordinates, and the one
				// Rect field is reused on every bind.
				touchRect.set(0, 0, w, h);
				layout.setTouchDelegate(new TouchDelegate(touchRect, layout,
						data.view));
			} else {
				layout.setTouchDelegate(null);
			}
		}

		@Override
		public void recycle() {
		}

		// Forwards touches on the blank area to the target view.
		public class TouchDelegate extends android.view.TouchDelegate {

			private View target;
			private View parentView;

			private Rect hitRect;
			private Rect slopRect;
			private int slop;
			private boolean pressed;

			public TouchDelegate(Rect rect, View parentView, View target) {
				super(rect, target);
				hitRect = rect;
				slop = ViewConfiguration.get(target.getContext())
						.getScaledTouchSlop();
				slopRect = new Rect(rect);
				// A negative inset grows the area by slop on every side, so a finger drifting
				// slightly past the frame still counts as inside.
				slopRect.inset(-slop, -slop);
				this.target = target;
				this.parentView = parentView;
			}

			@Override
			public boolean onTouchEvent(MotionEvent event) {
				boolean targetResending = true;
				boolean dispatched = false;
				int x = (int) event.getX();
				int y = (int) event.getY();
				boolean sendToTarget = false;
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// A down outside the frame is neither forwarded nor starts a press.
					if (hitRect.contains(x, y)) {
						pressed = true;
						dispatched = true;
					}
					sendToTarget = true;
					break;
				case MotionEvent.ACTION_MOVE:
				case MotionEvent.ACTION_UP:
					// Without a press, moves and ups are not dispatched at all; with one, they go
					// to the target while inside the slop area, and once outside they are still
					// sent but relocated out of bounds.
					dispatched = sendToTarget = pressed;
					if (sendToTarget) {
						if (!slopRect.contains(x, y)) {
							sendToTarget = false;
						}
					} else {
						sendToTarget = true;
					}
					break;
				case MotionEvent.ACTION_CANCEL:
					dispatched = pressed;
					// A cancel is forwarded only if a press was active, and it ends that press.
					pressed = false;
					sendToTarget = true;
				}

				boolean res = false;
				if (dispatched) {
					View targetView = this.target;
					if (sendToTarget) {
						// Shifts the incoming event in place by the difference between the frame's
						// and the target's positions, turning frame-local coordinates into
						// target-local ones; for example, a frame at left 0 and a target at left
						// 100 turn x 150 into 50.
						event.offsetLocation(parentView.getLeft()
								- targetView.getLeft(), parentView.getTop()
								- targetView.getTop());
					} else {
						// Move the event far out of bounds so the target treats it as outside.
						event.setLocation(-(slop * 2), -(slop * 2));
					}
					res = targetView.dispatchTouchEvent(event);
					// Parent interception stays blocked only while an in-bounds gesture is still
					// running; up, cancel or out-of-bounds events release it.
					disallowParentIntercept(!sendToTarget
							|| event.getAction() == MotionEvent.ACTION_CANCEL
							|| event.getAction() == MotionEvent.ACTION_UP ? false
							: targetResending);
				} else {
					disallowParentIntercept(false);
				}
				return res;
			}

			private void disallowParentIntercept(boolean disallow) {
				// A frame with no parent has no one to block, so the request is skipped.
				if (parentView.getParent() != null) {
					parentView.getParent()
							.requestDisallowInterceptTouchEvent(disallow);
				}
			}

		}

	}
}
