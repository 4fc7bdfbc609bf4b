/*
 * Supplies the rate-detail list with one holder per cell type and an integer view type per cell.
 * The lookup map is built once in the constructor. createHolder picks a holder class from the
 * CellType, getViewType looks the cell's type up in the map, and getViewTypeCount reports the
 * map's size.
 */
package com.taobao.tao.rate.kit.processor.ratedetail;

import com.pnf.dex2jar3;
import com.taobao.tao.rate.data.cell.CellType;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.holder.RateHolder;
import com.taobao.tao.rate.kit.holder.ratedetail.AppendRateHolder;
import com.taobao.tao.rate.kit.holder.ratedetail.AuctionHolder;
import com.taobao.tao.rate.kit.holder.ratedetail.InteractHolder;
import com.taobao.tao.rate.kit.holder.ratedetail.MainRateHolder;
import com.taobao.tao.rate.kit.holder.ratedetail.RateOpHolder;
import com.taobao.tao.rate.kit.processor.RateProcessor;

import java.util.HashMap;
import java.util.Map;

public class RateDetailProcessor extends RateProcessor {

    /**
     * Keyed by cell type. INTERACT and RATE_OP both map to 4, so the five keys give four distinct
     * values, 1 to 4, while getViewTypeCount returns 5.
     */
    private Map<CellType, Integer> mViewTypeMap;

    public RateDetailProcessor() {
        mViewTypeMap = new HashMap<CellType, Integer>();
        mViewTypeMap.put(CellType.MAIN_RATE, 1);
        mViewTypeMap.put(CellType.APPEND_RATE, 2);
        mViewTypeMap.put(CellType.AUCTION, 3);
        mViewTypeMap.put(CellType.INTERACT, 4);
        mViewTypeMap.put(CellType.RATE_OP, 4);
    }

    @Override
    protected RateHolder<RateCell> createHolder(IRateContext rateContext, CellType type) {
        if (type == CellType.MAIN_RATE) {
            return new MainRateHolder(rateContext);
        } else if (type == CellType.APPEND_RATE) {
            return new AppendRateHolder(rateContext);
        } else if (type == CellType.INTERACT) {
            return new InteractHolder(rateContext);
        } else if (type == CellType.AUCTION) {
            return new AuctionHolder(rateContext);
        } else if (type == CellType.RATE_OP) {
        	return new RateOpHolder(rateContext);
        }
        // Any cell type other than the five listed gets no holder.
        return null;
    }

    @Override
	public int getViewTypeCount() {
		return mViewTypeMap != null ? mViewTypeMap.size() : 0;
	}

	@Override
	public int getViewType(RateCell cell) {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		// A null cell gives -1. Otherwise the mapped Integer is unboxed, so an AUCTION cell gives
		// 3 and a RATE_OP cell gives 4.
		return cell != null && mViewTypeMap != null ? mViewTypeMap.get(cell.getType()) : -1;
	}
}
