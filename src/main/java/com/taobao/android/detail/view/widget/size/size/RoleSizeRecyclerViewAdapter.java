/*
 * Shows one row per size entry, each row with a title and a value view whose widths follow the
 * entry's a field. The caller's list is kept as the originals, and setSizeList makes a parallel
 * list of copies that the holders edit. setUseCopies switches whether rows show and allow editing
 * of the copies or show the originals read-only. A single BitSet is shared with every holder,
 * which marks each position whose edited value differs from the original; hasSelection reports
 * whether any such position exists. Binding reads both lists at the same index, so setSizeList
 * must have run with a non-null list first.
 */
package com.taobao.android.detail.view.widget.size.size;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.network.tbsize.RoleSize;
import com.taobao.cun.bundle.detail.R;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public class RoleSizeRecyclerViewAdapter extends RecyclerView.Adapter{

    private Context                    context;
    private List<RoleSize.SizeDo>      sizeList;
    /**
     * Per-item copies made in setSizeList; holders write picked values into these, so sizeList
     * stays unchanged and can be compared against.
     */
    private List<RoleSize.SizeDo>      sizeCopies;
    private boolean                    useCopies;
    /**
     * Bit i is set by the holder at position i when its copy's value differs from the original,
     * and cleared when they match again.
     */
    private BitSet                     selectionBits = new BitSet();

    /**
     * These pixel sizes are computed once, when the class loads, from dp values.
     */
    public static final int            SMALL_WIDTH   = CommonUtils.dpToPixels(75);
    public static final int            MIN_WIDTH     = CommonUtils.dpToPixels(90);
    public static final int            PADDING       = CommonUtils.dpToPixels(5);
    public static final int            SPACING       = CommonUtils.dpToPixels(10);


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder varHolder, int position) {
        bindViewHolder((RoleSizeRecyclerViewHolder) varHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup varParent, int varType) {
        return createSizeViewHolder(varParent, varType);
    }

    public RoleSizeRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public void setSizeList(List<RoleSize.SizeDo> sizeList) {
        this.sizeList = sizeList;
        // On a null list sizeCopies keeps its earlier contents, but getItemCount returns 0, so no
        // row is bound.
        if(this.sizeList != null) {
            sizeCopies = new ArrayList<>();
            for(RoleSize.SizeDo s : this.sizeList) {
                RoleSize.SizeDo copy = new RoleSize.SizeDo(s);
                sizeCopies.add(copy);
            }
        }
        notifyDataSetChanged();
    }

    public List<RoleSize.SizeDo> getSizeCopies() {
        return sizeCopies;
    }

    /**
     * viewType is ignored; every row inflates the same layout.
     */
    public RoleSizeRecyclerViewHolder createSizeViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.detail_listitem_role_size_chart, null);
        return new RoleSizeRecyclerViewHolder(view, context);
    }

    public void bindViewHolder(RoleSizeRecyclerViewHolder holder, int position) {
        RoleSize.SizeDo sd;
        if(useCopies) {
            sd = sizeCopies.get(position);
        } else {
            sd = sizeList.get(position);
        }

        // 如果size组中的某些字段过长，重新设置width
        int itemWidth = PADDING * 2 + SPACING * sd.a;

        if (MIN_WIDTH > itemWidth){
            itemWidth = MIN_WIDTH;
        }

        setViewWidth(holder.titleView, itemWidth);
        setViewWidth(holder.valueView, itemWidth);

        // The holder gets both the original and the copy; useCopies decides which one it shows and
        // whether its value can be changed.
        holder.bind(sizeList.get(position), sizeCopies.get(position), useCopies, position, selectionBits);
    }

    @Override
    public int getItemCount() {
        return sizeList == null ? 0 : sizeList.size();
    }

    protected void setViewWidth(View v, int width){
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if(layoutParams != null) {
            layoutParams.width = width;
        }
        // Setting the params again requests a new layout so the changed width is applied.
        v.setLayoutParams(layoutParams);
    }

    public void setUseCopies(boolean useCopies) {
        this.useCopies = useCopies;
        // Rebinds every row so each holder picks up the new mode and recomputes its color and bit.
        notifyDataSetChanged();
    }

    public boolean hasSelection() {
        // True when at least one position's copy holds a value different from its original.
        return selectionBits != null && selectionBits.cardinality() > 0;
    }
}
