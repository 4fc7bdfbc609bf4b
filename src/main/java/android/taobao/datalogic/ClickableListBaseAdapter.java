package android.taobao.datalogic;

import android.content.Context;
import android.view.View;

/**
 * A list adapter whose rows have clickable child views: a subclass registers each such view in
 * view2Holder, and a click on it is reported to the listener with this adapter.
 */
public abstract class ClickableListBaseAdapter extends ListBaseAdapter {
    private OnListItemChildClickListener mChildClickListener;

    public ClickableListBaseAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void setOnListItemChildClickListener(OnListItemChildClickListener listener) {
        mChildClickListener = listener;
    }

    /** Makes a click on child reach the listener. */
    protected void registerChildClick(View child) {
        if (child == null) {
            return;
        }
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChildClickListener != null) {
                    mChildClickListener.onListItemChildClick(ClickableListBaseAdapter.this, v);
                }
            }
        });
    }
}
