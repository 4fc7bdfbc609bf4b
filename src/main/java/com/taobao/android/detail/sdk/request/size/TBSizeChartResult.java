package com.taobao.android.detail.sdk.request.size;

import com.taobao.android.detail.sdk.model.network.tbsize.TBSizeChartModel;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Parse target for the size chart answer; the payload is read through getData.
 */
public class TBSizeChartResult extends BaseOutDo {
    private TBSizeChartModel data;

    @Override
    public TBSizeChartModel getData() {
        return data;
    }
}
