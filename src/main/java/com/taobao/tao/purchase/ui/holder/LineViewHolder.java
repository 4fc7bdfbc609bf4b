/*
 * Draws a stack of colored horizontal lines, one per LineModel, inside a vertical LinearLayout
 * built in code. bindData accepts either this package's LineComponent or the kit's one. It clears
 * the layout and then adds one ImageView per model.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taobao.tao.purchase.model.LineComponent;
import com.taobao.tao.purchase.model.LineModel;

public class LineViewHolder extends PurchaseViewHolder {
    private LinearLayout linearLayout;
	private LineComponent lineComponent;

	public LineViewHolder(Context activity) {
		super(activity);
	}

	@Override
	protected View makeView() {
		linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		// Leaves 1 pixel of bottom padding below the last line.
		linearLayout.setPadding(0, 0, 0, 1);
		return linearLayout;
	}

	@Override
	protected void bindData() {
		// The kit's divider lines (PurchaseUtils.appendDividerLine) carry the same line models.
		java.util.List<LineModel> lineModels = component instanceof LineComponent
				? ((LineComponent) component).getLineModels()
				: ((com.taobao.android.purchase.kit.model.LineComponent) component).getLineModels();

		ImageView imageView;
		// Clearing first stops lines from piling up across repeated binds.
		linearLayout.removeAllViews();
		for (LineModel lineModel : lineModels) {
		    imageView = new ImageView(context);
            // Each line fills the width. For example, height 2, left margin 24 and right margin 0
            // give a 2-pixel bar in the model's color, inset 24 pixels from the left edge.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineModel.getHeight()));
            imageView.setPadding(lineModel.getMarginLeft(), 0, lineModel.getMarginRight(), 0);
            imageView.setImageDrawable(new ColorDrawable(lineModel.getColor()));
            linearLayout.addView(imageView);
        }
	}
}
