/*
 * Lets the user pick a service station from a list and submit a binding request built from the
 * shared address selection. A caller hands over candidate stations with setData; onCreateView then
 * creates the handler and request proxy, loads the selection and fills the list. Confirming
 * validates the selection, builds an AddressForm and sends it through PersonalProxy behind a
 * progress dialog; location search results return through StationHandler, which closes the dialog
 * and refreshes the list.
 */
package com.taobao.cun.bundle.addressmanager.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.cun.bundle.BaseFragment;
import com.taobao.cun.network.BaseProxy;

import java.util.ArrayList;

import unnamed.AddressForm;
import unnamed.AddressManagerBundle;
import unnamed.AddressSelection;
import unnamed.AppResources3;
import unnamed.AreaNode;
import unnamed.DialogHelper;
import unnamed.NearbyStationsProxy;
import unnamed.PersonalProxy;
import unnamed.StationBindCallback;
import unnamed.StationListAdapter;
import unnamed.StationRequestProxy;
import unnamed.StringUtils2;
import unnamed.WeakReferenceHandler;

public class StationBindFragment extends BaseFragment implements View.OnClickListener {

    private static final int SEARCH_STATION_BY_LOCATION = 1;

    /**
     * Receives request results for the fragment; a null fragment reference is ignored.
     */
    static class StationHandler extends WeakReferenceHandler {

        public StationHandler(StationBindFragment fragment) {
            super(fragment);
        }

        @Override
        protected void onHandleMessage(Message msg, Object ref) {
            onHandleMessage(msg, (StationBindFragment) ref);
        }

        protected void onHandleMessage(Message msg, StationBindFragment ref) {
            if (ref == null) {
                return;
            }

            // The dialog is closed for every message, but only SEARCH_STATION_BY_LOCATION carries
            // a NearbyStationsProxy in obj to display.
            ref.closeProgress();
            if (msg.what == SEARCH_STATION_BY_LOCATION) {
                NearbyStationsProxy nearbyStations = (NearbyStationsProxy) msg.obj;
                ref.handleStationItems(nearbyStations.isSuccess(), nearbyStations.getStations());
            }
        }
    }

    private StationRequestProxy proxy;

    private ProgressDialog progress;

    private TextView noneStationTip;

    private View scanQrcode;

    private View saveBtn;

    private StationListAdapter stationAdapter;

    private ListView stationList;

    /**
     * Stations to show; set by setData before the view exists and replaced by showStationList.
     */
    private ArrayList<NearbyStationsProxy.StationInfo> data;

    private StationHandler handler;

    /**
     * The selection object returned by AddressManagerBundle; collectProfile reads names, levels
     * and nodes from it.
     */
    private AddressSelection model;

