/*
 * Base for an Android list adapter that keeps a list of items and reports their count and entries
 * to the list view; subclasses still supply getView. setData replaces the list, addData appends to
 * it and clearData empties it, and each calls notifyDataSetChanged whenever it changes the list.
 * The adapter keeps the caller's list object rather than a copy, so changes made through the
 * adapter show up in the caller's list and the other way round.
 */
package unnamed;

import android.app.Activity;
import android.widget.BaseAdapter;

import com.taobao.order.ui.common.AbsFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter
{

    private String TAG = BaseListAdapter.class.getSimpleName();
    protected AbsFragment fragment;
    protected Activity activity;
    protected List<T> items;

    public BaseListAdapter(AbsFragment fragment)
    {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
    }

    /**
     * 设置数据，<br>
     *
     * @return true 设置数据成功,<br>
     *         false 设置数据失败
     *
     *         这个方法会做3件事,<br>
     *         1.清除原来的,<br>
     *         2.添加对应的数据,<br>
     *         3.通知改变
     *
     */
    public boolean setData(List<T> items)
    {
        boolean result = false;
        if (items == null)
        {
            DebugLog.debug(TAG, "setData data is null");
        }
        else
        {
            // The old list is cleared before being replaced, which also empties it for anyone else
            // holding it. When the same list is passed again, the clear is skipped so its contents
            // survive.
            if (this.items != null && this.items != items)
            {
                this.items.clear();
            }
            this.items = items;
            notifyDataSetChanged();
            result = true;
        }
        return result;
    }

    /**
     * 添加数据接口
     * <p/>
     * 添加一组数据，且添加到原数据的末尾
     * 添加完后立即通知 adapter 更新
     *
     * @param datas 要添加的数据
     * @return true 添加数据成功,<br>
     *         false 添加数据失败
     */
    public boolean addData(List<T> datas)
    {
        boolean result = false;
        if (datas == null)
        {
            DebugLog.debug(TAG, "addData datas is null");
        }
        else
        {
            if (items == null)
            {
                // Created lazily, so addData works even before any setData call.
                items = new ArrayList<T>();
            }
            items.addAll(datas);
            notifyDataSetChanged();
            result = true;
        }
        return result;
    }

    /**
     * 获取当前子项中的的数据
     */
    public List<T> getData()
    {
        return items;
    }

    /**
     * 清空数据
     */
    public void clearData()
    {
        if (items != null)
        {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount()
    {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position)
    {
        // Out-of-range positions such as -1 or size() return null instead of throwing.
        return items != null && position < items.size() && position >= 0 ? items
                .get(position) : null;
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the item id, so ids change when items are inserted or removed.
        return position;
    }

}
