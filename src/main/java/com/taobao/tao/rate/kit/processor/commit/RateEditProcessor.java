/*
 * Builds holders and view-type numbers for the rate-edit page, which supports three cell types.
 * The MainRateHolder and TipHolder come from the edit holder package, and CommitOpHolder is the
 * one shared by the commit pages.
 */
package com.taobao.tao.rate.kit.processor.commit;

import com.taobao.tao.rate.data.cell.CellType;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.holder.RateHolder;
import com.taobao.tao.rate.kit.holder.commit.CommitOpHolder;
import com.taobao.tao.rate.kit.holder.commit.edit.MainRateHolder;
import com.taobao.tao.rate.kit.holder.commit.edit.TipHolder;
import com.taobao.tao.rate.kit.processor.RateProcessor;

import java.util.HashMap;
import java.util.Map;

public class RateEditProcessor extends RateProcessor {
    /**
     * Numbers 0 to 2; the map size, 3, is the view-type count.
     */
    private Map<CellType, Integer> mViewTypeMap = new HashMap<>();

    public RateEditProcessor() {
        mViewTypeMap.put(CellType.MAIN_RATE, 0);
        mViewTypeMap.put(CellType.TIP, 1);
        mViewTypeMap.put(CellType.COMMIT_OP, 2);
    }

    @Override
    public RateHolder<RateCell> createHolder(IRateContext context, CellType cellType) {
        // Types other than MAIN_RATE, TIP and COMMIT_OP give null.
        return (cellType == CellType.MAIN_RATE) ? new MainRateHolder(context) : (cellType == CellType.TIP) ? new TipHolder(context) : (cellType == CellType.COMMIT_OP) ? new CommitOpHolder(
                context) : null;
    }
    
    @Override
    public int getViewTypeCount() {
        return (mViewTypeMap != null) ? mViewTypeMap.size() : 0;
    }
    
    @Override
    public int getViewType(RateCell cell) {
        // Gives -1 only for a null cell; an unmapped type gives a null Integer, and unboxing it
        // throws NullPointerException, so only the three mapped types may be passed.
        return (cell != null && mViewTypeMap != null) ? mViewTypeMap.get(cell.getType()) : -1;
    }

}
