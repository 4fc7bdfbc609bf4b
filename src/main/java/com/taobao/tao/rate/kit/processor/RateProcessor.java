/*
 * Base for per-page processors: a subclass decides which holder each CellType gets and how cell
 * types map to adapter view-type numbers. The two run methods wrap createHolder for a list or a
 * single cell.
 */
package com.taobao.tao.rate.kit.processor;

import com.taobao.tao.rate.data.cell.CellType;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.holder.RateHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class RateProcessor {
    /**
     * Implementations return null for a cell type the page does not support; the run methods rely
     * on that.
     */
    protected abstract RateHolder<RateCell> createHolder(IRateContext context, CellType cellType);

    
    /**
     * Returns null, not an empty list, when context or cellList is null; an empty input gives an
     * empty list. Each element must be non-null because getType is called on it. Cells whose type
     * yields no holder are skipped, so the result can be shorter than cellList and its indexes
     * need not match.
     */
    public List<RateHolder<RateCell>> run(IRateContext context, List<RateCell> cellList) {
        if (context == null || cellList == null) {
            return null;
        }

        List<RateHolder<RateCell>> holderList = new ArrayList<RateHolder<RateCell>>();
        
        for (RateCell cell : cellList) {
            RateHolder<RateCell> holder = createHolder(context, cell.getType());
            if (holder != null) {
                holderList.add(holder);
            }
        }
        
        return holderList;
    }

    /**
     * Gives null for a null context, a null cell, or an unsupported cell type.
     */
    public RateHolder<RateCell> run(IRateContext context, RateCell cell) {
        return (context != null && cell != null) ? createHolder(context, cell.getType()) : null;
    }
    
    public abstract int getViewTypeCount();

    /**
     * Intended to give a number below getViewTypeCount for supported cells.
     */
    public abstract int getViewType(RateCell cell);


}
