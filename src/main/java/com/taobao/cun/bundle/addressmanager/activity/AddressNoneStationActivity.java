/*
 * Tells the user that no station was found for the address chosen earlier, putting the joined
 * names of the selection held by AddressManagerBundle into an HTML-formatted message.
 */
package com.taobao.cun.bundle.addressmanager.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.taobao.cun.bundle.ActivityType;
import com.taobao.cun.bundle.BaseActivity;

import unnamed.AddressManagerBundle;
import unnamed.AddressSelection;
import unnamed.AppResources3;
import unnamed.StringUtils2;

public class AddressNoneStationActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources3.LayoutResources.activity_none_station);
        
        AddressSelection selection = AddressManagerBundle.getInstance().getProfileData();
        String stationNames = selection.joinNames();

        TextView stationName = (TextView) findViewById(AppResources3.Id.none_station_tip);
        // nullToEmpty keeps a null join result from being formatted as the text null;
        // Html.fromHtml renders the markup in the string resource.
        stationName.setText(Html.fromHtml(getString(AppResources3.StringResources.address_none_station,StringUtils2.nullToEmpty(stationNames))));

        String h5Url = getString(AppResources3.StringResources.address_modify_station_address);
        String scanHelpUrl = getString(AppResources3.StringResources.address_scan_station_address);
        getString(AppResources3.StringResources.address_none_station_tip, h5Url,scanHelpUrl);
    }

    @Override
    public ActivityType getActivityType() {
        return ActivityType.address_none_station;
    }

}
