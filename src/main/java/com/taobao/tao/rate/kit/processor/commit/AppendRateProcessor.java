/*
 * Builds holders and view-type numbers for the append-rate commit page, which supports three cell
 * types. createHolder and mViewTypeMap cover the same three types, so every cell that gets a
 * holder also has a view type.
 */
package com.taobao.tao.rate.kit.processor.commit;

import com.taobao.tao.rate.data.cell.CellType;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.holder.RateHolder;
import com.taobao.tao.rate.kit.holder.commit.CommitOpHolder;
import com.taobao.tao.rate.kit.holder.commit.append.AuctionRateHolder;
import com.taobao.tao.rate.kit.holder.commit.append.MainRateHolder;
import com.taobao.tao.rate.kit.processor.RateProcessor;

import java.util.HashMap;
import java.util.Map;

public class AppendRateProcessor extends RateProcessor{
    /**
     * View types are contiguous from 0, so the size of this map is also the count reported to the
     * adapter.
     */
    private Map<CellType, Integer> mViewTypeMap = new HashMap<>();

    public AppendRateProcessor() {
        mViewTypeMap.put(CellType.MAIN_RATE, 0);
        mViewTypeMap.put(CellType.AUCTION_RATE, 1);
        mViewTypeMap.put(CellType.COMMIT_OP, 2);
    }

    @Override
    public RateHolder<RateCell> createHolder(IRateContext context, CellType cellType) {
        // Uses the append-package MainRateHolder and AuctionRateHolder, and the CommitOpHolder
        // shared with the other commit pages; any other type gives null.
        return (cellType == CellType.MAIN_RATE) ? new MainRateHolder(context) : (cellType == CellType.AUCTION_RATE) ? new AuctionRateHolder(context)
                : (cellType == CellType.COMMIT_OP) ? new CommitOpHolder(context) : null;
    }
  
    @Override
    public int getViewTypeCount() {
        // Always 3 here, since the map is filled once in the constructor.
        return (mViewTypeMap != null) ? mViewTypeMap.size() : 0;
    }
    
    @Override
    public int getViewType(RateCell cell) {
        // A null cell or an unmapped type leaves type null, which becomes -1; for example a TIP
        // cell gives -1 instead of throwing.
        Integer type = (cell != null && mViewTypeMap != null) ? mViewTypeMap.get(cell.getType()) : null;
        return (type != null) ? type : -1;
    }

}
