/*
 * Feeds a list of AreaNewItemVO entries into a ListView as single-line TextView rows showing each
 * entry's text. The list given to the constructor or to changeData is held by reference, and
 * changeData swaps it in and asks attached views to refresh.
 */
package com.taobao.tao.sku.presenter.area.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.sku.R;
import com.taobao.tao.sku.uimodel.AreaNewItemVO;

import java.util.List;

public class AreaAdapter extends BaseAdapter {
    private List<AreaNewItemVO> mInfos = null;
    private Context mContext;

    public AreaAdapter(Context context, List<AreaNewItemVO> infos) {
        mInfos = infos;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mInfos.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of throwing when the list is empty or position is past the end.
        return !mInfos.isEmpty() && position < mInfos.size() ? mInfos.get(position) : null;
    }
    
    /**
     * Linear scan that returns the first entry whose text equals name exactly, or null if none
     * matches; with duplicate names the earliest entry wins.
     */
    public Object getItemByName(String name) {
        int count = getCount();
        for (int i = 0; i < count; i++) {
            if (mInfos.get(i).text.equals(name)) {
                return mInfos.get(i);
            }
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A row is built only when no recycled view is offered; a recycled view already has the
        // style, height and background, so only its text is reset below.
        if (convertView == null) {
            TextView textView = new TextView(mContext);
            view = textView;
            textView.setTextAppearance(mContext, R.style.Theme_TextView_SettingsItemTitle);
            // Row height is SECTION_HEIGHT (48) multiplied by CommonUtils.a, the same value
            // AreaViewController uses as the top margin of lists below level 0.
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (AreaViewController.SECTION_HEIGHT * CommonUtils.a)));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setPadding(CommonUtils.g, 0, 0, 0);
            view.setBackgroundResource(R.drawable.taosku_list_item_bg);
        }
        TextView textView = (TextView) view;
        textView.setText(mInfos.get(position).text);
        return view;
    }

    public void changeData(List<AreaNewItemVO> infos) {
        // A null list keeps the current data, but observers are still notified.
        if (infos != null) {
            mInfos = infos;
        }
        notifyDataSetChanged();
    }
    
}
