/*
 * Shows a label row made of a value, an optional description, an optional leading icon and an
 * optional link arrow. makeView inflates the row and computes width budgets from the screen width
 * once. bindData, which depends on those cached numbers, shows or hides the icon and link and caps
 * the value's width to match. setStyle then applies text color, background, strike-through and
 * bold or italic to both text views. Tapping the link arrow posts an OpenUrlEvent carrying the
 * bound component's URL.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.event.OpenUrlEvent;
import com.taobao.android.purchase.kit.utils.PurchaseUtils;
import com.taobao.android.purchase.protocol.inject.wrapper.ImageLoaderWrapper;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.LabelComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TextStyle;

public class LabelViewHolder extends PurchaseViewHolder implements View.OnClickListener {

	public TextView valueView;
	public TextView descView;
	public ImageView icon;
	public ImageView linkIcon;

	/**
	 * Width budgets in pixels, set in makeView and read on every bind.
	 */
	private int screenWidth;
	private int contentWidth;
	private int smallPadding;
	private int iconSpace;
	private int linkSpace;

	public LabelViewHolder(Context context) {
		super(context);
	}

	@Override
	public View makeView() {
		view = View.inflate(context, R.layout.purchase_holder_label, null);

		valueView = (TextView) view.findViewById(R.id.tv_value);
		descView = (TextView) view.findViewById(R.id.tv_desc);
		icon = (ImageView) view.findViewById(R.id.iv_icon);
		linkIcon = (ImageView) view.findViewById(R.id.iv_link);

		linkIcon.setOnClickListener(this);

		screenWidth = PurchaseUtils.getScreenWidth(context);
		// On a 1080px screen, contentWidth is 648 and the description's left padding bigPadding is
		// 64, because 0.06 × 1080 = 64.8 is truncated.
		contentWidth = (int) (screenWidth * 0.6);

		int bigPadding = (int) (screenWidth * 0.06);

		smallPadding = PurchaseUtils.dpToPx(context, 12.0F);
		iconSpace = PurchaseUtils.dpToPx(context, 21.0F);
		linkSpace = PurchaseUtils.dpToPx(context, 26.0F);

		int topAndbottomPadding = PurchaseUtils.dpToPx(context, 16.0F);
		descView.setPadding(bigPadding, topAndbottomPadding, 0, topAndbottomPadding);
		return view;
	}

	@Override
	public void bindData() {
		LabelComponent component = (LabelComponent) this.component;
		String value = component.getValue();
		valueView.setText(value);
		String desc = component.getDesc();
		descView.setText(desc);
		// Two caps are computed: contentPart for when a description shares the row, and
		// conctentLeftPart, which starts from the full screen width, for when the value has the
		// row to itself.
		int contentPart = contentWidth;
		int conctentLeftPart = screenWidth;
		// A visible link arrow costs linkSpace on top of the edge padding, but only in the
		// full-width budget.
		if (TextUtils.isEmpty(component.getUrl())) {
			linkIcon.setVisibility(View.GONE);
			conctentLeftPart -= smallPadding;
		} else {
			linkIcon.setVisibility(View.VISIBLE);
			conctentLeftPart -= (smallPadding + linkSpace);
		}
		String iconUrl = component.getIcon();

		// The icon, or its absence, reduces both budgets. If smallPadding is 36, iconSpace 63 and
		// linkSpace 78, then with an icon and a link on a 1080px screen contentPart = 648 − 99 =
		// 549 and conctentLeftPart = 1080 − 114 − 99 = 867.
		if (TextUtils.isEmpty(iconUrl)) {
			icon.setVisibility(View.GONE);
			contentPart -= smallPadding;
			conctentLeftPart -= smallPadding;
		} else {
			// The icon is requested at twice its layout size.
			ImageLoaderWrapper.loadImage(iconUrl, icon.getLayoutParams().width * 2,
					icon.getLayoutParams().height * 2, icon);
			icon.setVisibility(View.VISIBLE);
			contentPart -= (smallPadding + iconSpace);
			conctentLeftPart -= (smallPadding + iconSpace);
		}

		// Without a description the value may use the wider full-row cap.
		if (TextUtils.isEmpty(desc)) {
			valueView.setMaxWidth(conctentLeftPart);
		} else {
			valueView.setMaxWidth(contentPart);
		}
		// Style is reapplied on every bind, so a reused holder does not keep a previous label's
		// colors or flags.
		setStyle(component);
	}

	private void setStyle(LabelComponent component) {
		// The defaults are the title color resource, a white background, no strike-through and
		// normal weight; a null style keeps all of them.
		TextStyle style = component.getStyle();
		int fontColor = context.getResources().getColor(R.color.Purchase_Title);
		int bgColor = Color.WHITE;
		// Flags start from the value view's current flags with strike-through cleared, so each
		// bind sets it from the style alone. The description then receives the same flags.
		int paintFlags = valueView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG;
		int fontStyle = Typeface.NORMAL;
		if (style != null) {
			String color = style.getColor();
			if (!TextUtils.isEmpty(color)) {
				// An unparseable color string is ignored and the default title color stays; the
				// background color below behaves the same way with white.
				try {
					fontColor = Color.parseColor(color);
				} catch (Exception e) {

				}
			}
			String bgColorStr = style.getBackgroundColor();
			if (!TextUtils.isEmpty(bgColorStr)) {
				try {
					bgColor = Color.parseColor(bgColorStr);
				} catch (Exception e) {

				}
			}
			if (style.isStrikeThrough()) {
				paintFlags = paintFlags | Paint.STRIKE_THRU_TEXT_FLAG;
			}
			if (style.isBold()) {
				fontStyle |= Typeface.BOLD;
			}
			if (style.isItalic()) {
				fontStyle |= Typeface.ITALIC;
			}
		}
		view.setBackgroundColor(bgColor);

		valueView.setTextColor(fontColor);
		valueView.setPaintFlags(paintFlags);
		// The typeface is first reduced to the NORMAL variant of its family, so the bold and
		// italic flags replace any style left from an earlier bind instead of adding to it.
		Typeface oldTypeFace = Typeface.create(valueView.getTypeface(), Typeface.NORMAL);
		valueView.setTypeface(oldTypeFace, fontStyle);

		descView.setTextColor(fontColor);
		descView.setPaintFlags(paintFlags);
		Typeface oldTypeFace2 = Typeface.create(descView.getTypeface(), Typeface.NORMAL);
		descView.setTypeface(oldTypeFace2, fontStyle);

	}

	@Override
	public void onClick(View v) {
		// The click uses whichever component is bound at tap time; the arrow is visible only when
		// that component's URL is non-empty.
		final LabelComponent component = (LabelComponent) this.component;

		OpenUrlEvent event = new OpenUrlEvent(context, component, component.getUrl());

		EventCenterCluster.getInstance(context).postEvent(event);
	}

}
