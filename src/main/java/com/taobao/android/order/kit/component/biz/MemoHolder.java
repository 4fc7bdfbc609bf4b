/*
 * Shows an order memo, clipped to two lines with a toggle when the text is longer. accepts sets
 * the text, attaches the toggle listener and removes any line limit. It then posts a check that
 * runs after layout to decide whether the toggle is needed. The toggle view's tag holds a Boolean
 * state, and collapse and expand each set the line limit, arrow icon and label for their state.
 * Cells that have a component list but no memo component are accepted, and both views receive null
 * text.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.MemoComponent;

public class MemoHolder extends AbsHolder<OrderCell>{
	private TextView moreView;
	private TextView infoText;

	public MemoHolder(Context context) {
		super(context);
	}

	@Override
	protected View createView(ViewGroup parent) {
		ViewGroup root = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.order_detail_memo, parent, false);
		moreView = (TextView) root.findViewById(R.id.tv_memo_more);
		infoText = (TextView) root.findViewById(R.id.tv_memo_info);
        return root;
    }

	@Override
	protected boolean accepts(OrderCell orderCell) {
		if (orderCell == null || orderCell.getComponentList() == null) {
            return false;
        }
		MemoComponent memoComponent = (MemoComponent) orderCell.getComponent(ComponentType.BIZ, ComponentTag.MEMO);
		if (memoComponent != null) {
		    setTextOrHide(infoText, memoComponent.getContent());
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag flips between false (2 lines) and true (up to 20 lines). It was set
                    // to false on each bind, before any tap.
                    v.setTag(!(Boolean) v.getTag());
                    if ((Boolean) v.getTag()) {
                        collapse();
                    } else {
                        expand();
                    }
                }
            });

            // Each bind resets the toggle and the line limit, then repeats the line-count check
            // for the newly bound memo.
            if (Boolean.TRUE.equals(moreView.getTag())) {
                expand();
            }
            // Removing the limit lets the posted check's getLineCount report the memo's full line
            // count.
            infoText.setMaxLines(Integer.MAX_VALUE);
            moreView.setTag(null);
            if (moreView.getTag() == null) {
                // line count is only known after layout
                infoText.post(new Runnable() {
                    @Override
                    public void run() {
                        // More than two lines clips the memo to two and shows the toggle;
                        // otherwise the toggle is hidden. For example, a five-line memo shows two
                        // lines plus the toggle.
                        if (infoText.getLineCount() > 2) {
                            infoText.setMaxLines(2);
                            moreView.setVisibility(View.VISIBLE);
                        } else {
                            moreView.setVisibility(View.GONE);
                        }
                    }
                });
                moreView.setTag(false);
            }
		} else {
		    // Without a memo component, both the memo text and the toggle receive null.
		    setTextOrHide(infoText, null);
            setTextOrHide(moreView, null);
		}
		return true;
	}

    /**
     * Allows up to 20 lines, so a memo longer than 20 lines stays clipped at 20, and shows the up
     * arrow. setCompoundDrawables draws with the drawable's own bounds, so they are set from its
     * minimum size first.
     */
    private void collapse() {
        infoText.setMaxLines(20);
        Drawable rightDrawable = this.getContext().getResources().getDrawable(R.drawable.order_icon_public_arrow_up_a);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        moreView.setCompoundDrawables(rightDrawable, null, null, null);
        moreView.setText("收 起");
    }

    /**
     * Returns the memo to the two-line limit with the down arrow. The drawable is fetched again on
     * every call.
     */
    private void expand() {
        infoText.setMaxLines(2);
        Drawable rightDrawable = this.getContext().getResources().getDrawable(R.drawable.order_icon_public_arrow_down_a);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        moreView.setCompoundDrawables(rightDrawable, null, null, null);
        moreView.setText("展开更多");
    }

	/**
	 * Lets the renderer build a new memo holder per context; create delegates to createHolder.
	 */
	public static class Factory implements ICellHolderFactory{
		public AbsHolder create(Context context) {
			return createHolder(context);
		}

		public MemoHolder createHolder(Context context){
			return new MemoHolder(context);
		}
	}

}
