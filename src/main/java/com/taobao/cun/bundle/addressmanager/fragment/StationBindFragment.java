/*
 * Shows the stations found for an area, switching between the station list and an empty-state
 * panel depending on whether any station data is present. Data can be handed over before the view
 * exists through setData, and initViews then applies it while building the views. It can also
 * arrive later through updateStationInfos, which updates the views already built. setAreaName
 * keeps the area name and, once the views exist and the fragment is added, rewrites the header and
 * empty-state titles. The adapter holds the user's selection, so before onCreateView builds it,
 * getSelectedStationId returns null and checkAndSave fails.
 */
package com.taobao.cun.bundle.addressmanager.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.cun.bundle.addressmanager.R;
import com.taobao.cun.bundle.addressmanager.adapter.StationBindAdapter;
import com.taobao.cun.bundle.addressmanager.mtop.GetStationByAddressCodeResponseData.StationItem;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class StationBindFragment extends Fragment {
    private TextView headerText;
    private LinearLayout mEmptyView;
    private TextView mEmptyTitle;
    private ListView stationList;
    private StationBindAdapter stationAdapter;
    /**
     * Last list given through setData or updateStationInfos; initViews reads it to choose between
     * the list and the empty panel.
     */
    private List<StationItem> data;
    /**
     * Null until setAreaName runs; setAreaName replaces a null name with a fixed fallback, so
     * after that call this is never null.
     */
    private String mAreaName;

    /**
     * Only stores the list and touches no views, so a call made after onCreateView shows nothing
     * until updateStationInfos runs or the view is rebuilt.
     */
    public void setData(ArrayList<StationItem> data) {
        this.data = data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initViews(inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The isAdded check guards getString, which needs an attached fragment; without views or
     * attachment the name is only kept for initViews to apply later.
     */
    public void setAreaName(String name) {
        mAreaName = name == null ? "搜索" : name;

        if (headerText != null && this.isAdded()) {
            headerText.setText(getString(R.string.near_station_is, mAreaName));
        }
        if (mEmptyTitle != null && this.isAdded()) {
            mEmptyTitle.setText(getString(R.string.none_station_title, mAreaName));
        }
    }

    private View initViews(LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.activity_bind_station, null);
        mEmptyView = (LinearLayout) v.findViewById(R.id.none_station_tip);
        mEmptyTitle = (TextView) v.findViewById(R.id.none_station_title);
        stationList = (ListView) v.findViewById(R.id.station_list);
        stationAdapter = new StationBindAdapter(getActivity());

        // The header reuses the footer layout; its text view becomes headerText, the view that
        // carries the area name.
        View fHeaderView = inflater.inflate(R.layout.station_list_footer, null);
        headerText = (TextView) fHeaderView.findViewById(R.id.text);
        if (mAreaName != null) {
            headerText.setText(getString(R.string.near_station_is, mAreaName));
        }

        // This runs even when no area name has been set yet, in which case the title uses the
        // fallback name.
        if (mEmptyTitle != null) {
            mEmptyTitle.setText(getString(R.string.none_station_title, mAreaName == null ? "搜索" : mAreaName));
        }

        // Header and footer are added before setAdapter, an order that older Android ListView
        // versions require.
        stationList.addHeaderView(fHeaderView);
        // A second, separate inflation of the same layout serves as the footer; its text is never
        // set here.
        stationList.addFooterView(inflater.inflate(R.layout.station_list_footer, null));
        stationList.setAdapter(stationAdapter);
        // Null or empty data hides the whole list, header and footer included, and shows the empty
        // panel instead.
        if (data == null || data.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            stationList.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            stationList.setVisibility(View.VISIBLE);
            stationAdapter.setStations(data);
            stationAdapter.notifyDataSetChanged();
        }

        return v;
    }

    /**
     * Passes only when the adapter reports a selected station id that is neither empty nor
     * whitespace; otherwise it shows a toast and returns false. It only validates and stores
     * nothing.
     */
    public boolean checkAndSave() {
        boolean pass = true;
        if (StringUtil.isEmptyOrWhitespace(getSelectedStationId())) {
            pass = false;
            UIHelper.showImageTextToast(getActivity(), R.drawable.toast_info, getString(R.string.confirm_error_no_station));
        }
        return pass;
    }

    /**
     * Before onCreateView the null checks skip all view changes and only the data is kept for
     * initViews. On empty data the adapter keeps its previous stations, which are just hidden.
     */
    public void updateStationInfos(List<StationItem> data) {
        this.data = data;
        if (this.data == null || this.data.size() == 0) {
            if (mEmptyView != null && stationList != null) {
                mEmptyView.setVisibility(View.VISIBLE);
                stationList.setVisibility(View.GONE);
            }
        } else {
            if (mEmptyView != null && stationList != null) {
                mEmptyView.setVisibility(View.GONE);
                stationList.setVisibility(View.VISIBLE);
            }
            if (stationAdapter != null) {
                stationAdapter.setStations(this.data);
                stationAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Null until onCreateView has created the adapter.
     */
    public String getSelectedStationId() {
        return stationAdapter == null ? null : stationAdapter.getSelectedStationId();
    }
}
