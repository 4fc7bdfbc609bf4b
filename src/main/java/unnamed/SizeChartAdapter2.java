/*
 * RecyclerView adapter for a row of size cells, each showing a title and a value. setSizes keeps
 * the given list as the reference and builds a copy of every entry. In editable mode the holders
 * show and edit those copies, and they record differences in one BitSet that all holders share.
 * Each cell's width is set from that entry's width units.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.detail.sdk.model.network.tbsize.RoleSize;
import com.taobao.android.detail.sdk.model.network.tbsize.RoleSize.SizeDo;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import com.taobao.cun.bundle.cart.R;

public class SizeChartAdapter2 extends RecyclerView.Adapter{
    
    private Context context;
    
    public static final int TITLE_WIDTH = DensityUtils.dpToPx(75);
    
    public static final int MIN_CELL_WIDTH = DensityUtils.dpToPx(90);
    
    public static final int MARGIN = DensityUtils.dpToPx(5);
    
    public static final int SPACING = DensityUtils.dpToPx(10);
    
    private List<SizeDo> sizes;
    
    /**
     * Shared with every holder. A set bit marks a row whose edited value differs from the
     * reference, and hasSelection reads these bits.
     */
    private BitSet selection = new BitSet();
    
    private boolean useCopiedSizes;
    
    private List<SizeDo> copiedSizes;
    
    public SizeChartAdapter2(Context context) {
        this.context = context;
    }
    
    /**
     * Each entry is copied through the SizeDo copy constructor, so edits change only copiedSizes.
     * A null list leaves copiedSizes as it was and shows zero items.
     */
    public void setSizes(List<SizeDo> sizes){
        this.sizes = sizes;
        if(this.sizes != null){
            this.copiedSizes = new ArrayList<RoleSize.SizeDo>();
            for(SizeDo sizeDo : sizes){
                SizeDo copy = new SizeDo(sizeDo);
                this.copiedSizes.add(copy);
            }
        }
        this.notifyDataSetChanged();
    }
    
    public List<SizeDo> getCopiedSizes(){
        return this.copiedSizes;
    }
    
    public SizeChartViewHolder2 createHolder(ViewGroup parent, int viewType){
        View view = View.inflate(context, R.layout.detail_listitem_role_size_chart, null);
        SizeChartViewHolder2 holder = new SizeChartViewHolder2(view, context);
        return holder;
    }
    
    public void bindHolder(SizeChartViewHolder2 holder, int position){
        SizeDo sizeDo ;
        if(useCopiedSizes){
            sizeDo = copiedSizes.get(position);
        } else {
            sizeDo= sizes.get(position);
        }
        
        // cell width grows with the size's width units, but never below the minimum
        int width = sizeDo.widthUnits * SPACING + MARGIN * 2;
        // Example: widthUnits 4 gives 4*10dp + 2*5dp = 50dp, which is raised to 90dp; widthUnits
        // 10 gives 110dp, which is kept.
        if(MIN_CELL_WIDTH > width){
            width = MIN_CELL_WIDTH;
        }
        setViewWidth(holder.titleView, width);
        setViewWidth(holder.valueView, width);
        // The holder gets the reference entry, its copy, and useCopiedSizes as the editable flag,
        // so both lists must hold this position.
        holder.bind(sizes.get(position), copiedSizes.get(position), this.useCopiedSizes, position, selection);
    }
    
    @Override
    public int getItemCount() {
        return sizes == null ? 0 : sizes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SizeChartViewHolder2)holder, position);
    }
    
    protected void setViewWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if(params != null) {
            params.width = width;
        }
        
        view.setLayoutParams(params);
    }
    
    /**
     * Rebinds every row, so values switch between reference entries and copies and editing turns
     * on or off.
     */
    public void setUseCopiedSizes(boolean useCopiedSizes){
        this.useCopiedSizes = useCopiedSizes;
        this.notifyDataSetChanged();
    }
    
    
    public boolean hasSelection(){
        return selection != null && selection.cardinality() > 0;
    }
}
