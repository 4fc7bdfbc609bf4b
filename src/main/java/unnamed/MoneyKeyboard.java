/*
 * Builds a keyboard view from the flybird_keyboard_money layout and reports key touches to the
 * listener through the inherited delete, enter and input methods. Each direct child of the
 * container is treated as a row of keys. Every row gets the same computed height, and every key in
 * it gets this object as its touch listener. Character keys fire on touch down, while enter fires
 * only on touch up.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MoneyKeyboard extends KeyboardHolder implements
		View.OnTouchListener {
	public MoneyKeyboard(Context context, KeyboardListener listener) {
		this.container = (ViewGroup) LayoutInflater.from(context).inflate(
				ResourceLookup.getLayoutId("flybird_keyboard_money"), null, false);
		this.listener = listener;

		setupKeys(context);
	}

	private void setupKeys(Context context) {
		// Each direct child must be a LinearLayout whose layout params are
		// LinearLayout.LayoutParams, or the casts below throw.
		int rowCount = this.container.getChildCount();
		int containerHeight = computeKeyHeight(context);

		for (int i = 0; i < rowCount; i++) {
			LinearLayout rowView = (LinearLayout) this.container.getChildAt(i);
			if (rowView == null) {
				continue;
			}
			LinearLayout.LayoutParams rowParam = (LinearLayout.LayoutParams) rowView
					.getLayoutParams();
			rowParam.height = containerHeight;
			int keyCount = rowView.getChildCount();
			for (int j = 0; j < keyCount; j++) {
				rowView.getChildAt(j).setOnTouchListener(this);
			}
		}
	}

	private int computeKeyHeight(Context context) {
		// key width: the shorter screen side minus 4 margins, split into 3 keys
		double density = context.getResources().getDisplayMetrics().density;
		int unitMarg = (int) (density * 4);
		int height = context.getResources().getDisplayMetrics().heightPixels;
		int width = context.getResources().getDisplayMetrics().widthPixels;
		int minSize = width > height ? height : width;
		// For example, on a 1080x1920 screen at density 3, unitMarg is 12 and minSize is 1080.
		// keyLength is (1080 - 48) / 3 = 344, so keyHeight is (int)(344 * 0.466) = 160 pixels.
		int keyLength = (minSize - unitMarg * 4) / 3;
		int keyHeight = (int) (keyLength * 0.466);
		return keyHeight;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The touch is never consumed here, so the view's own onTouchEvent still gets each event.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			return this.handleKeyDown(v);
		}

		if (event.getAction() == MotionEvent.ACTION_UP) {
			return this.handleEnterUp(v);
		}
		return false;
	}

	private boolean handleKeyDown(View view) {
		int keyId = view.getId();

		// The key_gan and key_comma keys are matched only so they produce no input.
		if (keyId == ResourceLookup.getId("key_gan")
				|| keyId == ResourceLookup.getId("key_comma")) {

		} else if (keyId == ResourceLookup.getId("key_del")) {
			this.delete();
		} else if (keyId == ResourceLookup.getId("key_space")) {
			this.input(" ");
		} else if (keyId == ResourceLookup.getId("key_enter")) {
			// enter is handled on key up
		} else {
			// Any key not matched above must be a TextView, and its visible text is sent as the
			// input value.
			TextView textView = (TextView) view;
			this.input(textView.getText().toString());
		}

		return false;
	}

	private boolean handleEnterUp(View view) {
		int keyId = view.getId();

		if (keyId == ResourceLookup.getId("key_enter")) {
			this.enter();
		}

		return false;
	}

}
