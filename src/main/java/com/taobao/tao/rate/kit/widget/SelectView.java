/*
 * Three-way rating picker whose options are text views tagged with the values "1", "0" and "-1",
 * inflated from the rate_commit_select layout. setComponent binds a SelectRateComponent, marks the
 * initially chosen option and writes that choice back into the component. onClick then moves the
 * selection, restyles the old and new views, and reports the new value to OnSelectChangedListener
 * and EventManager. mSeletedVG holds the currently selected view and is shared by both paths.
 */
package com.taobao.tao.rate.kit.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.tao.rate.data.component.biz.SelectRateComponent;
import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.kit.event.EventManager;

public class SelectView extends RelativeLayout implements View.OnClickListener {

	SelectRateComponent mComponent;
	OnSelectChangedListener mOnSelectChangedListener;

	TextView mSeletedVG;
	TextView mGoodRateVG;
	TextView mMidRateVG;
	TextView mBadRateVG;

	public SelectView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.rate_commit_select, this, true);
	}

	public void setOnSelectChangedListener(OnSelectChangedListener listener) {
		this.mOnSelectChangedListener = listener;
	}

	public void setComponent(SelectRateComponent component) {
		if (component == null) {
			return;
		}
		// Options are bound only when the component lists exactly three values; otherwise no view
		// gets a tag or click listener, yet the component is still stored.
		if (component.selectValues != null && component.selectValues.size() == 3) {
			for (String value : component.selectValues) {

				TextView subView = findSubView(value);
				subView.setTag(value);
				subView.setOnClickListener(this);
				boolean isTaoSelected = isTaoSelected(component, value);
				if (isTaoSelected) {
					mSeletedVG = subView;
					// The resolved selection, possibly taken from defaultValue, is copied into
					// component.value.
					component.value = value;
				}
				setSelectTextView(subView, isTaoSelected);

			}
		}
		mComponent = component;
	}

	@Override
	public void onClick(View v) {
		if (v instanceof TextView) {
			TextView clickedTextView = (TextView) v;
			// Clicking the already selected view does nothing. mSeletedVG may be null when nothing
			// was preselected, and setSelectTextView ignores null.
			if (mSeletedVG != v) {
				if (mSeletedVG != null) {
					mSeletedVG.clearFocus();
				}
				setSelectTextView(mSeletedVG, false);
				setSelectTextView(clickedTextView, true);
				mSeletedVG = clickedTextView;
				if (mOnSelectChangedListener != null) {
					mOnSelectChangedListener.OnSelectedChanged((String) mSeletedVG.getTag());
				}
				EventManager.onRateSelectClick(mComponent, (String) mSeletedVG.getTag());
			}

		}
	}

	private boolean isTaoSelected(SelectRateComponent component, String value) {
		// Prefers component.value and falls back to defaultValue only when value is empty: an
		// empty value with defaultValue "1" selects "1", while a value of "0" selects "0" whatever
		// the default is.
		boolean isSelected = component != null && !TextUtils.isEmpty(value) ? (!TextUtils.isEmpty(component.value) ? value
				.equals(component.value) : value.equals(component.defaultValue)) : false;

		return isSelected;
	}

	/**
	 * Looks up each option view once and caches it in its field; any value other than the three
	 * known ones returns null.
	 */
	private TextView findSubView(String value) {
		TextView findViewById = null;
		if ("1".equals(value)) {
			if (mGoodRateVG == null) {
				mGoodRateVG = (TextView) findViewById(R.id.tv_good_rate);
			}
			findViewById = mGoodRateVG;
		} else if ("0".equals(value)) {
			if (mMidRateVG == null) {
				mMidRateVG = (TextView) findViewById(R.id.tv_mid_rate);
			}
			findViewById = mMidRateVG;
		} else if ("-1".equals(value)) {
			if (mBadRateVG == null) {
				mBadRateVG = (TextView) findViewById(R.id.tv_bad_rate);
			}
			findViewById = mBadRateVG;
		}
		return findViewById;
	}

	private void setSelectTextView(TextView textView, boolean isSelected) {
		if (textView != null) {
			String tag = (String) textView.getTag();
			textView.setTextColor(getTextColor(tag, isSelected));
			// A resource id of 0 means no left drawable, which is what getTextDrawable returns for
			// unknown values.
			textView.setCompoundDrawablesWithIntrinsicBounds(getTextDrawable(tag, isSelected), 0, 0, 0);
			if (isSelected) {
				// Selection appends a marker to the spoken description, takes focus and sends an
				// accessibility event so screen readers announce the change.
				textView.setContentDescription(textView.getText() + "已选中");
				textView.requestFocus();
				textView.sendAccessibilityEvent(8);
			} else {
				textView.setContentDescription(textView.getText());
			}
		}
	}

	private int getTextDrawable(String value, boolean isSelected) {

		if ("1".equals(value)) {
			// The good and mid options share the same unselected drawable; only their selected
			// drawables differ.
			return isSelected ? R.drawable.rate_tao_good_selected : R.drawable.rate_tao_good_mid;
		} else if ("0".equals(value)) {
			return isSelected ? R.drawable.rate_tao_mid_selected : R.drawable.rate_tao_good_mid;
		} else if ("-1".equals(value)) {
			return isSelected ? R.drawable.rate_tao_bad_selected : R.drawable.rate_tao_bad;
		}
		return 0;
	}

	private int getTextColor(String value, boolean isSelected) {
		if (isSelected) {
			if ("1".equals(value)) {
				return getResources().getColor(R.color.rate_tao_good_rate);
			} else if ("0".equals(value)) {
				return getResources().getColor(R.color.rate_tao_mid_rate);
			} else if ("-1".equals(value)) {
				return getResources().getColor(R.color.rate_tao_bad_rate);
			}
		}
		// Unselected options, and selected ones with an unknown value, all use the same fixed
		// grey.
		return Color.parseColor("#666666");
	}

	public interface OnSelectChangedListener {
		public void OnSelectedChanged(String value);
	}
}
