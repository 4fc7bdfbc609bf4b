/*
 * Builds holders and view-type numbers for the main commit page, which supports five cell types.
 * The holders come from the main-commit holder package, except CommitOpHolder, which is shared
 * with the other commit pages. createHolder and mViewTypeMap list the same five types.
 */
package com.taobao.tao.rate.kit.processor.commit;

import com.taobao.tao.rate.data.cell.CellType;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.holder.RateHolder;
import com.taobao.tao.rate.kit.holder.commit.CommitOpHolder;
import com.taobao.tao.rate.kit.holder.commit.main.AuctionRateHolder;
import com.taobao.tao.rate.kit.holder.commit.main.POIComponentHolder;
import com.taobao.tao.rate.kit.holder.commit.main.ShopRateHolder;
import com.taobao.tao.rate.kit.holder.commit.main.SizeComponentHolder;
import com.taobao.tao.rate.kit.processor.RateProcessor;

import java.util.HashMap;
import java.util.Map;

public class MainRateProcessor extends RateProcessor {
    /**
     * Numbers 0 to 4 in registration order; getViewTypeCount reports the map size, so adding a
     * type here and in createHolder keeps the count in step.
     */
    private Map<CellType, Integer> mViewTypeMap = new HashMap<>();

    public MainRateProcessor() {
        mViewTypeMap.put(CellType.AUCTION_RATE, 0);
        mViewTypeMap.put(CellType.SHOP_RATE, 1);
        mViewTypeMap.put(CellType.COMMIT_OP, 2);
        mViewTypeMap.put(CellType.SIZE_COMPONENT, 3);
        mViewTypeMap.put(CellType.POI_COMPONENT, 4);
    }

    @Override
    public RateHolder<RateCell> createHolder(IRateContext context, CellType cellType) {
        // Any type outside the five gives null, which makes run drop that cell.
        return (cellType == CellType.AUCTION_RATE) ? new AuctionRateHolder(context) : (cellType == CellType.SHOP_RATE) ? new ShopRateHolder(context)
                : (cellType == CellType.COMMIT_OP) ? new CommitOpHolder(context) : (cellType == CellType.SIZE_COMPONENT) ? new SizeComponentHolder(context)
                        : (cellType == CellType.POI_COMPONENT) ? new POIComponentHolder(context) : null;
    }
    
    @Override
    public int getViewTypeCount() {
        return (mViewTypeMap != null) ? mViewTypeMap.size() : 0;
    }
    
    @Override
    public int getViewType(RateCell cell) {
        // Gives -1 only for a null cell. For a cell type outside the map, get returns null and
        // unboxing it to int throws NullPointerException, so callers must pass only the five
        // mapped types.
        return (cell != null && mViewTypeMap != null) ? mViewTypeMap.get(cell.getType()) : -1;
    }
}
