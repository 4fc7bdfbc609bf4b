/*
 * Base for panels that pop up from the bottom of the screen. createContentView builds the subclass
 * view through createView, binds the title and buttons, and sizes the view to 60% of screen
 * height. It places the view at the bottom of a dimmed wrapper inside a focusable frame, and
 * prepares four 200 ms animations. show starts the fade-in and slide-in. dismiss only starts the
 * fade-out and slide-out; the popup window closes when the fade-out ends. Because
 * createContentView creates the wrapper, title view and animations, it must run before show,
 * dismiss or setTitle.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.utils.PurchaseUtils;

public abstract class PopupPanel<T> extends AbsPanel<T> {

	private LinearLayout wrapper;
	private TextView titleView;
	/**
	 * Subclasses use this to find their own buttons by id.
	 */
	protected View contentView;

	private AlphaAnimation fadeInAnimation;
	private AlphaAnimation fadeOutAnimation;
	private TranslateAnimation slideInAnimation;
	private TranslateAnimation slideOutAnimation;

	public PopupPanel(Activity activity) {
		super(activity);
	}

	@Override
	public View createContentView() {
		contentView = createView();
		// Clicks inside the content are consumed here, so they do not reach the wrapper's
		// dismiss-on-tap listener.
		contentView.setClickable(true);

		bindTitle();
		bindButtons();

		// For example, a 2000 px screen gives a popHeight of 1200.
		int popHeight = (int) (PurchaseUtils.getScreenHeight(contentView
				.getContext()) * 0.6);
		LayoutParams parms = contentView.getLayoutParams();
		// When the inflated view has no layout params, new ones are attached. Width and height are
		// then set below in either case.
		if (parms == null) {
			parms = new LayoutParams(LayoutParams.MATCH_PARENT,
					(int) (popHeight * 0.6));
			contentView.setLayoutParams(parms);
		}
		parms.width = LayoutParams.MATCH_PARENT;
		parms.height = popHeight;

		wrapper = new LinearLayout(contentView.getContext());
		wrapper.setGravity(Gravity.BOTTOM);
		// ARGB color: alpha 0x7F (about half opaque) black, which dims the screen behind the
		// content.
		wrapper.setBackgroundColor(Color.parseColor("#7F000000"));
		wrapper.addView(contentView);
		wrapper.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Disabling the wrapper stops repeated taps from restarting the fade-out while it
				// plays.
				wrapper.setEnabled(false);
				dismiss();
			}
		});

		LayoutParams parent = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		
		FrameLayout frame = new FrameLayout(contentView.getContext());
		frame.addView(wrapper, parent);

		// Fade animations act on the dimmed wrapper; slide animations act on the content.
		fadeInAnimation = new AlphaAnimation(0, 1);
		fadeInAnimation.setDuration(200);

		fadeOutAnimation = new AlphaAnimation(1, 0);
		fadeOutAnimation.setDuration(200);
		fadeOutAnimation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// dismiss the popup window after the animation stops.
				popupWindow.dismiss();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});

		// Moves the content from one own height below its place up to its resting position.
		slideInAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
		slideInAnimation.setDuration(200);

		slideOutAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
		slideOutAnimation.setDuration(200);

		// The frame must be focusable to receive key events such as the back key.
		frame.setFocusable(true);
		frame.setFocusableInTouchMode(true);
		frame.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// The back key dismisses on key-down. The fall-through into ACTION_UP only breaks,
				// and returning false leaves the event unconsumed.
				switch (event.getAction()) {
				case KeyEvent.ACTION_DOWN:
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						dismiss();
					}
				case KeyEvent.ACTION_UP:
				default:
					break;
				}
				return false;
			}
		});

		return frame;
	}

	/**
	 * Cancel is bound before OK; subclasses override either method to hide or relabel a button.
	 */
	protected void bindButtons() {
		bindCancelButton();
		bindOkButton();
	}

	protected void bindOkButton() {
		final TextView okButton = (TextView) contentView
				.findViewById(R.id.tv_OK);
		// The buttons are optional in a layout; when one is missing, no listener is set.
		if (okButton != null) {
			okButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Disabled at once so a second tap cannot run confirm twice.
					okButton.setEnabled(false);
					dismiss();
					// notify the confirmation after the dismiss has started.
					new Handler().post(new Runnable() {

						@Override
						public void run() {
							confirm();
						}
					});
				}
			});
		}
	}

	protected void bindCancelButton() {
		final TextView cancelButton = (TextView) contentView
				.findViewById(R.id.tv_cancel);
		// A missing cancel button is skipped, as with OK.
		if (cancelButton != null) {
			cancelButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					cancelButton.setEnabled(false);
					dismiss();
				}
			});
		}
	}

	protected void bindTitle() {
		titleView = (TextView) contentView.findViewById(R.id.tv_title);
	}

	@Override
	public void show(T data) {
		// Animations start before super.show displays the panel.
		wrapper.startAnimation(fadeInAnimation);
		contentView.startAnimation(slideInAnimation);
		super.show(data);
	}

	@Override
	public void dismiss() {
		// Does not call super; the actual close happens in the fade-out listener.
		wrapper.startAnimation(fadeOutAnimation);
		contentView.startAnimation(slideOutAnimation);
	}

	public void setTitle(String title) {
		// Requires createContentView to have run and the layout to contain tv_title.
		titleView.setText(title);
	}

}
