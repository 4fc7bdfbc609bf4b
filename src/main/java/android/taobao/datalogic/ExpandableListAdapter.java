package android.taobao.datalogic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A list adapter that lays its items out as a grid: each list row holds as many items as the
 * registered RichListRowManager fits into the list's width, each at the manager's item size.
 * Until a manager is registered and sized, it shows one item a row.
 */
public abstract class ExpandableListAdapter extends ListBaseAdapter {
    private final Context mContext;
    private RichListRowManager mRowManager;

    public ExpandableListAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.mContext = context;
    }

    public void registerRowManager(RichListRowManager rowManager) {
        this.mRowManager = rowManager;
    }

    private boolean asGrid() {
        return mRowManager != null && mRowManager.isInited() && mRowManager.getListItemCountOfRow() > 0;
    }

    @Override
    public int getCount() {
        int items = super.getCount();
        return asGrid() ? mRowManager.getListRowCount(items) : items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (!asGrid()) {
            return super.getView(position, convertView instanceof RowLayout ? null : convertView, parent);
        }
        int columns = mRowManager.getListItemCountOfRow();
        RowLayout row = convertView instanceof RowLayout ? (RowLayout) convertView : new RowLayout(mContext);
        int padding = mRowManager.getRealRowPadding();
        row.setPadding(padding, 0, padding, 0);
        int first = mRowManager.getRawPosition(position);
        int items = super.getCount();
        for (int i = 0; i < columns; i++) {
            View old = i < row.getChildCount() ? row.getChildAt(i) : null;
            int index = first + i;
            if (index >= items) {
                if (old != null) {
                    old.setVisibility(View.INVISIBLE);
                }
                continue;
            }
            View child = super.getView(index, old, row);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mRowManager.getRealItemWidth(),
                    mRowManager.getItemHeight() > 0 ? mRowManager.getItemHeight() : ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = i == 0 ? 0 : mRowManager.getColumnSpacing();
            child.setLayoutParams(lp);
            child.setVisibility(View.VISIBLE);
            if (child != old) {
                if (old != null) {
                    row.removeViewAt(i);
                }
                row.addView(child, i);
            }
        }
        return row;
    }

    /** The row that holds one grid line of items. */
    private static final class RowLayout extends LinearLayout {
        RowLayout(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
        }
    }
}
