/*
 * A text button for one SKU property value that carries an id, a caption and an image URL, and
 * draws itself in one of three looks: selected, normal or disabled. setSelected and setCanSelect
 * store their flag and apply a look through updateState. updateState sets the text color, the
 * background and an accessibility description built from the stored text. Whichever of the two
 * setters runs last decides what is shown. The selected background is chosen once, at
 * construction, from the configured color style.
 */
package com.taobao.tao.sku.view.property.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.sku.R;
import com.taobao.tao.sku.config.SkuColorStyle;
import com.taobao.tao.sku.config.SkuConfigs;

/**
 * 属性值按钮
 */
public class PropValueView extends TextView {
	private String mPropValueCaption;

	private String mPropValueId;
	private boolean isSelected = false;
	/**
	 * Starts false, so a new button ignores taps in PropertyView until setCanSelect(true) is
	 * called.
	 */
	private boolean canSelect = false;
	private String imageurl = null;
	/**
	 * The label used to build content descriptions. It is set only through setText(String).
	 */
	private String text = "";

	private final String mSelectContentDesc = "已选择";
	private final String mCanNotSelectContentDesc = "不可选择";

	private final int SELECTED_STATE = 1;
	private final int NOR_STATE = 2;
	private final int DISABLE_STATE = 3;

	private int txtColorSel;
	private int txtColorNor;
	/**
	 * Holds the last text color passed to setColor. The initial resource value is replaced on the
	 * first state change.
	 */
	private int color_2;
	private int bgSel;
	private int bgNor;
	private int bgDisable;
	private int txtColorDisable;

	public PropValueView(Context context) {
		super(context);
		init(context);
	}

	public PropValueView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PropValueView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * All three constructors run this, so the default colors, sizing and text rules apply
	 * whichever constructor is used.
	 */
	private void init(Context context) {
		color_2 = context.getResources().getColor(R.color.taosku_4e);
		txtColorNor = getResources().getColor(R.color.taosku_text_nor_fg);
		txtColorSel = getResources().getColor(R.color.taosku_white);
		txtColorDisable = getResources().getColor(R.color.taosku_9);
		bgSel = R.drawable.taosku_prop_selected_bg;
		bgNor = R.drawable.taosku_prop_bg_nor;
		bgDisable = R.drawable.taosku_prop_disable_bg;

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		setLayoutParams(lp);
		setMinHeight((int) (30.0f * CommonUtils.a));
		setMinWidth((int) (48.0f * CommonUtils.a));
		int leftPadding = CommonUtils.h;
		setPadding(leftPadding, 0, leftPadding, 0); // 居中对齐
		setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		setGravity(Gravity.CENTER);

		// Long names wrap to at most two lines, and anything beyond that is elided in the middle.
		setMaxLines(2);
		setEllipsize(TextUtils.TruncateAt.MIDDLE);

		// Must run after bgSel gets its default value, because it may replace it.
		loadColorStyle();

	}

	public String getPropValueCaption() {
		return mPropValueCaption;
	}

	public void setPropValueCaption(String propValueCaption) {
		mPropValueCaption = propValueCaption;
	}

	public String getPropValueId() {
		return mPropValueId;
	}

	public void setPropValueId(String propValueId) {
		mPropValueId = propValueId;
	}

	/**
	 * Overrides View.isSelected and setSelected without calling super, so the selection lives only
	 * in this field and is shown through updateState.
	 */
	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
		if (isSelected) {
			updateState(SELECTED_STATE);
		} else {
			updateState(NOR_STATE);
		}
	}

	private void loadColorStyle() {
		SkuColorStyle s = SkuConfigs.getColorStyle();
		if (s == null) {
			return;
		}
		// generalStyle 1 and 3 pick alternate selected backgrounds. Any other value keeps the
		// default, and a null style leaves the background chosen in init.
		switch (s.generalStyle) {
		case 1:
			bgSel = R.drawable.taosku_prop_selected_tmall_bg;
			break;
		case 3:
			bgSel = R.drawable.taosku_prop_selected_jhs_bg;
			break;
		default:
			bgSel = R.drawable.taosku_prop_selected_bg;
			break;
		}
	}

	private void updateState(int state) {

		switch (state) {
		case SELECTED_STATE:
			setColor(txtColorSel);
			setBackgroundResource(bgSel);
			// Each description appends a state suffix to the text, while the normal state uses the
			// text alone.
			setContentDescription(text + mSelectContentDesc);
			break;
		case NOR_STATE:
			setColor(txtColorNor);
			setBackgroundResource(bgNor);
			setContentDescription(text);
			break;
		case DISABLE_STATE:
			setColor(txtColorDisable);
			setBackgroundResource(bgDisable);
			setContentDescription(text + mCanNotSelectContentDesc);
			break;
		default:
			break;
		}
	}

	public boolean isCanSelect() {
		return canSelect;
	}

	public void setCanSelect(boolean canSelect) {
		this.canSelect = canSelect;
		if (canSelect) {
			updateState(NOR_STATE);
		} else {
			updateState(DISABLE_STATE);
		}
	}

	public String getImageUrl() {
		return imageurl;
	}

	public void setImageUrl(String imgUrl) {
		this.imageurl = imgUrl;
	}

	/**
	 * Narrows TextView.getText to String and returns the stored field, which stays empty until
	 * setText(String) is called.
	 */
	public String getText() {
		return text;
	}

	/**
	 * Only calls with a String argument reach this overload. Calls with a CharSequence go to
	 * TextView and leave the field unchanged.
	 */
	public void setText(String text) {
		this.text = text;
		super.setText(text);
	}

	public int getColor() {
		return color_2;
	}

	/**
	 * updateState sends every color through here, so getColor reports the current text color.
	 */
	public void setColor(int color) {
		this.color_2 = color;
		this.setTextColor(color);
	}
}
