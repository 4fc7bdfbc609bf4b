/*
 * Backs the category content ListView with the component list built by CategoryComponentEngine.
 * Each row's view comes from the component's own getView, and view types come from
 * CategoryComponentManager. The list is rebuilt only in notifyDataSetChanged, so it stays empty
 * until that method is first called.
 */
package com.taobao.cun.business.search.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;

import com.taobao.cun.business.search.R;
import com.taobao.cun.business.search.category.component.IComponent;

import java.util.ArrayList;
import java.util.BitSet;

/**
 * 分类内容区域
 *
 */
public class CategoryContentAdapter extends BaseAdapter {
    private BitSet flags;
    private Context context;
    private Animation animation;
    private ArrayList<IComponent> components = new ArrayList<IComponent>();
    private CategoryComponentEngine engine;

    public CategoryContentAdapter(Context context) {
        this.context = context;
        this.engine = new CategoryComponentEngine();
        animation = AnimationUtils.loadAnimation(context, R.anim.push_left_in);

        flags = new BitSet();
    }

    @Override
    public int getCount() {
        return components.size();
    }

    @Override
    public Object getItem(int position) {
        return components.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ListView hands back a convertView only from a row of the same view type, so each
        // component can safely reuse the view it gets.
        return components.get(position).getView(context, convertView);
    }

    @Override
    public int getViewTypeCount() {
        return CategoryComponentManager.getComponentTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return CategoryComponentManager.getComponentTypeIndex(components.get(position));
    }

    @Override
    public void notifyDataSetChanged() {
        // The list is rebuilt before the super call, so when ListView queries getCount and getView
        // again it sees the new components.
        components = engine.getComponents();
        flags.clear();
        super.notifyDataSetChanged();
    }
}
