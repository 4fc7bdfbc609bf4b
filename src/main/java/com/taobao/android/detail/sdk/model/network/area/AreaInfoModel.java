/*
 * Region-support result held in public fields for the MTOP layer to fill; it has no logic.
 */
package com.taobao.android.detail.sdk.model.network.area;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class AreaInfoModel implements IMTOPDataObject {

    public boolean allRegionEnable;
    public int regionLevel;
    public String hostName;
    public boolean success;
    public List<String> supportedAreaIds;
}