    public void setData(ArrayList<NearbyStationsProxy.StationInfo> data) {
        this.data = data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        handler = new StationHandler(this);
        proxy = new StationRequestProxy();
        initModel();
        return initViews(inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // handler exists only after onCreateView ran, so it can be null here.
        if (handler != null) {
            handler.release();
        }
    }

    private void initModel() {
        model = AddressManagerBundle.getInstance().getProfileData();        
    }

    private View initViews(LayoutInflater inflater) {
        View v = inflater.inflate(AppResources3.LayoutResources.activity_bind_station, null);
        noneStationTip = (TextView) v.findViewById(AppResources3.Id.none_station_tip);

        stationList = (ListView) v.findViewById(AppResources3.Id.station_list);
        stationAdapter = new StationListAdapter(getActivity());
        // The header reuses the footer layout and appears only when the selection has a last
        // chosen area, whose name fills the near_station_is text.
        AreaNode adLocs = model.getLastSelected();
        if (adLocs != null) {
            View headerView = inflater.inflate(AppResources3.LayoutResources.station_list_footer, null);
            TextView headerTxt = (TextView) headerView.findViewById(AppResources3.Id.text);
            headerTxt.setText(getString(AppResources3.StringResources.near_station_is, adLocs.getName()));
            stationList.addHeaderView(headerView);
        }
        View footerView = inflater.inflate(AppResources3.LayoutResources.station_list_footer, null);
        stationList.addFooterView(footerView);
        stationList.setAdapter(stationAdapter);

        saveBtn = v.findViewById(AppResources3.Id.btn_confirm_selection);
        saveBtn.setOnClickListener(this);
        View last = v.findViewById(AppResources3.Id.last_step);
        last.setOnClickListener(this);

        // Shows the stations passed to setData; if none were set, data is null and the no-station
        // tip appears instead.
        handleStationItems(true, data);

        return v;
    }

    private void searchStationByLocation(long longitude, long latitude) {
        showProgress(proxy.queryNearbyStations(handler.obtainMessage(SEARCH_STATION_BY_LOCATION),
                String.valueOf(latitude), String.valueOf(longitude)));
    }

    private void showProgress(BaseProxy.RequestTask request) {
        // Closing first keeps at most one dialog tracked in progress; otherwise the earlier one
        // would stay on screen with no reference.
        closeProgress();
        progress = DialogHelper.showLoadingDialog(getActivity(), request);
    }

    public final void closeProgress() {
        DialogHelper.dismissProgressDialog(progress);
    }

    public void handleStationItems(boolean setOrFailed, ArrayList<NearbyStationsProxy.StationInfo> stations) {
        // Hiding the tip first gives every branch the same start: a failed request hides list and
        // tip, a null or empty result shows only the tip, and stations show the list.
        noneStationTip.setVisibility(View.GONE);
        if (!setOrFailed) {
            stationList.setVisibility(View.GONE);
        } else if (stations == null || stations.isEmpty()) {
            stationList.setVisibility(View.GONE);
            noneStationTip.setVisibility(View.VISIBLE);
        } else {
            showStationList(stations);
        }
    }

    public void showStationList(ArrayList<NearbyStationsProxy.StationInfo> stations) {
        data = stations;
        // stationList is null until initViews runs, so an earlier call only stores the stations
        // for initViews to show.
        if (stationList != null) {
            stationList.setVisibility(View.VISIBLE);
            stationAdapter.setData(data);
            stationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources3.Id.btn_confirm_selection) {
            // A null form means collectProfile already showed an error toast, so nothing is sent.
            AddressForm form = collectProfile();
            if (form != null) {
                PersonalProxy personal = AddressManagerBundle.getInstance().getService(PersonalProxy.class);
                BaseProxy.RequestTask request = (BaseProxy.RequestTask) personal.bindStation(form, new StationBindCallback(this));
                showProgress(request);
            }
        } else if (v.getId() == AppResources3.Id.last_step) {
            // The cast needs SelfProfileInputActivity as host; any other host throws
            // ClassCastException.
            SelfProfileInputActivity activity = (SelfProfileInputActivity) getActivity();
            activity.updatePageTracker();
        }
    }

    private AddressForm collectProfile() {
        String uin = model.getPrimaryText();
        String username = model.getSecondaryText();
        // Checks stop at the first failure, so the user sees one toast: missing names, then no
        // selected station, then an incomplete selection.
        if (StringUtils2.isBlank(uin) || StringUtils2.isBlank(username)) {
            DialogHelper.showImageTextToast(getActivity(), AppResources3.Drawable2.toast_info, getString(AppResources3.StringResources.address_bind_error_1));
            return null;
        }
        
        String stationStr = stationAdapter.getSelectedStation();
        if(StringUtils2.isBlank(stationStr)) {
            DialogHelper.showImageTextToast(getActivity(), AppResources3.Drawable2.toast_info, getString(AppResources3.StringResources.address_bind_error_2));
            return null;
        }
        
        if(!model.isComplete()) {
            DialogHelper.showImageTextToast(getActivity(), AppResources3.Drawable2.toast_info, getString(AppResources3.StringResources.address_bind_error_3));
            return null;
        }
        
        AddressSelection profile = model;
        // Levels 0 to 4 of the selection fill the five id fields in that order.
        String provinceId = profile.getLevelName(0);
        String cityId = profile.getLevelName(1);
        String countyId = profile.getLevelName(2);
        String townId = profile.getLevelName(3);
        String branchId = profile.getLevelName(4);

        AreaNode town = profile.getNode(2);
        AreaNode addrCountry = profile.getNode(3);
        // Each field prefers one node and falls back to the other: node 2 id 12 and node 3 id 34
        // give province 12 and city 34; with only node 2 present both are 12, with neither both
        // are empty.
        String taobaoProvince = town == null ? addrCountry == null ? "" : "" + addrCountry.getId() : ""
                + town.getId();
        String taobaoCity = addrCountry == null ? town == null ? "" : "" + town.getId() : ""
                + addrCountry.getId();

        AddressForm form = new AddressForm();
        form.uin = uin;
        form.username = username;
        form.stationId = stationStr;
        form.provinceId = provinceId;
        form.cityId = cityId;
        form.countyId = countyId;
        form.townId = townId;
        form.detail = profile.getDetail();
        form.extra = "";
        form.taobaoCity = taobaoCity;
        form.taobaoProvince = taobaoProvince;
        form.branchId = branchId;
        return form;
    }

}
