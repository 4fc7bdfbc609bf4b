/*
 * Draws a vertical stack of divider lines, one ImageView per line model, inside a container built
 * in code. The lines are created only on the first bind. After that the container already has
 * children, so later binds change nothing, even when a different component is bound.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.model.LineComponent;
import com.taobao.tao.purchase.model.LineModel;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;

public class LineViewHolder extends PurchaseViewHolder {

	private LinearLayout container;

	public LineViewHolder(Context context) {
		super(context);
	}

	@Override
	protected View makeView() {
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setBackgroundColor(context.getResources().getColor(R.color.PC_F_F));
		// A one-pixel bottom padding lets the container's background show as a strip below the
		// last line.
		container.setPadding(0, 0, 0, 1);
		return container;
	}

	@Override
	protected void bindData() {
		LineComponent component = (LineComponent) this.component;
		// Children exist only after the first bind, so this guard makes line creation happen once
		// per holder.
		if (container.getChildCount() <= 0) {
            for (LineModel model : component.getLineModels()) {
				ImageView lineView = new ImageView(context);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, model.getHeight());
				lineView.setLayoutParams(layoutParams);
				// The model's left and right margins become horizontal padding, which narrows the
				// area the color fills.
				lineView.setPadding(model.getMarginLeft(), 0, model.getMarginRight(), 0);
				lineView.setImageDrawable(new ColorDrawable(model.getColor()));
				container.addView(lineView);
			}
		}
	}

}
