package android.taobao.datalogic;

import android.content.Context;
import android.taobao.common.dataobject.ItemDataObject;
import android.taobao.imagebinder.ImageBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter of a rich list: shows the rows that ListDataLogic keeps, each in the layout given at
 * construction. A subclass finds a row's views once (view2Holder) and fills them per row
 * (bindView); images go through the ImageBinder that the list logic hands in.
 */
public abstract class ListBaseAdapter extends BaseAdapter {
    protected final int mLayoutId;
    private final LayoutInflater mInflater;
    protected List<ItemDataObject> mDataList;
    protected ImageBinder mImgBinder;
    /** The holders of the rows made so far. */
    protected List<ViewHolder> holders = new ArrayList<ViewHolder>();

    public ListBaseAdapter(Context context, int layoutId) {
        this.mLayoutId = layoutId;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setDataList(ArrayList<ItemDataObject> dataList) {
        this.mDataList = dataList;
    }

    public void setImgBinder(ImageBinder binder) {
        this.mImgBinder = binder;
    }

    /** Finds the views of a new row. */
    protected abstract ViewHolder view2Holder(View view);

    /** Fills a row's views with its data. */
    protected abstract void bindView(ViewHolder holder, ItemDataObject item);

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList == null || position < 0 || position >= mDataList.size() ? null : mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder = view != null && view.getTag() instanceof ViewHolder ? (ViewHolder) view.getTag() : null;
        if (holder == null) {
            view = mInflater.inflate(mLayoutId, parent, false);
            holder = view2Holder(view);
            if (holder != null) {
                holder.contentView = view;
                view.setTag(holder);
                holders.add(holder);
            }
        }
        ItemDataObject item = (ItemDataObject) getItem(position);
        if (holder != null) {
            holder.bindedDo = item;
            bindView(holder, item);
        }
        return view;
    }

    /** Drops the rows' holders; the list is done with this adapter. */
    public void destroy() {
        holders.clear();
    }
}
