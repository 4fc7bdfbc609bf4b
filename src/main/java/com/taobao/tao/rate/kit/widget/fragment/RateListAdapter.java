/*
 * Adapts a list of RateCell objects to list rows and delegates row building to RateKit. RateKit
 * supplies the number of view types, the view type of each cell and a RateHolder for each new row.
 * Every holder created is kept in mHolders so onDestroy can release them all. The cell list is
 * held as a raw ArrayList that callers change through the add, insert and remove methods, each of
 * which calls notifyDataSetChanged so the list redraws. The required IRateContext is passed to
 * RateKit on every lookup.
 */
package com.taobao.tao.rate.kit.widget.fragment;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pnf.dex2jar3;
import com.taobao.tao.rate.data.cell.CellType;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.engine.RateKit;
import com.taobao.tao.rate.kit.holder.RateHolder;
import com.taobao.tao.rate.kit.widget.voiceinput.SpeechSearchComponent;

import java.util.ArrayList;
import java.util.List;

public class RateListAdapter extends BaseAdapter {

    /**
     * The constructor and setCells cast the given list, so it must be an ArrayList or null;
     * getCount treats null as empty, but the mutating methods need a list.
     */
    ArrayList mCells;
    int mViewTypeCount;
    IRateContext mContext;
    List<RateHolder<?>> mHolders;
    private int lastFocussedPosition = -1;
    private Handler handler = new Handler();
    public SpeechSearchComponent rateSpeechComponent;

    public RateListAdapter(IRateContext context, List<RateCell> cells, SpeechSearchComponent speechSearchComponent){

        if(context == null){
            throw new RuntimeException("context is null!");
        }
        this.mCells = (ArrayList)cells;
        this.mContext = context;
        // Read once here; getViewTypeCount returns it, and every value from getItemViewType must
        // stay below it.
        mViewTypeCount = RateKit.getInstance().getViewTypeCount(context);
        mHolders = new ArrayList<RateHolder<?>>();
        this.rateSpeechComponent = speechSearchComponent;
    }

    public void setCells(List<RateCell> cells) {
        this.mCells = (ArrayList)cells;
        this.notifyDataSetChanged();
    }

    public ArrayList getCells(){
        return mCells;
    }

    public void addCell(RateCell cell){
        mCells.add(cell);
        this.notifyDataSetChanged();
    }
    
    public void removeComponentCells(){
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Walks backwards so that removing index i does not shift cells still to be checked; with
        // component cells at 1 and 2, index 2 goes first, then 1, and index 0 is untouched.
        for(int i=mCells.size()-1;i>=0;i--){
            RateCell cell = (RateCell)mCells.get(i);
            if(cell.getType() == CellType.POI_COMPONENT || cell.getType() == CellType.SIZE_COMPONENT){
                mCells.remove(i);
            }
        }
    this.notifyDataSetChanged();
    }


    public void addCellAtIndex(int index, RateCell cell){
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Clamps into 0..size: with 3 cells, an index of -2 inserts at the front and 7 appends at
        // index 3.
        index = Math.max(0, index);
        index = Math.min(index, mCells.size());
        mCells.add(index, cell);
        this.notifyDataSetChanged();
    }

    /**
     * Returns the highest index whose cell matches orderId through relatedId or through info's
     * main or sub order id, or -1 when none match; orderId must not be null because equals is
     * called on it.
     */
    public int getLastIndexByOrderId(String orderId){
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        for(int i=mCells.size()-1;i>=0;i--){
            RateCell cell = (RateCell)mCells.get(i);
            
            if(cell.relatedId !=null && orderId.equals(cell.relatedId)
                    || cell.info !=null && (orderId.equals(cell.info.mainOrderId) || orderId.equals(cell.info.subOrderId))){
                return i;
            }
        }
        return -1;
    }
    
    /**
     * Like getLastIndexByOrderId, but returns the cell itself and matches only on info's main and
     * sub order ids, so each cell it visits needs non-null info and order ids.
     */
    public RateCell getLastRateCellByOrderId(String orderId){
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        for(int i=mCells.size()-1;i>=0;i--){
            RateCell cell = (RateCell)mCells.get(i);
            if(cell.info.mainOrderId.equals(orderId) || cell.info.subOrderId.equals(orderId)){
                return cell;
            }
        }
        return null;
    }
    @Override
    public int getCount() {

        return mCells == null ? 0 : mCells.size();

    }

    @Override
    public Object getItem(int i) {

        return mCells == null ? null : mCells.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so an id changes whenever cells are inserted or removed ahead
        // of it.
        dex2jar3.b(dex2jar3.a() ? 1 : 0);

        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);

        View itemView = convertView;

        RateHolder<RateCell> holder;
        // With no recycled view, a holder is built from the cell at this position and kept for
        // onDestroy, then it makes the row view; a null holder yields a null row.
        if (itemView == null) {
            holder = createHolder(position);
            if(holder == null){
                return null;
            }

            mHolders.add(holder);

            itemView = holder.makeView(parent);
        } else {
            // A recycled view is reused only through the RateHolder stored as its tag; any other
            // tag raises a RuntimeException.
            Object tag = itemView.getTag();
            if (tag instanceof RateHolder) {
                holder = (RateHolder<RateCell>)tag;
            } else {
                throw new RuntimeException("itemView.getTag() returns object with invalid class type");
            }
        }

        // Both paths rebind, so a recycled row shows the cell at its current position.
        holder.bindData((RateCell)getItem(position));

        return itemView;
    }

    @Override
    public int getViewTypeCount() {

        return mViewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);

        return RateKit.getInstance().getViewType(getContext(), getCell(position));
    }

    /**
     * The viewType parameter receives a list position from getView, and RateKit renders the holder
     * from the cell at that index.
     */
    protected RateHolder<RateCell> createHolder(int viewType){
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        RateHolder<RateCell> holder;
        RateCell hostData = getCell(viewType);
        if(hostData == null){
            return null;
        }
        holder =(RateHolder<RateCell>) RateKit.getInstance().render(getContext(), hostData);
        return holder;
    }

    protected RateCell getCell(int index){
        return (RateCell) getItem(index);
    }

    protected IRateContext getContext(){

        return mContext;
    }


    /**
     * Destroys every holder created by getView and empties the list, so a second call destroys
     * nothing again.
     */
    public void onDestroy(){
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        for(RateHolder holder:mHolders){
            if(holder != null){
                holder.onDestroy();
            }
        }
        mHolders.clear();
    }
}
