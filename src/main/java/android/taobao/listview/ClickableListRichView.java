package android.taobao.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rich list whose rows have clickable child views: the row's adapter hands each such view to
 * registerChildClick, and a click on it is reported to the listener with this list.
 */
public class ClickableListRichView extends ListRichView {
    private OnItemChildClickListener mChildClickListener;

    public ClickableListRichView(Context context) {
        super(context);
    }

    public ClickableListRichView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableListRichView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mChildClickListener = listener;
    }

    /** Makes a click on child reach the listener. */
    public void registerChildClick(View child) {
        if (child == null) {
            return;
        }
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChildClickListener != null) {
                    mChildClickListener.onItemChildClick(ClickableListRichView.this, v);
                }
            }
        });
    }
}
