/*
 * Shows one tag's list of the user's reviews and patches that list in place when review operations
 * are broadcast. While attached it listens for remove, append and edit actions. Remove deletes the
 * review's group of cells, append inserts new append-review cells after matching main cells, and
 * edit changes nothing. Lookups scan only rows near the visible range, treating ListView positions
 * as indices into mComponent.subCellList.
 */
package com.taobao.tao.rate.kit.holder.myrate;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.taobao.tao.rate.data.cell.CellType;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.kit.broadcast.RateOpAPI;
import com.taobao.tao.rate.kit.widget.fragment.ScrollableTagListFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class MyRateTagListFragment extends ScrollableTagListFragment {
    public static MyRateTagListFragment newInstance(int index) {
        MyRateTagListFragment fragment = new MyRateTagListFragment();
        Bundle args = new Bundle();
        // The page index is kept in the arguments so that it survives fragment recreation.
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        IntentFilter intentFilter = new IntentFilter(RateOpAPI.RATE_REMOVE_ACTION_NAME);
        intentFilter.addAction(RateOpAPI.RATE_APPEND_ACTION_NAME);
        intentFilter.addAction(RateOpAPI.RATE_EDIT_ACTION_NAME);
        // Registration spans onAttach to onDetach, so broadcasts are handled only while the
        // fragment is attached to an activity.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mRateOpBroadcastReceiver, intentFilter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mRateOpBroadcastReceiver);
    }

    /**
     * Returns the subCellList index of the non-divider cell with this rate id. It returns -1 if
     * the id is empty, the list is missing, or no cell in the searched window matches.
     */
    private int findMainIndex(String rateId) {
        if (!TextUtils.isEmpty(rateId) && mComponent != null && mComponent.subCellList != null) {
            int startIndex = mListView.getFirstVisiblePosition();
            int endIndex = mListView.getLastVisiblePosition();
            // The window runs from the first visible position up to three past the last visible
            // one, exclusive, capped at the list size. For example, with positions 2 to 5 visible
            // it scans 2 to 7 when there are 20 cells, and 2 to 6 when there are 7.
            if (endIndex + 3 <= mComponent.subCellList.size()) {
                endIndex += 3;
            } else {
                endIndex = mComponent.subCellList.size();
            }

            for (int i = startIndex; i < endIndex; ++i) {
                RateCell rateCell = mComponent.subCellList.get(i);
                if (rateCell != null && rateCell.getType() != CellType.DIVIDER && rateId.equals(rateCell.info.rateId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private BroadcastReceiver mRateOpBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String opCmd = intent.getAction();
                String rateId = null;
                try {
                    rateId = intent.getStringExtra(RateOpAPI.RATE_ID_NAME);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!TextUtils.isEmpty(opCmd)) {

                    if (opCmd.equalsIgnoreCase(RateOpAPI.RATE_EDIT_ACTION_NAME)) {
                        // an edit only needs the list to be refreshed

                    } else if (opCmd.equalsIgnoreCase(RateOpAPI.RATE_REMOVE_ACTION_NAME)) {
                        int startIndex = findMainIndex(rateId);
                        if (startIndex >= 0) {
                            if (mComponent != null && mComponent.subCellList != null) {
                                // Removes up to four cells from the found index. Each removal
                                // shifts the next cell into startIndex, and the loop stops after
                                // removing a divider or the cell that was originally last. For
                                // example, with 10 cells and the review at 6, cells 6 to 9 go;
                                // with a divider at 7, only cells 6 and 7 go.
                                int endIndex = mComponent.subCellList.size() - 1;
                                for (int i = 0; i < 4; ++i) {
                                    RateCell rateCell = mComponent.subCellList.remove(startIndex);
                                    if (rateCell.getType() == CellType.DIVIDER || startIndex + i == endIndex) {
                                        break;
                                    }
                                }
                            }
                        }
                    } else if (opCmd.equalsIgnoreCase(RateOpAPI.RATE_APPEND_ACTION_NAME)) {
                        try {
                            if (mComponent == null || mComponent.subCellList == null) {
                                return;
                            }
                            ArrayList<RateOpAPI.AppendCommitInfo> appendInfoList = intent.getParcelableArrayListExtra(RateOpAPI.RATE_APPEND_COMMIT_INFO_LIST_NAME);
                            if (appendInfoList != null && !appendInfoList.isEmpty()) {
                                // Keyed by sub-order id; if two entries share an id, the later one
                                // wins.
                                HashMap<String, RateCell> appendCellMap = new HashMap<String, RateCell>();
                                for (RateOpAPI.AppendCommitInfo appendInfo : appendInfoList) {
                                    if (appendInfo != null) {
                                        RateCell appendCell = new RateCell(CellType.APPEND_RATE);
                                        appendCell.addComponent(appendInfo);
                                        appendCellMap.put(appendInfo.subOrderId,appendCell);
                                    }
                                }

                                // Only the visible rows are scanned for main cells whose sub-order
                                // id has a new append cell.
                                int startIndex = mListView.getFirstVisiblePosition(); 
                                int endIndex = mListView.getLastVisiblePosition();
                                for (int i = startIndex; i <= endIndex; ++i) {
                                    RateCell rateCell = mComponent.subCellList.get(i);
                                    if (rateCell != null && rateCell.getType() == CellType.MAIN_RATE) {
                                        String subOrderId = rateCell.info.subOrderId;
                                        RateCell appendRateCell = appendCellMap.get(subOrderId);
                                        if (appendRateCell != null) {
                                            rateCell.removeButtonComponent("append");
                                            // The append cell shares the main cell's info and goes
                                            // right after it. endIndex grows by one so the scan
                                            // still reaches the row that was last visible.
                                            appendRateCell.info = rateCell.info;
                                            mComponent.subCellList.add(i + 1,appendRateCell);
                                            endIndex++;
                                        }
                                        // Skips the cell right after every main cell, which is the
                                        // just-inserted append cell when one was added.
                                        ++i;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Reached for every non-empty action, including edit, except when the append
                    // branch returned early because no cell list exists.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    };
}
