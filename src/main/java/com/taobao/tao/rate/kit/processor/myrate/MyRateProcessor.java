/*
 * Builds holders and view-type numbers for the my-rate page, which supports six cell types, from
 * user info through divider rows. Five holders come from the myrate holder package, and
 * DividerHolder comes from the general holder package. createHolder and mViewTypeMap list the same
 * six types, so the view-type count is 6.
 */
package com.taobao.tao.rate.kit.processor.myrate;

import com.taobao.tao.rate.data.cell.CellType;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.holder.DividerHolder;
import com.taobao.tao.rate.kit.holder.RateHolder;
import com.taobao.tao.rate.kit.holder.myrate.AppendRateHolder;
import com.taobao.tao.rate.kit.holder.myrate.MainRateHolder;
import com.taobao.tao.rate.kit.holder.myrate.RateOpHolder;
import com.taobao.tao.rate.kit.holder.myrate.TagListHolder;
import com.taobao.tao.rate.kit.holder.myrate.UserHolder;
import com.taobao.tao.rate.kit.processor.RateProcessor;

import java.util.HashMap;
import java.util.Map;

public class MyRateProcessor extends RateProcessor {
    /**
     * View types 0 to 5 in display-related order; the size of this map is the adapter's view-type
     * count.
     */
    private Map<CellType, Integer> mViewTypeMap = new HashMap<>();

    public MyRateProcessor() {
        mViewTypeMap.put(CellType.USER, 0);
        mViewTypeMap.put(CellType.TAG_LIST, 1);
        mViewTypeMap.put(CellType.MAIN_RATE, 2);
        mViewTypeMap.put(CellType.APPEND_RATE, 3);
        mViewTypeMap.put(CellType.RATE_OP, 4);
        mViewTypeMap.put(CellType.DIVIDER, 5);
    }

    @Override
    public RateHolder<RateCell> createHolder(IRateContext context, CellType cellType) {
        // Each supported type gets a fresh holder bound to the given context; an unlisted type,
        // such as COMMIT_OP, gives null and is skipped by run.
        return (cellType == CellType.USER) ? new UserHolder(context)
                : (cellType == CellType.TAG_LIST) ? new TagListHolder(context)
                        : (cellType == CellType.MAIN_RATE) ? new MainRateHolder(context)
                                : (cellType == CellType.APPEND_RATE) ? new AppendRateHolder(context)
                                        : (cellType == CellType.RATE_OP) ? new RateOpHolder(context)
                                                : (cellType == CellType.DIVIDER) ? new DividerHolder(context) : null;
    }

    @Override
    public int getViewTypeCount() {
        // Always 6 here, since nothing changes the map after construction.
        return (mViewTypeMap != null) ? mViewTypeMap.size() : 0;
    }

    @Override
    public int getViewType(RateCell cell) {
        // Gives -1 only for a null cell; a type outside the six makes get return null, and
        // unboxing that into int throws NullPointerException, e.g. a COMMIT_OP cell.
        return (cell != null && mViewTypeMap != null) ? mViewTypeMap.get(cell.getType()) : -1;
    }

}
