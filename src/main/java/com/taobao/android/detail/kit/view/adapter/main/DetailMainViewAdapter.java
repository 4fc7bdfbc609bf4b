/*
 * Supplies MainViewModel items to a list view, building each row through a holder from
 * ViewHolderFactoryManager. The holder makes the view, the view is given AbsListView layout
 * params, and the holder renders the model and is recorded in holders. setModels swaps the data
 * and unbinds every recorded holder, and recycleHolders does the same unbinding without touching
 * the models. A row is built only when no convertView is passed; a reused convertView comes back
 * as it was last rendered.
 */
package com.taobao.android.detail.kit.view.adapter.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.view.factory.manager.ViewHolderFactoryManager;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.vmodel.ViewModelType;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

import java.util.HashSet;
import java.util.List;

public class DetailMainViewAdapter extends BaseAdapter {

    protected List<MainViewModel> models;
    /**
     * Holders rendered by getView since the last setModels or recycleHolders; being a set, a
     * holder is kept once.
     */
    protected HashSet<DetailViewHolder> holders = new HashSet<DetailViewHolder>();
    protected Activity activity;

    public DetailMainViewAdapter(Activity activity){
        this.activity = activity;
    }

    public void setModels(List<MainViewModel> models) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        this.models = models;

        // Holders built for the old list are unbound and dropped, so the set only tracks holders
        // created for the new models.
        for (DetailViewHolder holder : this.holders) {
            holder.onUnbind();
        }

        this.holders.clear();
    }

    /**
     * Returns the live set, not a copy, so changes made by the caller affect later unbinding.
     */
    public HashSet<DetailViewHolder> getHolders() {
        return holders;
    }

    @Override
    public int getCount() {
        return models == null ? 0 : models.size();
    }

    @Override
    public Object getItem(int position) {
        return models == null ? null : models.get(position);
    }

    @Override
    public long getItemId(int position) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);

        View view = null;

        // Rows are created only on this branch; a passed convertView is returned unchanged and is
        // not rendered with the model at this position.
        if (convertView == null) {

            ViewHolderFactoryManager viewHolderManager = ViewHolderFactoryManager.getInstance();

            MainViewModel model = (MainViewModel) this.getItem(position);

            DetailViewHolder<MainViewModel> holder = viewHolderManager.getMainViewHolder(activity, model);

            if (holder != null) {
                //组件创建view或所需view
                view = holder.makeView(model);

                // When makeView gives null, a blank View stands in, yet render still runs and the
                // holder is still recorded below.
                if (view == null){
                    view = new View(activity);
                }else{

                    //view的外壳设置成AbsListView.LP，防止有些子view的LP解析出来是ViewGroup.LP，而不是AbsListView.LP
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

                    if (layoutParams == null) {
                        layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
                    } else {
                        // The AbsListView copy constructor keeps the width and height the view
                        // already had.
                        layoutParams = new AbsListView.LayoutParams(layoutParams);
                    }

                    view.setLayoutParams(layoutParams);

                    //防止 GridView、ListView模块 item抢占 焦点
                    if (view instanceof ViewGroup) {
                        ((ViewGroup) view).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    }
                }

                //该组件填充数据
                holder.render(model);
                this.holders.add(holder);

            } else {
                // No holder for this model, so a blank View is returned and nothing is added to
                // holders.
                view = new View(activity);
            }

        }else {
            view = convertView;
        }

        return view;
    }


    @Override
    public int getItemViewType(int position) {
        // Each position below the type count is its own view type; with 10 type ids, position 3
        // gets type 3 and position 12 gets IGNORE_ITEM_VIEW_TYPE, whose views the list does not
        // recycle.
        return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
    }


    @Override
    public int getViewTypeCount() {
        return ViewModelType.typeIds.size();
    }

    /**
     * 回收此Adapter管理的所有Holder
     */
    public void recycleHolders(){
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (holders != null){
            for (DetailViewHolder holder : holders){
                holder.onUnbind();
            }
            holders.clear();
        }
    }
}
