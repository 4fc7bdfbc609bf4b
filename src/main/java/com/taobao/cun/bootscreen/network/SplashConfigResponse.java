/*
 * Holds the MTOP response whose data part carries the splash list and an update interval; the
 * interval setter clamps it into 3600 through 172800.
 */
package com.taobao.cun.bootscreen.network;

import com.taobao.cun.bootscreen.data.Splash;

import java.util.ArrayList;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class SplashConfigResponse extends BaseOutDo {

    public Data data;

    @Override
    public Data getData() {
        return data;
    }

    public static class Data implements IMTOPDataObject {

        public ArrayList<Splash> splashes;
        public int updateInterval;

        public void setUpdateInterval(int updateInterval) {
            // For example, 60 becomes 3600 and 500000 becomes 172800; values in between are kept.
            this.updateInterval = Math.max(Math.min(updateInterval, 172800), 3600);
        }
    }
}
